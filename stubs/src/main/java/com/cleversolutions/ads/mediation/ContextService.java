// Stand-in for the mediation host's context service: the activity the host's ads are shown in.
package com.cleversolutions.ads.mediation;

import android.app.Activity;
import android.content.Context;

public final class ContextService {
    private final Activity activity;

    public ContextService(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
