/*
 * Marks a sticky_message row closed by id and reads that flag back. isClosedSuspend returns null
 * when no row has the id.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.StickyMessageTable

@Dao
interface StickyMessageDao : BaseDao<StickyMessageTable> {
    @WorkerThread
    @Query("UPDATE sticky_message SET closed = 1 WHERE id = :id")
    fun markClosed(id: Long)

    @Query("SELECT closed FROM sticky_message WHERE id = :id")
    suspend fun isClosedSuspend(id: Long): Boolean?
}
