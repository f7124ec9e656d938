/*
 * Blocking Room access to dh_signed_prekey: fetch one row by keyId, list all rows, or delete by
 * keyId.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.DRSignedPreKeyTable

@Dao
interface DRSignedPreKeyDao : BaseDao<DRSignedPreKeyTable> {
    @WorkerThread
    @Query("SELECT * FROM dh_signed_prekey WHERE keyId = :keyId")
    fun getByKeyId(keyId: Int): DRSignedPreKeyTable?

    @WorkerThread
    @Query("SELECT * FROM dh_signed_prekey")
    fun getAll(): List<DRSignedPreKeyTable>

    /**
     * Deletes only when signature is not null, so a row for this keyId with a null signature
     * stays.
     */
    @WorkerThread
    @Query("DELETE FROM dh_signed_prekey WHERE keyId = :keyId AND signature IS NOT NULL")
    fun removeSignedPreKey(keyId: Int)
}
