/*
 * Loads drawables by resource id and keeps them in an LRU cache keyed by that id. The shared
 * instance is created lazily: getInstance makes one with 32 entries unless init ran first.
 * getDrawable goes to the Context only on a cache miss.
 */
package com.fennenex.lib_ganghood.emotion

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.collection.LruCache
import androidx.core.content.ContextCompat

/**
 * Emoticon drawable cache
 *
 */
class EmoticonCache(cacheSize: Int) {

    private val cache = object : LruCache<Int, Drawable>(cacheSize) {
        // Each entry weighs 1, so cacheSize counts drawables, not bytes.
        override fun sizeOf(key: Int, value: Drawable): Int {
            return 1
        }

        override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Drawable, newValue: Drawable?) {
        }
    }

    /**
     * With useCache false the cache is neither read nor written. A null context yields only a
     * cached drawable or null.
     */
    fun getDrawable(context: Context?, resourceId: Int, useCache: Boolean): Drawable? {
        var drawable: Drawable? = if (useCache) {
            cache.get(resourceId)
        } else {
            null
        }
        if (drawable == null) {
            if (context == null) {
                return drawable
            }
            drawable = ContextCompat.getDrawable(context, resourceId)
            if (drawable != null && useCache) {
                cache.put(resourceId, drawable)
            }
        }
        return drawable
    }

    companion object {

        private const val DEFAULT_CACHE_SIZE = 32

        private var instance: EmoticonCache? = null

        /**
         * Only the first call takes effect, so later sizes are ignored.
         */
        fun init(cacheSize: Int) {
            if (instance == null) {
                instance = EmoticonCache(cacheSize)
            }
        }

        fun getInstance(): EmoticonCache {
            if (instance == null) {
                init(DEFAULT_CACHE_SIZE)
            }
            return checkNotNull(instance)
        }
    }
}
