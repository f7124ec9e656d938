// Stand-in for Pangle's LocationProvider (com.pangle.cn:ads-sdk-pro, not served).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
