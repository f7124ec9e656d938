/*
 * Room access to dh_prekey by keyId: a blocking lookup that returns null when absent, a blocking
 * delete of one key, and a suspend delete of all rows.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.DRPreKeyTable

@Dao
interface DRPreKeyDao : BaseDao<DRPreKeyTable> {

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE keyId = :keyId")
    fun findByKeyId(keyId: Int): DRPreKeyTable?

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE keyId = :keyId")
    fun removePreKey(keyId: Int)

    @Query("DELETE FROM $tableName")
    suspend fun deleteAllAsync()

    companion object {
        private const val tableName = "dh_prekey"
    }
}
