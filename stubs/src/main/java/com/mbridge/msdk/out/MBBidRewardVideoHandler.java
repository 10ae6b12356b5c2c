// Stand-in for the Mintegral SDK's rewarded video handler; see BidVideoHandler.
package com.mbridge.msdk.out;

public final class MBBidRewardVideoHandler extends BidVideoHandler<RewardVideoListener> {
    public static MBBidRewardVideoHandler last;

    public MBBidRewardVideoHandler(String placementId, String unitId) {
        super(placementId, unitId);
        last = this;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * rewardId is ignored; no video plays, unlike the SDK.
     */
    public void showFromBid(String rewardId) {
        shown = true;
    }
}
