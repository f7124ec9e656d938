/*
 * Room access to list_top_table keyed by qid: read one row's isTop flag, list all rows, or set the
 * flag. The reads come in both suspend and blocking forms.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ConversationTopTable

@Dao
interface ConversationTopDao : BaseDao<ConversationTopTable> {
    /**
     * Returns null when no row has this qid.
     */
    @Query("SELECT isTop FROM list_top_table WHERE qid = :qid")
    suspend fun findIsTopAsync(qid: Long): Boolean?


    @Query("SELECT * FROM list_top_table")
    suspend fun listAllAsync(): List<ConversationTopTable>?


    @WorkerThread
    @Query("SELECT isTop FROM list_top_table WHERE qid = :qid")
    fun findIsTop(qid: Long): Boolean?

    @WorkerThread
    @Query("SELECT * FROM list_top_table")
    fun listAll(): List<ConversationTopTable>

    /**
     * Changes an existing row only and never creates one.
     */
    @WorkerThread
    @Query("UPDATE list_top_table SET isTop = :isTop WHERE qid = :qid")
    fun updateIsTop(qid: Long, isTop: Boolean)
}
