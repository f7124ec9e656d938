package com.dorlarix.basic.screenshot

import android.os.Build
import android.os.Environment
import android.os.FileObserver
import androidx.annotation.RequiresApi
import java.io.File

/**
 * 监听截屏目录的文件变化（Android 10 及以上）。
 * Watches the Screenshots folders under Pictures and DCIM and reports each file written or moved
 * there by its absolute path.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class FileObserverListenerManager : IListenerManager {

    private var callback: IListenerManagerCallback? = null

    private val observers: List<FileObserver> = listOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM).map { type ->
        val dir = File(Environment.getExternalStoragePublicDirectory(type), "Screenshots")
        object : FileObserver(dir, CLOSE_WRITE or MOVED_TO) {
            override fun onEvent(event: Int, path: String?) {
                if (path.isNullOrEmpty()) return
                callback?.onScreenshotDetected("FileObserver", File(dir, path).absolutePath)
            }
        }
    }

    override fun startListening() {
        observers.forEach { it.startWatching() }
    }

    override fun stopListening() {
        observers.forEach { it.stopWatching() }
    }

    override fun setCallback(callback: IListenerManagerCallback) {
        this.callback = callback
    }
}
