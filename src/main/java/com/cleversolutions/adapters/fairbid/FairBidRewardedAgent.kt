/*
 * Loads and shows a FairBid rewarded placement for the mediation agent. requestAd registers this
 * agent as the Rewarded listener and requests the placement. onAvailable then looks for impression
 * data, checks once more after 1000 ms if it is missing, and fails the load if it is still
 * missing. Show, completion, hide, click and show-failure callbacks map to base agent events, and
 * readiness needs both the base state and FairBid availability.
 */
package com.cleversolutions.adapters.fairbid

import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.basement.CASHandler
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.rewarded.RewardedListener

class FairBidRewardedAgent(
    private val placementId: String
) : MediationAgent(), RewardedListener, () -> Unit {

    override fun getVersionInfo(): String {
        return "3.15.0"
    }

    override fun onRequestStart(placement: String) {
    }

    override fun isAdReady(): Boolean {
        return super.isAdReady() && Rewarded.isAvailable(placementId)
    }

    override fun onAvailable(placement: String) {
        checkImpressionData(true)
    }

    fun retryCheck() {
        checkImpressionData(false)
    }

    /**
     * forLoad is true on the first check from onAvailable and false on the delayed retry, so a
     * missing value is retried only once.
     */
    private fun checkImpressionData(forLoad: Boolean) {
        val info = Rewarded.getImpressionData(placementId)
        if (info != null) {
            AdImpressionTracker.trackImpression(this, info)
        } else {
            if (forLoad) {
                warning("Loaded but Impression Data is null")
                // Check once more after a delay before failing the load
                CASHandler.main(1000L, ::retryCheck)
            } else {
                onAdFailedToLoad("Loaded but Impression Data is null")
            }
        }
    }

    /**
     * Any unavailable callback is reported as a "No Fill" load failure.
     */
    override fun onUnavailable(placement: String) {
        onAdFailedToLoad("No Fill")
    }

    override fun onShow(placement: String, info: ImpressionData) {
        onAdShown()
    }

    /**
     * Completion is reported only when the user earned the reward.
     */
    override fun onCompletion(placement: String, userRewarded: Boolean) {
        if (userRewarded) onAdCompleted()
    }

    override fun onHide(placement: String) {
        onAdClosed()
    }

    /**
     * The impression info is ignored; the failure is reported with reason "Internal" and 0L.
     */
    override fun onShowFailure(placement: String, info: ImpressionData) {
        showFailed("Internal", 0L)
    }

    override fun onClick(placement: String) {
        onAdClicked()
    }

    override fun requestAd() {
        // The listener is set through the Rewarded class itself, so it is set again on every
        // request.
        Rewarded.setRewardedListener(this)
        Rewarded.request(placementId)
    }

    override fun showAd() {
        Rewarded.show(placementId, findActivity())
    }

    /**
     * Lets this agent be used as a () -> Unit that runs the retry check.
     */
    override fun invoke() {
        retryCheck()
    }
}
