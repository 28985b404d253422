package com.donkingliang.imageselector.liveoauth;

import android.content.Context;

/**
 * Whether the host app supplies live auth to the ad SDK: this app doesn't.
 */
public class TTLiveTokenHelper {

    private static final TTLiveTokenHelper INSTANCE = new TTLiveTokenHelper();

    public static TTLiveTokenHelper getInstance(Context context) {
        return INSTANCE;
    }

    public boolean useHostAuth() {
        return false;
    }
}
