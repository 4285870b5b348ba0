/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: what a splash ad network's adapter plug-in implements. */
package com.elvatix.adunion.ads.splash.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

public interface SplashAdLoader {
    void loadSplash(Activity activity, ViewGroup container, AdPosition position, OnAuSplashAdListener adListener);
}
