package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle dislike dialog's callback type.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
