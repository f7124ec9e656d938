/*
 * Room entity for table dh_session, keyed by the address and device pair and holding a session
 * record as raw bytes.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore

@Entity(
    tableName = "dh_session",
    primaryKeys = ["address", "device"]
)
data class DRSessionTable(
    var address: Long,
    var device: Int,
    var record: ByteArray
) {
    @Ignore
    constructor() : this(0, 0, byteArrayOf())

    /**
     * A data class compares ByteArray fields by reference, so equals is overridden to compare the
     * record bytes with contentEquals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DRSessionTable

        if (address != other.address) return false
        if (device != other.device) return false
        return record.contentEquals(other.record)
    }

    /**
     * Hashes the record contents so equal rows give equal hashes.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + device
        result = 31 * result + record.contentHashCode()
        return result
    }
}
