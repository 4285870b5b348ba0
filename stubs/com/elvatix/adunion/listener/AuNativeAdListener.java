/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: the listener of a native ad. */
package com.elvatix.adunion.listener;

import android.view.View;

public interface AuNativeAdListener {
    void onNativeAdLoaded(View view);

    void onNativeAdError(String errorMsg);

    void onNativeAdExposure();

    void onNativeAdClicked();

    void onNativeAdClosed();
}
