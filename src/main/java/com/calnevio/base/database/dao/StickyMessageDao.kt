/*
 * Sets and reads the closed flag of one sticky_message row by id. markClosed only ever writes 1,
 * and isClosed returns null when no row has that id.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.StickyMessageTable

@Dao
interface StickyMessageDao : BaseDao<StickyMessageTable> {
    /**
     * 标记关闭
     *
     * @param id ID
     */
    @WorkerThread
    @Query("UPDATE sticky_message SET closed = 1 WHERE id = :id")
    fun markClosed(id: Long)

    /**
     * 是否已经关闭
     *
     * @param id ID
     * @return TRUE 已关闭
     */
    @Query("SELECT closed FROM sticky_message WHERE id = :id")
    suspend fun isClosed(id: Long): Boolean?
}
