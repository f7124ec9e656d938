/*
 * Room access to list_top_table: read every row or set the isTop flag for one qid. The two default
 * methods expose the same two operations under other names.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ConversationTopTable

@Dao
interface ConversationTopDao : BaseDao<ConversationTopTable> {
    @get:WorkerThread
    @get:Query("SELECT * FROM list_top_table")
    val allTops: List<ConversationTopTable>

    /**
     * Changes an existing row only, so a qid with no row stays absent.
     */
    @WorkerThread
    @Query("UPDATE list_top_table SET isTop = :isTop WHERE qid = :qid")
    fun updateTop(qid: Long, isTop: Boolean)

    /** The same rows as allTops. */
    @WorkerThread
    fun listAll(): List<ConversationTopTable> = allTops

    /** The same update as updateTop. */
    @WorkerThread
    fun updateIsTop(qid: Long, isTop: Boolean) = updateTop(qid, isTop)
}
