/*
 * Room row tracking one file upload, keyed by fileMd5, with progress and address fields starting
 * at zero or empty.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "upload_file")
data class UploadFileDatabase (
    @PrimaryKey
    val fileMd5: String,
    var filePath: String,
    var wrotePart: Long = 0,
    var appendId: String = "",
    var id: String = "",
    var address: String = "",
    var timestamp: Long = 0)
