/*
 * Stand-in for DeviceIdentifier of the Android_CN_OAID library, which Maven Central does not
 * serve. Once registered it gives the device's ANDROID_ID as the client id; the phone vendors'
 * OAID services are not asked.
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

public final class DeviceIdentifier {

    private static volatile Application application;

    private DeviceIdentifier() {
    }

    public static void register(Application app) {
        application = app;
    }

    /**
     * The ANDROID_ID of the device; empty before register, or when the system has none.
     */
    public static String getClientId() {
        Application app = application;
        if (app == null) {
            return "";
        }
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The IMEI; the stand-in reads none and gives "". */
    public static String getIMEI(Context context) {
        return "";
    }

    /** The vendor OAID; the stand-in asks no vendor service and gives "". */
    public static String getOAID(Context context) {
        return "";
    }
}
