package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.GooglePayTable

@Dao
interface GooglePayDao : BaseDao<GooglePayTable> {
    /**
     * Returns rows whose state is 1 or 2. Any other state, including NULL, is left out.
     */
    @Query("SELECT * FROM google_pay_order WHERE state=1 or state=2")
    suspend fun getPendingOrders(): List<GooglePayTable>

    /** The same rows as getPendingOrders. */
    suspend fun pendingOrders(): List<GooglePayTable> = getPendingOrders()
}
