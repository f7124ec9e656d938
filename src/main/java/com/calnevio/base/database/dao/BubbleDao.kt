/*
 * Looks up bubble_table rows by id, either blocking or suspend, lists them all sorted by tagId,
 * and inserts with REPLACE while returning the row id.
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
    /**
     * Blocking read on the caller's thread. getBubbleByIdBlocking forwards here, and getBubbleById
     * runs the same query as a suspend call.
     */
    @WorkerThread
    @Query("SELECT * FROM bubble_table WHERE id =:id")
    fun findBubbleById(id: Long): BubbleTable?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBubble(bubble: BubbleTable): Long?

    @Query("SELECT * FROM bubble_table ORDER BY tagId")
    suspend fun getAllBubbles(): List<BubbleTable>

    @Query("SELECT * FROM bubble_table WHERE id = :id ")
    suspend fun getBubbleById(id: Long): BubbleTable?

    /** The same row as findBubbleById. */
    @WorkerThread
    fun getBubbleByIdBlocking(id: Long): BubbleTable? = findBubbleById(id)
}
