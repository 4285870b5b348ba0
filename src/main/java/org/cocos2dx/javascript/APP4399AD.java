/*
 * Drives the ad SDK as a static controller for the game activity. Init stores the activity and
 * starts SDK initialization; on success it runs the permission check and then opens
 * SplashActivity. Interstitial, reward-video and full-screen ads are built lazily on the first
 * request. A pending flag or one-element array lets the first load callback show the ad, and later
 * calls reuse the cached instance. Banner and native ads sit in overlay layouts added with
 * addContentView and sized from the screen width against a 720-pixel design width. Hide and show
 * mostly toggle visibility. All state lives in static fields shared by every call, so Init must
 * run before any show or hide method touches mainTarget.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elvatix.adunion.AdUnionBanner;
import com.elvatix.adunion.AdUnionFullScreenVideo;
import com.elvatix.adunion.AdUnionInterstitial;
import com.elvatix.adunion.AdUnionNative;
import com.elvatix.adunion.AdUnionRewardVideo;
import com.elvatix.adunion.AdUnionSDK;
import com.elvatix.adunion.listener.AuNativeAdListener;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.listener.OnAuFullScreenVideoAdListener;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.listener.OnAuRewardVideoAdListener;
import com.elvatix.adunion.model.NativeAdSize;

public class APP4399AD {
    /**
     * Position ids handed to the SDK ad constructors; the public ones can also be read from other
     * classes.
     */
    private static final String Interstitial_ID = "22818";
    public static final String BANNER_POS_ID = "22819";
    public static final String SPLASH_POS_ID = "22821";
    private static final String VIDEO_POS_ID = "22820";
    public static final String NATIVE_POS_ID = "22822";
    public static final String FULL_POS_ID = "21689";

    /**
     * mBannerView is the outer overlay added to the activity, and mBannerViewBg is the
     * fixed-height inner container that holds the loaded banner view.
     */
    private static RelativeLayout mBannerView;
    private static FrameLayout mBannerViewBg;
    private static RelativeLayout mNativeExpressADView;
    private static FrameLayout mNativeExpressADViewBg;
    private static AdUnionRewardVideo videoAd;
    private static Callback videoCallback;
    private static AdUnionFullScreenVideo mFullAd;
    /**
     * Non-null while a loaded banner view sits in mBannerViewBg; showBanner then only needs to
     * make it visible again.
     */
    private static View mBanner;

    private static String TAG = "APP4399AD";
    public static String gameAppId = "133850";
    private static String appId = "5099";
    private static AppActivity mainTarget;
    /**
     * True while a banner is wanted on screen; showBanner uses it to ignore repeat calls, and
     * onBannerLoaded uses it to drop views that arrive after a hide.
     */
    public static boolean mIsBanner;
    private static boolean mIsNativeExpressAD;
    /**
     * isVideoAd and isAdUnionInterstitial are pending-show flags: set when a show is requested and
     * cleared once show() is called, so a load callback shows the ad only if a request is still
     * outstanding.
     */
    private static boolean isVideoAd;
    private static boolean isAdUnionInterstitial;
    private static boolean isClickNative;
    /**
     * Set by a banner click; the next showBanner then requests a fresh banner instead of
     * re-showing the clicked one.
     */
    public static boolean isClickBanner;
    private static AdUnionBanner adUnionBanner;
    private static AdUnionNative adUnionNative;
    private static AdUnionInterstitial adUnionInterstitial;

    /**
     * The native view currently inside mNativeExpressADViewBg; while it is non-null,
     * showNativeExpressAD only makes the container visible and requests nothing new.
     */
    private static View lastNativeExpressADView;
    /**
     * Set only in onSucceed, so after a failed init a later initSdk call tries again.
     */
    private static boolean isInit;

    /**
     * On success it marks the SDK ready and moves on to fetchAD; on failure it only logs, leaving
     * isInit false.
     */
    private static OnAuInitListener onAuInitListener = new OnAuInitListener() {
        @Override
        public void onSucceed() {
            Log.i(TAG, "SDK initialize succeed");
            isInit = true;
            fetchAD();
        }

        @Override
        public void onFailed(String s) {
            Log.i(TAG, "SDK initialize onFailed,error msg = " + s);
        }
    };

    /**
     * Must precede every other call here, since all of them dereference mainTarget.
     */
    public static void Init(AppActivity target) {
        mainTarget = target;
        initSdk();
    }

    public static void initSdk() {
        if (isInit) {
            return;
        }
        //第一个参数是当前的activity，第二个参数是您游戏对应的app_id，第三个参数重写了 sdk 初始化结果回调：成功，失败；
        AdUnionSDK.init(mainTarget, appId, onAuInitListener);
    }

    /**
     * Runs the permission check first and opens SplashActivity from its callback; the Message
     * passed to the callback is ignored.
     */
    private static void fetchAD() {
        Log.i(TAG, "fetchAD");
        AppActivity.checkAndRequestPermissions(new Callback() {
            @Override
            public void call(Message msg) {
                Intent intent = new Intent(mainTarget, SplashActivity.class);
                mainTarget.startActivity(intent);
            }
        });
    }

    public static void showAdUnionInterstitial() {
        Log.e(TAG, "Intertitial loaded and show " + Interstitial_ID);
        mainTarget.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Raised before the cache check so a newly created instance is shown from
                // onInterstitialLoaded; the cached path clears it because it shows at once.
                isAdUnionInterstitial = true;
                // A cached instance is shown directly, without checking whether it has finished
                // loading.
                if (adUnionInterstitial != null) {
                    isAdUnionInterstitial = false;
                    adUnionInterstitial.show();
                    return;
                }

                // The first call only creates the instance; showing happens in
                // onInterstitialLoaded when the SDK reports a load.
                adUnionInterstitial = new AdUnionInterstitial(mainTarget, Interstitial_ID, new OnAuInterstitialAdListener() {
                    @Override
                    public void onInterstitialLoaded() {
                        Log.e(TAG, "Intertitial loaded and show");
                        // Only a load that answers an outstanding request is shown; other loads
                        // leave the ad cached for the next call.
                        if (isAdUnionInterstitial) {
                            isAdUnionInterstitial = false;
                            adUnionInterstitial.show();
                        }
                    }

                    @Override
                    public void onInterstitialLoadFailed(String errorMsg) {
                        Log.e(TAG, "onInterstitialLoadFailed:" + errorMsg);
                    }

                    @Override
                    public void onInterstitialClicked() {
                        Log.e(TAG, "Intertitial clicked");
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.e(TAG, "Intertitial closed");
                    }
                });
            }
        });
    }


    /**
     * The listener is built once, together with the first instance; it calls the callback of the
     * latest call.
     */
    public static void showVideoAd(Callback callback) {
        mainTarget.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag and the latest callback are stored before branching, so both the cached
                // path and the new-instance path reward the most recent caller.
                isVideoAd = true;
                videoCallback = callback;
                if (videoAd != null) {
                    // If the cached video is not ready, nothing is shown now; isVideoAd stays
                    // true, so the next onVideoAdLoaded from the same listener shows it.
                    if (videoAd.isReady()) {
                        isVideoAd = false;
                        videoAd.show();
                    }
                    return;
                }
                videoAd = new AdUnionRewardVideo(mainTarget, VIDEO_POS_ID, new OnAuRewardVideoAdListener() {

                    @Override
                    public void onVideoAdLoaded() {
                        Log.e(TAG, "VideoAd loaded");

                        if (isVideoAd) {
                            isVideoAd = false;
                            videoAd.show();
                        }
                    }

                    @Override
                    public void onVideoAdShow() {
                        Log.e(TAG, "onVideoAdShow ");

                    }

                    @Override
                    public void onVideoAdFailed(String s) {
                        Log.e(TAG, "onVideoAdFailed " + s);
                    }

                    @Override
                    public void onVideoAdClicked() {
                        Log.e(TAG, "VideoAd clicked");
                    }

                    @Override
                    public void onVideoAdClosed() {
                        Log.e(TAG, "VideoAd closed");
                    }

                    @Override
                    public void onVideoAdComplete() {
                        Log.e(TAG, "VideoAd complete");

                        // The reward fires only on completion, never on close or failure, and the
                        // callback receives a null Message.
                        if (videoCallback != null) {
                            videoCallback.call(null);
                        }

                    }
                });
            }
        });
    }

    /**
     * Hides the overlay and drops the banner view but keeps adUnionBanner, so the next showBanner
     * takes the reload branch instead of rebuilding layouts.
     */
    public static void destroyBanner() {
        mainTarget.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerView != null) {
                    mIsBanner = false;
                    mBannerView.setVisibility(View.GONE);
                    if (mBanner != null) {
                        mBannerViewBg.removeAllViews();
                        mBanner = null;
                    }
                }
            }
        });
    }

    /**
     * Only hides; mBanner is kept, so the next showBanner just makes the same view visible.
     */
    public static void hideBanner() {
        mainTarget.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                if (mIsBanner) {
                    mIsBanner = false;
                    if (mBannerView != null) {
                        mBannerView.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    public static void showBanner() {
        Log.e(TAG, " showBanner:" + mIsBanner);
        mainTarget.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Repeat calls while a banner is already wanted do nothing.
                if (mIsBanner) return;

                mIsBanner = true;
                // Three paths: a cached view is re-shown (and reloaded after a click); an SDK
                // object with no view, after destroyBanner or a failed load, reloads; otherwise
                // the layouts and banner object are built.
                if (mBanner != null) {
                    mBannerView.setVisibility(View.VISIBLE);

                    // Requesting a new ad after a click makes onBannerLoaded swap the clicked view
                    // for a fresh one.
                    if (isClickBanner && adUnionBanner != null) {
                        adUnionBanner.loadAd();
                        isClickBanner = false;
                    }
                } else {
                    if (adUnionBanner != null) {
                        mBannerView.setVisibility(View.VISIBLE);
                        adUnionBanner.loadAd();
                    } else {

                        DisplayMetrics dm = mainTarget.getResources().getDisplayMetrics();
                        //720*105

                        double bannerHeight = dm.widthPixels / 720.0 * 105.0;



                        // The overlay and its inner container are created once and reused by every
                        // later banner.
                        if (mBannerView == null) {
                            mBannerView = new RelativeLayout(mainTarget);
                            Log.e(TAG, "showbanner w:" + dm.widthPixels);
                            Log.e(TAG, "showbanner h:" + dm.heightPixels);

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            // addContentView lays the overlay over the existing content. The outer
                            // layout is centered horizontally, and the inner container below is
                            // pinned to its bottom at the scaled height.
                            mainTarget.addContentView(mBannerView, layoutParams);

                            mBannerViewBg = new FrameLayout(mainTarget);
                            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    (int) bannerHeight);
                            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            mBannerView.addView(mBannerViewBg, p);

                        }
                        mBannerView.setVisibility(View.VISIBLE);


                        adUnionBanner = new AdUnionBanner(mainTarget, BANNER_POS_ID, new OnAuBannerAdListener() {
                            @Override
                            public void onBannerLoaded(View view) {
                                // Discards a banner that finishes loading after hideBanner or
                                // destroyBanner cleared the flag.
                                if (!mIsBanner)
                                    return;

                                // A View can have only one parent, and addView throws
                                // IllegalStateException otherwise, so the view is detached from
                                // any earlier container first.
                                if (view.getParent() != null) {
                                    ((ViewGroup) view.getParent()).removeView(view);
                                }

                                // Clears the previous banner so the container holds one view at a
                                // time.
                                if (mBanner != null) {
                                    mBannerViewBg.removeAllViews();
                                }
                                mBanner = view;
                                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                mBannerViewBg.addView(mBanner, p);

                            }

                            @Override
                            public void onBannerFailed(String s) {

                                Log.e(TAG, "banner load failed," + s);
                                // Clearing the flag lets the next showBanner pass its guard and
                                // retry through the reload branch.
                                mIsBanner = false;
                            }

                            @Override
                            public void onBannerClicked() {
                                Log.i(TAG, "banner click");
                                isClickBanner = true;
                            }

                            @Override
                            public void onBannerClosed() {
                                // A banner closed by the user is handled like hideBanner, so the
                                // view stays cached.
                                hideBanner();
                                Log.i(TAG, "banner closed");
                            }
                        });

                        adUnionBanner.loadAd();
                    }
                }
            }
        });
    }

    /**
     * Builds params that are full screen width and width / 6.4 tall, bottom-aligned, e.g. 1080
     * wide gives round(168.75) = 169 pixels.
     */
    private static RelativeLayout.LayoutParams getUnifiedBannerLayoutParams() {
        DisplayMetrics dm = mainTarget.getResources().getDisplayMetrics();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dm.widthPixels,
                Math.round(dm.widthPixels / 6.4f));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    /**
     * A cached full-screen ad is shown only if ready; otherwise the call returns with no pending
     * request, unlike the reward-video path.
     */
    public static void showFullScreenAd() {
        if (mFullAd != null) {
            if (mFullAd.isReady()) {

                mFullAd.show();
            }
            return;
        }
        // A one-element array lets the anonymous listener change this captured local, so only the
        // first load after creation shows the ad automatically.
        final boolean[] isShow = {true};

        mFullAd = new AdUnionFullScreenVideo(mainTarget, FULL_POS_ID, 1, new OnAuFullScreenVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                Log.d(TAG, "onVideoAdLoaded 视频加载成功");
                if (isShow[0]) {
                    isShow[0] = false;
                    // Readiness is checked again before showing, since the load callback alone
                    // does not guarantee it.
                    if (mFullAd != null && mFullAd.isReady()) {
                        mFullAd.show();
                    }
                }

            }

            @Override
            public void onVideoAdShow() {
                Log.d(TAG, "onVideoAdShow 视频已显示");
            }

            @Override
            public void onVideoAdFailed(String errorMsg) {
                Log.d(TAG, "onVideoAdFailed " + errorMsg);
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "onAdVideoBarClick 视频被点击");

            }

            @Override
            public void onVideoAdClosed() {
                Log.d(TAG, "onVideoAdClosed");

            }

            @Override
            public void onVideoAdComplete(boolean isUnfinished) {
                // Completion is only logged here; no caller is notified either way.
                if (isUnfinished) {
                    Log.d(TAG, "onVideoAdComplete 视频未播放完");

                } else {
                    Log.d(TAG, "onVideoAdComplete 视频播放完成");
                }

            }


        });


    }

    public static void showNativeExpressAD() {
        Log.d(TAG, "showNativeExpressAD");
        // Set first so onNativeAdLoaded makes the container visible only while a native ad is
        // still requested.
        mIsNativeExpressAD = true;
        if (lastNativeExpressADView != null) {
            mNativeExpressADView.setVisibility(View.VISIBLE);
        } else {

            DisplayMetrics dm = mainTarget.getResources().getDisplayMetrics();
            //680*300
            double bannerWidth = dm.widthPixels / 720.0 * 680.0;
            double bannerHeight = dm.widthPixels / 720.0 * 300.0;

            if (mNativeExpressADView == null) {
                mNativeExpressADView = new RelativeLayout(mainTarget);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                Log.d(TAG, ":" + dm.widthPixels);
                mainTarget.addContentView(mNativeExpressADView, layoutParams);
                // The overlay starts hidden; onNativeAdLoaded makes it visible once a view
                // arrives.
                mNativeExpressADView.setVisibility(View.GONE);

                mNativeExpressADViewBg = new FrameLayout(mainTarget);
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        (int) bannerHeight + 10);
                p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mNativeExpressADView.addView(mNativeExpressADViewBg, p);


                // A white view with a 4-pixel black stroke fills the container behind the ad as
                // its framed backdrop.
                GradientDrawable g = new GradientDrawable();
                g.setStroke(4, Color.parseColor("#000000"));
                g.setColor(Color.parseColor("#ffffff"));

                View v = new View(mainTarget);
                RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                v.setBackground(g);
                mNativeExpressADViewBg.addView(v, p1);
            }


            // The requested ad size uses the same height plus 10 as the container, so the ad fits
            // it.
            NativeAdSize size = new NativeAdSize((int) bannerWidth, (int) bannerHeight + 10);
            AuNativeAdListener listener = new AuNativeAdListener() {
                @Override
                public void onNativeAdLoaded(View view) {
                    if (view != null) {
                        // Replaces any earlier native view so only the newest one stays in the
                        // container.
                        if (lastNativeExpressADView != null) {
                            mNativeExpressADViewBg.removeView(lastNativeExpressADView);
                        }
                        lastNativeExpressADView = view;

                        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);

                        mNativeExpressADViewBg.addView(view, p);

                        if (mIsNativeExpressAD) {
                            mNativeExpressADView.setVisibility(View.VISIBLE);
                        }
                    }
                    Log.i(TAG, "showNativeExpressAD native ad loaded");
                }


                @Override
                public void onNativeAdError(String s) {
                    Log.i(TAG, "showNativeExpressAD native ad error," + s);
                    // Clearing the flag makes a later hideNativeExpressAD return early.
                    mIsNativeExpressAD = false;
                }

                @Override
                public void onNativeAdExposure() {
                    Log.i(TAG, "showNativeExpressAD native ad exposure");
                }

                @Override
                public void onNativeAdClicked() {
                    Log.i(TAG, "showNativeExpressAD native ad click");
                    // Marks the shown ad as used, so hideNativeExpressAD removes and destroys it
                    // instead of keeping it.
                    isClickNative = true;
                }

                @Override
                public void onNativeAdClosed() {
                    Log.i(TAG, "showNativeExpressAD native ad closed");
                    // A close by the user goes through the same hide logic as a call from the
                    // game.
                    hideNativeExpressAD();
                }
            };

            // Resets the click flag for the ad about to be requested, so a click on a previous ad
            // does not affect it.
            isClickNative = false;
            adUnionNative = new AdUnionNative(mainTarget, NATIVE_POS_ID, size, listener);

        }

    }

    /**
     * If the ad was clicked, its view is removed and the SDK object destroyed, so the next show
     * requests a new ad; otherwise the view is only hidden and reused.
     */
    public static void hideNativeExpressAD() {
        Log.d(TAG, "hideNativeExpressAD");
        if (!mIsNativeExpressAD) return;

        if (isClickNative) {
            if (lastNativeExpressADView != null) {
                mNativeExpressADViewBg.removeView(lastNativeExpressADView);
                lastNativeExpressADView = null;
                adUnionNative.onAdDestroy();
            }
        }
        mIsNativeExpressAD = false;

        if (mNativeExpressADView != null) {
            mNativeExpressADView.setVisibility(View.GONE);
        }
    }


}
