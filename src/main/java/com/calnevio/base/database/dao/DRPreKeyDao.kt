/*
 * Room access to dh_prekey: a blocking lookup by keyId that returns null when absent, and a
 * suspend delete that clears every row.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.DRPreKeyTable

@Dao
interface DRPreKeyDao : BaseDao<DRPreKeyTable> {
    @WorkerThread
    @Query("SELECT * FROM dh_prekey WHERE keyId = :keyId")
    fun findByKeyId(keyId: Int): DRPreKeyTable?

    @Query("DELETE FROM dh_prekey")
    suspend fun deleteAll()
}
