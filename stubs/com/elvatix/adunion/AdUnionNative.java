/*
 * Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: a native ad. The
 * load is handed to the express adapter plug-in of the ad network; this stand-in has no position
 * configuration, so the network's placement is the position's id.
 */
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.ads.nativead.api.NativeAdLoader;
import com.elvatix.adunion.common.AdErrorUtil;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;

public class AdUnionNative {
    private static final String ADAPTER = "com.elvatix.adunion.nativead.express.NativeExpressAdapter";
    private final NativeAdLoader loader;

    public AdUnionNative(Activity activity, String positionId, NativeAdSize size, AuNativeAdListener listener) {
        loader = (NativeAdLoader) AdUnionSDK.adapter(ADAPTER);
        if (loader == null) {
            listener.onNativeAdError(AdErrorUtil.adError("Native", AdErrorUtil.classNotFound(ADAPTER)));
            return;
        }
        loader.loadAd(activity, new AdPosition(positionId, positionId), size, listener);
    }

    public void onAdDestroy() {
        if (loader != null) {
            loader.destroy();
        }
    }
}
