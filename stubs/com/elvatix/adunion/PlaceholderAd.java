/*
 * Part of the stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: a
 * full-screen format that it serves itself, as a placeholder view laid over the activity. A load
 * answers on the main looper. A video plays for VIDEO_MILLIS, then completes and gets its close
 * control; other formats get it at once. A click on the ad is reported; after the close control
 * closes it, the next ad loads by itself.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvatix.library.util.LogUtil;

abstract class PlaceholderAd {
    static final long VIDEO_MILLIS = 5000;
    private static final String TAG = "AdUnionSDK";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String positionId;
    private final String word;
    private final int colour;
    private final long playMillis;
    private boolean ready;

    PlaceholderAd(Activity activity, String positionId, String word, int colour, long playMillis) {
        this.activity = activity;
        this.positionId = positionId;
        this.word = word;
        this.colour = colour;
        this.playMillis = playMillis;
        load();
    }

    private void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug(TAG, word + " loaded, position " + positionId);
                ready = true;
                onLoaded();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            LogUtil.debug(TAG, word + " not ready, position " + positionId);
            return;
        }
        ready = false;
        final FrameLayout ad = new FrameLayout(activity);
        View body = label(activity, word, colour);
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked();
            }
        });
        ad.addView(body);
        final View close = label(activity, "X", Color.BLACK);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) ad.getParent()).removeView(ad);
                onClosed();
                load();
            }
        });
        final FrameLayout.LayoutParams corner = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                onCompleted();
                ad.addView(close, corner);
            }
        }, playMillis);
        activity.addContentView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShown();
    }

    /** A plain view of one solid colour with a word on it. */
    static TextView label(Context context, String word, int colour) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 12, 24, 12);
        return view;
    }

    abstract void onLoaded();

    void onShown() {
    }

    abstract void onClicked();

    void onCompleted() {
    }

    abstract void onClosed();
}
