// Stand-in for Pangle's TTAdConfig (com.pangle.cn:ads-sdk-pro, not served).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder data(String data) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
