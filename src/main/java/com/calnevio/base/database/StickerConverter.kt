/*
 * Specializes RoomTypeConverter for StickerPackage by giving the base constructor StickerPackage's
 * class object.
 */
package com.calnevio.base.database

import com.calnevio.base.database.entity.StickerPackage

class StickerConverter : RoomTypeConverter<StickerPackage>(StickerPackage::class.java)
