// Stand-in for the mediation host's banner agent base: not the host. It keeps the size the host asks for,
// the size last loaded and the refresh pause, and shows the agent's view.
package com.cleversolutions.ads.mediation;

import android.view.View;
import com.cleversolutions.ads.AdSize;

public abstract class MediationBannerAgent extends MediationAgent {
    public boolean refreshPaused;
    private AdSize size = AdSize.BANNER;
    private AdSize loadedSize = AdSize.BANNER;

    public abstract View getView();

    public AdSize getSize() {
        return size;
    }

    public void setSize(AdSize size) {
        this.size = size;
    }

    public AdSize getLoadedSize() {
        return loadedSize;
    }

    public void setLoadedSize(AdSize loadedSize) {
        this.loadedSize = loadedSize;
    }

    public void setRefreshTimerPause(boolean paused) {
        refreshPaused = paused;
    }

    public void onAdWrongSize() {
        report("onAdWrongSize");
    }

    @Override
    public void requestAd() {
    }

    @Override
    public void showAd() {
        View view = getView();
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public void hideAd() {
    }
}
