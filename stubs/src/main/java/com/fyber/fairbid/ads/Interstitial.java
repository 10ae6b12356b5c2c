// Stand-in for the FairBid SDK's interstitial ads; see Placements.
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public final class Interstitial {
    public static final Placements<InterstitialListener> placements = new Placements<>();

    private Interstitial() {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        placements.listener = listener;
    }

    /**
     * Only records the id; FairBid's SDK loads an ad and calls the listener back.
     */
    public static void request(String placementId) {
        placements.requested.add(placementId);
    }

    public static boolean isAvailable(String placementId) {
        return placements.available.contains(placementId);
    }

    public static ImpressionData getImpressionData(String placementId) {
        return placements.impressionData.get(placementId);
    }

    public static void show(String placementId, Activity activity) {
        placements.shown.add(placementId);
    }
}
