/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: its reporter, which logs each report instead of sending it. */
package com.elvatix.adunion.core.report;

import android.util.Log;

import com.elvatix.adunion.core.model.AdPosition;

public class AdReporter {
    private static final String TAG = "AdReporter";

    public static void reportExposure(AdPosition position, String adType) {
        Log.i(TAG, "exposure position=" + position.positionId + " type=" + adType);
    }

    public static void reportClick(AdPosition position, String adType) {
        Log.i(TAG, "click position=" + position.positionId + " type=" + adType);
    }
}
