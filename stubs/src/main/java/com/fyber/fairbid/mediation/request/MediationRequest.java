// Stand-in for the FairBid SDK's mediation request: it keeps the refresh interval and whether the ad is
// displayed.
package com.fyber.fairbid.mediation.request;

import com.fyber.fairbid.internal.Constants;

public final class MediationRequest {
    public final Constants.AdType adType;
    public final int placementId;
    public int bannerRefreshInterval;
    public boolean adDisplayed;

    public MediationRequest(Constants.AdType adType, int placementId) {
        this.adType = adType;
        this.placementId = placementId;
    }

    public void setBannerRefreshInterval(int seconds) {
        bannerRefreshInterval = seconds;
    }

    public void setAdDisplayed(boolean displayed) {
        adDisplayed = displayed;
    }
}
