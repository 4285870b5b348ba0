/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: what a native ad network's adapter plug-in implements. */
package com.elvatix.adunion.ads.nativead.api;

import android.app.Activity;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;

public interface NativeAdLoader {
    void loadAd(Activity activity, AdPosition position, NativeAdSize adSize, AuNativeAdListener adListener);

    void destroy();
}
