package com.calnevio.moment.components

import android.util.Size

/**
 * 动态中的一个媒体（图片或视频封面）
 * @param isPicture true 表示图片；false 表示视频，此时显示播放按钮
 * @param thumb 封面
 * @param url 显示的地址
 */
class MediaResource(
    val isPicture: Boolean,
    val thumb: String,
    val url: String,
    val width: Int,
    val height: Int
) {
    /** Display size once computed from [width] and [height]; 0x0 until then. */
    var size: Size = Size(0, 0)
        private set

    fun setSize(width: Int, height: Int) {
        size = Size(width, height)
    }
}
