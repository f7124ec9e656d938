/*
 * Keeps generated avatar bitmaps in an in-memory LruCache and reads downloaded avatars from a
 * DiskLruCache in the app cache directory, keyed through Glide's SafeKeyGenerator. The memory
 * cache is sized and counted in kilobytes, about one eighth of the heap. loadFromDiskCache opens
 * and closes the disk cache on every call and decodes a hit to the requested size.
 */
package com.calnevio.base.avatar

import android.graphics.Bitmap
import android.util.LruCache
import androidx.annotation.Px
import com.calnevio.logger.LogUtil
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import com.dorlarix.basic.BatApplication
import java.io.File
import java.io.IOException

object LruCacheHelper {


    /** This object, for callers that write `LruCacheHelper.instance`. */
    @JvmField
    val instance: LruCacheHelper = this

    /**
     * The budget is maxMemory in KB divided by 8, so a 256 MB heap gives 32768 KB. sizeOf reports
     * each bitmap in the same KB unit.
     */
    private val cache =
        object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024).toInt() / 8) {

            override fun sizeOf(key: String, value: Bitmap): Int {
                return value.rowBytes * value.height / 1024
            }
        }

    /**
     * Returns 0 for null or recycled bitmaps and when reading the size throws.
     */
    private fun byteCountOf(bitmap: Bitmap?): Int {
        if (bitmap == null) return 0
        try {
            if (bitmap.isRecycled) return 0
            return bitmap.allocationByteCount
        } catch (e: Exception) {
            LogUtil.logErrorThrowable(e)
        }
        return 0
    }

    fun clearCache() {
        try {
            cache.evictAll()
        } catch (e: Exception) {
            LogUtil.logErrorThrowable(e)
        }
    }

    /**
     * Sums allocationByteCount in bytes over a snapshot, unlike the KB units of the LRU budget.
     */
    fun getCacheSize(): Long {
        var size = 0.toLong()
        cache.snapshot()?.forEach {
            size += byteCountOf(it.value)
        }
        return size
    }

    fun loadFromDiskCache(url: String, @Px size: Int): Bitmap? {
        val newURL = GlideUrl(url)
        val signature = EmptySignature.obtain()
        val key: Key = DataCacheKey(newURL, signature)
        val safeKey = SafeKeyGenerator().getSafeKey(key)
        return try {
            // The arguments are app version 1, one value per entry and a 100000000-byte maximum
            // size.
            val lruDiskCache = DiskLruCache.open(
                File(BatApplication.instance.cacheDir, "image_manager_disk_cache"),
                1,
                1,
                100000000
            )

            try {
                // A miss, a missing file or a logged decode error yields null. An IOException from
                // opening the cache also yields null, without logging.
                val result = lruDiskCache.get(safeKey) ?: return null
                try {
                    val tempFile = result.getFile(0) ?: return null

                    BitmapCompressHelper.decodeSampledBitmap(tempFile, size, size)
                } catch (e: Exception) {
                    LogUtil.logErrorThrowable(e)
                    null
                }
            } finally {
                lruDiskCache.close()
            }
        } catch (e: IOException) {
            null
        }
    }

    fun putBitmap(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    fun removeBitmap(key: String) {
        cache.remove(key)
    }

    fun getBitmap(key: String): Bitmap? {
        return cache[key]
    }
}
