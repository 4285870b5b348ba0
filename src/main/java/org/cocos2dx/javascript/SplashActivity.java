/*
 * Builds a bare frame as the whole screen and hands it to the ad union splash with the splash
 * position id. The listener only logs exposure and clicks, and it ends the activity on a load
 * failure or a dismissal, so the activity underneath comes back either way.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.elvatix.adunion.AdUnionSplash;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

/**
 * Shows the splash ad over the game and finishes when it is dismissed or fails.
 */
public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame is set as the content view first, so whatever the splash adds to it is on
        // screen.
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        new AdUnionSplash(this, container, APP4399AD.SPLASH_POS_ID, new OnAuSplashAdListener() {
            @Override
            public void onSplashLoadFailed(String errorMsg) {
                Log.e(TAG, "splash failed, " + errorMsg + "; back to the game");
                finish();
            }

            @Override
            public void onSplashExposure() {
                Log.i(TAG, "splash shown");
            }

            @Override
            public void onSplashClicked() {
                Log.i(TAG, "splash clicked");
            }

            @Override
            public void onSplashDismissed() {
                Log.i(TAG, "splash dismissed; back to the game");
                finish();
            }
        });
    }
}
