/*
 * Checks the reports the three FairBid agents make to the host, while each test plays the SDK by
 * calling its listeners and filling the static placements. Banner tests take the SDK's view as the
 * first child of the agent's container. Full-screen tests rely on fill(), because the agents read
 * availability and price from Interstitial.placements or Rewarded.placements. The last test moves
 * the main looper's clock by hand to reach the agents' recheck a second later.
 */
package com.cleversolutions.adapters.fairbid

import android.view.View
import android.widget.FrameLayout
import com.cleversolutions.adapters.hosted
import com.cleversolutions.ads.AdSize
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.Placements
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.banner.BannerAdView
import com.fyber.fairbid.ads.banner.BannerError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FairBidTest {

    /**
     * A null price removes the placement's impression data, so getImpressionData returns null.
     */
    private fun <L> fill(placements: Placements<L>, id: String, price: Double?) {
        placements.available.add(id)
        if (price == null) placements.impressionData.remove(id) else placements.impressionData[id] = ImpressionData(price)
    }

    /**
     * xhdpi gives a density of 2, so the 320x50 dp banner becomes a 640x100 pixel container.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    fun bannerLoadsOnShowInAContainerSizedInPixels() {
        val agent = FairBidBannerAgent(11).hosted()
        FairBidBannerAgent(13).hosted()
        agent.requestAd()
        val container = agent.view as FrameLayout
        assertEquals(listOf(640, 100), listOf(container.layoutParams.width, container.layoutParams.height))
        val inner = container.getChildAt(0) as BannerAdView
        assertEquals(listOf(View.GONE, 0), listOf(inner.visibility, inner.request.bannerRefreshInterval))
        // onLoad only logs; onShow reports the price 0.8 and onAdLoaded.
        inner.listener.onLoad("11")
        inner.listener.onShow("11", ImpressionData(0.8))
        // Requesting a loaded banner reports onAdLoaded again without a new onAdFetched.
        agent.requestAd()
        agent.showAd()
        assertTrue(inner.request.adDisplayed)
        assertEquals(View.VISIBLE, inner.visibility)
        inner.listener.onClick("11")
        // hideAd leaves the view INVISIBLE, not GONE.
        agent.hideAd()
        assertEquals(View.INVISIBLE, inner.visibility)
        agent.disposeAd()
        assertTrue(inner.destroyed)
        assertEquals(
            listOf("log(On Ad loaded. Wait of On Show callback)", "onAdFetched(0.8)", "onAdLoaded", "onAdLoaded", "onAdClicked"),
            agent.reports
        )
    }

    /**
     * MEDIUM_RECTANGLE gives onAdWrongSize and no view; UNKNOWN errors only warn and keep the
     * view, while NO_FILL destroys it and fails the load.
     */
    @Test
    fun bannerRefusesMediumRectangleAndFailsOnlyOnKnownErrors() {
        val agent = FairBidBannerAgent(12).hosted()
        agent.size = AdSize.MEDIUM_RECTANGLE
        agent.requestAd()
        assertEquals(null, agent.view)
        agent.size = AdSize.BANNER
        agent.requestAd()
        val inner = (agent.view as FrameLayout).getChildAt(0) as BannerAdView
        inner.listener.onError("12", BannerError(RequestFailure.UNKNOWN, "odd"))
        assertFalse(inner.destroyed)
        inner.listener.onError("12", BannerError(RequestFailure.NO_FILL, "empty"))
        assertTrue(inner.destroyed)
        assertEquals(listOf("onAdWrongSize", "warning(odd)", "onAdFailedToLoad(empty)"), agent.reports)
    }

    @Test
    fun interstitialLoadsWithThePriceShowsAndCloses() {
        val agent = FairBidInterstitialAgent("i1").hosted()
        fill(Interstitial.placements, "i1", 1.5)
        agent.requestAd()
        assertEquals("i1", Interstitial.placements.requested.last())
        Interstitial.placements.listener.onAvailable("i1")
        assertTrue(agent.isAdReady())
        agent.showAd()
        assertEquals("i1", Interstitial.placements.shown.last())
        Interstitial.placements.listener.run {
            onShow("i1", ImpressionData(1.5))
            onClick("i1")
            onHide("i1")
            // Late callbacks still report: onShowFailure gives showFailed(Internal), and
            // onUnavailable gives onAdFailedToLoad(No Fill).
            onShowFailure("i1", ImpressionData(1.5))
            onUnavailable("i1")
        }
        assertEquals(
            listOf(
                "onAdFetched(1.5)", "onAdLoaded", "onAdShown", "onAdClicked", "onAdClosed", "showFailed(Internal)",
                "onAdFailedToLoad(No Fill)"
            ), agent.reports
        )
    }

    @Test
    fun rewardedLoadsShowsCompletesAndCloses() {
        val agent = FairBidRewardedAgent("r1").hosted()
        fill(Rewarded.placements, "r1", 4.0)
        agent.requestAd()
        Rewarded.placements.listener.onAvailable("r1")
        agent.showAd()
        Rewarded.placements.listener.run {
            onShow("r1", ImpressionData(4.0))
            // Only true reports onAdCompleted.
            onCompletion("r1", false)
            onCompletion("r1", true)
            onHide("r1")
        }
        assertEquals(
            listOf("onAdFetched(4.0)", "onAdLoaded", "onAdShown", "onAdCompleted", "onAdClosed"),
            agent.reports
        )
    }

    /**
     * Both placements lack impression data, so each agent warns at once; only the interstitial
     * then gets 0.9. At 1000 ms it reports onAdFetched(0.9) and onAdLoaded, while the rewarded
     * agent, still without data, fails with the same message.
     */
    @Test
    fun nullImpressionDataIsCheckedOnceMoreAfterASecond() {
        val late = FairBidInterstitialAgent("i2").hosted()
        val never = FairBidRewardedAgent("r2").hosted()
        fill(Interstitial.placements, "i2", null)
        fill(Rewarded.placements, "r2", null)
        late.requestAd()
        Interstitial.placements.listener.onAvailable("i2")
        never.requestAd()
        Rewarded.placements.listener.onAvailable("r2")
        fill(Interstitial.placements, "i2", 0.9)
        // 999 ms is one short of the recheck, so nothing new is reported yet.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        assertEquals(listOf("warning(Loaded but Impression Data is null)"), late.reports)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("warning(Loaded but Impression Data is null)", "onAdFetched(0.9)", "onAdLoaded"), late.reports)
        assertEquals(
            listOf("warning(Loaded but Impression Data is null)", "onAdFailedToLoad(Loaded but Impression Data is null)"),
            never.reports
        )
    }
}
