/*
 * Stand-in for Mintegral's ad network SDK (com.mbridge.msdk.out), an ad service not rebuilt here: a splash. loadAndShow answers on the main looper: where the device has no network the load
 * fails; else a placeholder splash, with the given logo view at its foot, goes into the container,
 * the load and the show are reported, it ticks down each second for COUNTDOWN_MILLIS and then it is
 * removed and the dismissal reported. A click on it is reported.
 */
package com.mbridge.msdk.out;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MBSplashHandler {
    static final long COUNTDOWN_MILLIS = 5000;
    private static final int REQUEST_LOAD_AND_SHOW = 1;
    private static final int DISMISS_COUNTDOWN = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final MBridgeIds ids;
    private View logoView;
    private int logoWidth;
    private int logoHeight;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;

    public MBSplashHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    /** The placeholder loads at once, so no time-out is kept. */
    public void setLoadTimeOut(long seconds) {
    }

    public void setLogoView(View logoView, int width, int height) {
        this.logoView = logoView;
        this.logoWidth = width;
        this.logoHeight = height;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void loadAndShow(final ViewGroup container) {
        main.post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    loadListener.onLoadFailed(ids, "no network", REQUEST_LOAD_AND_SHOW);
                    return;
                }
                loadListener.onLoadSuccessed(ids, REQUEST_LOAD_AND_SHOW);
                FrameLayout splash = new FrameLayout(activity);
                splash.setBackgroundColor(Color.rgb(0x00, 0x69, 0x5c));
                TextView word = new TextView(activity);
                word.setText("Splash");
                word.setTextColor(Color.WHITE);
                splash.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                if (logoView != null) {
                    splash.addView(logoView, new FrameLayout.LayoutParams(logoWidth, logoHeight,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                }
                splash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showListener.onAdClicked(ids);
                    }
                });
                container.addView(splash, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                showListener.onShowSuccessed(ids);
                tick(container, splash, COUNTDOWN_MILLIS);
            }
        });
    }

    private void tick(final ViewGroup container, final View splash, final long millisLeft) {
        if (millisLeft <= 0) {
            container.removeView(splash);
            showListener.onDismiss(ids, DISMISS_COUNTDOWN);
            return;
        }
        showListener.onAdTick(ids, millisLeft);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(container, splash, millisLeft - 1000);
            }
        }, 1000);
    }
}
