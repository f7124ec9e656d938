/*
 * Room data access for circle_collect_table rows keyed by a gid and cid pair, offering lookup,
 * deletion and an existence check built on that lookup, plus deletion by collId.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.CircleCollectTable

@Dao
interface CircleCollectDao: BaseDao<CircleCollectTable> {
    @Query("SELECT * FROM circle_collect_table WHERE gid=:gid AND cid=:cid")
    suspend fun getByGidAndCid(gid: Long, cid: Long): CircleCollectTable?

    @Query("DELETE FROM circle_collect_table WHERE gid=:gid AND cid=:cid")
    suspend fun deleteByGidAndCid(gid: Long, cid: Long)

    @Query("DELETE FROM circle_collect_table WHERE collId=:collId")
    suspend fun deleteByCollId(collId: Long)

    /**
     * True only when the lookup returns a matching row.
     */
    suspend fun existsByGidAndCid(gid: Long, cid: Long): Boolean {
        return getByGidAndCid(gid, cid) != null
    }
}
