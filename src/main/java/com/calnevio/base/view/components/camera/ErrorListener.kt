package com.calnevio.base.view.components.camera

/**
 * Told when the camera fails, or when its permissions are missing.
 */
interface ErrorListener {
    fun onError()
    fun onPermissionError()
}
