// Stand-in for Huawei's HmsInstanceId (HMS push, not served; it needs HMS Core on the device).
// Without HMS Core no token can be issued, so getToken fails.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new IllegalStateException("HMS Core is not available");
    }
}
