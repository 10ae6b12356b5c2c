// Stand-in for the FairBid SDK's rewarded listener.
package com.fyber.fairbid.ads.rewarded;

import com.fyber.fairbid.ads.ImpressionData;

public interface RewardedListener {
    void onRequestStart(String placement);

    void onAvailable(String placement);

    void onUnavailable(String placement);

    void onShow(String placement, ImpressionData info);

    void onClick(String placement);

    void onCompletion(String placement, boolean userRewarded);

    void onHide(String placement);

    void onShowFailure(String placement, ImpressionData info);
}
