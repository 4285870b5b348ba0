/*
 * Static bridge between a Cocos2d-x JavaScript game, the OperateCenter SDK and the APP4399AD ad
 * calls. Init must run first: it stores the activity in mainTarget and configures and initializes
 * the OperateCenter, and Login and switchUserToken use both. Login results flow through
 * onLoginFinished to getUserToken, which sends a JSON event to the script by evaluating
 * __platform.onNativeEvent on the GL thread. loadVideo sends a similar video event from the ad
 * callback. Most ad calls run inside a callback given to AppActivity.checkAndRequestPermissions.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Message;
import android.util.Log;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class APP4399 {

	/**
	 * Login and switchUserToken dereference this, so they need Init to have run.
	 */
	private static OperateCenter mOpeCenter;
	private static OperateCenterConfig mOpeConfig;
	private static String TAG = "APP4399";
	/**
	 * The activity used for SDK calls, runOnUiThread and startActivity; it is null until Init.
	 */
	public static AppActivity mainTarget = null;
	public static void Init(AppActivity actv) {
		mainTarget = actv;

		Log.i(TAG, "SDK initialize ");
		// 获取实例
		mOpeCenter = OperateCenter.getInstance();
		// 登陆使用
		OperateCenterConfig config = new OperateCenterConfig.Builder(mainTarget).setDebugEnabled(false)
				.setGameKey("YOUR_GAME_KEY")
				.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.build();

		mOpeCenter.setConfig(config);
		mOpeCenter.init(mainTarget);
	}

	public static void Login() {
		mOpeCenter.login(mainTarget, onLoginFinished);
	}

	/** Hands the signed-in account's token to the script; a failed sign-in sends nothing. */
	private static final OperateCenter.OnLoginFinishedListener onLoginFinished = new OperateCenter.OnLoginFinishedListener() {
		@Override
		public void onLoginFinished(boolean success, String token) {
			if (success) {
				getUserToken(token);
			} else {
				Log.e(TAG, "login failed");
			}
		}
	};

	/**
	 * For token abc the script receives an object with type "login", value "abc" and errcode "0".
	 */
	public static void getUserToken(String token) {
		try {
			JSONObject json1 = new JSONObject();
			json1.put("type", "login");
			json1.put("value", token);
			json1.put("errcode", "0");
			// 转义后放入 JS 单引号字符串中
			final String sendStr = json1.toString().replace("\\", "\\\\").replace("'", "\\'");
			// The script engine is driven from the GL thread, so the evaluation is posted there
			// instead of running on the caller's thread.
			Cocos2dxHelper.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("__platform.onNativeEvent('" + sendStr + "')");
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Same as showInterstitialAd, including the permission step.
	 */
	public static void showFullScreenAd() {
		APP4399.showInterstitialAd();
	}

	public static void loadVideo() {
		AppActivity.checkAndRequestPermissions(new Callback() {
			@Override
			public void call(Message msg) {
				APP4399AD.showVideoAd(new Callback() {
			@Override
			public void call(Message msg) {
				try {
					JSONObject json1 = new JSONObject();
					json1.put("type", "video");
					json1.put("errcode", "0");
					// The keys and values here are fixed and contain no quote or backslash, so
					// this string goes into the quoted script call unescaped.
					final String sendStr = json1.toString();
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Cocos2dxJavascriptJavaBridge.evalString("__platform.onNativeEvent('" + sendStr + "')");
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
			}
		});
	}

	public static void destroyBanner() {

		// Destroying and hiding the banner skip the permission step that showing uses.
		APP4399AD.destroyBanner();
	}

	public static void showBanner() {
		Log.e(TAG, "showBanner");
		AppActivity.checkAndRequestPermissions(new Callback() {
			@Override
			public void call(Message msg) {
				APP4399AD.showBanner();
			}
		});
	}

	public static void hideBanner() {

		APP4399AD.hideBanner();
	}

	public static void showInterstitialAd() {
		AppActivity.checkAndRequestPermissions(new Callback() {
			@Override
			public void call(Message msg) {
				APP4399AD.showAdUnionInterstitial();
			}
		});
	}



	public static void showNativeExpressAD() {
		// This hops to the UI thread first, then runs the permission step, then shows the ad.
		mainTarget.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			AppActivity.checkAndRequestPermissions(new Callback() {
				@Override
				public void call(Message msg) {
						APP4399AD.showNativeExpressAD();
				}
			});
			}
		});
    }
	public static void hideNativeExpressAD() {
	mainTarget.runOnUiThread(new Runnable() {
		@Override
		public void run() {
					APP4399AD.hideNativeExpressAD();
		}
	});
}

	public static void switchUserToken(String token) {
		// The same onLoginFinished listener is reused, so the new account's token reaches the
		// script exactly as in Login.
		mOpeCenter.switchAccount(mainTarget, onLoginFinished);
	}

	public static void joinQQGroup(final String key) {
		mainTarget.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent join = new Intent();
				// The key is appended to a fixed deep-link URI; startActivity throws if no app
				// handles it, and the catch keeps the game running.
				join.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"+key));
				try {
					mainTarget.startActivity(join);
				} catch (Exception ex){

				}

			}
		});

	}
	public static void joinQQ(final String qq) {
    mainTarget.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // The given number is placed in a chat URI opened with ACTION_VIEW; a failed launch is
            // printed and otherwise ignored.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            try {
                mainTarget.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
}
}
