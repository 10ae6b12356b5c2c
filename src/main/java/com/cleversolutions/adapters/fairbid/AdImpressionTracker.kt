package com.cleversolutions.adapters.fairbid

import com.cleversolutions.ads.mediation.MediationAgent
import com.fyber.fairbid.ads.ImpressionData

/**
 * Reports a FairBid load to the host with the price that its impression data carries.
 */
internal object AdImpressionTracker {

    fun trackImpression(agent: MediationAgent, info: ImpressionData) {
        agent.onAdFetched(info.price)
        agent.onAdLoaded()
    }
}
