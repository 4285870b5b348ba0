/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: a full-screen video, served as a placeholder (PlaceholderAd). */
package com.elvatix.adunion;

import android.app.Activity;
import android.graphics.Color;

import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;

public class AdUnionFullScreenVideo extends PlaceholderAd {
    private final OnAuFullScreenVideoAdListener listener;

    public AdUnionFullScreenVideo(Activity activity, String positionId, int orientation,
                                  OnAuFullScreenVideoAdListener listener) {
        super(activity, positionId, "Full-screen video", Color.rgb(0x6a, 0x1b, 0x9a), VIDEO_MILLIS);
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
        listener.onAdVideoBarClick();
    }

    @Override
    void onCompleted() {
        // The placeholder always plays to the end, which its caller reads from false.
        listener.onVideoAdComplete(false);
    }

    @Override
    void onClosed() {
        listener.onVideoAdClosed();
    }
}
