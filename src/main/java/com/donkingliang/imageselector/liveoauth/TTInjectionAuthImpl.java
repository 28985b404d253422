package com.donkingliang.imageselector.liveoauth;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTInjectionAuth;

/**
 * The host's live auth handed to the ad SDK; only used when TTLiveTokenHelper.useHostAuth() is true.
 */
public class TTInjectionAuthImpl implements TTInjectionAuth {

    public TTInjectionAuthImpl(Context context) {
    }
}
