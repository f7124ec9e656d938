/*
 * Reads the pack and mtm columns of sticker_table for one type in blocking queries. Each returns
 * null when no row has that type.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.StickerPackage
import com.calnevio.base.database.entity.StickerTable

@Dao
interface StickerDao : BaseDao<StickerTable> {
    @WorkerThread
    @Query("SELECT pack FROM $STICKER_TABLE_NAME WHERE type = :type")
    fun getPackByType(type: String): StickerPackage?

    @WorkerThread
    @Query("SELECT mtm FROM $STICKER_TABLE_NAME WHERE type = :type")
    fun getMtmByType(type: String): Long?

    companion object {
        // A constant, so it can be spliced into the @Query annotation strings.
        private const val STICKER_TABLE_NAME = "sticker_table"
    }
}
