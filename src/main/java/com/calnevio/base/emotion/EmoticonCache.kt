/*
 * Loads emoticon drawables by resource id and keeps recent ones in an LRU cache held by one lazily
 * created shared instance. Callers reach the instance through the companion's cache property,
 * which builds it with 32 slots unless init ran first with another size. getDrawable serves cache
 * hits and otherwise loads the drawable from resources through a Context.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.collection.LruCache
import androidx.core.content.ContextCompat

internal class EmoticonCache(cacheSize: Int) {

    private val cache =
        object : LruCache<Int, Drawable>(cacheSize) {
            override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Drawable, newValue: Drawable?) {
            }

            override fun sizeOf(key: Int, value: Drawable): Int {
                // Every drawable counts as one entry, so the cache size is a number of drawables
                return 1
            }
        }

    /**
     * A cache hit needs no Context. On a miss, a null Context yields null, and a loaded drawable
     * is stored only when caching is on.
     */
    fun getDrawable(context: Context?, @DrawableRes resId: Int, enableCache: Boolean): Drawable? {
        var drawable: Drawable? = null
        if (enableCache) {
            drawable = cache.get(resId)
        }
        if (drawable == null) {
            if (context == null) {
                return null
            }
            drawable = ContextCompat.getDrawable(context, resId)
            if (drawable != null && enableCache) {
                cache.put(resId, drawable)
            }
        }
        return drawable
    }

    companion object {
        private const val DEFAULT_CACHE_SIZE = 32

        private var instance: EmoticonCache? = null

        /**
         * Only the first call takes effect; later calls keep the existing instance and ignore
         * their size.
         */
        fun init(cacheSize: Int) {
            if (instance == null) {
                instance = EmoticonCache(cacheSize)
            }
        }

        val cache: EmoticonCache
            get() {
                if (instance == null) {
                    init(DEFAULT_CACHE_SIZE)
                }
                return instance ?: error("Required value was null.")
            }
    }
}
