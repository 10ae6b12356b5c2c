// Stand-in for the Mintegral SDK's interstitial video handler; see BidVideoHandler.
package com.mbridge.msdk.interstitialvideo.out;

import com.mbridge.msdk.out.BidVideoHandler;

public final class MBBidInterstitialVideoHandler extends BidVideoHandler<InterstitialVideoListener> {
    public static MBBidInterstitialVideoHandler last;

    public MBBidInterstitialVideoHandler(String placementId, String unitId) {
        super(placementId, unitId);
        last = this;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Only sets shown; the real SDK plays the video.
     */
    public void showFromBid() {
        shown = true;
    }
}
