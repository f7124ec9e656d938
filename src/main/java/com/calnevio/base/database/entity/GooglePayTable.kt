/*
 * Room entity keeping one purchase order per gOrId primary key, with mutable state, unbind flag
 * and purchase time.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "google_pay_order")
data class GooglePayTable(
    @PrimaryKey
    val gOrId: String,
    val productId: String,
    val orderToken: String,
    var state: Int,
    var isUnbind: Boolean = false,
    var purchaseTime: Long = 0
) {
    /**
     * No-argument constructor hidden from Room that fills each field with a fixed default.
     */
    @Ignore
    constructor() : this(
        gOrId = "",
        productId = ",",
        orderToken = "",
        state = 0,
        isUnbind = false,
        purchaseTime = 0L
    )

}
