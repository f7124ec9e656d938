/*
 * Blocking Room lookups in dh_identity by address, returning either the full row or only version;
 * each returns null when nothing matches.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.DRIdentityTable

@Dao
interface DRIdentityDao : BaseDao<DRIdentityTable> {

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE address = :address")
    fun findByAddress(address: Long): DRIdentityTable?

    @WorkerThread
    @Query("SELECT version FROM $tableName WHERE address = :address")
    fun findVersionByAddress(address: Long): Long?

    companion object {
        // Shared by both queries through string templates.
        private const val tableName = "dh_identity"
    }
}
