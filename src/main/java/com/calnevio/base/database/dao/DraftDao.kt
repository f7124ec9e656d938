/*
 * Reads and deletes saved drafts in draft_box, each addressed by a type and id pair. The blocking
 * methods are meant for worker threads, and the suspend read returns the same text to coroutine
 * callers.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.DraftTable

@Dao
interface DraftDao : BaseDao<DraftTable> {
    @WorkerThread
    @Query("SELECT * FROM draft_box WHERE type = :type AND id = :id")
    fun findDraft(type: Int, id: Long): DraftTable?

    @WorkerThread
    @Query("DELETE FROM draft_box WHERE type = :type AND id = :id")
    fun deleteDraft(type: Int, id: Long)

    /**
     * Returns only the draft column. It gives null both when no row matches and when the stored
     * draft is null.
     */
    @WorkerThread
    @Query("SELECT draft FROM draft_box WHERE type = :type AND id = :id")
    fun getDraft(type: Int, id: Long): String?

    @Query("SELECT draft FROM draft_box WHERE type = :type AND id = :id")
    suspend fun getDraftSuspended(type: Int, id: Long): String?
}
