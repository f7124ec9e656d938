/*
 * Fetches the large_range_table_name row for a gid on the calling thread, with null when none
 * exists; queryRange is just another name for that lookup.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.LargeRangeTable

@Dao
interface LargeRangeDao : BaseDao<LargeRangeTable> {
    @WorkerThread
    @Query("SELECT * FROM large_range_table_name WHERE gid = :gid")
    fun getRangeByGid(gid: Long): LargeRangeTable?

    /** The same row as getRangeByGid. */
    @WorkerThread
    fun queryRange(gid: Long): LargeRangeTable? = getRangeByGid(gid)
}
