/*
 * Wraps a picked LocalMedia with picture and video URL strings that stay empty until set.
 */
package com.calnevio.base.bean

import com.dorlarix.basic.utils.MediaSelectorUtil
import com.luck.picture.lib.entity.LocalMedia

data class LocalMediaSelectBean(
    val localMedia: LocalMedia,
    var picUrl: String = "",
    var videoUrl: String = "",
) {
    fun getLocalMediaPath(): String {
        return MediaSelectorUtil.getMediaPath(localMedia)
    }
}
