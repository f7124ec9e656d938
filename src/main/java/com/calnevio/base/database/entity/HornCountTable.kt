/*
 * Room entity holding a timestamp and count for each uid, where the caller must supply the uid
 * key.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "group_horn_table")
data class HornCountTable(

    @PrimaryKey(autoGenerate = false)
    val uid: Long,

    val timestamp: Long = 0,

    val count: Int = 0
) {

    @Ignore
    constructor() : this(0L)
}
