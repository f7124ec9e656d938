// Stand-in for Xiaomi's MiPushClient (Xiaomi push SDK, not served; it needs the MIUI push service).
// Without that service a registration never completes, so no register result ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }
}
