/*
 * Room entity for remind_table, where the composite key on qid and hash allows only one row per
 * pair.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "remind_table", primaryKeys = ["qid", "hash"])
data class RemindTable(
    val qid: Long = 0,
    val hash: Long = 0,
    val from: Long = 0,
    val time: Long = 0
) {

    @Ignore
    constructor() : this(0)

}
