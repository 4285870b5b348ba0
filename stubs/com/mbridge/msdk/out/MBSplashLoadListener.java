/* Stand-in for Mintegral's ad network SDK (com.mbridge.msdk.out), an ad service not rebuilt here: the listener of a splash's load. */
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int reqType);

    void onLoadFailed(MBridgeIds ids, String msg, int reqType);
}
