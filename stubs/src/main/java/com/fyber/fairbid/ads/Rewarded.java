// Stand-in for the FairBid SDK's rewarded ads; see Placements.
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

public final class Rewarded {
    public static final Placements<RewardedListener> placements = new Placements<>();

    private Rewarded() {
    }

    public static void setRewardedListener(RewardedListener listener) {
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
