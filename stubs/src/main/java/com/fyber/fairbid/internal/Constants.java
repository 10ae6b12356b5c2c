// Stand-in for the FairBid SDK's constants.
package com.fyber.fairbid.internal;

public final class Constants {
    private Constants() {
    }

    public enum AdType {
        BANNER
    }
}
