/*
 * Runs one Mintegral bid per request and holds its response until the agent uses it or drops it.
 * fetchBidToken returns the stored token or starts a BidManager bid, and onSuccessed checks the
 * result and reports its price through onAdFetched. notifyWin and discardBid send a win or loss
 * notice and clear the response, so each stored response is notified at most once.
 */
package com.cleversolutions.adapters.mintegral

import android.content.Context
import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams
import java.lang.ref.WeakReference

internal class MintegralBidListener(
    agent: MediationAgent
) : BidListennning {

    /**
     * Held weakly so a pending bid does not keep a disposed agent alive; callbacks that arrive
     * after the agent is collected are ignored.
     */
    private val agentRef: WeakReference<MediationAgent> = WeakReference(agent)

    private var bidResponse: BidResponsed? = null

    fun fetchBidToken(bidParams: CommonBidRequestParams): String? {
        // The stored token is returned without clearing it; only notifyWin or discardBid clear the
        // response.
        bidResponse?.bidToken?.let {
            return it
        }
        // Request and wait for bid
        BidManager(bidParams).apply {
            setBidListener(this@MintegralBidListener)
            bid()
        }
        return null
    }

    fun discardBid(context: Context) {
        val bidResponse = bidResponse
        if (bidResponse != null) {
            bidResponse.sendLossNotice(context, BidLossCode.bidPriceNotHighest())
            this.bidResponse = null
        }
    }

    fun notifyWin(context: Context) {
        val bidResponse = bidResponse
        if (bidResponse != null) {
            bidResponse.sendWinNotice(context)
            this.bidResponse = null
        }
    }

    override fun onSuccessed(response: BidResponsed?) {
        val agent = agentRef.get() ?: return
        if (response == null) {
            agent.onAdFailedToLoad("Loaded with empty response")
            return
        }
        // Only USD prices are accepted. Another currency, or a price such as "abc" that does not
        // parse (where "1.25" gives 1.25), is refused with a loss notice and a load failure.
        if (response.cur != "USD") {
            response.sendLossNotice(agent.contextService.context, BidLossCode.bidPriceNotHighest())
            agent.onAdFailedToLoad("Loaded in wrong currency: ${response.cur}")
            return
        }
        val cpm = response.price.toDoubleOrNull()
        if (cpm == null) {
            response.sendLossNotice(agent.contextService.context, BidLossCode.bidPriceNotHighest())
            agent.onAdFailedToLoad("Loaded wrong price: ${response.price}")
            return
        }
        bidResponse = response
        agent.onAdFetched(cpm)
    }

    override fun onFailed(message: String?) {
        agentRef.get()?.onAdFailedToLoad(message)
    }

}
