/*
 * Room entity for message_group_table, keyed by id; the no-arg constructor is marked @Ignore so
 * Room uses the primary one.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(
    tableName = "message_group_table"
)
data class MessageGroupDatabase(
    @PrimaryKey var id: Long = 0,
    var name: String = "",
    var member: String = "{}",
    var orderIndex: Int = 0,
) {
    @Ignore
    constructor() : this(0L)
}
