/*
 * Room entity storing one tm value per uid; uid is both primary key and a unique index, so each
 * uid has one row.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "last_receive_msg_table_name",
    indices = [Index("uid", unique = true)]
)
data class NewestReceiveMsgTable(
    @PrimaryKey var uid: Long = 0,
    var tm: Long = 0
) {
    @Ignore
    constructor() : this(0L, 0L)
}
