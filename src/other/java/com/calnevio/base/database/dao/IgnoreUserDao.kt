/*
 * Reads ignore_table by uid or in full. isIgnored selects only the ig column and returns null both
 * when the uid has no row and when its ig is null, so callers must treat null apart from false.
 * The full row comes back through a suspending or a blocking call.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.IgnoreUserTable

@Dao
interface IgnoreUserDao: BaseDao<IgnoreUserTable> {
    companion object {
        private const val tableName = "ignore_table"
    }
    //是否屏蔽好友
    @Query("SELECT ig From $tableName WHERE uid = :uid")
    suspend fun isIgnored(uid: Long): Boolean?

    @Query("SELECT * From $tableName WHERE uid = :uid")
    suspend fun loadIgnoredUser(uid: Long): IgnoreUserTable?

    @Query("SELECT * From $tableName WHERE uid = :uid")
    fun getIgnoredUser(uid: Long): IgnoreUserTable?

    @WorkerThread
    @Query("SELECT * From $tableName")
    fun getAllIgnoredUsers(): List<IgnoreUserTable>
}
