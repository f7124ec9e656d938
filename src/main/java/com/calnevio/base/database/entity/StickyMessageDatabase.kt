/*
 * Room entity recording, per sticky message id, whether it was closed; new rows default to open.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sticky_messages")
data class StickyMessageDatabase(
    @PrimaryKey
    val id: Long,
    @ColumnInfo
    val closed:Boolean = false,
){
}
