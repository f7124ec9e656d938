/*
 * Reads app_static_table rows by id or all at once. Inserts, updates and deletes come from
 * BaseDao's methods.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.AppStaticTable

@Dao
interface AppStaticDao : BaseDao<AppStaticTable> {
    @Query("SELECT * FROM app_static_table WHERE id = :id")
    suspend fun getById(id: Long): AppStaticTable?

    @Query("SELECT * FROM app_static_table")
    suspend fun getAll(): List<AppStaticTable>
}
