package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle SDK config: the settings have no effect here, as no ad is served.
 */
public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder injectionAuth(TTInjectionAuth auth) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
