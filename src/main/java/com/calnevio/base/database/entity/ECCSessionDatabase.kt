/*
 * Room entity holding one serialized session record per address and device pair, overriding
 * equality so the record bytes are compared by content.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity

/**
 * 会话持久化实体
 */
@Entity(tableName = "ecc_rs_session",primaryKeys = ["address","device"])
data class ECCSessionDatabase(
    var address: Long,
    var device: Int,
    var record: ByteArray,
) {
    /**
     * ByteArray is compared with contentEquals, because data-class equality would compare the
     * array by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ECCSessionDatabase) return false

        if (address != other.address) return false
        if (device != other.device) return false
        if (!record.contentEquals(other.record)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + device
        result = 31 * result + record.contentHashCode()
        return result
    }
}
