/*
 * Computes the on-screen size of an image bubble from the media's pixel dimensions, fitting it
 * between minimum and maximum width and height bounds. The default bounds are built lazily from
 * the screen width, the screen height and an avatar dimension, and callers may pass their own.
 * Results are kept per url in an LRU cache, which is checked first and filled on every return
 * path. The boolean in each ImageSize is true when the result was clamped or forced to a fixed
 * ratio rather than scaled from the media.
 */
package com.calnevio.conversation.conversation.file

import android.util.LruCache
import android.util.Size
import com.calnevio.conversation.R
import com.calnevio.base.bean.ImageLimitSize
import com.dorlarix.basic.bean.ImageSize
import com.dorlarix.basic.bean.serialize.MetaMediaInfo
import com.dorlarix.basic.utils.UiUtil

object ConversationItemSizeUtils {

    private val maxWidthLazy = lazy {
        // Screen width minus three quarters of 215dp; for example, a 1080 px screen at density 3
        // gives 1080 - 483 = 597.
        UiUtil.getWidthPixels() - (UiUtil.dpToPx(215f) * 0.75f).toInt()
    }

    private val minWidthLazy = lazy {
        UiUtil.dpToPx(125f)
    }

    private val maxHeightLazy = lazy {
        // 图片高度限制
        UiUtil.getScreenHeightPixels() / 4
    }

    private val minHeightLazy = lazy {
        UiUtil.getAppContext().resources.getDimension(R.dimen.conversation_avatar_size).toInt()
    }

    private val defaultLimitLazy = lazy {
        ImageLimitSize(
            minWidthPx,
            minHeightPx,
            maxWidthPx,
            maxHeightPx,
        )
    }
    private val imageSizeCacheLazy = lazy {
        // Holds at most 512 sizes, evicting the least recently used.
        LruCache<String, ImageSize>(512)
    }

    fun computeImageSize(
        url: String, media: MetaMediaInfo, limit: ImageLimitSize? = null, useCache: Boolean = true
    ): ImageSize {
        // The cache key is the url alone, so a hit ignores limit; useCache = false forces a fresh
        // computation, and that result still overwrites the cached entry.
        if (useCache) {
            getCachedSize(url)?.let {
                return it
            }
        }
        val l = limit ?: defaultLimit
        // Square images take the landscape branch.
        if (media.width >= media.height) {
            // Images more than twice as wide as tall get max width and 0.4 of it as height; a max
            // width of 600 gives 600x240.
            if (media.width > media.height * 2) {
                return ImageSize(Size(l.maxWidth, (l.maxWidth * 0.4f).toInt()), true).also {
                    cacheSize(url, it)
                }
            }
            // 宽图
            var resultWidth = l.maxWidth
            // The image is scaled to max width; for example, 1200x900 with a max width of 600
            // gives a scale of 2 and a height of 450.
            val scaleFromWidth = media.width.toFloat() / resultWidth
            var resultHeight = (media.height / scaleFromWidth).toInt()
            // 高度小于限制，使用限制高度
            if (resultHeight < l.minHeight) {
                resultHeight = l.minHeight
                val scaleFromHeight = media.height.toFloat() / resultHeight
                resultWidth = (media.width / scaleFromHeight).toInt()
                if (resultHeight < l.minHeight) {
                    val remainScale = l.minHeight / resultHeight.toFloat()
                    resultHeight = l.minHeight
                    resultWidth = (resultWidth * remainScale).toInt()
                }
                // 宽度超过上限，使用上限宽度
                if (resultWidth > l.maxWidth) {
                    return ImageSize(Size(l.maxWidth, resultHeight), true).also {
                        cacheSize(url, it)
                    }
                }
            }
            return ImageSize(Size(resultWidth, resultHeight), false).also {
                cacheSize(url, it)
            }
        } else {
            // Images more than three times as tall as wide get max height and half of it as width;
            // a max height of 500 gives 250x500.
            if (media.height > media.width * 3) {
                return ImageSize(Size((l.maxHeight * 0.5f).toInt(), l.maxHeight), true).also {
                    cacheSize(url, it)
                }
            }
            var resultHeight = l.maxHeight
            val scaleFromHeight = media.height.toFloat() / resultHeight
            var resultWidth = (media.width / scaleFromHeight).toInt()
            // For example, 600x1200 with a max height of 500 gives a width of 250. With a minimum
            // width of 375, the height becomes 1200 / (600/375) = 750, which exceeds 500, so the
            // result is 375x500 flagged.
            if (resultWidth < l.minWidth) {
                resultWidth = l.minWidth
                val scaleFromWidth = media.width.toFloat() / resultWidth
                resultHeight = (media.height / scaleFromWidth).toInt()
                if (resultWidth < l.minWidth) {
                    val remainScale = l.maxWidth / resultWidth.toFloat()
                    resultWidth = l.minWidth
                    resultHeight = (resultHeight * remainScale).toInt()
                }
                if (resultHeight > l.maxHeight) {
                    return ImageSize(Size(resultWidth, l.maxHeight), true).also {
                        cacheSize(url, it)
                    }
                }
            }

            return ImageSize(Size(resultWidth, resultHeight), false).also {
                cacheSize(url, it)
            }
        }
    }

    private fun getCachedSize(chunkId: String): ImageSize? {
        return imageSizeCache.get(chunkId)
    }

    private fun cacheSize(chunkId: String, imageSize: ImageSize) {
        imageSizeCache.put(chunkId, imageSize)
    }

    private val defaultLimit: ImageLimitSize
        get() = defaultLimitLazy.value

    private val imageSizeCache get() = imageSizeCacheLazy.value

    private val maxHeightPx get() = maxHeightLazy.value
    private val maxWidthPx get() = maxWidthLazy.value
    private val minHeightPx get() = minHeightLazy.value
    private val minWidthPx get() = minWidthLazy.value
}
