/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: the listener of a full-screen video. */
package com.elvatix.adunion.listener;

public interface OnAuFullScreenVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String errorMsg);

    void onAdVideoBarClick();

    void onVideoAdClosed();

    void onVideoAdComplete(boolean isUnfinished);
}
