package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.MediationBannerAgent

/**
 * Creates the Mintegral agents for the host, each from its placement id and unit id.
 */
object MintegralAdapter {

    fun createBanner(placementId: String, unitId: Int): MediationBannerAgent =
        MintegralBannerAgent(placementId, unitId)

    fun createInterstitial(placementId: String, unitId: Int): MediationAgent =
        MintegralInterstitialAgent(placementId, unitId)

    fun createRewarded(placementId: String, unitId: Int): MediationAgent =
        MintegralRewardedAgent(placementId, unitId)
}
