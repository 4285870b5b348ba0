/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: the listener of a splash. */
package com.elvatix.adunion.listener;

public interface OnAuSplashAdListener {
    void onSplashLoadFailed(String errorMsg);

    void onSplashExposure();

    void onSplashClicked();

    void onSplashDismissed();
}
