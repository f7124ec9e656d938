/*
 * Room entity for sticker_table, one row per type string. Each row carries its entire
 * StickerPackage in a single column that StickerConverter converts, next to creation and
 * modification times.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calnevio.base.database.StickerConverter

@Entity(
    tableName = "sticker_table"
)
/**
 * Because type is the primary key, a second package with the same type collides with the row
 * already stored.
 */
data class StickerTable(
    @PrimaryKey
    val type: String,
    val id: Long,
    @ColumnInfo("ctm")
    val createTime: Long,
    @ColumnInfo("mtm")
    val modifyTime: Long,
    val name: String,
    val ver: String,
    @TypeConverters(StickerConverter::class)
    val pack: StickerPackage
) {

    /**
     * This is the Room-ignored placeholder constructor, and its package has an empty, mutable
     * sticker list.
     */
    @Ignore
    constructor() : this(
        "",
        0,
        0,
        0,
        "",
        "",
        StickerPackage("", "", ArrayList())
    )

}
