// Stand-in for the FairBid SDK's banner listener.
package com.fyber.fairbid.ads.banner;

import com.fyber.fairbid.ads.ImpressionData;

public interface BannerListener {
    void onRequestStart(String placement);

    void onLoad(String placement);

    void onShow(String placement, ImpressionData info);

    void onClick(String placement);

    void onError(String placement, BannerError error);
}
