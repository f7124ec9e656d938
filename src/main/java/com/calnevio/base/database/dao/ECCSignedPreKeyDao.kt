/*
 * Reads rows of ecc_signed_prekey by keyId or all at once, and removes them by keyId.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ECCSignedPreKeyTable

@Dao
interface ECCSignedPreKeyDao : BaseDao<ECCSignedPreKeyTable> {
    @WorkerThread
    @Query("SELECT * FROM ecc_signed_prekey WHERE keyId = :keyId")
    fun getSignedPreKey(keyId: Int): ECCSignedPreKeyTable?

    @WorkerThread
    @Query("SELECT * FROM ecc_signed_prekey")
    fun getAllSignedPreKeys(): List<ECCSignedPreKeyTable>

    /**
     * Deletes only when the signature column is set, so a row with keyId 7 and a null signature
     * stays in the table.
     */
    @WorkerThread
    @Query("DELETE FROM ecc_signed_prekey WHERE keyId = :keyId AND signature IS NOT NULL")
    fun removeSignedPreKey(keyId: Int)
}
