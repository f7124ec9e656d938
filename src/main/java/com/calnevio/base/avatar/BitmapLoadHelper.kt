/*
 * Loads the avatars of a Builder on a shared cached thread pool, with one BitmapTask per avatar.
 * The tasks report into a single ProgressHandler, which is wired to bitmapListener.
 * handleLoadedBitmaps composes the bitmaps through the builder's layoutManager. For group
 * conversations it stores the result in the memory and disk caches under the builder's cache key
 * and notifies the created listener. It then posts the bitmap to the UI, where it is set only if
 * the view still matches the builder. An empty avatar list shows a default image on the main
 * thread instead.
 */
package com.calnevio.base.avatar

import android.graphics.Bitmap
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import java.util.Random
import java.util.UUID
import java.util.concurrent.ExecutorService

/**
 * 根据头像uri等信息加载并处理图片
 */
object BitmapLoadHelper {

    /**
     * The SYNCHRONIZED lazy ensures that concurrent first callers share one executor.
     */
    private val avatarLoadPool = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AsyncTaskExecutors.instance.newCachedExecutor("avatar_thread_pool")
    }

    private val random = lazy { Random() }

    /**
     * One listener serves every load; the state of each load arrives through the builder argument.
     */
    private val bitmapListener = OnBitmapListener { builder, bitmaps ->
        handleLoadedBitmaps(builder, bitmaps)
    }

    /**
     * Any exception while composing or caching is logged, and the view keeps its current image.
     */
    private fun handleLoadedBitmaps(builder: Builder, bitmaps: Array<Bitmap>) {
        try {
            val compose = builder.layoutManager.compose(
                builder.getAvatarSize(),
                builder.updateItemSize(),
                AvatarConstant.getBorderSize(),
                AvatarConstant.getPadding(),
                bitmaps
            )
            // save immediately
            if (builder.isGroupConversation()) {
                // Caching happens before the UI post, so the composed avatar is stored even if the
                // view has since been reused.
                val key = builder.getCacheKey()
                LruCacheHelper.instance.putBitmap(key, compose)
                CacheDiskStaticUtils.put(key, compose)
                builder.getCreatedListener()?.onAvatarCreated(compose)
            }
            UiUtil.instance.postTask {
                showBitmap(builder, compose)
            }
        } catch (e: Exception) {
            LogUtils.e("头像加载错误->$e")
        }
    }

    private fun showBitmap(builder: Builder, bitmap: Bitmap) {
        if (builder.getContext() == null) return
        val imageView = builder.getImageView() ?: return
        // Skips views that isTagMatched rejects, such as views recycled for another builder.
        if (!builder.isTagMatched(imageView)) return
        builder.getImageView()?.setImageBitmap(bitmap)
    }

    /**
     * 显示默认图片
     */
    private fun showDefaultImage(builder: Builder) {
        val imageView = builder.getImageView() ?: return
        // Group conversations and other conversations use different default resources.
        if (builder.isGroupConversation()) {
            imageView.setImageResource(AvatarConstant.getGroupDefaultRes())
        } else {
            imageView.setImageResource(AvatarConstant.getDefaultRes())
        }
    }

    /**
     * 加载头像图片
     */
    fun loadAvatars(builder: Builder) {
        if (builder.avatarArray.isEmpty()) {
            UiUtil.instance.runOnMainThread {
                showDefaultImage(builder)
            }
        } else {
            // Without a context nothing is loaded and the view is left untouched.
            val context = builder.getContext() ?: return
            val glideRequester = Glide.with(context)
            // One handler is shared by all tasks of this load; each task passes its index so
            // results land in their own slot.
            val handler = ProgressHandler(builder, bitmapListener)
            for (i in 0 until builder.avatarArray.size) {
                val avatar = builder.avatarArray[i]
                val executeTask = BitmapTask(
                    glideRequester,
                    avatar,
                    i,
                    builder.getAvatarSize(),
                    handler
                )
                getLoadPool().execute(executeTask)
            }
        }
    }

    private fun getLoadPool(): ExecutorService {
        return avatarLoadPool.value
    }

    private fun getRandom(): Random {
        return random.value
    }

    fun createUniqueId(): String {
        return UUID.randomUUID()?.toString() ?: (System.nanoTime() + getRandom().nextInt()).toString()
    }

    /**
     * 获取头像加载线程池
     */
    fun getExecutor(): ExecutorService {
        // Returns the same lazily created pool that loadAvatars uses.
        return getLoadPool()
    }
}
