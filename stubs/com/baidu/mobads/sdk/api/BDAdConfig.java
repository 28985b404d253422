/*
 * The builder keeps only the listener and ignores every other setting, and init can post success()
 * but never fail(), which the real SDK can report.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu Mobads SDK config: init reports success, but no ad is ever served.
 */
public class BDAdConfig {

    private final BDAdInitListener listener;

    private BDAdConfig(BDAdInitListener listener) {
        this.listener = listener;
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    // 初始化成功，回调在主线程
    public void init() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::success);
        }
    }

    public static class Builder {
        private BDAdInitListener listener;

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setWXAppid(String wxAppid) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(listener);
        }
    }
}
