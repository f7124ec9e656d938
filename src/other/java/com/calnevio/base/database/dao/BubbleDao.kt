/*
 * Reads bubble_table rows by id, by tagId, or all sorted by tagId, and inserts with REPLACE while
 * returning the row id.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.calnevio.base.database.entity.BubbleTable

@Dao
interface BubbleDao : BaseDao<BubbleTable> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBubble(row: BubbleTable): Long

    /**
     * Returns every bubble with this tagId in no set order, or an empty list when none match.
     */
    @Query("SELECT * FROM bubble_table WHERE tagId = :tagId")
    suspend fun getBubblesByTagId(tagId: Long): List<BubbleTable>

    @Query("SELECT * FROM bubble_table WHERE id = :id ")
    suspend fun findBubbleById(id: Long): BubbleTable?

    @Query("SELECT * FROM bubble_table ORDER BY tagId")
    suspend fun getAllBubbles(): List<BubbleTable>

    /**
     * Blocking twin of findBubbleById, for callers off the main thread that are not in a
     * coroutine.
     */
    @WorkerThread
    @Query("SELECT * FROM bubble_table WHERE id =:id")
    fun getBubbleByIdBlocking(id: Long): BubbleTable?
}
