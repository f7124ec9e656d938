/*
 * Keeps the screen off while the proximity sensor is covered. start() fetches the system services
 * and registers RtcSensorListener, which calls acquireWakeLock() or releaseWakeLock() for each
 * near or far reading. The lock is created lazily and set to null on release, so stop() both
 * unregisters the listener and drops any held lock.
 */
package com.dalsanor.webrtclib

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.PowerManager

/**
 * 亮屏或息屏处理器
 */
class RtcSensorManager {
    internal var audioManager: AudioManager? = null //音频管理类
    /**
     * Null when the device has no proximity sensor, in which case the listener ignores every
     * event.
     */
    internal var sensor: Sensor? = null //传感器对象

    private var powerManager: PowerManager? = null //电源管理
    private var wakeLock: PowerManager.WakeLock? = null//屏幕亮灭
    private var sensorManager: SensorManager? = null
    private val listener = RtcSensorListener(this)

    /**
     * Listens to the proximity sensor, which turns the screen off while it is covered, until stop().
     */
    fun start(context: Context) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        sensor?.let { sensorManager?.registerListener(listener, it, SensorManager.SENSOR_DELAY_NORMAL) }
    }

    fun stop() {
        sensorManager?.unregisterListener(listener)
        releaseWakeLock()
    }

    /**
     * 关闭屏幕
     */
    fun acquireWakeLock() {
        try {
            if (wakeLock == null) {
                // Throws when start() has not run or the power service was missing; the catch
                // below swallows it and the screen stays on.
                wakeLock = powerManager!!.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "RtcScreenManager:abc")
            }
            wakeLock?.acquire()
        } catch (e: Exception) {

        }
    }

    /**
     * 开启屏幕
     */
    fun releaseWakeLock() {
        try {
            if (wakeLock != null) {
                // With reference counting off, one release() frees the lock even after several
                // acquire() calls from repeated near readings.
                wakeLock!!.setReferenceCounted(false)
                wakeLock?.release()
                wakeLock = null
            }
        } catch (e: Exception) {
        }
    }
}
