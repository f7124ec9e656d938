package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "list_top_table")
data class ConversationTopTable(
    @PrimaryKey(autoGenerate = false)
    val qid: Long,
    var isTop: Boolean = false
) {
    /**
     * Builds a row with qid 0 and isTop false.
     */
    @Ignore
    constructor() : this(0)
}
