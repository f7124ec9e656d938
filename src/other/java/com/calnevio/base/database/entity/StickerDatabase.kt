/*
 * Room table of stickers; the composite key of id and type allows one row per id for each type.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.TypeConverters

@Entity(primaryKeys = ["id", "type"], tableName = "sticker")
@TypeConverters(value = [StickerPackageConverter::class])
data class StickerDatabase(
    val type: String,
    val id: Long,
    val createTime: Long,
    val modifyTime: Long,
    val name: String,
    val ver: String,
    val pack: StickerPackage
)
