/*
 * Sets up the ad SDK statically in two guarded steps: init builds a config with buildConfig,
 * passes it to TTAdSdk.init and sets sInit. start refuses to run until sInit is set. On its first
 * call after init, start calls TTAdSdk.start; later calls go straight to startMainActivity. Each
 * step reports its outcome in a toast, and the start callback logs the SDK's readiness or its
 * failure code.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.donkingliang.imageselector.liveoauth.TTInjectionAuthImpl;
import com.donkingliang.imageselector.liveoauth.TTLiveTokenHelper;

public class TTAdManagerHolder {

    private static boolean sInit;
    private static boolean sStart;

    private final static String TAG = "TTAdManagerHolder";

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        // A repeated init returns early with a toast, so TTAdSdk.init runs at most once per
        // process.
        if (sInit) {
            Toast.makeText(context,"您已经初始化过了",Toast.LENGTH_LONG).show();
            return;
        }
        TTAdSdk.init(context, buildConfig(context));
        sInit = true;
        Toast.makeText(context,"初始化成功",Toast.LENGTH_LONG).show();
    }

    /**
     * 启动穿山甲 SDK，需先调用 init
     */
    public static void start(Context context) {
        if (!sInit) {
            Toast.makeText(context,"还没初始化SDK，请先进行初始化",Toast.LENGTH_LONG).show();
            return;
        }

        // sStart is set as soon as a start is requested, so later calls never invoke TTAdSdk.start
        // again.
        if (sStart) {
            startMainActivity(context);
        } else {
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // The success callback continues only when start was given an Activity; with
                    // any other Context it returns before logging.
                    if (!(context instanceof Activity)) {
                        return;
                    }
                    startMainActivity(context);
                    Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
                }
                @Override
                public void fail(int code, String msg) {
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                }

            });
            sStart = true;
        }
    }

    private static void startMainActivity(Context context) {
    }

    // 构建穿山甲 SDK 配置
    public static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true)
                .allowShowNotify(false)
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .injectionAuth(TTLiveTokenHelper.getInstance(context).useHostAuth() ? new TTInjectionAuthImpl(context) : null)
                .build();
    }
}
