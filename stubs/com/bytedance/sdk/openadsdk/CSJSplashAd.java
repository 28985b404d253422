package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for a loaded Pangle splash ad (never handed out here, as no ad is served).
 */
public interface CSJSplashAd {

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void showSplashView(FrameLayout container);

    void setSplashAdListener(SplashAdListener listener);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    View getSplashView();
}
