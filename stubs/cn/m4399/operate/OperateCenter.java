/*
 * Stand-in for the game platform centre (cn.m4399.operate), a sign-in service that is not rebuilt
 * here. It signs in a local account and makes a token for it; switching the account makes a new
 * account with a new token. Answers come on the main looper, as from the platform's login screen.
 */
package cn.m4399.operate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class OperateCenter {

    private static final String TAG = "OperateCenter";
    private static OperateCenter instance;

    private OperateCenterConfig config;
    private boolean initialised;
    private String token;

    public interface OnLoginFinishedListener {
        /** token is the signed-in account's token, or null when the sign-in failed. */
        void onLoginFinished(boolean success, String token);
    }

    public static OperateCenter getInstance() {
        if (instance == null) {
            instance = new OperateCenter();
        }
        return instance;
    }

    public void setConfig(OperateCenterConfig config) {
        this.config = config;
    }

    public void init(Activity activity) {
        initialised = config != null;
        Log.i(TAG, initialised ? "init gameKey=" + config.gameKey + " orientation=" + config.orientation
                + " debug=" + config.debugEnabled : "init failed: no config");
    }

    public void login(Activity activity, OnLoginFinishedListener listener) {
        signIn(listener, false);
    }

    public void switchAccount(Activity activity, OnLoginFinishedListener listener) {
        signIn(listener, true);
    }

    private void signIn(final OnLoginFinishedListener listener, final boolean newAccount) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!initialised) {
                    Log.e(TAG, "sign-in refused: the platform centre is not initialised");
                    listener.onLoginFinished(false, null);
                    return;
                }
                if (token == null || newAccount) {
                    token = UUID.randomUUID().toString();
                }
                Log.i(TAG, "signed in, token " + token);
                listener.onLoginFinished(true, token);
            }
        });
    }
}
