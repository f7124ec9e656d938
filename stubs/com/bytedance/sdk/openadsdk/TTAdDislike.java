// Stand-in for Pangle's TTAdDislike (com.pangle.cn:ads-sdk-pro, not served).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onRefuse();
    }
}
