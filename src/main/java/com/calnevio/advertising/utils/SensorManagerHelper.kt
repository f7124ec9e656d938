/*
 * Turns accelerometer readings into shake callbacks. Construction registers the listener at game
 * rate right away, so unregister must be called to stop it. Each reading at least 50 ms after the
 * last accepted one is checked; any axis above 15 vibrates the device for 50 ms and notifies the
 * OnShakeListener.
 */
package com.calnevio.advertising.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator

/**
 * 传感器帮助类
 */

class SensorManagerHelper(private val context: Context) : SensorEventListener {
    private val RESET_INTERVAL = 5000
    private val MIN_INTERVAL = 50//两次处理间的最小时间间隔
    private var sensorManager: SensorManager? = null
    private var vibrator: Vibrator? = null
    private var shakeListener: OnShakeListener? = null
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    private var lastZ: Float = 0.toFloat()
    private var lastShakeTime: Long = 0

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        sensorManager?.run { registerListener(this@SensorManagerHelper, getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME) }
    }

    fun unregister() {
        try {
            // Clearing vibrator and listener in finally stops further callbacks even if
            // unregistering throws.
            sensorManager?.unregisterListener(this)
        } catch (e: Exception) {

        } finally {
            vibrator = null
            shakeListener = null
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val currentTime = System.currentTimeMillis()
        //如果时间小于50则忽略
        if (currentTime - lastShakeTime < MIN_INTERVAL) {

            return
        }
        lastShakeTime = currentTime
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        lastX = x
        lastY = y
        lastZ = z

        // Only positive values count: x = 20 triggers a shake, while x = -20 does not.
        if (x > 15 || y > 15 || z > 15) {
            vibrator?.vibrate(50)
            shakeListener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    fun setOnShakeListener(listener: OnShakeListener) {
        shakeListener = listener
    }

    interface OnShakeListener {
        fun onShake()
    }
}
