/*
 * Loads a Mintegral banner by real-time bidding. A request first gets a bid token from
 * MintegralBidListener. Once a token exists, it builds a hidden MBBannerView at the requested size
 * and loads it from that token. The SDK's banner callbacks then report win, load, click and
 * failure back to the mediation agent, and old views are released on the main thread through
 * onDestroyMainThread.
 */
package com.cleversolutions.adapters.mintegral

import android.view.View
import com.cleversolutions.ads.mediation.MediationBannerAgent
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView

internal class MintegralBannerAgent(placementId: String, unitId: Int) :
    MediationBannerAgent(), BannerAdListener {

    private val bidListener = MintegralBidListener(this)
    private val bidParams: BannerBidRequestParams

    override fun getView(): MBBannerView? {
        return bannerView
    }

    private var bannerView: MBBannerView? = null

    init {
        // Sized from loadedSize at construction; onRequestMainThread resizes it whenever the
        // requested size changes.
        bidParams = BannerBidRequestParams(
            placementId,
            unitId.toString(),
            loadedSize.width,
            loadedSize.height
        )
        isRtbMode = true
    }

    override fun onCloseBanner() {

    }

    override fun closeFullScreen() {
        setRefreshTimerPause(false)
    }

    override fun onClick() {
        onAdClicked()
    }

    override fun onLeaveApp() {

    }

    override fun onLoadSuccessed() {
        // Sends the win notice and clears the stored response, so the next request starts a new
        // bid.
        bidListener.notifyWin(context)
        onAdLoaded()
    }

    override fun onLoadFailed(message: String?) {
        // Releases the failed view and drops the reference, so getView returns null after a failed
        // load.
        destroyMainThread(view)
        bannerView = null
        onAdFailedToLoad(message)
    }

    override fun onLogImpression() {

    }

    override fun hideAd() {
        view?.visibility = View.GONE
        super.hideAd()
    }

    override fun showFullScreen() {
        setRefreshTimerPause(true)
    }

    override fun onExpiring() {
        bidListener.discardBid(context)
        super.onExpiring()
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(view)
        bannerView = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is MBBannerView) {
            target.release()
        }
    }

    override fun onRequestMainThread() {
        // A size change, e.g. from 320x50 to 728x90, makes the stored bid stale because it was
        // made for the old size. That bid gets a loss notice, and the old view is released before
        // a new token is fetched.
        if (loadedSize != size) {
            loadedSize = size
            bidParams.height = loadedSize.height
            bidParams.width = loadedSize.width
            bidListener.discardBid(context)
            try {
                bannerView?.release()
                bannerView = null
            } catch (ex: Throwable) {
                warning("Destroy view: $ex")
            }
        }
        // Null while a bid is still pending; the banner is built only once a stored response
        // exists.
        val bidToken: String? = bidListener.fetchBidToken(bidParams)
        if (bidToken != null) {
            val bannerAdView = MBBannerView(context)
            bannerAdView.visibility = View.GONE
            bannerAdView.init(
                BannerSize(
                    5,
                    loadedSize.width,
                    loadedSize.height
                ), bidParams.getmPlacementId(), bidParams.getmUnitId()
            )
            bannerAdView.setBannerAdListener(this)
            bannerView = bannerAdView
            bannerAdView.loadFromBid(bidToken)
        }
    }

    override fun requestAd() {
        // An already loaded banner is reported at once instead of being requested again.
        if (isAdReady) {
            onAdLoaded()
            return
        }
        requestMainThread()
        super.requestAd()
    }

    override fun getVersionInfo(): String {
        return "MAL_15.5.21"
    }

}
