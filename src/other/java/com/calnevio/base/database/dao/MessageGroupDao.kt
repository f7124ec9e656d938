/*
 * Reads message_group_table by id, by exact name, or as a whole list ordered by orderIndex, in
 * suspend form and in a blocking @WorkerThread form, and clears it.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.MessageGroupDatabase

@Dao
interface MessageGroupDao: BaseDao<MessageGroupDatabase> {
    @Query("SELECT * FROM message_group_table WHERE id =:id")
    suspend fun getMessageGroupById(id: Long): MessageGroupDatabase?

    @Query("SELECT * FROM message_group_table WHERE name =:name")
    suspend fun getMessageGroupByName(name: String): MessageGroupDatabase?

    @Query("SELECT * FROM message_group_table ORDER BY orderIndex")
    suspend fun loadAllMessageGroups(): List<MessageGroupDatabase>

    /**
     * Removes every row, after which both list queries return an empty list.
     */
    @Query("DELETE FROM message_group_table")
    suspend fun deleteAllMessageGroups()

    @WorkerThread
    @Query("SELECT * FROM message_group_table ORDER BY orderIndex")
    fun getAllMessageGroups(): List<MessageGroupDatabase>
}
