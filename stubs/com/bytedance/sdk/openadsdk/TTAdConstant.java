/* Stand-in for Pangle's ad network SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here: its constants. */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
