/*
 * Groups an optional picture list, a video string with an optional thumbnail, and audio fields;
 * unset strings default to empty.
 */
package com.calnevio.base.model.bean.serialize

import com.dorlarix.basic.bean.serialize.VideoThumbnail

/**
 * pictures is nullable but starts as an empty mutable list, so callers handle both null and empty.
 */
data class Media(
    var pictures: MutableList<Picture>? = mutableListOf(),
    var video: String="",
    var videoThumbnail: VideoThumbnail? = null,

    var audio: String = "",
    var audioType: String = "",
    var audioTime: Double = 0.0,
)
