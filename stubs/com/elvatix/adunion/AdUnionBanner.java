/*
 * Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: a banner, served as
 * a placeholder view as wide as the screen, 720x105 in shape. Each load answers on the main looper
 * with a new view; a click on it and its close control are reported.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvatix.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    private final Activity activity;
    private final OnAuBannerAdListener listener;

    public AdUnionBanner(Activity activity, String positionId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int width = activity.getResources().getDisplayMetrics().widthPixels;
                FrameLayout banner = new FrameLayout(activity);
                View body = PlaceholderAd.label(activity, "AD", Color.rgb(0x15, 0x65, 0xc0));
                body.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerClicked();
                    }
                });
                banner.addView(body, new FrameLayout.LayoutParams(width, width * 105 / 720));
                View close = PlaceholderAd.label(activity, "X", Color.BLACK);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerClosed();
                    }
                });
                banner.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                listener.onBannerLoaded(banner);
            }
        });
    }
}
