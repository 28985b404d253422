package com.solrinor.aiimage.liveoauth;

/**
 * Whether the host app supplies live auth to the ad SDK: this app doesn't.
 */
public class TTLiveTokenHelper {

    private static final TTLiveTokenHelper INSTANCE = new TTLiveTokenHelper();

    public static TTLiveTokenHelper getInstance() {
        return INSTANCE;
    }

    public boolean useHostAuth() {
        return false;
    }
}
