/*
 * Room table holding one count and timestamp per uid, supplied rather than generated.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "horn_count")
data class HornCountDatabase(
    @PrimaryKey(autoGenerate = false)
    val uid:        Long,
    val timestamp:  Long = 0,
    val count:      Int  = 0
)
