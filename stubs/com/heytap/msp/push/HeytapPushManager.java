// Stand-in for OPPO's HeytapPushManager (heytap push SDK, not served; it needs the OPPO push
// service). Without it push is not supported and a registration never completes.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }

    public static void getRegister() {
    }

    public static void clearNotificationType() {
    }
}
