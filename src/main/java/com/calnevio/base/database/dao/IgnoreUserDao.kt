/*
 * Reads ignore_table through Room, either every row or the one row for a uid, with null when the
 * uid is absent; both calls are plain blocking functions.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.IgnoreUserTable

@Dao
interface IgnoreUserDao : BaseDao<IgnoreUserTable> {
    @WorkerThread
    @Query("SELECT * From ignore_table")
    fun queryAll(): List<IgnoreUserTable>

    @Query("SELECT * From ignore_table WHERE uid = :uid")
    fun findByUid(uid: Long): IgnoreUserTable?
}
