// Stand-in for the Mintegral SDK's banner view: passive. It keeps its size, ids, listener, the bid token
// loaded and whether it was released; whoever plays the network answers through `listener`.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

public final class MBBannerView extends View {
    public BannerSize size;
    public String placementId;
    public String unitId;
    public BannerAdListener listener;
    public String token;
    public boolean released;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        this.token = token;
    }

    public void release() {
        released = true;
    }
}
