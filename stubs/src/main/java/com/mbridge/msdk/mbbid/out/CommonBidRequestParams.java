// Stand-in for the Mintegral SDK's bid request params; the SDK is an ad service and is not rebuilt.
package com.mbridge.msdk.mbbid.out;

public class CommonBidRequestParams {
    private final String placementId;
    private final String unitId;

    public CommonBidRequestParams(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public String getmPlacementId() {
        return placementId;
    }

    public String getmUnitId() {
        return unitId;
    }
}
