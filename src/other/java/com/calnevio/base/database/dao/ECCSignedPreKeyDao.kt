/*
 * Lists, finds by keyId, and removes signed pre-keys in ecc_signed_prekey, all as blocking calls
 * for worker threads.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ECCSignedPreKeyTable

@Dao
interface ECCSignedPreKeyDao : BaseDao<ECCSignedPreKeyTable> {

    /**
     * A row whose signature is null survives: keyId 3 with no signature stays after this call.
     */
    @WorkerThread
    @Query("DELETE FROM $tableName WHERE keyId = :keyId AND signature IS NOT NULL")
    fun removeSignedPreKey(keyId: Int)

    @WorkerThread
    @Query("SELECT * FROM $tableName")
    fun getAllSignedPreKeys(): List<ECCSignedPreKeyTable>

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE keyId = :keyId")
    fun findSignedPreKey(keyId: Int): ECCSignedPreKeyTable?

    companion object {
        private const val tableName = "ecc_signed_prekey"
    }
}
