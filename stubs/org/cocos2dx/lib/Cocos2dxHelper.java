/*
 * Stand-in for the Cocos2d-x engine's helper (org.cocos2dx.lib). There is no GL thread here: a
 * Handler on the main looper stands for it.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {

    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
