/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: the listener of its initialisation. */
package com.elvatix.adunion.listener;

public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String message);
}
