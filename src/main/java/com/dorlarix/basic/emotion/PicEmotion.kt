package com.dorlarix.basic.emotion

import com.calnevio.emotion.tgs.tgslib.LottieDrawable

/**
 * stickerDraw holds the drawable built for this sticker, so a rebind can replay it without reading
 * the file again; equals and hashCode include it.
 */
data class PicEmotion(
    val url: String,
    val name: String,
    val width: Int,
    val height: Int,
    val host: String = "hotstickers",
    var stickerDraw: LottieDrawable? = null,
    /**
     * type of emotion, one of the TYPE_ constants
     */
    var type: Int = TYPE_ANIMATED,
) {
    companion object {
        const val TYPE_STATIC = 0

        const val TYPE_ANIMATED = 1

        const val TYPE_VIDEO = 2

        const val TYPE_LOTTIE = 3
    }
}
