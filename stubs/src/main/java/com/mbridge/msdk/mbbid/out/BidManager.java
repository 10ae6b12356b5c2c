// Stand-in for the Mintegral SDK's bid manager: passive. bid() makes this the bid in flight, which whoever
// plays the network answers through `listener`.
package com.mbridge.msdk.mbbid.out;

public final class BidManager {
    public static BidManager inFlight;
    public final CommonBidRequestParams params;
    public BidListennning listener;

    public BidManager(CommonBidRequestParams params) {
        this.params = params;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        inFlight = this;
    }
}
