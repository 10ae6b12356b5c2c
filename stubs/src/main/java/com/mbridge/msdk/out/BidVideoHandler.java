// Stand-in for what the Mintegral SDK's bid video handlers share: passive. It keeps the listener, the mute,
// the bid token loaded and whether it was shown; whoever plays the network sets `ready` and answers
// through `listener`. `last` is the handler made last.
package com.mbridge.msdk.out;

public abstract class BidVideoHandler<L> {
    public final String placementId;
    public final String unitId;
    public L listener;
    public int mute;
    public String token;
    public boolean ready;
    public boolean shown;

    protected BidVideoHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void playVideoMute(int mute) {
        this.mute = mute;
    }

    public void loadFromBid(String token) {
        this.token = token;
    }

    public boolean isBidReady() {
        return ready;
    }
}
