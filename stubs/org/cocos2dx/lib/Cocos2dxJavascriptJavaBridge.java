/*
 * Stand-in for the Cocos2d-x engine's JavaScript bridge (org.cocos2dx.lib). There is no script
 * engine here: the script that would be evaluated is logged, so a run shows what the game receives.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
