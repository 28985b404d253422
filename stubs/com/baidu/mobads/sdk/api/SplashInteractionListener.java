package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu Mobads splash listener.
 */
public interface SplashInteractionListener {
    void onLpClosed();

    void onAdDismissed();

    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
