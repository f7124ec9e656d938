package com.dorlarix.basic.emotion

import com.calnevio.emotion.tgs.tgslib.LottieDrawable

/**
 * Only stickerDraw is mutable, and equals and hashCode include it.
 */
data class PicEmotion(
    val url: String,
    val name: String,
    val width: Int,
    val height: Int,
    val host: String = "hotstickers",
    var stickerDraw: LottieDrawable? = null,
    val type: Int = 1,
) {
    companion object
}
