/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: a rewarded video, served as a placeholder (PlaceholderAd). */
package com.elvatix.adunion;

import android.app.Activity;
import android.graphics.Color;

import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;

public class AdUnionRewardVideo extends PlaceholderAd {
    private final OnAuRewardVideoAdListener listener;

    public AdUnionRewardVideo(Activity activity, String positionId, OnAuRewardVideoAdListener listener) {
        super(activity, positionId, "Rewarded video", Color.rgb(0x2e, 0x7d, 0x32), VIDEO_MILLIS);
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        listener.onVideoAdLoaded();
    }

    @Override
    void onShown() {
        listener.onVideoAdShow();
    }

    @Override
    void onClicked() {
        listener.onVideoAdClicked();
    }

    @Override
    void onCompleted() {
        listener.onVideoAdComplete();
    }

    @Override
    void onClosed() {
        listener.onVideoAdClosed();
    }
}
