/*
 * Pairs a picked local media item with picture and video URLs, both empty by default.
 */
package com.dorlarix.basic.bean

import com.luck.picture.lib.entity.LocalMedia
import com.dorlarix.basic.utils.MediaSelectorUtil

/**
 * @brief 本地媒体及对应的url
 */
data class LocalMediaSelectBean(val localMedia: LocalMedia, var picUrl:String="", var videoUrl: String = ""){
    /**
     * Recomputed through MediaSelectorUtil on every read, never stored.
     */
    val mediaPath:String get() = MediaSelectorUtil.getMediaPath(localMedia)
}
