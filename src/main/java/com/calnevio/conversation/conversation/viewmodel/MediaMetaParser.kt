/*
 * Deserializes an optional JSON string into a MediaMeta with Gson and returns the result, which
 * may be null.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.serialize.MediaMeta

internal class MediaMetaParser(private val meta: String?) {
    fun invoke(): MediaMeta? {
        return GsonUtils.fromJson(meta, MediaMeta::class.java)
    }
}
