/*
 * BaiduNativeManager's stub calls only onNoAd, so onNativeLoad never delivers one of these and
 * none of these listener methods fire.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for a loaded Baidu Mobads feed ad (never handed out here, as no ad is served).
 */
public interface ExpressResponse {

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    interface ExpressAdDownloadWindowListener {
        void onADPrivacyClick();

        void onADFunctionClick();

        void onADPermissionShow();

        void onADPermissionClose();

        void adDownloadWindowShow();

        void adDownloadWindowClose();
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    // 广告素材信息
    interface AdData {
        String getTitle();
    }

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdPrivacyListener(ExpressAdDownloadWindowListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void setAdCloseListener(ExpressCloseListener listener);

    void render();

    View getExpressAdView();

    int getStyleType();

    void switchTheme(int theme);

    void bindInteractionActivity(Activity activity);

    AdData getAdData();
}
