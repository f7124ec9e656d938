/*
 * Room entity that records, per message id, whether that sticky message has been closed, and new
 * rows start as not closed.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(
    tableName = "sticky_message"
)
data class StickyMessageTable(
    @PrimaryKey
    val id: Long,
    val closed: Boolean = false
) {

    @Ignore
    constructor() : this(
        0,
        false
    )

}
