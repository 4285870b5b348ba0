/*
 * Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: its entry point.
 * Initialisation answers on the main looper. As host of the ad networks' adapter plug-ins it
 * creates them by class name.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.library.util.LogUtil;

public class AdUnionSDK {
    private static final String TAG = "AdUnionSDK";

    public static void init(Activity activity, final String appId, final OnAuInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug(TAG, "initialised, app id " + appId);
                listener.onSucceed();
            }
        });
    }

    /** The adapter plug-in of that class name, or null where it is missing. */
    static Object adapter(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
