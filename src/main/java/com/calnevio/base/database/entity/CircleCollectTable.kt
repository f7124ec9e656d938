/*
 * Records a collId for each (gid, cid) pair, and that pair is the composite primary key.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore

@Entity(primaryKeys = ["gid", "cid"], tableName = "circle_collect_table")
data class CircleCollectTable(
    var gid: Long = 0,
    var cid: Long = 0,
    var collId: Long = 0
) {
    /**
     * Gives Room-free callers an all-zero row.
     */
    @Ignore
    constructor() : this(0)
}
