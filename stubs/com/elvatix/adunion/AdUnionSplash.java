/*
 * Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: a splash. The load
 * and the show are handed to the splash adapter plug-in of the ad network; this stand-in has no
 * position configuration, so the network's placement is the position's id.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.ads.splash.api.SplashAdLoader;
import com.elvatix.adunion.common.AdErrorUtil;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

public class AdUnionSplash {
    private static final String ADAPTER = "com.elvatix.adunion.splash.mintegral.SplashAdapter";

    public AdUnionSplash(Activity activity, ViewGroup container, String positionId, OnAuSplashAdListener listener) {
        SplashAdLoader loader = (SplashAdLoader) AdUnionSDK.adapter(ADAPTER);
        if (loader == null) {
            listener.onSplashLoadFailed(AdErrorUtil.adError("Splash", AdErrorUtil.classNotFound(ADAPTER)));
            return;
        }
        loader.loadSplash(activity, container, new AdPosition(positionId, positionId), listener);
    }
}
