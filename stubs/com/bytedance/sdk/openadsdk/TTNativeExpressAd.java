/*
 * Stand-in for Pangle's ad network SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here: a native express ad. render() makes, after RENDER_MILLIS on the main looper, a placeholder
 * view of the accepted size (in pixels), or fails where the device has no network by then. The
 * view reports its show once it is in a window, a click on it, and the dislike choice of its close
 * control. Once destroyed the ad reports nothing more.
 */
package com.bytedance.sdk.openadsdk;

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

/**
 * Reports every ad as the browser interaction type and answers dislike without a dialog, whereas
 * Pangle's SDK gives each ad its own interaction type and shows its dislike choices in the
 * activity passed in.
 */
public class TTNativeExpressAd {
    static final long RENDER_MILLIS = 300;
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * The activity is ignored in this stub, since no dislike dialog is ever opened in it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** The placeholder ads download no app, so this listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (!TTAdNative.isOnline(context)) {
                    interactionListener.onRenderFail(null, "no network", TTAdNative.ERROR_NO_NETWORK);
                    return;
                }
                interactionListener.onRenderSuccess(placeholder(), adSlot.expressWidth, adSlot.expressHeight);
            }
        }, RENDER_MILLIS);
    }

    public void destroy() {
        destroyed = true;
    }

    private View placeholder() {
        final FrameLayout view = new FrameLayout(context);
        view.setMinimumWidth(Math.round(adSlot.expressWidth));
        view.setMinimumHeight(Math.round(adSlot.expressHeight));
        view.setBackgroundColor(Color.rgb(0xc6, 0x28, 0x28));
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextColor(Color.WHITE);
        view.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    interactionListener.onAdClicked(view, getInteractionType());
                }
            }
        });
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.BLACK);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single tap on the close control reports onShow and then choice 0 at once, with
                // no choice left to the user.
                if (!destroyed && dislikeCallback != null) {
                    dislikeCallback.onShow();
                    dislikeCallback.onSelected(0, "not interested", false);
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (!destroyed) {
                    interactionListener.onAdShow(v, getInteractionType());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
