/*
 * Gson maps this sticker description from short JSON keys, and forEmotion turns it into a
 * PicEmotion.
 */
package com.calnevio.base.database.entity

import com.google.gson.annotations.SerializedName
import com.dorlarix.basic.emotion.PicEmotion

data class Sticker(
    @SerializedName("w")
    val width: Int,
    @SerializedName("h")
    val height: Int,
    @SerializedName("n")
    val name: String?,
    @SerializedName("u")
    val url: String,
) {

    fun forEmotion(): PicEmotion {
        // A missing name becomes an empty string, because name is nullable here.
        return PicEmotion(url, name ?: "", width, height)
    }

}
