/* Stand-in for Pangle's ad network SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here: its entry point. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
