/*
 * Fetches, removes one, or clears every pre-key row in ecc_prekey, keyed by keyId.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ECCPreKeyTable

@Dao
interface ECCPreKeyDao : BaseDao<ECCPreKeyTable> {
    @WorkerThread
    @Query("SELECT * FROM ecc_prekey WHERE keyId = :keyId")
    fun getPreKey(keyId: Int): ECCPreKeyTable?

    @WorkerThread
    @Query("DELETE FROM ecc_prekey WHERE keyId = :keyId")
    fun removePreKey(keyId: Int)

    /**
     * This suspend call empties the whole table, whereas removePreKey drops only the row for one
     * keyId.
     */
    @Query("DELETE FROM ecc_prekey")
    suspend fun deleteAll()
}
