/*
 * Reads app_static_table rows, all of them or one by id, with writes inherited from BaseDao.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.calnevio.base.database.entity.AppStaticTable

@Dao
interface AppStaticDao: BaseDao<AppStaticTable> {

    @Query("SELECT * FROM $TABLE_NAME")
    suspend fun getAllStatic(): List<AppStaticTable>

    @Query("SELECT * FROM $TABLE_NAME WHERE id = :id")
    suspend fun findStaticById(id: Long): AppStaticTable

    companion object{
        private const val TABLE_NAME = "app_static_table"
    }
}
