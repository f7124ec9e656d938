/*
 * Keeps one shared LRU of drawables keyed by resource id, so each emoticon image is loaded once.
 * obtain() returns that shared instance and creates it with 32 slots unless initialize() ran
 * first. loadDrawable checks the cache, loads through ContextCompat on a miss, and stores the
 * result only when useCache is set.
 */
package com.dorlarix.basic.emotion

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.collection.LruCache
import androidx.core.content.ContextCompat

class EmoticonCache(size: Int) {

    // LRU 缓存，避免重复加载 emoji 图片
    private val cache = object : LruCache<Int, Drawable>(size) {
        // Every entry weighs 1, so the constructor size counts drawables, not bytes.
        override fun sizeOf(key: Int, value: Drawable): Int = 1
        override fun entryRemoved(
            evicted: Boolean,
            key: Int,
            oldValue: Drawable,
            newValue: Drawable?
        ) {

        }
    }

    fun loadDrawable(context: Context?, resId: Int, useCache: Boolean): Drawable? {
        var drawable: Drawable? = null
        if (useCache) {
            drawable = cache[resId]
        }
        if (drawable == null) {
            // A cache hit needs no context; only a miss with a null context returns null.
            val ctx: Context = context ?: return null

            drawable = ContextCompat.getDrawable(ctx, resId)
            if (drawable != null && useCache) {
                cache.put(resId, drawable)
            }
        }
        return drawable
    }

    companion object {
        private var instance: EmoticonCache? = null

        fun obtain(): EmoticonCache {
            if (instance == null) {
                initialize(32)
            }
            return checkNotNull(instance)
        }

        fun initialize(size: Int) {
            instance ?: EmoticonCache(size).let { instance = it }
        }
    }
}
