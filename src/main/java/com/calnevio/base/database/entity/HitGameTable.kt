/*
 * Room entity that stores a lastTime for each id, where id is the primary key and also has its own
 * unique index.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "hit_game_table",
    indices = [Index(value = ["id"], unique = true)]
)
data class HitGameTable(
    @PrimaryKey
    var id: Long = 0,

    var lastTime: Long = 0
) {

    @Ignore
    constructor() : this(0L, 0L)

    /**
     * Two instances are equal only when they have the same runtime class and both id and lastTime
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HitGameTable
        if (id != other.id) return false
        return lastTime == other.lastTime
    }

    override fun hashCode(): Int {
        // For example, id 1 and lastTime 2 hash to 1 * 31 + 2 = 33, which stays consistent with
        // equals.
        return id.hashCode() * 31 + lastTime.hashCode()
    }

}
