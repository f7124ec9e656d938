/*
 * Lists message_group_table rows sorted by orderIndex, in blocking or suspending form, finds one
 * by exact name, and clears the table.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.MessageGroupDatabase

@Dao
interface MessageGroupDao : BaseDao<MessageGroupDatabase> {
    @WorkerThread
    @Query("SELECT * FROM message_group_table ORDER BY orderIndex")
    fun getAllOrdered(): List<MessageGroupDatabase>

    @Query("SELECT * FROM message_group_table ORDER BY orderIndex")
    suspend fun getAllOrderedSuspend(): List<MessageGroupDatabase>

    /**
     * When several rows share the name, Room returns only the first one the query yields.
     */
    @Query("SELECT * FROM message_group_table WHERE name =:name")
    suspend fun getByName(name: String): MessageGroupDatabase?

    @Query("DELETE FROM message_group_table")
    suspend fun deleteAll()
}
