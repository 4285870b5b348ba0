/* Stand-in for the ad SDK (com.elvatix.adunion), an ad service not rebuilt here: the texts of its ad errors. */
package com.elvatix.adunion.common;

public class AdErrorUtil {

    public static String adError(String adType, String message) {
        return adType + " ad error: " + message;
    }

    public static String adErrorWithCode(String adType, int code, String message) {
        return adError(adType, code + " " + message);
    }

    public static String classNotFound(String className) {
        return "class not found: " + className;
    }
}
