/*
 * Looks up the large_range_table_name row for a gid, as a suspend call or a blocking @WorkerThread
 * call, returning null when the gid has no row.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.LargeRangeTable

@Dao
interface LargeRangeDao : BaseDao<LargeRangeTable> {
    companion object {
        private const val tableName = "large_range_table_name"
    }
    //获取拉取范围
    @Query("SELECT * FROM $tableName WHERE gid = :gid")
    suspend fun loadLargeRange(gid: Long): LargeRangeTable?

    //获取拉取范围
    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE gid = :gid")
    fun getLargeRange(gid: Long): LargeRangeTable?
}
