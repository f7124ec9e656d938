/*
 * Room entity storing a serialized session record for each address and device pair. A data class
 * would compare ByteArray by reference, so equals, hashCode and toString are overridden to use the
 * record's contents. Two rows holding equal bytes are therefore equal and hash alike.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "ecc_session", primaryKeys = ["address", "device"])
data class ECCSessionTable(
        var address: Long,
        var device: Int,
        var record: ByteArray){

    @Ignore
    @JvmOverloads
    constructor() : this(0, 0, ByteArray(0))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a subclass instance never equals this type.
        if (other?.javaClass != ECCSessionTable::class.java) return false
        other as ECCSessionTable
        if (address != other.address) return false
        if (device != other.device) return false
        if (!record.contentEquals(other.record)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = result * 31 + device
        result = result * 31 + record.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ECCSessionTable(address=$address, device=$device, record=${record.contentToString()})"
    }


}
