// Stand-in for the ByteDance Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// The SDK's start-up config; with no ad network here the settings are accepted only.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        /**
         * Unlike the SDK's TTAdConfig, which keeps the app id and options for its getters, the
         * config built here keeps none of them.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
