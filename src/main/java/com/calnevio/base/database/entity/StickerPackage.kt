/*
 * A named, versioned list of stickers, stored whole in StickerTable's pack column.
 */
package com.calnevio.base.database.entity

data class StickerPackage(
    val name: String,
    val ver: String,
    val stickers: ArrayList<Sticker>
)
