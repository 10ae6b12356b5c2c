package com.cleversolutions.adapters

import android.app.Activity
import com.cleversolutions.ads.mediation.ContextService
import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import org.robolectric.Robolectric

/** Does the host's part for the tests and the example: hands the agent an activity and its settings. */
fun <T : MediationAgent> T.hosted(muted: Boolean = false): T = apply {
    contextService = ContextService(Robolectric.buildActivity(Activity::class.java).setup().get())
    adSettings.mutedAdSounds = muted
}

/** Plays the Mintegral network: the agent's request starts a bid, answered with this price and currency. */
fun bid(agent: MediationAgent, price: String = "1.25", cur: String = "USD"): BidResponsed {
    agent.requestAd()
    return BidResponsed(price, cur, "token-$price").also { BidManager.inFlight.listener.onSuccessed(it) }
}
