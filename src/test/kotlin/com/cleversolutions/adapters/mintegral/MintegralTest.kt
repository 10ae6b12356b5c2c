/*
 * Checks the reports and SDK calls of the three Mintegral agents while playing the SDK through
 * BidManager.inFlight, the banner view's listener and the newest video handler. A load takes two
 * requests: bid() requests once to start a bid and answers it, then requestAd loads the ad with
 * the bid's token. The tests also check the bid notices: a win notice on load, and a loss notice
 * when a bid is dropped for a wrong currency or price, a new size or expiry.
 */
package com.cleversolutions.adapters.mintegral

import android.view.View
import com.cleversolutions.adapters.bid
import com.cleversolutions.adapters.hosted
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.MediationBannerAgent
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MintegralTest {

    /**
     * A banner holding a 1.25 USD bid, with a view made from token-1.25 but not yet loaded.
     */
    private fun loadedBanner(): MediationBannerAgent {
        val agent = MintegralAdapter.createBanner("p", 7).hosted()
        bid(agent)
        agent.requestAd()
        return agent
    }

    @Test
    fun bannerBidsLoadsShowsAndReleases() {
        val agent = loadedBanner()
        val bid = (BidManager.inFlight.params as BannerBidRequestParams)
        // The bid asks for the default size in dp, 320x50.
        assertEquals(listOf(320, 50), listOf(bid.width, bid.height))
        val view = agent.view as MBBannerView
        assertEquals(View.GONE, view.visibility)
        assertEquals("token-1.25", view.token)
        view.listener.onLoadSuccessed()
        agent.showAd()
        assertEquals(View.VISIBLE, view.visibility)
        // The host's refresh timer is paused while the SDK is full screen, and resumes when it
        // closes.
        view.listener.showFullScreen()
        assertTrue(agent.refreshPaused)
        view.listener.closeFullScreen()
        assertFalse(agent.refreshPaused)
        view.listener.onClick()
        agent.hideAd()
        assertEquals(View.GONE, view.visibility)
        agent.disposeAd()
        assertTrue(view.released)
        assertNull(agent.view)
        // showAd and hideAd report nothing here; only the load and the click do.
        assertEquals(listOf("onAdFetched(1.25)", "onAdLoaded", "onAdClicked"), agent.reports)
    }

    @Test
    fun bannerNewSizeAndFailedLoadDropTheViewAndBid() {
        val agent = MintegralAdapter.createBanner("p", 7).hosted()
        val held = bid(agent)
        agent.requestAd()
        val old = agent.view as MBBannerView
        // After a size change the next requestAd sends a loss notice for the held bid, releases
        // the old view and starts a bid 728 wide.
        agent.size = AdSize(728, 90)
        agent.requestAd()
        assertSame(BidLossCode.bidPriceNotHighest(), held.lossNotice)
        assertTrue(old.released)
        assertNull(agent.view)
        assertEquals(728, (BidManager.inFlight.params as BannerBidRequestParams).width)

        val failing = loadedBanner()
        val view = failing.view as MBBannerView
        // A failed load releases the view and reports the SDK's message.
        view.listener.onLoadFailed("no ad")
        assertTrue(view.released)
        assertNull(failing.view)
        assertEquals("onAdFailedToLoad(no ad)", failing.reports.last())
    }

    @Test
    fun interstitialBidsLoadsMutedShowsAndDetaches() {
        val agent = MintegralAdapter.createInterstitial("p", 7).hosted(muted = true)
        val held = bid(agent, "2.5")
        agent.requestAd()
        val handler = MBBidInterstitialVideoHandler.last
        // Muting sets mute to 1; unmuted it is 0.
        assertEquals(listOf("token-2.5", 1), listOf(handler.token, handler.mute))
        handler.listener.onVideoLoadSuccess("p", "7")
        // A successful load sends the win notice, but isAdReady still waits on the handler's flag.
        assertTrue(held.winNoticeSent)
        assertFalse(agent.isAdReady())
        handler.ready = true
        assertTrue(agent.isAdReady())
        agent.showAd()
        assertTrue(handler.shown)
        handler.listener.run {
            onAdShow()
            onVideoAdClicked("p", "7")
            onAdClose(true)
            // Callbacks after the close still reach the host.
            onShowFail("busy")
            onVideoLoadFail("expired")
        }
        agent.disposeAd()
        // disposeAd detaches the agent by clearing the handler's listener.
        assertNull(handler.listener)
        assertEquals(
            listOf(
                "onAdFetched(2.5)", "onAdLoaded", "onAdShown", "onAdClicked", "onAdClosed",
                "showFailed(busy)", "onAdFailedToLoad(expired)"
            ), agent.reports
        )
    }

    @Test
    fun rewardedReportsCompletionOnlyWithTheCloseFlag() {
        val agent = MintegralAdapter.createRewarded("p", 7).hosted()
        bid(agent, "3.0")
        agent.requestAd()
        val handler = MBBidRewardVideoHandler.last
        assertEquals(0, handler.mute)
        handler.listener.onVideoLoadSuccess("p", "7")
        handler.ready = true
        agent.showAd()
        handler.listener.run {
            onAdShow()
            onVideoAdClicked("p", "7")
            // true reports onAdCompleted then onAdClosed; false gives only onAdClosed.
            onAdClose(true, "coins", 1f)
            onAdClose(false, "coins", 0f)
        }
        agent.disposeAd()
        assertNull(handler.listener)
        assertEquals(
            listOf(
                "onAdFetched(3.0)", "onAdLoaded", "onAdShown", "onAdClicked", "onAdCompleted",
                "onAdClosed", "onAdClosed"
            ), agent.reports
        )
    }

    @Test
    fun bidRulesFailTheLoadAndSendLossNotices() {
        val agent = MintegralAdapter.createInterstitial("p", 7).hosted()
        // Each bid() requests anew: EUR fails as a wrong currency and "free" as a price that is
        // not a number, each with a loss notice.
        val euro = bid(agent, "1.0", "EUR")
        val text = bid(agent, "free")
        agent.requestAd()
        // An empty success and a failure each fail the load.
        BidManager.inFlight.listener.onSuccessed(null)
        BidManager.inFlight.listener.onFailed("timeout")
        assertSame(BidLossCode.bidPriceNotHighest(), euro.lossNotice)
        assertSame(BidLossCode.bidPriceNotHighest(), text.lossNotice)
        assertEquals(
            listOf(
                "onAdFailedToLoad(Loaded in wrong currency: EUR)", "onAdFailedToLoad(Loaded wrong price: free)",
                "onAdFailedToLoad(Loaded with empty response)", "onAdFailedToLoad(timeout)"
            ), agent.reports
        )

        val expired = bid(agent)
        // Expiry sends a loss notice, and the next requestAd starts a new bid instead of reusing
        // the old one.
        agent.onExpiring()
        assertSame(BidLossCode.bidPriceNotHighest(), expired.lossNotice)
        val manager = BidManager.inFlight
        agent.requestAd()
        assertTrue(manager !== BidManager.inFlight)
    }
}
