/*
 * Gathers candidate image paths from one or more listener managers and filters them down to new
 * screenshots for a single OnScreenshotListener. Each manager gets its own
 * InternalManagerCallback. Its onScreenshotDetected runs a chain of checks: path, image type, size
 * over 10 KB, MD5, pixel bounds, a creation time inside the listening window, and a minimum gap
 * between reports. lastPath and lastMd5 are shared by all callbacks and are updated under a lock
 * on the manager. Two managers reporting the same file therefore yield one notification, posted
 * through ThreadUtils.runOnUiThread.
 */
package com.dorlarix.basic.screenshot

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment

import androidx.annotation.RequiresApi

import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.SdkVersionUtil

import java.io.File
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributeView
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

class ScreenshotManager(context: Context) {

    private var listener: OnScreenshotListener? = null
    private var startTime: Long = 0L
    private var lastPath: String = ""
    private var lastMd5: String = ""

    private val listenerManagers: MutableList<IListenerManager> = mutableListOf()
    private var fileObserverManager: FileObserverListenerManager? = null

    /**
     * On Android 10 or later a FileObserverListenerManager is added ahead of the ContentObserver
     * manager. Both can then report the same file, and the shared dedup state resolves this.
     */
    init {
        if (SdkVersionUtil.instance.isAndroid10OrLater()) {
            fileObserverManager = FileObserverListenerManager().apply {
                addListenerManager(this)
            }
        }
        addListenerManager(ContentObserverListenerManager(context))
    }

    /**
     * Prefers the file system's creation time and falls back to lastModified if the attributes
     * can't be read. lastModified gives 0 for a missing file.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun readCreateTime(path: String): Long {
        val createFile = File(path)
        return try {
            val path1 = Paths.get(path)
            val attributeView = Files.getFileAttributeView(path1, BasicFileAttributeView::class.java, LinkOption.NOFOLLOW_LINKS)
            val readAttributes = attributeView.readAttributes()
            val creationTime = readAttributes.creationTime()
            creationTime.toMillis()
        } catch (_: Exception) {
            createFile.lastModified()
        }
    }

    companion object {

        private val keywords = arrayOf("Screenshots", "ScreenCapture", "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap")

        /**
         * A substring test on the lowercased path, e.g. /DCIM/Screenshots/a.png becomes
         * /dcim/screenshots/a.png and matches "screenshot".
         */
        fun isScreenshotPath(data: String): Boolean {
            val lowerData = data.lowercase(Locale.getDefault())
            for (keyword in keywords) {
                if (lowerData.contains(keyword, false)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Add listen manager to listen file changed.
     *
     * @param listenerManager instance of {@link IListenerManager}
     */
    fun addListenerManager(listenerManager: IListenerManager) {
        listenerManagers.add(listenerManager)
        // A new callback is created per manager, so each manager has its own stopwatch and its own
        // gap between reports.
        listenerManager.setCallback(InternalManagerCallback())
    }

    fun startListening() {
        // startTime is the earliest creation time accepted. stopListening resets it to 0, which
        // lets files of any past time pass the time check.
        startTime = System.currentTimeMillis()
        listenerManagers.forEach {
            it.startListening()
        }
    }

    fun stopListening() {
        startTime = 0
        listenerManagers.forEach {
            it.stopListening()
        }
    }

    fun setOnScreenshotListener(onScreenshotListener: OnScreenshotListener) {
        listener = onScreenshotListener
    }

    inner class InternalManagerCallback : IListenerManagerCallback {

        private val stopwatch = Stopwatch(this::class.java.simpleName)

        override fun onScreenshotDetected(listenerManagerName: String, absolutePath: String?) {
            LogUtil.instance.logInfo("listenerManagerName = $listenerManagerName, absolutePath = $absolutePath")
            if (absolutePath == null || absolutePath.isEmpty()) {
                return
            }
            // A quick pre-check that skips file access; the check under the lock below repeats it.
            if (absolutePath == lastPath) return
            if (!FileApiUtil.isImageUrl(absolutePath)) return
            val file = File(absolutePath)
            // Files of 10240 bytes or less are ignored, as are directories and missing paths.
            if (!file.exists() || !file.isFile || file.length() <= 10 * 1024L) return

            // 判断md5, 是否同一张
            val md5 = if (SdkVersionUtil.instance.isAndroid11OrLater() && !Environment.isExternalStorageManager()) {
                ""
            } else {
                // Without all-files access on Android 11 or later, md5 stays empty and the MD5
                // comparisons below are skipped, so only the path guards against repeats.
                FileUtils.getFileMD5ToString(file)
            }
            if (md5.isNotEmpty() && md5 == lastMd5) return

            if (PermissionHelper.instance.isStorageGranted()) {
                // 判断图片的尺寸, 宽或高不大于50, 或宽度大于ScreenUtils.d()时退出
                val options = BitmapFactory.Options()
                // Only the dimensions are read; decodeFile then returns null and sets outWidth to
                // -1 if the file can't be decoded.
                options.inJustDecodeBounds = true
                val srcBitmap = BitmapFactory.decodeFile(absolutePath, options)
                if (srcBitmap != null || options.outWidth != -1) {
                    // For example, a 1080x2400 image passes on a 1080-wide screen, while a 40x2400
                    // image or a 1440-wide one is dropped. Undecodable files skip this check.
                    val width = options.outWidth
                    val height = options.outHeight
                    // Measures compare.
                    if (width <= 50 || height <= 50 || width > ScreenUtils.getScreenWidth()) return
                }
            }
            val sdf: Format = SimpleDateFormat("yyyy_MM_dd HH:mm:ss", Locale.getDefault())
            val nowTime = System.currentTimeMillis()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 判断图片创建时间是否不早于开始监听时间，并且小于当前时间
                val createTime = readCreateTime(absolutePath)
                LogUtil.instance.logVerbose("==> Create time:" + sdf.format(createTime))
                // A time of 0 skips the window check; otherwise it must lie in [startTime, now),
                // e.g. start 1000 and now 5000 accept 1000 through 4999.
                if (createTime > 0) {
                    if (startTime > createTime) return
                    if (createTime >= nowTime) return
                }
            } else {
                // Below API 26, lastModified takes the place of creation time.
                val lastModified = file.lastModified()
                LogUtil.instance.logVerbose("==> Create time:" + sdf.format(lastModified))
                if (lastModified > 0) {
                    if (startTime > lastModified) return
                    if (lastModified >= nowTime) return
                }
            }

            // 两次回调间隔过短时忽略
            val elapsedTime = stopwatch.elapsedTime
            // An elapsedTime of 0 is not treated as too short. A value under 100 calls start again
            // and drops this report.
            if (elapsedTime != 0L && elapsedTime < 100) {
                stopwatch.start()
                return
            }
            // With no listener set, nothing is recorded, so the same file can still be delivered
            // once a listener is added.
            if (listener == null) return
            // 判断上一张是否为隐藏文件,
            if (lastPath.isNotEmpty()) {
                val lastFile = File(lastPath)
                // A visible file whose name appears within the previous hidden file's name is
                // dropped, e.g. previous .pending-x.png, now x.png.
                if (lastFile.isHidden && !file.isHidden) {
                    if (lastFile.name.contains(file.name, false)) return
                }
            }
            // State is checked again and updated under a lock before posting, so a report of the
            // same file from the other observer's thread is deduplicated against this one.
            synchronized(this@ScreenshotManager) {
                if (absolutePath == lastPath || (md5.isNotEmpty() && md5 == lastMd5)) return
                lastPath = absolutePath
                lastMd5 = md5
            }
            // Started for a delivered report, so the next report's gap is measured from this one.
            stopwatch.start()
            LogUtil.instance.logWtf(
                "==> Screenshot path:$absolutePath"
            )
            ThreadUtils.instance.runOnUiThread {
                // listener is read again on the UI thread, so a listener replaced in the meantime
                // is the one that receives the path.
                listener?.onScreenshot(absolutePath)
            }
        }
    }
}
