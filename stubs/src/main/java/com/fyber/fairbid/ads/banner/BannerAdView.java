// Stand-in for the FairBid SDK's banner view: passive. It keeps its placement, listener, options, the
// request it was loaded with and whether it was destroyed.
package com.fyber.fairbid.ads.banner;

import android.app.Activity;
import android.view.View;
import com.fyber.fairbid.mediation.request.MediationRequest;

public final class BannerAdView extends View {
    public final int placementId;
    public BannerListener listener;
    public BannerOptions options;
    public MediationRequest request;
    public boolean destroyed;

    public BannerAdView(Activity activity, int placementId) {
        super(activity);
        this.placementId = placementId;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void setInternalBannerOptions(BannerOptions options) {
        this.options = options;
    }

    public void a(int placementId, boolean loadNow, MediationRequest request) {
        this.request = request;
    }

    public void destroy() {
        destroyed = true;
    }
}
