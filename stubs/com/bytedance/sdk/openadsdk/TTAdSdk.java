package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Pangle (CSJ) ad SDK entry: init and start succeed, but no ad is ever served.
 */
public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean sReady;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    // 启动成功，回调在主线程
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sReady = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
