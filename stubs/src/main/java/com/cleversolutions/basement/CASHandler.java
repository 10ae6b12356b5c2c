// Stand-in for the mediation host's handler: runs an action on the main looper after a delay.
package com.cleversolutions.basement;

import android.os.Handler;
import android.os.Looper;

public final class CASHandler {
    private CASHandler() {
    }

    public static void main(long delayMillis, Runnable action) {
        new Handler(Looper.getMainLooper()).postDelayed(action, delayMillis);
    }
}
