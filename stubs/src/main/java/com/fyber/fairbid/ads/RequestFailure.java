// Stand-in for the FairBid SDK's request failure kinds.
package com.fyber.fairbid.ads;

public enum RequestFailure {
    UNKNOWN,
    NO_FILL
}
