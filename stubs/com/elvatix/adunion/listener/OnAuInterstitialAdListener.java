/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: the listener of an interstitial. */
package com.elvatix.adunion.listener;

public interface OnAuInterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String errorMsg);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
