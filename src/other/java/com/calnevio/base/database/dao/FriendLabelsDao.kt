/*
 * Suspend queries over friends_labels_table_name that load every label, find one by lId or by its
 * labels text, or delete them all.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.FriendLabelsTable

@Dao
interface FriendLabelsDao: BaseDao<FriendLabelsTable> {

    /**
     * Room returns an empty list here when the table has no rows.
     */
    @Query("SELECT * FROM $tableName")
    suspend fun loadAllLabels(): List<FriendLabelsTable>?

    @Query("SELECT * FROM $tableName WHERE lId = :lid")
    suspend fun findLabelsById(lid: Long): FriendLabelsTable?

    @Query("SELECT * FROM $tableName WHERE labels = :name")
    suspend fun findLabelsByName(name: String): FriendLabelsTable?

    @Query("DELETE FROM $tableName")
    suspend fun deleteAllLabels()

    companion object {
        private const val tableName = "friends_labels_table_name"
    }
}
