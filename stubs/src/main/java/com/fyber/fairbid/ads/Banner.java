// Stand-in for the FairBid SDK's banner entry point: it keeps the listener that whoever plays the network
// answers through.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.banner.BannerListener;

public final class Banner {
    public static BannerListener listener;

    private Banner() {
    }

    public static void setBannerListener(BannerListener listener) {
        Banner.listener = listener;
    }
}
