/*
 * Adapts a FairBid banner to the mediation banner agent. requestAd refuses medium rectangles,
 * reports loaded at once if already ready, and otherwise records the size and schedules
 * onRequestMainThread. That method replaces any earlier BannerAdView with a new one inside a
 * reused FrameLayout, sized in pixels. The view stays GONE until showAd, and showAd and hideAd
 * toggle its visibility along with the request's displayed flag. Listener callbacks forward clicks
 * and hand impressions to AdImpressionTracker, while errors either only warn or tear the view
 * down; disposeAd destroys the view on the main thread.
 */
package com.cleversolutions.adapters.fairbid

import android.view.View
import android.widget.FrameLayout

import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.MediationBannerAgent
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.banner.BannerAdView
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.request.MediationRequest

class FairBidBannerAgent(
    private val adId: Int
) : MediationBannerAgent(), BannerListener {

    override fun onRequestStart(placement: String) {
    }

    /**
     * Container made once in onRequestMainThread and reused on later requests, with its children
     * removed each time.
     */
    private var view: FrameLayout? = null
    /**
     * Set only after a view is fully built, and cleared by disposeAd or by a non-UNKNOWN error, so
     * isAdCached tracks it.
     */
    private var bannerView: BannerAdView? = null
    private var mediationRequest: MediationRequest? = null

    override fun getView(): FrameLayout? = view

    fun setView(view: FrameLayout?) {
        this.view = view
    }

    override fun showAd() {
        super.showAd()
        mediationRequest?.setAdDisplayed(true)
        bannerView?.visibility = View.VISIBLE
    }

    override fun hideAd() {
        mediationRequest?.setAdDisplayed(false)
        bannerView?.visibility = View.INVISIBLE
        super.hideAd()
    }

    override fun disposeAd() {
        super.disposeAd()
        mediationRequest = null
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun isAdCached(): Boolean {
        // After an error clears bannerView this returns false even if the base still holds cached
        // state.
        return super.isAdCached() && bannerView != null
    }

    override fun getVersionInfo(): String {
        return "3.15.0"
    }

    override fun requestAd() {
        // Medium rectangle is rejected through onAdWrongSize before any view is built.
        if (getSize() == AdSize.MEDIUM_RECTANGLE) {
            return onAdWrongSize()
        }
        if (isAdReady()) {
            onAdLoaded()
            return
        }
        findActivity()
        // The loaded size must be set before requestMainThread, since onRequestMainThread reads
        // getLoadedSize for the layout.
        setLoadedSize(getSize())
        requestMainThread()
        super.requestAd()
    }

    /**
     * The listener is detached before destroy so the dead view sends no more callbacks to this
     * agent.
     */
    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is BannerAdView) {
            target.setBannerListener(null)
            target.destroy()
        }
    }

    override fun onRequestMainThread() {
        val activity = findActivity()
        val context = contextService.context
        // Converts dp to pixels, so 320x50 at density 2.0 becomes 640x100.
        val scale = context.resources.displayMetrics.density
        val container = getView()?.apply {
            removeAllViews()
        } ?: FrameLayout(context).also { setView(it) }
        // The previous view is released before it is replaced; a failure here is only logged so
        // the new request still goes ahead.
        try {
            bannerView?.setBannerListener(null)
            bannerView?.destroy()
        } catch (ex: Throwable) {
            warning("On destroy last $ex")
        }
        val inner = BannerAdView(activity, adId)
        // Stays hidden until showAd sets VISIBLE; this view's callbacks reach this agent.
        inner.visibility = View.GONE
        inner.setBannerListener(this)
        inner.setInternalBannerOptions(BannerOptions().placeInContainer(container).internalOptions)
        val params = FrameLayout.LayoutParams(
            (getLoadedSize().width * scale).toInt(),
            (getLoadedSize().height * scale).toInt()
        )
        // The container and the banner both get the same pixel size.
        container.layoutParams = params
        container.addView(inner, FrameLayout.LayoutParams(params.width, params.height))
        val request = MediationRequest(Constants.AdType.BANNER, adId)
        request.setBannerRefreshInterval(0)
        inner.a(adId, true, request)
        request.setBannerRefreshInterval(0)
        bannerView = inner
        mediationRequest = request
    }

    override fun onLoad(placement: String) {
        log("On Ad loaded. Wait of On Show callback")
    }

    override fun onClick(placement: String) {
        onAdClicked()
    }

    override fun onShow(placement: String, info: ImpressionData) {
        AdImpressionTracker.trackImpression(this, info)
    }

    override fun onError(placement: String, error: BannerError) {
        // UNKNOWN failures are only logged, keeping the view and not failing the load; any other
        // failure destroys the view and reports its message.
        if (error.failure == RequestFailure.UNKNOWN) {
            warning(error.errorMessage)
        } else {
            destroyMainThread(bannerView)
            bannerView = null
            onAdFailedToLoad(error.errorMessage)
        }
    }
}
