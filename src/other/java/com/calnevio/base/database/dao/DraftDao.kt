/*
 * Finds, reads the text of, and deletes drafts in draft_box by type and id. The blocking variants
 * are for worker threads, and loadDraftContent suspends.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.DraftTable

@Dao
interface DraftDao : BaseDao<DraftTable> {

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE type = :type AND id = :id")
    fun findDraft(type: Int, id: Long): DraftTable?

    @WorkerThread
    @Query("SELECT draft FROM $tableName WHERE type = :type AND id = :id")
    fun getDraftContent(type: Int, id: Long): String?

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE type = :type AND id = :id")
    fun deleteDraft(type: Int, id: Long)

    @Query("SELECT draft FROM $tableName WHERE type = :type AND id = :id")
    suspend fun loadDraftContent(type: Int, id: Long): String?

    companion object{
        // This compile-time constant is spliced into every @Query, so renaming the table here
        // changes each query at once. Room checks the resulting SQL when it builds.
        private const val tableName = "draft_box"
    }

}
