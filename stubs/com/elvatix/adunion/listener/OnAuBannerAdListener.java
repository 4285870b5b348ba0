/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: the listener of a banner. */
package com.elvatix.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerLoaded(View view);

    void onBannerFailed(String errorMsg);

    void onBannerClicked();

    void onBannerClosed();
}
