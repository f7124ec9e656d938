/*
 * Turns proximity readings into wake lock calls on the RtcSensorManager that owns this listener,
 * the sensor and the lock.
 */
package com.dalsanor.webrtclib

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

internal class RtcSensorListener(private val manager: RtcSensorManager) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        if (manager.sensor == null || event == null)
            return
        if (event.sensor.type == Sensor.TYPE_PROXIMITY && manager.audioManager != null) {
            if (0 == event.values.size)
                return
            // A reading is near only when it is below 5 and differs from the sensor's maximum
            // range, e.g. 3 on a sensor whose maximum is 3 counts as far.
            val isNear = (event.values[0] < 5f
                    && event.values[0] != manager.sensor!!.maximumRange)
            if (isNear)
                manager.acquireWakeLock()
            else {
                manager.releaseWakeLock()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
