package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "remind_schedule_table")
data class RemindScheduleTable(
    @PrimaryKey(autoGenerate = true)
    var dbId: Long = 0,
    val msgHash: Long,
    val type: Int,
    val id: Long,
    val remindType: Int,
    val messageType: Int,
    val mid: ByteArray,
    val addTime: Long,
    val expireTime: Long,
    val remindContent: String,
    val extraContent: String = ""
) {

    /**
     * Room is told to skip this constructor, and it passes zero or empty values for every column,
     * including a zero-length mid.
     */
    @Ignore
    constructor() : this(0, 0, 0, 0, 0, 0, ByteArray(0), 0, 0, "", "")

    // Counts as expired once less than a second remains.
    fun isExpired(): Boolean {
        // Exactly one second left also counts: with expireTime 5000 and a current time of 4000 the
        // difference is 1000, so the result is true, and an expireTime already in the past gives a
        // negative difference and is also true.
        return expireTime - System.currentTimeMillis() <= 1000
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RemindScheduleTable

        // Two rows with identical content but different generated dbIds are unequal.
        if (dbId != other.dbId) return false
        if (msgHash != other.msgHash) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (remindType != other.remindType) return false
        if (messageType != other.messageType) return false
        // contentEquals is needed because the generated data-class equals would compare the
        // ByteArray by reference.
        if (!mid.contentEquals(other.mid)) return false
        if (addTime != other.addTime) return false
        if (expireTime != other.expireTime) return false
        if (remindContent != other.remindContent) return false
        if (extraContent != other.extraContent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dbId.hashCode()
        result = 31 * result + msgHash.hashCode()
        result = 31 * result + type
        result = 31 * result + id.hashCode()
        result = 31 * result + remindType
        result = 31 * result + messageType
        // contentHashCode keeps hashing consistent with the content-based mid check in equals.
        result = 31 * result + mid.contentHashCode()
        result = 31 * result + addTime.hashCode()
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + remindContent.hashCode()
        result = 31 * result + extraContent.hashCode()
        return result
    }
}
