package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the Baidu Mobads native (feed) ad loader: every load reports "no ad" (onNoAd),
 * asynchronously on the main thread.
 */
public class BaiduNativeManager {

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNoAd(int errorCode, String reason);

        void onNativeFail(int errorCode, String reason);

        void onLpClosed();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public void setBidFloor(int bidFloor) {
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAd(-1, "no ad"));
    }
}
