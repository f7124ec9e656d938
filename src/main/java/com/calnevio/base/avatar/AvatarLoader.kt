/*
 * Thin entry point for avatars: the memory cache goes through LruCacheHelper's shared instance,
 * the disk cache through CacheDiskStaticUtils, and createBuilder starts a per-request Builder.
 */
package com.calnevio.base.avatar

import android.content.Context
import com.blankj.utilcode.util.CacheDiskStaticUtils

object AvatarLoader {

    /**
     * 获取缓存大小
     */
    fun getCacheSize(): Long {
        return LruCacheHelper.instance.getCacheSize()
    }

    /**
     * 清空磁盘缓存
     */
    fun clearDiskCache() {
        // Clears the library's default disk cache as a whole.
        CacheDiskStaticUtils.clear()
    }

    /**
     * 清空内存缓存
     */
    fun clearMemoryCache() {
        LruCacheHelper.instance.clearCache()
    }

    fun createBuilder(context: Context): Builder {
        return Builder(context)
    }
}
