/*
 * The stubbed interstitial only ever calls onNoAd.
 */
package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu Mobads interstitial load listener.
 */
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdCacheFailed();

    void onAdFailed(int errorCode, String reason);

    void onADExposed();

    void onADExposureFailed();

    void onAdCacheSuccess();

    void onAdClick();

    void onAdClose();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onNoAd(int errorCode, String reason);

    void onLpClosed();
}
