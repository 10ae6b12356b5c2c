// Stand-in for the Mintegral SDK's bid response: the bid that whoever plays the network gives, and the win
// or loss notice sent for it.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public final class BidResponsed {
    public final String price;
    public final String cur;
    public final String bidToken;
    public boolean winNoticeSent;
    public BidLossCode lossNotice;

    public BidResponsed(String price, String cur, String bidToken) {
        this.price = price;
        this.cur = cur;
        this.bidToken = bidToken;
    }

    public void sendWinNotice(Context context) {
        winNoticeSent = true;
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        lossNotice = code;
    }
}
