/*
 * Room FTS4 entity for table message_fts using the tokenizer named mmicu. rowId maps to the FTS
 * rowid key, other columns take the names given, and the two anonymous fields keep their property
 * names as columns.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "message_fts")
@Fts4(tokenizer = "mmicu")
data class FtsTable(
    @PrimaryKey
    @ColumnInfo(name = "rowid")
    var rowId: Long = 0,
    @ColumnInfo(name = "qid")
    var qid: Long,
    @ColumnInfo(name = "fid")
    val fromUid: Long,
    @ColumnInfo(name = "hash")
    val midHash: Long,
    @ColumnInfo(name = "mt")
    val mt: Int,
    @ColumnInfo(name = "time")
    val timestamp: Long,
    @ColumnInfo(name = "text")
    val textContent: String,
    var anonymousHash: Long = 0,
    var anonymousName: String = ""
) {
    /**
     * Room ignores this no-argument constructor; it builds a row of zeros and empty strings.
     */
    @Ignore
    constructor() : this(0, 0, 0, 0, 0, 0, "", 0, "")
}
