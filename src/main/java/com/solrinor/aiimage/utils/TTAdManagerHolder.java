/*
 * Runs the ad SDK's one-time setup through process-wide static flags that force init before start.
 * init builds the config and calls TTAdSdk.init once. start sends the SDK start request and, on
 * success with an Activity context, opens MainActivity and finishes the caller. sStart is set as
 * soon as the request is sent and cleared only on failure, so a repeat start while it is set opens
 * MainActivity directly.
 */
package com.solrinor.aiimage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.solrinor.aiimage.liveoauth.TTInjectionAuthImpl;
import com.solrinor.aiimage.liveoauth.TTLiveTokenHelper;
import com.solrinor.aiimage.ui.activity.MainActivity;

public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";
    /**
     * Guards against a second TTAdSdk.init call; repeat init calls only show a toast.
     */
    private static boolean sInit;
    private static boolean sStart;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //step1:接入穿山甲广告sdk的初始化操作
    private static void doInit(Context context) {
        if (sInit) {
            Toast.makeText(context, "您已经初始化过了", Toast.LENGTH_LONG).show();
        } else {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
            Toast.makeText(context, "初始化成功", Toast.LENGTH_LONG).show();
        }
    }

    public static void start(Context context) {
        if (!sInit) {
            Toast.makeText(context, "还没初始化SDK，请先进行初始化", Toast.LENGTH_LONG).show();
            return;
        }
        // Also reached before the first request has reported success, because sStart is set
        // without waiting for the callback.
        if (sStart) {
            startMainActivity(context);
            return;
        }
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // finish needs an Activity, so with any other context the success callback does no
                // navigation.
                if (!(context instanceof Activity)) {
                    return;
                }
                startMainActivity(context);
                Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                // Clearing the flag lets a later start call send the SDK start request again.
                sStart = false;
            }
        });
        sStart = true;
    }

    private static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
        ((Activity)context).finish();
    }

    public static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("5462046")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .injectionAuth(TTLiveTokenHelper.getInstance().useHostAuth() ? new TTInjectionAuthImpl() : null)
                .build();
    }
}
