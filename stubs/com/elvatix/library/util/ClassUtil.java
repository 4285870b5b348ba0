/* Stand-in for the ad SDK's utilities (com.elvatix.library.util): class look-up. */
package com.elvatix.library.util;

public class ClassUtil {

    public static boolean isMissing(String className) {
        try {
            Class.forName(className);
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }
}
