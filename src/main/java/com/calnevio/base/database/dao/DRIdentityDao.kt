/*
 * Blocking Room lookups in dh_identity keyed by address, returning the whole row or only its
 * version. Both return null when no row matches.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.DRIdentityTable

@Dao
interface DRIdentityDao : BaseDao<DRIdentityTable> {
    @WorkerThread
    @Query("SELECT * FROM dh_identity WHERE address = :address")
    fun findByAddress(address: Long): DRIdentityTable?

    @WorkerThread
    @Query("SELECT version FROM dh_identity WHERE address = :address")
    fun findVersionByAddress(address: Long): Long?
}
