/*
 * Stand-in for DeviceID of the Android_CN_OAID library, which Maven Central does not serve.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {
    }

    /** Whether the device offers an OAID; the stand-in knows no vendor service, so never. */
    public static boolean supportedOAID(Context context) {
        return false;
    }
}
