/*
 * Groups pictures, video with thumbnail, and audio with type and duration; strings default to
 * empty rather than null.
 */
package com.dorlarix.basic.bean.serialize

data class Media(
    var pictures: MutableList<Picture>? = mutableListOf(),
    var video: String = "", //视频
    var videoThumbnail: VideoThumbnail? = null, //视频封面图
    var audio: String = "", //音频
    var audioType: String = "", //音频类型
    var audioTime: Double = 0.0, //音频时长
) {

}
