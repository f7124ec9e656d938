/*
 * Room entity for a sticker image keyed by its URL, storing its name, pixel size and create and
 * modify times under short column names. The companion object builds a row from a protocol
 * StickerInfo message.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.dorlarix.im.PbSticker

@Entity(tableName = "emotion_table")
data class EmotionTable(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "u")
    val url: String,
    /**
     * emotion text.
     */
    @ColumnInfo(name = "n")
    val name: String,
    /**
     * width of image.
     */
    @ColumnInfo(name = "w")
    val width: Int,
    /**
     * height of image.
     */
    @ColumnInfo(name = "h")
    val height: Int,
    /**
     * create time.
     */
    @ColumnInfo(name = "ctm")
    val createTime: Long,
    /**
     * last modify time.
     */
    @ColumnInfo(name = "mtm")
    val modifyTime: Long
) {

    @Ignore
    constructor() : this("", "", 0, 0, 0, 0)

    companion object {

        // Arguments are passed by position, so reordering the constructor parameters, such as
        // width and height, would silently misassign values.
        fun fromProtocol(sticker: PbSticker.StickerInfo): EmotionTable {
            return EmotionTable(sticker.url, sticker.n, sticker.w, sticker.h, sticker.ctm, sticker.mtm)
        }

    }

}
