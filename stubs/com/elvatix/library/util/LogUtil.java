/* Stand-in for the ad SDK's utilities (com.elvatix.library.util): debug log. */
package com.elvatix.library.util;

import android.util.Log;

public class LogUtil {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
