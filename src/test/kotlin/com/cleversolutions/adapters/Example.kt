/*
 * Runs each of the three Mintegral and three FairBid agents once through load, show, click and
 * close, doing the network's part by hand and printing what each agent reported. A Mintegral agent
 * needs a bid first: bid() calls requestAd to start it and answers it, a second requestAd loads
 * with the bid's token, and the banner view or the newest video handler then gets the SDK
 * callbacks. FairBid full-screen agents read the static Interstitial or Rewarded placements, so
 * each placement is marked available with its impression data before requestAd.
 */
package com.cleversolutions.adapters

import android.widget.FrameLayout
import com.cleversolutions.adapters.fairbid.FairBidBannerAgent
import com.cleversolutions.adapters.fairbid.FairBidInterstitialAgent
import com.cleversolutions.adapters.fairbid.FairBidRewardedAgent
import com.cleversolutions.adapters.mintegral.MintegralAdapter
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.MediationAgent
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.banner.BannerAdView
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's example: does the host's part for each of the six agents, plays the networks through the
 * stand-ins, and prints what the host received from each agent. Run alone: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    /**
     * Prints one line per agent, with the reports joined in the order they were made, such as
     * "onAdFetched(0.75) -> onAdLoaded -> onAdClicked" for the Mintegral banner.
     */
    private fun print(name: String, agent: MediationAgent) {
        println("$name (${agent.versionInfo}): ${agent.reports.joinToString(" -> ")}")
    }

    @Test
    fun run() {
        val mintegralBanner = MintegralAdapter.createBanner("banner-placement", 1001).hosted()
        mintegralBanner.size = AdSize.BANNER
        // bid() already calls requestAd once, which starts the bid, and answers it at 0.75 USD
        // with token-0.75; the next requestAd builds the view that loads with that token.
        bid(mintegralBanner, "0.75")
        mintegralBanner.requestAd()
        val bannerView = mintegralBanner.view as MBBannerView
        bannerView.listener.onLoadSuccessed()
        mintegralBanner.showAd()
        bannerView.listener.onClick()
        mintegralBanner.hideAd()
        print("Mintegral banner", mintegralBanner)

        val mintegralInterstitial = MintegralAdapter.createInterstitial("interstitial-placement", 1002).hosted()
        bid(mintegralInterstitial, "2.40")
        mintegralInterstitial.requestAd()
        // last is the handler made by the requestAd above. onVideoLoadSuccess reports
        // onAdFetched(2.4), because the bid string "2.40" is read as a double.
        MBBidInterstitialVideoHandler.last.run {
            listener.onVideoLoadSuccess(placementId, unitId)
            // The agent is ready only once the handler is, so the flag is set before showAd.
            ready = true
            mintegralInterstitial.showAd()
            listener.onAdShow()
            listener.onVideoAdClicked(placementId, unitId)
            listener.onAdClose(true)
        }
        print("Mintegral interstitial", mintegralInterstitial)

        val mintegralRewarded = MintegralAdapter.createRewarded("rewarded-placement", 1003).hosted()
        bid(mintegralRewarded, "5.10")
        mintegralRewarded.requestAd()
        MBBidRewardVideoHandler.last.run {
            listener.onVideoLoadSuccess(placementId, unitId)
            ready = true
            mintegralRewarded.showAd()
            listener.onAdShow()
            listener.onVideoAdClicked(placementId, unitId)
            // A close with true reports onAdCompleted before onAdClosed, one report more than the
            // interstitial's.
            listener.onAdClose(true, "coins", 10f)
        }
        print("Mintegral rewarded", mintegralRewarded)

        val fairBidBanner = FairBidBannerAgent(2001).hosted()
        fairBidBanner.size = AdSize.BANNER
        fairBidBanner.requestAd()
        // The agent's view is a container, and the SDK's banner, which holds the listener, is its
        // first child.
        val fairBidView = (fairBidBanner.view as FrameLayout).getChildAt(0) as BannerAdView
        // onLoad only logs; the price 0.55 and onAdLoaded come with onShow, before showAd is
        // called.
        fairBidView.listener.onLoad("2001")
        fairBidView.listener.onShow("2001", ImpressionData(0.55))
        fairBidBanner.showAd()
        fairBidView.listener.onClick("2001")
        fairBidBanner.hideAd()
        print("FairBid banner", fairBidBanner)

        val fairBidInterstitial = FairBidInterstitialAgent("3001").hosted()
        // The agent reads availability and price from this static object, so both are set before
        // the load.
        Interstitial.placements.available.add("3001")
        Interstitial.placements.impressionData["3001"] = ImpressionData(1.80)
        fairBidInterstitial.requestAd()
        Interstitial.placements.listener.run {
            // After onAvailable the agent reports onAdFetched(1.8) from the stored data, then
            // onAdLoaded.
            onAvailable("3001")
            fairBidInterstitial.showAd()
            onShow("3001", ImpressionData(1.80))
            onClick("3001")
            onHide("3001")
        }
        print("FairBid interstitial", fairBidInterstitial)

        val fairBidRewarded = FairBidRewardedAgent("4001").hosted()
        Rewarded.placements.available.add("4001")
        Rewarded.placements.impressionData["4001"] = ImpressionData(3.25)
        fairBidRewarded.requestAd()
        Rewarded.placements.listener.run {
            onAvailable("4001")
            fairBidRewarded.showAd()
            onShow("4001", ImpressionData(3.25))
            onClick("4001")
            // true reports onAdCompleted; false would report nothing.
            onCompletion("4001", true)
            onHide("4001")
        }
        print("FairBid rewarded", fairBidRewarded)
    }
}
