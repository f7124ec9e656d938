/*
 * Builds and runs one image load into an ImageView, and chooses how to fetch the image from the
 * given path or file. fromPath or fromFile classify the source, and withOptions and withSize add
 * Glide settings. into must come last: it stamps the view with this builder's tagId, then either
 * hands the request straight to Glide or, through start, queues LocalFileImageLoader or
 * NetworkFileImageLoader on a shared thread pool. The public loadFileIfNeeded, loadFailed and
 * notifyReady finish a load from any thread by posting view and listener work to the UI thread. A
 * companion LRU map, guarded by synchronizing on itself, maps MD5-hashed URLs to local files.
 */
package com.calnevio.file.filehandler

import android.content.Context
import android.graphics.Bitmap
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import com.calnevio.file.filehandler.loader.LocalFileImageLoader
import com.calnevio.file.filehandler.loader.NetworkFileImageLoader
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.expand.tryOrNull
import com.calnevio.utils.thread.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File
import java.lang.ref.SoftReference
import java.util.Random
import java.util.UUID
import java.util.concurrent.ExecutorService

/**
 * Each instance is meant for one load. tagId is fixed at construction, so calling into on two
 * views with one builder gives both views the same tag, and isTagMatching cannot tell their
 * callbacks apart.
 */
class ImageLoadBuilder {
    companion object {
        /** 无可用图片来源 */
        private const val SOURCE_NONE = 0

        /** .bgf 网络图片，需由加载器下载 */
        private const val SOURCE_NETWORK = 1

        /** 本地 .bgf 文件，由 [LocalFileImageLoader] 处理 */
        private const val SOURCE_LOCAL_FILE = 2

        /** 可直接由 Glide 加载的图片（非 .bgf 的本地文件或网络地址） */
        private const val SOURCE_DIRECT = 3

        /**
         * 标识 View 目标的 tag key，用于防止 ListView/RecyclerView 等 view 复用导致的图片错乱。
         */
        private const val TAG_KEY = 2021070914

        /** 加载任务使用的线程池，懒加载 */
        private val threadPool: ExecutorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Created on the first start call that queues a loader; all builders share it.
            AsyncTaskExecutors.newCachedExecutor("ImageLoadBuilder")
        }

        /** 生成唯一 tagId */
        private fun generateId(): String {
            // This is the value written under TAG_KEY. A fresh random UUID per builder makes tags
            // of different builders differ, which isTagMatching relies on.
            return (UUID.randomUUID()?.toString() ?: (System.nanoTime() + random.nextInt()).toString())
        }

        /** URL-MD5 → 本地文件绝对路径 的内存缓存 */
        private val localFileCache by lazy {
            // androidx LruCache counts each entry as size 1 by default, so this holds at most 512
            // URL hashes and evicts the least recently used one; every access goes through the
            // synchronized helpers below.
            LruCache<String, String>(512)
        }

        /** 共享随机数生成器 */
        private val random by lazy {
            Random()
        }

        /**
         * Returns the cached path only while the file still passes BatFile.isValidFile. For
         * example, a hash mapped to a file that has since become invalid yields empty, drops its
         * entry and attempts a delete, so the next lookup in fromPath falls through to
         * findLocalFile.
         */
        private fun fromCache(md5Url: String): String {
            synchronized(localFileCache) {
                val path = localFileCache[md5Url] ?: ""
                if (path.isEmpty()) return ""
                val file = File(path)
                if (BatFile.isValidFile(file)) return path
                // 文件不可达，清除过期条目
                localFileCache.remove(md5Url)
                // A failing delete is swallowed, because the caller only needs the empty result.
                tryOrNull {
                    file.delete()
                }
                return ""
            }
        }

        private fun removeCache(md5Url: String) {
            synchronized(localFileCache) {
                localFileCache.remove(md5Url)
            }
        }

        private fun putCache(md5Url: String, file: File) {
            synchronized(localFileCache) {
                localFileCache.put(md5Url, file.absolutePath)
            }
        }

        /**
         * Empties the in-memory map only; files on disk stay and can still be found by
         * findLocalFile.
         */
        fun clearCache() {
            synchronized(localFileCache) {
                localFileCache.evictAll()
            }
        }
    }

    // Soft reference to the target view
    private var targetView: SoftReference<ImageView?>? = null
    /**
     * Zero means no override. withSize changes these only when both sides are positive, and
     * loadFile and into apply them only as a pair.
     */
    private var requestWidth: Int = 0
    private var requestHeight: Int = 0
    /**
     * Identifies this builder's request on the view: into writes it under TAG_KEY, and the
     * callbacks compare it back.
     */
    private val tagId: String
    /**
     * After fromPath this holds the given string, which fromFile replaces with the absolute path
     * when the file is valid. A network URL that goes to SOURCE_NETWORK keeps the URL, so loadFile
     * can cache the downloaded file under that URL's hash.
     */
    var path: String = ""
        private set
    private var requestOptions: RequestOptions? = null
    /**
     * Glide.with ties the requests to the lifecycle of the context, activity, fragment or view
     * passed to the constructor.
     */
    val requestManager: RequestManager

    // Soft reference to the ready listener
    private var listenerRef: SoftReference<OnImageReadyListener>? = null

    /** 当前确定的图片来源类型，默认为无图片，在 [fromPath] / [fromFile] 中赋值。 */
    private var sourceType = SOURCE_NONE

    constructor(context: Context) {
        tagId = generateId()
        requestManager = Glide.with(context)
    }

    constructor(activity: AppCompatActivity) {
        tagId = generateId()
        requestManager = Glide.with(activity)
    }

    constructor(fragment: Fragment) {
        tagId = generateId()
        requestManager = Glide.with(fragment)
    }

    constructor(view: ImageView) {
        tagId = generateId()
        requestManager = Glide.with(view)
    }

    /**
     * Returns null both when into got no listener and when the soft reference has been cleared, so
     * a callback is not guaranteed to fire.
     */
    fun getListener(): OnImageReadyListener? = listenerRef?.get()

    /**
     * 根据 [sourceType] 渲染占位图，并把对应的加载器交给线程池。
     */
    private fun start() {
        // start is only called from into, so sourceType here is NONE, LOCAL_FILE or NETWORK;
        // DIRECT returns earlier in into.
        if (SOURCE_NONE == sourceType) {
            // 无可加载的来源，直接走失败流程
            loadFailed()
            return
        }
        // 立即渲染占位图，无需等待阻塞 IO
        if (requestOptions != null) {
            // placeholderId is zero when the options set no placeholder resource, and then nothing
            // is drawn before the loader runs.
            val placeHolder = requestOptions!!.placeholderId
            val imageView = targetView?.get()
            if (imageView != null) {
                if (placeHolder != 0) {
                    tryOrNull {
                        // load("") 回退至 placeHolder
                        requestManager.load("").placeholder(placeHolder)
                            .into(imageView)
                    }
                }
            }
        }

        // Each branch passes this builder to a new loader task on the shared pool and returns at
        // once; the result comes later from another thread.
        if (SOURCE_LOCAL_FILE == sourceType) {
            // 本地 .bgf 文件，交由本地加载器处理
            threadPool.execute(LocalFileImageLoader(this))
            return
        }

        if (SOURCE_NETWORK == sourceType) {
            // 网络图片，需下载
            threadPool.execute(NetworkFileImageLoader(this))
            return
        }
    }

    /**
     * 从 URL 或文件路径生成 MD5，用于文件命名。
     *
     * @param rawPath 原始 URL 或文件系统路径
     * @return MD5 十六进制字符串，失败返回空字符串
     */
    private fun normalizePath(rawPath: String): String {
        // An empty input and an empty hash from BatFile.md5 both give an empty result, which every
        // caller treats as no lookup or caching possible.
        if (rawPath.isEmpty()) return ""
        val md5UriPhone = BatFile.md5(rawPath)
        if (md5UriPhone.isEmpty()) return ""
        return md5UriPhone
    }

    /**
     * 检查内存 LRU 缓存是否指向同一 URL 的已有本地文件。
     *
     * @return 缓存文件的绝对路径，未命中返回空字符串
     */
    private fun resolveCachedPath(rawUrl: String): String {
        // Because the URL is hashed first, builders given the same URL share one cache entry.
        val md5UrlPhone = normalizePath(rawUrl)
        if (md5UrlPhone.isEmpty()) return ""
        return fromCache(md5UrlPhone)
    }

    /**
     * 加载成功后更新缓存映射。
     *
     * @param rawUrl 原始 URL
     * @param file 本地缓存文件
     */
    private fun cacheFile(rawUrl: String, file: File) {
        val md5UrlPhone = normalizePath(rawUrl)
        // Only valid files are mapped, so an entry always pointed at a valid file when it was
        // stored.
        if (md5UrlPhone.isNotEmpty() && BatFile.isValidFile(file)) {
            putCache(md5UrlPhone, file)
        }
    }

    /**
     * 在磁盘上查找 MD5 命名的缓存文件，支持多种常见图片扩展名。
     *
     * 优先级顺序：.jpg → .jpeg → .png → .webp → .gif
     *
     * @param rawPath 原始 URL 或文件系统路径
     * @return 本地文件，未找到返回 null
     */
    private fun findLocalFile(rawPath: String): File? {
        val md5Full = normalizePath(rawPath)
        if (md5Full.isEmpty()) return null
        // The search folder comes from BatFile.getFileFeature().getTypeExtension(1); an empty
        // folder disables the disk lookup.
        var imageFolder = BatFile.getFileFeature().getTypeExtension(1)
        if (imageFolder.isEmpty()) return null
        // Makes the folder and file name join correctly: with folder /a/img and hash h, the first
        // candidate is /a/img/h.jpg.
        if (!imageFolder.endsWith(File.separator)) {
            imageFolder += File.separator
        }
        // The chain stops at the first valid candidate, so if both h.jpg and h.png exist, h.jpg
        // wins.
        return findJpg(imageFolder, md5Full) ?: findJpeg(imageFolder, md5Full)
        ?: findPng(imageFolder, md5Full) ?: findWebp(imageFolder, md5Full) ?: findGif(imageFolder, md5Full)
    }

    /** 查找 GIF 缓存文件。 */
    private fun findGif(base: String, md5: String): File? {
        val f = File("$base$md5.gif")
        if (!BatFile.isValidFile(f)) return null
        return f
    }

    /** 查找 JPEG 缓存文件。 */
    private fun findJpeg(base: String, md5: String): File? {
        val f = File("$base$md5.jpeg")
        if (!BatFile.isValidFile(f)) return null
        return f
    }

    /** 查找 JPG 缓存文件。 */
    private fun findJpg(base: String, md5: String): File? {
        val f = File("$base$md5.jpg")
        if (!BatFile.isValidFile(f)) return null
        return f
    }

    /** 查找 PNG 缓存文件。 */
    private fun findPng(base: String, md5: String): File? {
        val f = File("$base$md5.png")
        if (!BatFile.isValidFile(f)) return null
        return f
    }

    /** 查找 WebP 缓存文件。 */
    private fun findWebp(base: String, md5: String): File? {
        val f = File("$base$md5.webp")
        if (!BatFile.isValidFile(f)) return null
        return f
    }

    /**
     * 通过 Glide 加载本地文件到 ImageView，并通知监听者。
     *
     * 必须在主线程调用。
     *
     * @param file 本地图片文件
     * @param fromNetwork 是否来源于网络下载（传给监听者）
     */
    private fun loadFile(file: File, fromNetwork: Boolean) {
        // Checked first, so a stale load whose view now carries another builder's tag neither
        // draws, caches, reports failure nor notifies.
        if (!isTagMatching()) return
        val imageView = targetView?.get()
        if (imageView == null || !BatFile.isValidFile(file)) {
            loadFailed()
            return
        }
        // [sourceType == NETWORK] 下下载成功后更新内存缓存
        if (path.isNotEmpty()) {
            // When the file was downloaded for a network URL, path is still that URL, so this maps
            // the URL's hash to the new file and later fromPath calls hit the cache.
            cacheFile(path, file)
        }
        val requestBuilder = requestManager.load(file)
        if (requestOptions != null) {
            requestBuilder.apply(requestOptions!!)
        }
        // Both dimensions are checked because withSize sets them only as a pair; otherwise Glide
        // sizes the image to the view.
        if (requestWidth > 0 && requestHeight > 0) {
            requestBuilder.override(requestWidth, requestHeight).into(imageView)
        } else {
            requestBuilder.into(imageView)
        }
        // 通知下游监听者，就绪数据来源为文件
        notifyReady(BatDownload(file = file), fromNetwork)
    }

    /** 判断文件是否为 GIF 格式。 */
    private fun isGif(path: String): Boolean {
        return path.endsWith(".gif", true)
    }

    /** 校验当前 tagId 是否与 View 的标记一致，避免 view 复用时的图片错乱。 */
    private fun isTagMatching(): Boolean {
        // Returns false when the view has been collected, or when a later into call from another
        // builder has overwritten the tag.
        return tagId == (targetView?.get()?.getTag(TAG_KEY) as? String ?: "")
    }

    /**
     * 在主线程回调监听器，通知图片加载完成。
     * 同时校验 [tagId] 防止 view 复用导致的过期回调。
     *
     * @param data 加载后的图片数据对象
     * @param isDownload 图片是否通过网络下载
     */
    fun notifyReady(data: BatDownload?, isDownload: Boolean) {
        // The tag is checked on the calling thread before posting; the listener is looked up only
        // when the posted block runs.
        if (!isTagMatching()) return
        ThreadUtils.runOnUiThread {
            getListener()?.onImageReady(data, isDownload)
        }
    }

    /**
     * The same instance is used by start for the placeholder, by loadFailed, and by the final
     * Glide requests.
     */
    fun withOptions(options: RequestOptions): ImageLoadBuilder {
        this.requestOptions = options
        return this
    }

    /**
     * 手动指定缩放尺寸。
     *
     * 仅在尺寸大于零时生效。
     * 设置后，Glide 加载时会按指定尺寸 override 解码/缩放，
     * 该优先级高于 View 自动测量。
     */
    fun withSize(width: Int, height: Int): ImageLoadBuilder {
        // For example, withSize(0, 300) leaves any earlier size untouched instead of clearing it.
        if (width > 0 && height > 0) {
            requestWidth = width
            requestHeight = height
        }
        return this
    }

    /**
     * 将图片加载到 [target] ImageView 并绑定唯一标记。
     *
     * 处理逻辑：
     * - [SOURCE_NONE]：显示占位图或清空目标
     * - [SOURCE_DIRECT]：由 Glide 直接加载（支持 GIF / 静态图）
     * - [SOURCE_LOCAL_FILE] / [SOURCE_NETWORK]：异步执行加载器
     *
     * @param target 目标 ImageView
     * @param readyListener 可选的图片就绪回调
     */
    fun into(target: ImageView, readyListener: OnImageReadyListener? = null) {
        // 为 view 复用隔离打上标记
        target.setTag(TAG_KEY, tagId)
        // The tag is set before anything loads, so callbacks of an older builder on this reused
        // view already see a mismatch.
        targetView = SoftReference(target)
        // A null listener leaves any previously set listener in place.
        if (readyListener != null) {
            this.listenerRef = SoftReference(readyListener)
        }
        // Every source other than DIRECT goes through start, including NONE, which ends in
        // loadFailed.
        if (SOURCE_DIRECT != sourceType) {
            // 交由 start 分发加载
            start()
            return
        }
        // Without a listener, the untyped load lets Glide pick the decoder and attaches no
        // LoadListener, so no tag check or callback runs.
        if (readyListener == null) {
            // 无回调时由 Glide 直接加载
            val requestBuilder = requestManager.load(path)
            if (requestOptions != null) {
                requestBuilder.apply(requestOptions!!)
            }
            if (requestWidth > 0 && requestHeight > 0) {
                requestBuilder.override(requestWidth, requestHeight).into(target)
            } else {
                requestBuilder.into(target)
            }
            return
        }
        // GIF is chosen only by the path's extension, ignoring case; every other path goes through
        // asBitmap.
        if (isGif(path)) {
            // GIF 图片按 GifDrawable 加载并回调
            val requestBuilder: RequestBuilder<GifDrawable> = requestManager.asGif().load(path)
            if (requestOptions != null) {
                requestBuilder.apply(requestOptions!!)
            }
            // The listener holds the builder strongly, so the builder stays reachable for as long
            // as Glide keeps the request.
            val requestListener = LoadListener<GifDrawable>(this)
            if (requestWidth > 0 && requestHeight > 0) {
                requestBuilder.listener(requestListener).override(requestWidth, requestHeight).into(target)
            } else {
                requestBuilder.listener(requestListener).into(target)
            }
            return
        }
        // 静态图片按 Bitmap 加载并回调
        val requestBuilder: RequestBuilder<Bitmap> = requestManager.asBitmap().load(path)
        if (requestOptions != null) {
            requestBuilder.apply(requestOptions!!)
        }
        val requestListener = LoadListener<Bitmap>(this)
        if (requestWidth > 0 && requestHeight > 0) {
            requestBuilder.listener(requestListener).override(requestWidth, requestHeight).into(target)
        } else {
            requestBuilder.listener(requestListener).into(target)
        }
    }

    /**
     * 从 [File] 对象设置图片来源。
     *
     * 若文件不可用，[sourceType] 设为 [SOURCE_NONE]。
     * 若文件路径以 .bgf 结尾，路由为 [SOURCE_LOCAL_FILE] 加载器。
     * 其余文件设为 [SOURCE_DIRECT] 由 Glide 直接加载。
     *
     * @param file 本地图片文件
     * @return 当前建构器实例（链式调用）
     */
    fun fromFile(file: File): ImageLoadBuilder {
        // An invalid file only resets sourceType and leaves path as it was, so a later into ends
        // in loadFailed through start.
        if (!BatFile.isValidFile(file)) {
            sourceType = SOURCE_NONE
            return this
        }
        path = file.absolutePath
        if (BatFile.hasBgfExtension(path)) {
            // .bgf 文件交由本地加载器处理
            sourceType = SOURCE_LOCAL_FILE
            return this
        }
        // 其余有效文件可由 Glide 直接加载（支持 GIF）
        sourceType = SOURCE_DIRECT
        return this
    }

    /**
     * 设置图片来源路径，自动判断来源类型。
     *
     * 处理逻辑：
     * - 非网络 URL：视为本地文件路径，转为 [File] 后委托 [fromFile]
     * - 非 .bgf 网络 URL：标记为 [SOURCE_DIRECT]
     * - .bgf 网络 URL：先查内存缓存 → 再查磁盘文件 → 最后标记为 [SOURCE_NETWORK]
     *
     * @param path 图片路径或 URL
     * @return 当前建构器实例（链式调用）
     */
    fun fromPath(path: String): ImageLoadBuilder {
        this.path = path
        // Anything URLUtil.isNetworkUrl rejects, such as a plain filesystem path, is handed to
        // fromFile as a file path.
        if (!URLUtil.isNetworkUrl(path)) {
            // 非网络 URL → 视为本地文件路径
            fromFile(File(path))
            return this
        }
        // 非 .bgf 网络图片由 Glide 直接加载
        if (!BatFile.hasBgfExtension(path)) {
            sourceType = SOURCE_DIRECT
            return this
        }
        // 查内存映射缓存
        val cached = resolveCachedPath(path)
        // A memory hit needs no second check here because fromCache has just validated it; on a
        // miss the disk is searched by hash.
        val localFile: File? = if (cached.isNotEmpty()) {
            File(cached)
        } else {
            findLocalFile(path)
        }
        // fromFile routes the found file and replaces path with the local file's path, so a cached
        // .jpg, for example, becomes DIRECT.
        if (localFile != null) {
            // 磁盘上已有缓存文件 — 作为本地文件加载
            fromFile(localFile)
            return this
        }
        // 无缓存文件 — 标记为网络图片待下载
        sourceType = SOURCE_NETWORK
        return this
    }

    /**
     * 由加载器通知加载失败，在主线程显示失败状态并回调监听者。
     */
    fun loadFailed() {
        // The whole block, tag check included, is posted, so loader threads can call this
        // directly; the tag is compared when the block runs.
        ThreadUtils.runOnUiThread {
            if (!isTagMatching()) return@runOnUiThread
            val imageView = targetView?.get()
            if (imageView != null) {
                // With options set, an empty model is loaded with those options applied to the
                // view; any exception from that call is swallowed.
                if (requestOptions != null) {
                    tryOrNull {
                        requestManager.load("").apply(checkNotNull(requestOptions)).into(imageView)
                    }
                } else {
                    // Without options, both calls clear the view so that no earlier image stays
                    // visible.
                    imageView.setImageDrawable(null)
                    imageView.setImageBitmap(null)
                }
            }
            val listener = getListener()
            // When a listener is present, a failure is always reported as data null and isDownload
            // false.
            listener?.onImageReady(null, false)
        }
    }

    /**
     * 在主线程上通过 Glide 加载文件。
     *
     * 当文件为 .bgf 格式时，直接触发 [loadFailed]。
     *
     * @param file 源文件
     * @param isDownload 文件是否来自网络下载
     */
    fun loadFileIfNeeded(file: File, isDownload: Boolean) {
        // .bgf 文件不交给 Glide 加载
        if (BatFile.hasBgfExtension(file.absolutePath)) {
            // loadFailed posts its own work, so this branch can run on any thread.
            loadFailed()
            return
        }
        // 在主线程上调度 loadFile
        ThreadUtils.runOnUiThread {
            // loadFile reads the view and starts a Glide request into it, so it is posted to the
            // UI thread.
            loadFile(file, isDownload)
        }
    }

    /**
     * 泛型图片就绪监听器，处理加载失败和成功回调。
     *
     * @param T Glide 资源类型，通常为 [Bitmap] 或 [GifDrawable]。
     */
    private class LoadListener<T>(private val builder: ImageLoadBuilder) : RequestListener<T> {

        /**
         * Returning false lets Glide still deliver the failure to the target, while loadFailed
         * posts its own failure handling and listener call.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>?,
            isFirstResource: Boolean
        ): Boolean {
            // 委托到建构器以统一处理失败逻辑
            builder.loadFailed()
            return false
        }

        override fun onResourceReady(
            resource: T?,
            model: Any?,
            target: Target<T>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // 切到主线程处理结果
            ThreadUtils.runOnUiThread {
                // A null resource is handled the same way as a failed load.
                if (resource == null) {
                    builder.loadFailed()
                    return@runOnUiThread
                }
                // 将资源类型映射到 BatDownload 变体
                val download = when (resource) {
                    is File -> BatDownload(file = resource)
                    is GifDrawable -> BatDownload(gifDrawable = resource)
                    is Bitmap -> BatDownload(bitmap = resource)
                    else -> null
                }
                // 结合资源数据与数据来源（网络 / 磁盘 / 内存缓存）通知下游
                builder.notifyReady(download, dataSource != null && DataSource.REMOTE == dataSource)
            }
            return false  // 返回 false 让 Glide 正常完成到 target
        }
    }
}
