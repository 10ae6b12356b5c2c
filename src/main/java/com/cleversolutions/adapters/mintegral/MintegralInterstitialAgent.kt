/*
 * Loads and shows a Mintegral interstitial video by real-time bidding. requestAd leads to
 * onRequestMainThread, which takes a token from MintegralBidListener. Once a token exists, it
 * creates an MBBidInterstitialVideoHandler that loads from that token with this agent as its
 * listener. The SDK callbacks then drive the win, load, show, click and close reports, and
 * readiness depends on both the framework state and the handler's bid readiness.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams

internal class MintegralInterstitialAgent(placementId: String, unitId: Int) :
    MediationAgent(), InterstitialVideoListener {

    private var videoHandler: MBBidInterstitialVideoHandler? = null
    private val bidListener = MintegralBidListener(this)
    private val bidParams: CommonBidRequestParams

    init {
        bidParams = CommonBidRequestParams(placementId, unitId.toString())
        isRtbMode = true
    }

    override fun onShowFail(message: String) {
        showFailed(message, 0L)
    }

    override fun onAdShow() {
        onAdShown()
    }

    override fun onAdClose(isCompleted: Boolean) {
        onAdClosed()
    }

    override fun onVideoLoadFail(message: String) {
        onAdFailedToLoad(message)
    }

    override fun onVideoLoadSuccess(placementId: String?, unitId: String?) {
        // Confirms the win and clears the stored bid before the framework learns the ad is loaded.
        bidListener.notifyWin(context)
        onAdLoaded()
    }

    override fun onVideoComplete(placementId: String, unitId: String) {

    }

    override fun onVideoAdClicked(placementId: String, unitId: String) {
        onAdClicked()
    }

    override fun onEndcardShow(placementId: String, unitId: String) {

    }

    override fun onLoadSuccess(placementId: String?, unitId: String?) {

    }

    override fun onAdCloseWithIVReward(isCompleted: Boolean, rewardStatus: Int) {

    }

    override fun onExpiring() {
        bidListener.discardBid(context)
        super.onExpiring()
    }

    override fun disposeAd() {
        super.disposeAd()
        // Detaching the listener stops late SDK callbacks from reaching a disposed agent.
        videoHandler?.setInterstitialVideoListener(null)
        videoHandler = null
    }

    override fun isAdCached(): Boolean =
        super.isAdCached() && videoHandler != null

    /**
     * Ready only when the framework agrees and the handler reports its bid as ready; with no
     * handler the ad is never ready.
     */
    override fun isAdReady(): Boolean =
        super.isAdReady() && videoHandler?.isBidReady == true

    override fun onRequestMainThread() {
        val bidToken: String? = bidListener.fetchBidToken(bidParams)
        // No token means a bid was only just started; nothing loads until a stored response
        // exists.
        if (bidToken != null) {
            MBBidInterstitialVideoHandler(bidParams.getmPlacementId(), bidParams.getmUnitId()).apply {
                setInterstitialVideoListener(this@MintegralInterstitialAgent)
                if (adSettings.mutedAdSounds) playVideoMute(1)
                videoHandler = this
                loadFromBid(bidToken)
            }
        }
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd() {
        // Needs a handler from onRequestMainThread that disposeAd has not cleared; otherwise this
        // throws.
        videoHandler!!.showFromBid()
    }

    override fun getVersionInfo(): String {
        return "MAL_15.5.21"
    }

}
