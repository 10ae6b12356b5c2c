// Stand-in for the Mintegral SDK's banner listener.
package com.mbridge.msdk.out;

public interface BannerAdListener {
    void onLoadSuccessed();

    void onLoadFailed(String message);

    void onLogImpression();

    void onClick();

    void onLeaveApp();

    void showFullScreen();

    void closeFullScreen();

    void onCloseBanner();
}
