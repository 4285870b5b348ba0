/*
 * Loads and shows a Mintegral splash ad in a given container and reports its events to an
 * OnAuSplashAdListener. loadSplash first checks that MBSplashHandler is present. It then builds
 * the handler from position.placementId and position.positionId, sets a load timeout and a logo
 * view, registers load and show listeners, and finally calls loadAndShow(container). Load failures
 * and show failures both arrive through onSplashLoadFailed. Exposures and clicks are also reported
 * to AdReporter while a listener exists.
 */
package com.elvatix.adunion.splash.mintegral;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.elvatix.adunion.ads.splash.api.SplashAdLoader;
import com.elvatix.adunion.common.AdErrorUtil;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.report.AdReporter;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.ClassUtil;
import com.elvatix.library.util.LogUtil;
import com.elvatix.library.util.ObjectUtil;

public class SplashAdapter implements SplashAdLoader {

    private static final String TAG = "SplashAdapter";
    /**
     * A new handler replaces this one on each loadSplash call.
     */
    private MBSplashHandler splashHandler;

    @Override
    public void loadSplash(final Activity activity, ViewGroup container,
                           final AdPosition position, final OnAuSplashAdListener listener) {
        String checkClass = "com.mbridge.msdk.out.MBSplashHandler";
        // If the SDK class is missing, the listener gets a classNotFound error and nothing is
        // constructed.
        if (ClassUtil.isMissing(checkClass)) {
            if (listener != null) {
                listener.onSplashLoadFailed(AdErrorUtil.adError("Splash", AdErrorUtil.classNotFound(checkClass)));
            }
            return;
        }
        splashHandler = new MBSplashHandler(activity, position.placementId, position.positionId);
        splashHandler.setLoadTimeOut(30);
        // A plain button carrying the SDK's name serves as the logo view, passed at 100 by 100.
        Button btn = new Button(activity);
        btn.setText("Mintegral");
        splashHandler.setLogoView(btn, 100, 100);
        // 添加广告监听事件
        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {

            public void isSupportZoomOut(MBridgeIds ids, boolean canZoomOut) {

            }

            @Override
            public void onLoadSuccessed(MBridgeIds ids, int reqType) {
                LogUtil.debug(TAG, "onLoadSuccessed" + reqType);

            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String msg, int reqType) {
                LogUtil.debug(TAG, "onLoadFailed" + msg + reqType);
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSplashLoadFailed(AdErrorUtil.adError("Splash", msg));
                }
            }
        });
        splashHandler.setSplashShowListener(new MBSplashShowListener() {
            @Override
            public void onShowSuccessed(MBridgeIds ids) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSplashExposure();
                    AdReporter.reportExposure(position, "2");
                }
            }

            @Override
            public void onShowFailed(MBridgeIds ids, String msg) {
                if (ObjectUtil.isNotNull(listener)) {
                    // A show failure uses the same callback as a load failure, so the caller
                    // handles a single failure path.
                    listener.onSplashLoadFailed(AdErrorUtil.adError("Splash", msg));
                }
            }

            @Override
            public void onAdClicked(MBridgeIds ids) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSplashClicked();
                    AdReporter.reportClick(position, "2");
                }
            }

            @Override
            public void onDismiss(MBridgeIds ids, int type) {
                // Dismissal is forwarded whatever the type argument is.
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onSplashDismissed();
                }

            }

            @Override
            public void onAdTick(MBridgeIds ids, long millisUntilFinished) {
                LogUtil.debug(TAG, "====================onAdTick");
            }

            public void onZoomOutPlayStart(MBridgeIds ids) {
            }

            public void onZoomOutPlayFinish(MBridgeIds ids) {

            }
        });

        // This one call both loads and displays the ad into the container; there is no separate
        // show step.
        splashHandler.loadAndShow(container);

    }
}
