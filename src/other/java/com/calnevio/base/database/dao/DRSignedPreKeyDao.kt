/*
 * Blocking Room access to dh_signed_prekey: fetch one row by keyId or null, list all rows, and
 * delete by keyId. The delete leaves a row in place when its signature is null.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.DRSignedPreKeyTable

@Dao
interface DRSignedPreKeyDao : BaseDao<DRSignedPreKeyTable> {
    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE keyId = :keyId")
    fun findByKeyId(keyId: Int): DRSignedPreKeyTable?

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE keyId = :keyId AND signature IS NOT NULL")
    fun removeSignedPreKey(keyId: Int)

    @WorkerThread
    @Query("SELECT * FROM $tableName")
    fun listAll(): List<DRSignedPreKeyTable>


    companion object {
        private const val tableName = "dh_signed_prekey"
    }
}
