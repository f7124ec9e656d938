/*
 * Room entity for stickers keyed by URL, built from protocol sticker info.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorlarix.im.PbSticker

@Entity(tableName = "im_emotions")
data class EmotionDatabase(
    @PrimaryKey
    val url: String,
    val name: String,
    val width: Int,
    val height: Int,
    val createTime: Long,
    val modifyTime: Long
) {
    companion object {
        /**
         * Fields are passed positionally, so their order must match the constructor parameters.
         */
        fun fromProtocol(sticker: PbSticker.StickerInfo): EmotionDatabase =
            with(sticker) { EmotionDatabase(url, n, w, h, ctm, mtm) }

    }
}
