// Stand-in for the Mintegral SDK's interstitial video listener.
package com.mbridge.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onShowFail(String message);

    void onAdShow();

    void onAdClose(boolean isCompleted);

    void onVideoLoadFail(String message);

    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onVideoAdClicked(String placementId, String unitId);

    void onEndcardShow(String placementId, String unitId);

    void onLoadSuccess(String placementId, String unitId);

    void onAdCloseWithIVReward(boolean isCompleted, int rewardStatus);
}
