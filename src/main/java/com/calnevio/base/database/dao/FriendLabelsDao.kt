/*
 * Suspend queries over friends_labels_table_name that read all labels, read one by lId or by its
 * labels text, or clear the table.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.FriendLabelsTable

@Dao
interface FriendLabelsDao : BaseDao<FriendLabelsTable> {
    /**
     * Removes every label row at once, so getAllLabels afterwards returns an empty list.
     */
    @Query("DELETE FROM friends_labels_table_name")
    suspend fun deleteAllLabels()

    @Query("SELECT * FROM friends_labels_table_name")
    suspend fun getAllLabels(): List<FriendLabelsTable>

    @Query("SELECT * FROM friends_labels_table_name WHERE lId = :lid")
    suspend fun getLabelById(lid: Long): FriendLabelsTable?

    @Query("SELECT * FROM friends_labels_table_name WHERE labels = :name")
    suspend fun getLabelByName(name: String): FriendLabelsTable?
}
