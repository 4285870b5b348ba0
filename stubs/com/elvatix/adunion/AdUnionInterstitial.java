/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: an interstitial, served as a placeholder (PlaceholderAd). */
package com.elvatix.adunion;

import android.app.Activity;
import android.graphics.Color;

import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial extends PlaceholderAd {
    private final OnAuInterstitialAdListener listener;

    public AdUnionInterstitial(Activity activity, String positionId, OnAuInterstitialAdListener listener) {
        super(activity, positionId, "Interstitial", Color.rgb(0xe6, 0x51, 0x00), 0);
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        listener.onInterstitialLoaded();
    }

    @Override
    void onClicked() {
        listener.onInterstitialClicked();
    }

    @Override
    void onClosed() {
        listener.onInterstitialClosed();
    }
}
