// Stand-in for the Mintegral SDK's rewarded video listener.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onAdShow();

    void onAdClose(boolean isCompleted, String rewardName, float rewardAmount);

    void onShowFail(String message);

    void onVideoLoadFail(String message);

    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onVideoAdClicked(String placementId, String unitId);

    void onEndcardShow(String placementId, String unitId);

    void onLoadSuccess(String placementId, String unitId);
}
