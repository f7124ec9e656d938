/*
 * Room entity for the upload_file table, holding one row per file keyed by its md5 string, with
 * the file path, a count stored in the part column, an append id, an id, an address and a
 * timestamp.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "upload_file", indices = [Index(value = ["md5"], unique = true)])
data class UploadFileTable(
    @PrimaryKey
    @ColumnInfo(name = "md5")
    val fileMd5: String,
    @ColumnInfo(name = "path")
    var filePath: String,
    @ColumnInfo(name = "part")
    var wrotePart: Long = 0,
    @ColumnInfo(name = "append")
    var appendId: String = "",
    var id: String = "",
    var address: String = "",
    var timestamp: Long = 0,
) {
    /**
     * Room ignores this no-argument constructor; it gives an empty md5 and path and leaves every
     * other field at its default.
     */
    @Ignore
    constructor() : this("", "")
}
