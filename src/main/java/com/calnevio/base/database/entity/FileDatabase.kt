/*
 * Room entity keyed by the remote string, storing a local string and update time.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "im_files")
data class FileDatabase(
    @PrimaryKey
    val remote: String = "",
    var local: String = "",
    var updateTime: Long= 0L
)
