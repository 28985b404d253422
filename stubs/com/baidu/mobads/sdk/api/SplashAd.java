/*
 * Setters and destroy() ignore their arguments, loadAndShow adds nothing to the container and
 * calls only onAdFailed, and getECPMLevel() gives an empty string.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Stand-in for the Baidu Mobads splash ad: loadAndShow reports "no ad" (onAdFailed),
 * asynchronously on the main thread; there is never a splash card.
 */
public class SplashAd {

    private final SplashInteractionListener listener;

    public interface SplashAdDownloadDialogListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyLpShow();

        void onADPrivacyLpClose();

        void onADFunctionLpShow();

        void onADFunctionLpClose();

        void onADPermissionShow();

        void onADPermissionClose();
    }

    public interface SplashCardAdListener {
        void onCardShow();

        void onCardClick();

        void onCardClose();
    }

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadDialogListener(SplashAdDownloadDialogListener listener) {
    }

    public void setBidFloor(int bidFloor) {
    }

    public void loadAndShow(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }

    public String getECPMLevel() {
        return "";
    }

    public boolean hasSplashCardView() {
        return false;
    }

    // 没有开屏卡片，不展示
    public void showSplashCardView(Activity activity, SplashCardAdListener listener) {
    }

    public void destroy() {
    }
}
