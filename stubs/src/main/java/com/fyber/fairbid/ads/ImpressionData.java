// Stand-in for the FairBid SDK's impression data: the price an ad was bought at. The SDK is an ad service
// and is not rebuilt.
package com.fyber.fairbid.ads;

public final class ImpressionData {
    public final double price;

    public ImpressionData(double price) {
        this.price = price;
    }
}
