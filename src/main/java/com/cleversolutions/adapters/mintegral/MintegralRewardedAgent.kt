/*
 * Loads and shows a Mintegral rewarded video by real-time bidding through MBBidRewardVideoHandler.
 * onRequestMainThread turns a stored token from MintegralBidListener into a handler that loads
 * from it. The SDK callbacks then report win, load, show, click, completion and close to the
 * mediation agent, and readiness needs both the framework state and the handler's bid readiness.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.RewardVideoListener

internal class MintegralRewardedAgent(placementId: String, unitId: Int) :
    MediationAgent(), RewardVideoListener {

    private var videoHandler: MBBidRewardVideoHandler? = null
    private val bidListener = MintegralBidListener(this)
    private val bidParams: CommonBidRequestParams

    init {
        bidParams = CommonBidRequestParams(placementId, unitId.toString())
        isRtbMode = true
    }

    override fun onAdShow() {
        onAdShown()
    }

    override fun onAdClose(isCompleted: Boolean, rewardName: String?, rewardAmount: Float) {
        // Completion is reported only when isCompleted is true, and before the close.
        if (isCompleted) onAdCompleted()
        onAdClosed()
    }

    override fun onShowFail(message: String) {
        showFailed(message, 0L)
    }

    override fun onVideoLoadFail(message: String) {
        onAdFailedToLoad(message)
    }

    override fun onVideoLoadSuccess(placementId: String?, unitId: String?) {
        // Sends the win notice and clears the stored bid, so the next request starts a new bid.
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

    override fun onExpiring() {
        // An expiring ad returns its unused bid with a loss notice before the framework handles
        // expiry.
        bidListener.discardBid(context)
        super.onExpiring()
    }

    override fun disposeAd() {
        super.disposeAd()
        // Detached so that SDK callbacks after disposal no longer reach this agent.
        videoHandler?.setRewardVideoListener(null)
        videoHandler = null
    }

    override fun isAdCached(): Boolean =
        super.isAdCached() && videoHandler != null

    override fun isAdReady(): Boolean =
        super.isAdReady() && videoHandler?.isBidReady == true

    override fun onRequestMainThread() {
        val bidToken: String? = bidListener.fetchBidToken(bidParams)
        // Null while a bid is pending; a token is only available after onSuccessed stores a
        // response.
        if (bidToken != null) {
            MBBidRewardVideoHandler(bidParams.getmPlacementId(), bidParams.getmUnitId()).apply {
                setRewardVideoListener(this@MintegralRewardedAgent)
                // Muted at load time when the ad settings ask for muted sound.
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
        videoHandler!!.showFromBid("")
    }

    override fun getVersionInfo(): String {
        return "MAL_15.5.21"
    }

}
