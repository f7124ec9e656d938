/*
 * Reports an update check's outcome; every hook is an empty default.
 */
package com.calnevio.base.observer

/**
 * 用于监听更新是否有结果
 */
interface VersionCheckCallback {
    fun onUpdateAvailable() {}

    fun onNoUpdate() {}

    fun onUpdateFailed() {}
}
