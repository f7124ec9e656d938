/*
 * Caches chat bubble styles by database id: each BubbleCacheWrapper holds a database row, its
 * parsed font and background colors and the decoded nine-patch bitmaps for the send and receive
 * sides. Public lookups try the in-memory LruCache first, then on a worker thread read the row
 * through Dao and decode the local image file. When a side has no readable local file,
 * downloadBubbleFiles queues a BubbleFileTask with BubbleFileFetcher, and onDownloadEnd later
 * writes the new path and bitmap into the cached wrapper and notifies registered listeners. The
 * pop methods paint views either at once from cache or in the callback of an async load.
 */
package com.calnevio.base.bubble

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.WorkerThread

import com.calnevio.base.bean.serialize.BubbleCacheWrapper
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.concurrent.SimpleAsyncTask

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Registers itself with BubbleFileFetcher in downloadBubbleFiles and unregisters in onDownloadEnd
 * once no download is pending.
 */
object BubbleWrapperCache : BubbleFileFetcher.BubbleDownloadEndListener {

    /** The object itself, for callers that write BubbleWrapperCache.instance. */
    @JvmField
    val instance: BubbleWrapperCache = this

    /**
     * Called from onDownloadEnd only after a downloaded file decodes to a bitmap for a wrapper
     * still in the cache; bubbleId is the task's key.
     */
    interface OnBubbleDownloadListener {

        /**
         * @param isSender 是否是发送方的气泡下载请求
         * @param bubbleId databaseId
         * */
        fun onBubbleFileReady(isSender: Boolean, bubbleId: Long)
    }

    /**
     * LruCache does not override sizeOf here, so it counts entries and keeps at most 100 wrappers;
     * every read and write goes through a lock on this cache.
     */
    private val bubbleCache: LruCache<Long, BubbleCacheWrapper> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LruCache(100)
    }

    /**
     * Holds id_url keys of downloads that were enqueued but have not ended, so a file already in
     * flight is not queued again.
     */
    private val downloadingBubbles: CopyOnWriteArraySet<String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CopyOnWriteArraySet()
    }

    /**
     * Copy-on-write, so the forEach in onDownloadEnd can run while listeners are added or removed.
     */
    private val bubbleDownloadListenerSet: CopyOnWriteArraySet<OnBubbleDownloadListener> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CopyOnWriteArraySet()
    }

    //缓存
    private fun getCachedWrapper(bubbleId: Long): BubbleCacheWrapper? =
        synchronized(bubbleCache) {
            bubbleCache.get(bubbleId)
        }

    /**
     * 使用id_url作为key.
     * */
    private fun cacheKey(bubbleId: Long, url: String) = "${bubbleId}_${url}"

    /**
     * A null or empty path returns false without touching the file system.
     */
    private fun isValidFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.isFile && file.canRead()
    }

    private fun cacheWrapper(bubbleId: Long, bubble: BubbleCacheWrapper) {
        synchronized(bubbleCache) {
            bubbleCache.put(bubbleId, bubble)
        }
    }

    /**
     * Returns null when Dao.bubbleDao() is null or has no row for the id. Only the requested side
     * is decoded; the wrapper is cached even when decodeFile yields null, and the other side's
     * bitmap stays unset until applyBitmap or onDownloadEnd fills it.
     */
    @WorkerThread
    private fun loadWrapper(id: Long, isSend: Boolean): BubbleCacheWrapper? {
        val bubble = Dao.bubbleDao()?.getBubbleByIdBlocking(id) ?: return null

        val wrapper = BubbleCacheWrapper(bubble)

        if (isSend) {
            wrapper.bubbleSendBitmap = BitmapFactory.decodeFile(bubble.localSendNinePatchPath)
        } else {
            wrapper.bubbleReceivedBitmap =
                BitmapFactory.decodeFile(bubble.localReceiveNinePatchPath)
        }

        cacheWrapper(id, wrapper)
        return wrapper
    }

    private fun loadBitmap(path: String): Bitmap? {
        return if (isValidFile(path)) {
            BitmapFactory.decodeFile(path)
        } else {
            null
        }
    }

    /**
     * Decodes the chosen side from its local path and stores it on the wrapper; a missing or
     * unreadable file leaves the wrapper's field as it was and returns null.
     */
    private fun applyBitmap(wrapper: BubbleCacheWrapper, isSender: Boolean): Bitmap? {
        var bitmap: Bitmap? = null

        val bubble = wrapper.bubble ?: return null

        if (isSender) {
            if (bubble.localSendNinePatchPath.isNotEmpty()) {
                bitmap = loadBitmap(bubble.localSendNinePatchPath)
            }

            bitmap?.let { target ->
                wrapper.bubbleSendBitmap = target
            }
        } else {
            if (bubble.localReceiveNinePatchPath.isNotEmpty()) {
                bitmap = loadBitmap(bubble.localReceiveNinePatchPath)
            }

            bitmap?.let { target ->
                wrapper.bubbleReceivedBitmap = target
            }
        }

        return bitmap
    }

    /**
     * Uses the row passed in, or reads it again when that is null; each side without a readable
     * local file is enqueued unless its key is already pending.
     */
    @WorkerThread
    private fun downloadBubbleFiles(byDefault: BubbleTable?, id: Long) {
        val bubble = byDefault ?: Dao.bubbleDao()?.getBubbleByIdBlocking(id) ?: return
        BubbleFileFetcher.addDownloadEndListener(this)

        if (!isValidFile(bubble.localSendNinePatchPath)) {
            // 有些时候这里执行时，可能正有此气泡在下载中。因此需要变量防止重复
            val sendKey = cacheKey(id, bubble.remoteSendNinePatchPath)
            if (sendKey !in downloadingBubbles) {
                val send = BubbleFileTask(
                    bubble.remoteSendNinePatchPath,
                    BubbleFileFetcher.buildBubbleFileName(id, true), id, true
                )
                // The key is added under the same lock onDownloadEnd holds while removing keys and
                // testing for emptiness, so the listener cannot be dropped between this add and
                // the enqueue.
                synchronized(downloadingBubbles) {
                    downloadingBubbles.add(sendKey)
                    BubbleFileFetcher.addDownloadEndListener(this)
                }
                BubbleFileFetcher.enqueue(send)
            }

        }

        if (!isValidFile(bubble.localReceiveNinePatchPath)) {
            val receiveKey = cacheKey(id, bubble.remoteReceiveNinePatchPath)
            if (receiveKey !in downloadingBubbles) {
                val received = BubbleFileTask(
                    bubble.remoteReceiveNinePatchPath,
                    BubbleFileFetcher.buildBubbleFileName(id, false), id, false
                )
                synchronized(downloadingBubbles) {
                    downloadingBubbles.add(receiveKey)
                    BubbleFileFetcher.addDownloadEndListener(this)
                }
                BubbleFileFetcher.enqueue(received)
            }
        }
    }

    /**
     * @param bubbleId 气泡的数据库id。
     * @param isSender 是否发送方。
     * @param optColor 当颜色不存在时的返回色
     * */
    @WorkerThread
    fun loadFontColor(bubbleId: Long, isSender: Boolean, @ColorInt optColor: Int): Int {
        // Order: parsed color from cache, then a database reload when the cached row has no font
        // color, then a second cache read, and optColor when that still gives nothing.
        val color = fontColorFromCache(bubbleId)
        if (color != null)
            return color

        val cache = getCachedWrapper(bubbleId)

        val remote = cache?.bubble?.fontColor

        // remote is null both when the wrapper is not cached and when its row has no font color;
        // loadWrapper replaces the cache entry with a fresh row before the re-read below.
        if (remote == null) {
            val wrapper = loadWrapper(bubbleId, isSender)
            if (wrapper == null) {
                return optColor
            }
        }

        return fontColorOrDefault(bubbleId, optColor)
    }

    /**
     * 如果返回null.证明气泡数据不存在。没有缓存....
     * */
    fun fontColorFromCache(bubbleId: Long): Int? {
        // Ids of 0 or below never reach the cache.
        if (bubbleId <= 0) return null

        val cache = getCachedWrapper(bubbleId) ?: return null

        // The parsed color is stored on the wrapper, so normalizeColor runs once per cached
        // wrapper.
        if (cache.fontColor != null) return cache.fontColor

        val remote = cache.bubble?.fontColor ?: return null

        // When the parse yields null nothing is stored, so each later call parses again.
        return tryOrNull { UiUtil.normalizeColor(remote) }
            ?.also { parse ->
                cache.fontColor = parse
            }
    }

    /**
     * 如果返回null.证明气泡数据不存在。没有缓存....
     * */
    @WorkerThread
    fun loadBackColor(bubbleId: Long, isSender: Boolean): Int? {
        // Same order as loadFontColor, but returns null instead of a fallback when no color can be
        // found.
        val cache = backgroundColorFromCache(bubbleId)
        if (cache != null)
            return cache

        val bubble = getCachedWrapper(bubbleId)?.bubble?.backColor

        if (bubble == null) {
            val wrapper = loadWrapper(bubbleId, isSender)
            if (wrapper == null) {
                return null
            }
        }

        return backgroundColorFromCache(bubbleId)
    }

    /**
     * 如果返回null.证明气泡数据不存在。没有缓存....
     * */
    fun backgroundColorFromCache(bubbleId: Long): Int? {
        if (bubbleId <= 0) return null

        val cache = getCachedWrapper(bubbleId) ?: return null

        if (cache.backColor != null) return cache.backColor

        val remote = cache.bubble?.backColor ?: return null

        return tryOrNull { UiUtil.normalizeColor(remote) }
            ?.also { parse ->
                cache.backColor = parse
            }
    }

    private fun fontColorOrDefault(bubbleId: Long, default: Int): Int {
        return fontColorFromCache(bubbleId) ?: default
    }

    /**
     * @param isSender 是否是发送方的气泡请求。
     * @param bubbleId 气泡的数据库id。
     * */
    @WorkerThread
    fun getBubbleBitmap(bubbleId: Long, isSender: Boolean): Bitmap? {
        // Order: cached bitmap, then the cached or freshly loaded wrapper's local file, then a
        // download request.
        var bitmap: Bitmap? = getCachedBitmap(bubbleId, isSender)

        if (bitmap != null) return bitmap


        var wrapper: BubbleCacheWrapper? = getCachedWrapper(bubbleId)

        if (wrapper == null) {
            wrapper = loadWrapper(bubbleId, isSender)
        }

        if (wrapper != null) {
            bitmap = applyBitmap(wrapper, isSender)
        }

        bitmap?.let { return bitmap }

        // Still no bitmap: files are queued and null is returned; the caller hears of the result
        // through onBubbleFileReady.
        downloadBubbleFiles(wrapper?.bubble, bubbleId)
        return bitmap
    }

    /**
     * Reads memory only, with no database or file access; null when the wrapper is not cached or
     * that side has not been decoded.
     */
    fun getCachedBitmap(bubbleId: Long, isSender: Boolean): Bitmap? {
        val wrapper: BubbleCacheWrapper? = getCachedWrapper(bubbleId)

        return wrapper?.let { bubble ->
            if (isSender) {
                bubble.bubbleSendBitmap
            } else {
                bubble.bubbleReceivedBitmap
            }
        }
    }

    fun popBackgroundColor(bubbleId: Long, isSender: Boolean, vararg view: View) {
        if (bubbleId <= 0) return

        // Weak references keep the async callback from holding the views alive; a collected view
        // is skipped.
        val viewRefs = arrayListOf<WeakReference<View>>()

        for (item in view) {
            viewRefs.add(WeakReference(item))
        }

        val backgroundColor = backgroundColorFromCache(bubbleId)
        if (backgroundColor != null) {
            for (viewRef in viewRefs) {
                tryOrNull {
                    viewRef.get()?.setBackgroundColor(backgroundColor)
                }
            }

            viewRefs.clear()
        } else {
            // On a cache miss the load is passed to SimpleAsyncTask.runFunction, and the second
            // lambda applies the result; a null color leaves the views unchanged.
            SimpleAsyncTask.runFunction({
                loadBackColor(bubbleId, isSender)
            }) {
                val color = it

                if (color != null) {
                    for (viewRef in viewRefs) {
                        tryOrNull {
                            viewRef.get()?.setBackgroundColor(color)
                        }
                    }
                }

                viewRefs.clear()
            }
        }
    }

    fun popTextColor(
        bubbleId: Long, isSender: Boolean, optColor: Int, alpha: Float,
        vararg textView: TextView
    ) {

        if (bubbleId <= 0) return

        val viewRefs = arrayListOf<WeakReference<TextView>>()

        for (view in textView) {

            viewRefs.add(WeakReference(view))
        }

        val fontColor = fontColorFromCache(bubbleId)
        if (fontColor != null) {
            var processedColor = fontColor

            // Only an alpha below 1 changes the color: with 0.5 the cached color gets
            // withAlpha(0.5, color), while 1 keeps it as stored.
            if (alpha < 1) {
                processedColor = UiUtil.withAlpha(alpha, processedColor)
            }

            for (viewRef in viewRefs) {
                tryOrNull {
                    viewRef.get()?.setTextColor(processedColor)
                }
            }

            viewRefs.clear()
        } else {
            SimpleAsyncTask.runFunction({
                loadFontColor(bubbleId, isSender, optColor)
            }) { color ->

                var processedColor = color

                //字体为默认色时不叠加alpha
                if (alpha < 1) {
                    // loadFontColor returns optColor when nothing is found, and that fallback
                    // keeps its own alpha; a real bubble color equal to optColor is also left
                    // without alpha.
                    if (processedColor != optColor)
                        processedColor = UiUtil.withAlpha(alpha, processedColor)
                }

                for (viewRef in viewRefs) {
                    tryOrNull {
                        viewRef.get()?.setTextColor(processedColor)
                    }
                }

                viewRefs.clear()
            }
        }
    }

    fun addBubbleListener(listener: OnBubbleDownloadListener) {
        bubbleDownloadListenerSet.add(listener)
    }

    fun removeBubbleListener(listener: OnBubbleDownloadListener) {
        bubbleDownloadListenerSet.remove(listener)
    }

    /**
     * Runs for every finished task, including failures, so each pending key is cleared either way.
     */
    override fun onDownloadEnd(ok: Boolean, task: BubbleFileTask, file: File?) {
        // Matches the key built in downloadBubbleFiles from the same id and remote url: id 42 with
        // url r.png gives 42_r.png.
        val key = cacheKey(task.key, task.url)
        synchronized(downloadingBubbles) {
            downloadingBubbles.remove(key)
            if (downloadingBubbles.isEmpty()) {
                BubbleFileFetcher.removeDownloadEndListener(this)
            }
        }

        // A failed download only clears its key, so a later getBubbleBitmap can queue it again.
        if (!ok || file == null) return

        // A wrapper already evicted from the cache is not updated, and no listener is told.
        val wrapper = getCachedWrapper(task.key) ?: return
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)

        if (task.isSend) {
            // The path is written onto the cached row object, so applyBitmap and isValidFile find
            // the downloaded file later.
            wrapper.bubble?.localSendNinePatchPath = file.absolutePath
            wrapper.bubbleSendBitmap = bitmap
        } else {
            wrapper.bubble?.localReceiveNinePatchPath = file.absolutePath
            wrapper.bubbleReceivedBitmap = bitmap
        }

        // Listeners are told only when the downloaded file decodes.
        bitmap ?: return

        bubbleDownloadListenerSet.forEach {
            it.onBubbleFileReady(task.isSend, task.key)
        }
    }
}
