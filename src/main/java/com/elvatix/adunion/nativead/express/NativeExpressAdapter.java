/*
 * Loads one template native ad from the Pangolin ad SDK for an ad position and passes its
 * lifecycle to an AuNativeAdListener. loadAd checks that two SDK classes are present, creates a
 * TTAdNative and calls requestAd. On load, the first ad is kept in expressAd and bindAd attaches
 * interaction, dislike and download listeners before render() is called. The caller gets
 * onNativeAdLoaded only from onRenderSuccess, with the rendered view. The callbacks share the
 * activity, adListener and position fields, and they test adListener before calling it, so
 * clearing it in destroy silences later events.
 */
package com.elvatix.adunion.nativead.express;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvatix.adunion.ads.nativead.api.NativeAdLoader;
import com.elvatix.adunion.common.AdErrorUtil;
import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.report.AdReporter;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.model.NativeAdSize;
import com.elvatix.library.util.ClassUtil;
import com.elvatix.library.util.ObjectUtil;

import java.util.List;

/**
 * 穿山甲模板（Express）原生广告适配器
 */
public class NativeExpressAdapter implements NativeAdLoader {

    private TTAdNative ttAdNative;
    /**
     * The single ad kept from the last load; it is assigned in onNativeExpressAdLoad, read by
     * setDislikeCallback and destroyed in destroy.
     */
    private TTNativeExpressAd expressAd;
    private AuNativeAdListener adListener;
    private Activity activity;
    private AdPosition position;
    /**
     * Timestamp taken just before render(); it is only used to log how many milliseconds rendering
     * took.
     */
    private long loadTime = 0;

    @Override
    public void loadAd(Activity activity, AdPosition position, NativeAdSize adSize,
                       AuNativeAdListener adListener) {
        // These are stored first because the SDK callbacks and setDislikeCallback read the fields,
        // not the parameters.
        this.activity = activity;
        this.adListener = adListener;
        this.position = position;

        // Without this check, touching TTAdSdk with the SDK absent would throw
        // NoClassDefFoundError; instead the listener gets a classNotFound error and loading stops.
        String checkClass = "com.bytedance.sdk.openadsdk.TTAdManager";
        if (ClassUtil.isMissing(checkClass)) {
            if (ObjectUtil.isNotNull(adListener)) {
                adListener.onNativeAdError(AdErrorUtil.adError("Native", AdErrorUtil.classNotFound(checkClass)));
            }
            return;
        }
        checkClass = "com.bytedance.sdk.openadsdk.TTAdNative";
        if (ClassUtil.isMissing(checkClass)) {
            if (ObjectUtil.isNotNull(adListener)) {
                adListener.onNativeAdError(AdErrorUtil.adError("Native", AdErrorUtil.classNotFound(checkClass)));
            }
            return;
        }
        //创建TTAdNative对象
        ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        requestAd(position, adSize);
    }

    @Override
    public void destroy() {
        if (null != expressAd) {
            expressAd.destroy();
        }
        this.adListener = null;
    }

    private void requestAd(AdPosition position, NativeAdSize adSize) {
        // A width of zero or less falls back to 350 and a negative height clamps to 0, so a size
        // of (0, -5) becomes (350, 0), while (300, 200) passes through unchanged.
        float width = 350;
        float height = 0;
        if (adSize != null) {
            width = adSize.getWidth() > 0 ? adSize.getWidth() : width;
            height = Math.max(adSize.getHeight(), 0);
        }
        //请求广告，对请求回调的广告作渲染处理
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // SDK load errors keep their numeric code and message when passed on.
                if (ObjectUtil.isNotNull(adListener)) {
                    adListener.onNativeAdError(AdErrorUtil.adErrorWithCode("Native", code, message));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is reported as an error, so the caller does not wait for a load.
                if (ads == null || ads.size() == 0) {
                    onError(-1, "no ad returned");
                    return;
                }
                //获取到广告后设置监听回调
                expressAd = ads.get(0);
                bindAd(expressAd);
                //调用render方法进行渲染
                loadTime = System.currentTimeMillis();
                // The render outcome comes back through onRenderSuccess or onRenderFail, which is
                // why bindAd must run before this call.
                expressAd.render();
            }
        });
    }

    private void bindAd(TTNativeExpressAd ad) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // A click reaches AdReporter only while a listener is attached, so clicks after
                // destroy are neither forwarded nor reported.
                if (adListener != null) {
                    adListener.onNativeAdClicked();
                    AdReporter.reportClick(position, "4");
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (adListener != null) {
                    adListener.onNativeAdExposure();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The render time is logged at error level on both the failure and success paths.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - loadTime));
                if (adListener != null) {
                    adListener.onNativeAdError(AdErrorUtil.adErrorWithCode("Native", code, msg));
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - loadTime));
                if (adListener != null) {
                    // Success is signalled with the rendered view, so the caller hears of a load
                    // only after rendering succeeds, not when the network load returns.
                    adListener.onNativeAdLoaded(view);
                }
            }
        });
        //设置dislike弹窗
        setDislikeCallback();

        // Only download-type ads get a download listener, and every handler in it is empty.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    private void setDislikeCallback() {
        // This relies on expressAd already being set and on the activity stored by loadAd.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Picking any dislike option is reported as a close; showing or cancelling the
                // dialog is ignored.
                if (adListener != null) {
                    adListener.onNativeAdClosed();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
