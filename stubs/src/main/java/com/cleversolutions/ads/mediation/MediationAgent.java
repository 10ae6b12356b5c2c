// Stand-in for the mediation host's agent base: not the host. It keeps the state that the agents read,
// runs their main-thread work, and records each report an agent makes, in order, in `reports`.
package com.cleversolutions.ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import com.cleversolutions.ads.AdSettings;
import com.cleversolutions.basement.CASHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * The onAd callbacks, showFailed, warning and log here only append a line to the public reports
 * list, which the host's own agent does not have. onAdLoaded and onAdFailedToLoad also set or
 * clear the flag that isAdCached returns.
 */
public abstract class MediationAgent {
    public final List<String> reports = new ArrayList<>();
    public ContextService contextService;
    public AdSettings adSettings = new AdSettings();
    private boolean rtbMode;
    private boolean loaded;

    public abstract String getVersionInfo();

    public abstract void requestAd();

    public abstract void showAd();

    public Context getContext() {
        return contextService.getContext();
    }

    public Activity findActivity() {
        return contextService.getActivity();
    }

    public boolean isRtbMode() {
        return rtbMode;
    }

    public void setRtbMode(boolean rtbMode) {
        this.rtbMode = rtbMode;
    }

    public boolean isAdCached() {
        return loaded;
    }

    public boolean isAdReady() {
        return isAdCached();
    }

    public final void requestMainThread() {
        onMainThread(this::onRequestMainThread);
    }

    public final void destroyMainThread(Object target) {
        if (target != null) onMainThread(() -> onDestroyMainThread(target));
    }

    protected void onRequestMainThread() {
    }

    protected void onDestroyMainThread(Object target) {
    }

    public void onExpiring() {
        loaded = false;
    }

    public void disposeAd() {
        loaded = false;
    }

    public void onAdLoaded() {
        loaded = true;
        report("onAdLoaded");
    }

    public void onAdFailedToLoad(String message) {
        loaded = false;
        report("onAdFailedToLoad(" + message + ")");
    }

    public void onAdFetched(double cpm) {
        report("onAdFetched(" + cpm + ")");
    }

    public void onAdShown() {
        report("onAdShown");
    }

    public void onAdClicked() {
        report("onAdClicked");
    }

    public void onAdCompleted() {
        report("onAdCompleted");
    }

    public void onAdClosed() {
        report("onAdClosed");
    }

    public void showFailed(String message, long delayMillis) {
        report("showFailed(" + message + ")");
    }

    public void warning(String message) {
        report("warning(" + message + ")");
    }

    public void log(String message) {
        report("log(" + message + ")");
    }

    protected final void report(String report) {
        reports.add(report);
    }

    private static void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else CASHandler.main(0, action);
    }
}
