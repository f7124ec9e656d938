/*
 * Looks up Android system services by name and returns each as its typed manager, or null when the
 * lookup gives null or an object of another type. Every getter except the telephony one queries
 * the application context, so the result is not obtained from the caller's own context. The
 * telephony getter queries the passed context directly. No getter caches its result, so each call
 * performs a fresh lookup.
 */
package com.calnevio.utils.common

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.hardware.SensorManager
import android.location.LocationManager
import android.media.AudioManager
import android.os.PowerManager
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.view.WindowManager

object SystemServiceUtil {

    fun getAudioManager(context: Context): AudioManager? {
        val service = context.applicationContext.getSystemService(Context.AUDIO_SERVICE)
        // The is-check both casts the service and turns a null or mismatched result into null, so
        // callers must handle a missing manager.
        return if (service is AudioManager) service
        else null
    }

    fun getClipboardManager(context: Context): ClipboardManager? {
        val service = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE)
        return if (service is ClipboardManager) service
        else null
    }

    fun getLocationManager(context: Context): LocationManager? {
        val service = context.applicationContext.getSystemService(Context.LOCATION_SERVICE)
        return if (service is LocationManager) service
        else null
    }

    fun getNotificationManager(context: Context): NotificationManager? {
        val service = context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
        return if (service is NotificationManager) service
        else null
    }

    fun getPowerManager(context: Context): PowerManager? {
        val service = context.applicationContext.getSystemService(Context.POWER_SERVICE)
        return if (service is PowerManager) service
        else null
    }

    fun getSensorManager(context: Context): SensorManager? {
        val service = context.applicationContext.getSystemService(Context.SENSOR_SERVICE)
        return if (service is SensorManager) service
        else null
    }

    fun getTelephonyManager(context: Context): TelephonyManager? {
        // Unlike the other getters, this asks the given context itself rather than its application
        // context.
        val service = context.getSystemService(Context.TELEPHONY_SERVICE)
        return if (service is TelephonyManager) service
        else null
    }

    fun getVibrator(context: Context): Vibrator? {
        val service = context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE)
        return if (service is Vibrator) service
        else null
    }

    fun getWindowManager(context: Context): WindowManager? {
        // Like the others except telephony, this is taken from the application context, so it is
        // not the manager of the caller's own context.
        val service = context.applicationContext.getSystemService(Context.WINDOW_SERVICE)
        return if (service is WindowManager) service
        else null
    }
}
