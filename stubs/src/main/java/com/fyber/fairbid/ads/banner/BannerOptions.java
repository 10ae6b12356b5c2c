// Stand-in for the FairBid SDK's banner options: the container a banner is placed in.
package com.fyber.fairbid.ads.banner;

import android.view.ViewGroup;

public final class BannerOptions {
    public ViewGroup container;

    public BannerOptions placeInContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public BannerOptions getInternalOptions() {
        return this;
    }
}
