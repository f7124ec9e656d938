/*
 * Looks up and removes pre-keys in ecc_prekey by keyId, and clears the whole table through a
 * suspend call.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ECCPreKeyTable

@Dao
interface ECCPreKeyDao : BaseDao<ECCPreKeyTable> {

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE keyId = :keyId")
    fun findPreKey(keyId: Int): ECCPreKeyTable?

    @Query("DELETE FROM $tableName")
    suspend fun deleteAllPreKeys()

    /**
     * Removing an absent keyId changes nothing and raises no error.
     */
    @WorkerThread
    @Query("DELETE FROM $tableName WHERE keyId = :keyId")
    fun removePreKey(keyId: Int)

    companion object {
        private const val tableName = "ecc_prekey"
    }
}
