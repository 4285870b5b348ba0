/* Stand-in for Pangle's ad network SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here: the dislike choice of an ad. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
