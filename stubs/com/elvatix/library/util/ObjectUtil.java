/* Stand-in for the ad SDK's utilities (com.elvatix.library.util): null check. */
package com.elvatix.library.util;

public class ObjectUtil {

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
