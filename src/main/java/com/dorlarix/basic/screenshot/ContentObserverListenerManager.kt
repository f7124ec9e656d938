/*
 * Watches the internal and external MediaStore image tables and, on each change, scans the newest
 * rows for a screenshot path to report. Both observers share one background HandlerThread, so
 * onChange and the query run there and not on the caller's thread. startListening registers both
 * observers and stopListening unregisters them. A detection reaches nobody until setCallback has
 * been called. lastPath holds the last reported path, and the scan stops when it meets that path
 * again.
 */
package com.dorlarix.basic.screenshot

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.text.TextUtils

import com.calnevio.logger.LogUtil

/**
 * 监听媒体文件DB变更，来判断媒体新增或更改。
 */
class ContentObserverListenerManager(private val context: Context) : IListenerManager {

    private val internalObserver: ContentObserver
    private val externalObserver: ContentObserver
    private var lastPath: String = ""
    private var callback: IListenerManagerCallback? = null

    /**
     * Declared inner so onChange can reach queryRecentMedia. Each instance keeps the table URI it
     * was registered for and queries only that table.
     */
    private inner class MediaContentObserver(private val contentUri: Uri, handler: Handler?) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            LogUtil.instance.logError("==> ContentObserver. on changed.")
            queryRecentMedia(contentUri)
        }
    }

    init {
        // 初始化Handler线程
        val handlerThread = HandlerThread("ContentObserver")
        // The thread must be started before its looper is read; for a started thread, getLooper
        // waits until the looper exists.
        handlerThread.start()
        val looper = handlerThread.looper
        val mHandler = Handler(looper)
        internalObserver = MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mHandler)
        externalObserver = MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mHandler)
    }

    private fun queryRecentMedia(uri: Uri) {
        var cursor: Cursor? = null
        try {
            val contentResolver: ContentResolver = context.contentResolver
            // 限制查询最近20张图片
            cursor = contentResolver.query(
                uri,
                projection,
                null,
                null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " desc"
            )
            // The resolver may return a null cursor; in that case there is nothing to scan and
            // finally has nothing to close.
            if (cursor == null) {
                return
            }
            var path: String
            var dateTaken: Long
            val currentTimeMillis = System.currentTimeMillis()
            // The position starts at -1, so the test position < 19 permits moves to rows 0 through
            // 19. That is at most 20 rows, newest DATE_ADDED first.
            while (cursor.position < 19 && cursor.moveToNext()) {
                val dataIndex: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                val dateIndex: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN)
                path = cursor.getString(dataIndex)

                // 获取拍摄时间
                dateTaken = cursor.getLong(dateIndex)

                // 非当前时间内的图片即跳过
                if (dateTaken > currentTimeMillis) {
                    // Rows whose DATE_TAKEN lies after the current wall-clock time are skipped,
                    // and the scan goes on to the next row.
                    continue
                }
                // An empty path ends the whole scan rather than skipping only that row.
                if (path.isEmpty()) {
                    break
                }
                // Meeting the path reported last time stops the scan, because the rows after it
                // were added no later than that one.
                if (TextUtils.equals(lastPath, path)) {
                    break
                }
                val screenshotPath = ScreenshotManager.isScreenshotPath(path)
                if (screenshotPath) {
                    LogUtil.instance.logInfo(
                        "data = %s, dateTaken = %s",
                        path,
                        dateTaken
                    )
                    // lastPath is set before the callback, so a repeated change notice for the
                    // same image stops at the check above.
                    lastPath = path
                    callback?.onScreenshotDetected("ContentObserver", path)
                    // 只上报拍照时间最新的截屏并跳出
                    break
                }
            }
        } catch (e: Exception) {
            // A failure in the query or in reading a row is only printed, and the cursor is still
            // closed in finally.
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    override fun startListening() {
        // With notifyForDescendants set to false, only notifications for these URIs themselves
        // reach the observers, not those for URIs beneath them.
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver)
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver)
    }

    override fun stopListening() {
        context.contentResolver.unregisterContentObserver(internalObserver)
        context.contentResolver.unregisterContentObserver(externalObserver)
    }

    override fun setCallback(callback: IListenerManagerCallback) {
        this.callback = callback
    }

    companion object {
        /**
         * DATA and DATE_TAKEN are the columns read per row; DATE_ADDED is the sort key of the
         * query.
         */
        private val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.DATE_MODIFIED
        )
    }
}
