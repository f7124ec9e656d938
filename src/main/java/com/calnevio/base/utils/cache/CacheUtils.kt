package com.calnevio.base.utils.cache

import com.calnevio.base.BatApplication

object CacheUtils {
    /**
     * Deletes the files in the app's cache folder (e.g. the compressed copies made for an upload);
     * the folder itself stays.
     */
    fun clearCache() {
        BatApplication.instance.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
