/*
 * Only the load listener is kept; bid floor, request parameters and download listener are dropped,
 * show() does nothing and getECPMLevel() gives an empty string.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu Mobads interstitial: load reports "no ad" (onNoAd), asynchronously on
 * the main thread; it is never ready to show.
 */
public class ExpressInterstitialAd {

    private ExpressInterstitialListener listener;

    public interface InterAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyClick();

        void onADPrivacyClose();

        void onADPermissionShow();

        void onADPermissionClose();
    }

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(InterAdDownloadWindowListener listener) {
    }

    public void setDialogFrame(boolean useDialogFrame) {
    }

    public void setBidFloor(int bidFloor) {
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void load() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAd(-1, "no ad"));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show(Activity activity) {
    }

    public String getECPMLevel() {
        return "";
    }
}
