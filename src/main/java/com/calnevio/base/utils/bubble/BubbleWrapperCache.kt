/*
 * Keeps a bounded in-memory cache of bubble wrappers keyed by bubble id, filled from the bubble
 * DAO and from nine-patch files fetched by BubbleFileFetcher. Lookups go through the cache, then
 * the database, then a local file decode, and only then queue a download; getBubbleBitmap returns
 * null while the file is fetched. When a download ends, onDownloadEnd updates the cached wrapper
 * and notifies registered OnBubbleDownloadListeners. The pop helpers colour views at once on a
 * cache hit, or load the colour on a worker through SimpleAsyncTask and apply it later.
 */
package com.calnevio.base.utils.bubble

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.BubbleCacheWrapper
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.utils.UserHelper
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.dorlarix.basic.ext.runSafely
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.UiUtil
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

object BubbleWrapperCache: BubbleFileFetcher.BubbleDownloadEndListener {
    /**
     * LruCache counts entries here, so at most 100 wrappers stay cached and the least recently
     * used one is evicted first.
     */
    private val bubbleCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LruCache<Long, BubbleCacheWrapper>(100) }
    /**
     * Holds "bubbleId_remotePath" keys of downloads in flight, so the same file is not queued
     * twice.
     */
    private val downloadingBubbles by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CopyOnWriteArraySet<String>() }
    private val bubbleDownloadListenerSet by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CopyOnWriteArraySet<OnBubbleDownloadListener>() }

    private fun decodeBitmap(path: String): Bitmap? {
        // Returns null for an empty, missing or unreadable path rather than letting BitmapFactory
        // fail on it.
        return if (!isReadableFile(path)) null
        else BitmapFactory.decodeFile(path)
    }

    @WorkerThread
    private fun loadWrapperFromDb(bubbleId: Long, isSend: Boolean): BubbleCacheWrapper? {
        // Decodes only the side that was asked for; the other bitmap stays unset until
        // decodeWrapperBitmap or a download fills it.
        val bubble = Dao.bubbleDao?.findBubbleById(bubbleId)
            ?: return null
        val cacheWrapper = BubbleCacheWrapper(bubble)
        if(isSend){
            cacheWrapper.bubbleSendBitmap = BitmapFactory.decodeFile(bubble.localSendNinePatchPath)
        }else {
            cacheWrapper.bubbleReceivedBitmap = BitmapFactory.decodeFile(bubble.localReceiveNinePatchPath)
        }
        // Caching the wrapper here lets the color lookups and onDownloadEnd find it by id later.
        cacheWrapper(bubbleId, cacheWrapper)
        return cacheWrapper
    }

    @WorkerThread
    private fun downloadMissingPatches(bubble: BubbleTable?, bubbleId: Long) {
        // The passed row is preferred; the database is read only when the caller had no cached
        // wrapper.
        val bubbleIns = bubble ?: Dao.bubbleDao?.findBubbleById(bubbleId)
        if(null == bubbleIns) return
        BubbleFileFetcher.addListener(this)
        queueDownload(bubbleId, bubbleIns.localSendNinePatchPath, bubbleIns.remoteSendNinePatchPath, true)
        queueDownload(bubbleId, bubbleIns.localReceiveNinePatchPath, bubbleIns.remoteReceiveNinePatchPath, false)
    }

    private fun queueDownload(bubbleId: Long, localPath: String, remotePath: String, isSend: Boolean) {
        // A readable local file means the patch exists, so each side is queued on its own and only
        // when missing.
        if (isReadableFile(localPath)) return
        val key = buildDownloadKey(bubbleId, remotePath)
        if (downloadingBubbles.contains(key)) return
        val fileName = BubbleFileFetcher.buildBubbleFileName(bubbleId, isSend)
        val task = BubbleFileTask(remotePath, fileName, bubbleId, isSend)
        // The key is recorded before the listener is attached, which the re-attach check in
        // onDownloadEnd relies on.
        downloadingBubbles.add(key)
        BubbleFileFetcher.addListener(this)
        BubbleFileFetcher.startTask(task)
    }

    private fun getCachedWrapper(bubbleId: Long): BubbleCacheWrapper? {
        return synchronized(bubbleCache) {  // 同步外部访问
            bubbleCache.get(bubbleId)
        }
    }

    override fun onDownloadEnd(success: Boolean, task: BubbleFileTask, file: File?) {
        // task.key is used as the bubble id, both for the download key and for the cache lookup
        // below.
        val key = buildDownloadKey(task.key, task.url)
        downloadingBubbles.remove(key)
        // The fetcher listener is detached once no download is pending; queueDownload attaches it
        // again after recording its key, and it is re-attached here if a key arrived meanwhile.
        if(downloadingBubbles.isEmpty()) {
            BubbleFileFetcher.removeListener(this)
            if (downloadingBubbles.isNotEmpty()) BubbleFileFetcher.addListener(this)
        }
        if (!success || file == null) return
        // A result is applied only to a wrapper still in the cache; if it was evicted, the file
        // stays on disk and is found by path on the next database load.
        val cacheWrapper = getCachedWrapper(task.key) ?: return
        val downloadedBitmap = BitmapFactory.decodeFile(file.absolutePath)
        if (task.isSend) {
            cacheWrapper.bubble?.localSendNinePatchPath = file.absolutePath
            cacheWrapper.bubbleSendBitmap = downloadedBitmap
        } else {
            cacheWrapper.bubble?.localReceiveNinePatchPath = file.absolutePath
            cacheWrapper.bubbleReceivedBitmap = downloadedBitmap
        }
        // Listeners hear only of a bitmap that decoded, although the path is stored even when
        // decoding failed.
        downloadedBitmap?: return
        for (listener in bubbleDownloadListenerSet) {
            listener.onBubbleUpdated(task.isSend, task.key)  // 发布事件
        }
    }

    private fun isReadableFile(path: String): Boolean {
        // An empty path yields false without touching the file system.
        return if (path.isEmpty()) false
        else File(path).run { exists() && isFile && canRead() }
    }

    private fun cacheWrapper(bubbleId: Long, wrapper: BubbleCacheWrapper) {
        synchronized(bubbleCache) {  // 同步外部访问
            bubbleCache.put(bubbleId, wrapper)
        }
    }

    private fun decodeWrapperBitmap(wrapper: BubbleCacheWrapper, isSend: Boolean) : Bitmap? {
        val bubble = wrapper.bubble
            ?: return null
        var bubbleBitmap: Bitmap? = null
        if (isSend) {
            if (bubble.localSendNinePatchPath.isNotEmpty()) {
                bubbleBitmap = decodeBitmap(bubble.localSendNinePatchPath)
            }
            // The wrapper's bitmap is replaced only when decoding succeeded, so a failed decode
            // keeps any earlier bitmap.
            bubbleBitmap?.also { wrapper.bubbleSendBitmap = it }
        }
        else {
            if (bubble.localReceiveNinePatchPath.isNotEmpty()) {
                bubbleBitmap = decodeBitmap(bubble.localReceiveNinePatchPath)
            }
            bubbleBitmap?.also { wrapper.bubbleReceivedBitmap = it }
        }
        return bubbleBitmap
    }

    fun backgroundColorFromCache(bubbleId: Long): Int? {
        // Non-positive ids never hit the cache. The colour string is parsed once and stored in
        // backColor; if runSafely yields null, nothing is stored and the next call parses again.
        return if (bubbleId <= 0) null
        else getCachedWrapper(bubbleId)?.run {
            backColor
                ?: (bubble?.backColor?.let { dbFontColor -> runSafely { UserHelper.parseColor(dbFontColor) } }?.also { backColor = it })
        }
    }

    @WorkerThread
    fun loadBackgroundColor(bubbleId: Long, isSend: Boolean): Int? {
        // On a cache miss, null.let runs the fallback: if the cached row has a colour string or a
        // database load succeeds, the cache is read again; otherwise null.
        return backgroundColorFromCache(bubbleId) ?: return null.let {
            if(getCachedWrapper(bubbleId)?.bubble?.backColor != null
                || loadWrapperFromDb(bubbleId, isSend) != null)
                backgroundColorFromCache(bubbleId)
            else null
        }
    }

    fun fontColorFromCache(bubbleId: Long): Int? {
        return if (bubbleId <= 0) null
        else getCachedWrapper(bubbleId)?.run {
            fontColor
                ?: (bubble?.fontColor?.let { dbFontColor -> runSafely { UserHelper.parseColor(dbFontColor) } }?.also { fontColor = it })
        }
    }

    @WorkerThread
    fun loadFontColor(bubbleId: Long, isSend: Boolean, @ColorInt normalColor: Int): Int {
        // Same fallback as loadBackgroundColor, but every miss ends in normalColor, so the result
        // is never null.
        return fontColorFromCache(bubbleId) ?: return normalColor.let {
            if(getCachedWrapper(bubbleId)?.bubble?.fontColor != null
                || loadWrapperFromDb(bubbleId, isSend) != null)
                getFontColorOrDefault(bubbleId, normalColor)
            else normalColor
        }
    }

    @WorkerThread
    fun getBubbleBitmap(bubbleId: Long, isSend: Boolean): Bitmap? {
        // Order: cached bitmap, then the wrapper from cache or database, then a decode from its
        // local path, and only then a download.
        var bubbleBitmap = getCachedBitmap(bubbleId, isSend)
        if (null != bubbleBitmap) return bubbleBitmap
        var cacheWrapper = getCachedWrapper(bubbleId)
        if (cacheWrapper == null) cacheWrapper = loadWrapperFromDb(bubbleId, isSend)
        if (null != cacheWrapper) {
            bubbleBitmap = decodeWrapperBitmap(cacheWrapper, isSend)
            if (null != bubbleBitmap) return bubbleBitmap
        }
        // 本地没有可用的点九图时，补充下载
        downloadMissingPatches(cacheWrapper?.bubble, bubbleId)
        // Null here means the bitmap may arrive later through onBubbleUpdated.
        return null
    }

    fun getCachedBitmap(bubbleId: Long, isSend: Boolean): Bitmap? {
        // Reads only what is already in memory, with no decoding or I/O.
        return getCachedWrapper(bubbleId)?.run{
            if(isSend) bubbleSendBitmap
            else bubbleReceivedBitmap
        }
    }

    private fun getFontColorOrDefault(bubbleId: Long, @ColorInt normalColor: Int): Int {
        return fontColorFromCache(bubbleId) ?: normalColor
    }

    fun addBubbleListener(listener: OnBubbleDownloadListener) {
        bubbleDownloadListenerSet.add(listener)
    }

    fun removeBubbleListener(listener: OnBubbleDownloadListener) {
        bubbleDownloadListenerSet.remove(listener)
    }


    /**
     * Views are held weakly, so a pending async load does not keep a detached view alive; views
     * that are gone are skipped.
     */
    fun popBackgroundColor(bubbleId: Long, isSender: Boolean, vararg view: View) {
        if(bubbleId <= 0) return
        val viewRefs = arrayListOf<WeakReference<View>>()
        for(v in view){
            viewRefs.add(WeakReference(v))
        }
        val backgroundColor = backgroundColorFromCache(bubbleId)
        if (null != backgroundColor) {
            for (vRef in viewRefs) {
                tryOrNull {
                    val v = vRef.get() ?: return@tryOrNull
                    v.setBackgroundColor(backgroundColor)
                }
            }
            viewRefs.clear()
            return
        }
        // loadBackgroundColor runs off the main thread; the callback applies the colour only when
        // one was found.
        SimpleAsyncTask.run( { loadBackgroundColor(bubbleId, isSender) }) { color->
            if(null != color) {
                for (vRef in viewRefs) {
                    tryOrNull {
                        val v = vRef.get() ?: return@tryOrNull
                        v.setBackgroundColor(color)
                    }
                }
            }
            viewRefs.clear()
        }
    }

    /**
     * Applies the font colour, scaled by alpha when alpha is below 1, to every text view still
     * reachable.
     */
    fun popTextColor(bubbleId: Long, isSender: Boolean, optColor: Int, alpha: Float, vararg textView: TextView) {
        if(bubbleId <= 0) return
        val viewRefs = arrayListOf<WeakReference<TextView>>()
        for(tv in textView){
            viewRefs.add(WeakReference(tv))
        }
        val color = fontColorFromCache(bubbleId)?:run {
            SimpleAsyncTask.run( { loadFontColor(bubbleId, isSender, optColor) }) { fontColor->
                var alphaColor: Int = fontColor
                // On the async path, alpha is skipped when the result equals optColor, so the
                // caller's fallback colour is used unchanged.
                if(alpha < 1f && alphaColor != optColor){
                    alphaColor = UiUtil.getColorWithAlpha(alpha, alphaColor)
                }
                for(tvRef in viewRefs){
                    tryOrNull {
                        val tv = tvRef.get()?: return@tryOrNull
                        tv.setTextColor(alphaColor)
                    }
                }
                viewRefs.clear()
            }
            return
        }
        var fontColor: Int = color
        // On the cached path, alpha is applied whenever it is below 1; for example, alpha 0.5 goes
        // through UiUtil.getColorWithAlpha.
        if(alpha < 1f){
            fontColor = UiUtil.getColorWithAlpha(alpha, fontColor)
        }
        for(tvRef in viewRefs){
            tryOrNull {
                val tv = tvRef.get()?: return@tryOrNull
                tv.setTextColor(fontColor)
            }
        }
        viewRefs.clear()
    }

    /**
     * For example, id 42 and remote path "p/a.png" give "42_p/a.png", so the send and receive
     * files of one bubble get separate keys.
     */
    private fun buildDownloadKey(key: Long, bubbleRemotePath: String): String = "${key}_${bubbleRemotePath}"

    /**
     * Called after a downloaded patch for bubbleId has been decoded into the cached wrapper;
     * isSend tells which side changed.
     */
    interface OnBubbleDownloadListener {
        fun onBubbleUpdated(isSend: Boolean, bubbleId: Long)
    }
}
