/*
 * Room entity holding one identity key per session address, with address as both primary key and
 * unique index, plus its verification and approval state. toIdentityRecord turns a row into an
 * IdentityRecord: keyId is Base64-decoded into an IdentityKey read from offset 0, and verified is
 * mapped through VerifiedStatus.fromInt.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.calnevio.base.secret.Base64
import com.calnevio.base.secret.store.IdentityRecord
import com.calnevio.base.secret.store.VerifiedStatus
import org.whispersystems.libsignal.IdentityKey

@Entity(tableName = "ecc_identity", indices = [Index(value = ["address"], unique = true)])
data class ECCIdentityTable(@PrimaryKey val address: Long,//session的Address
                            val keyId: String,//publicKey
                            val firstUse: Boolean = false,
                            val timestamp: Long = 0,
                            val verified: Int = 0,
                            var nonblockingApproval: Boolean = false,
                            var version: Long = 0) {
    fun toIdentityRecord(): IdentityRecord {
        // The version field is not carried into the record.
        return IdentityRecord(address, IdentityKey(Base64.decode(keyId), 0), VerifiedStatus.fromInt(verified), firstUse, timestamp, nonblockingApproval)
    }

    @Ignore
    @JvmOverloads
    constructor() : this(0, "", false)
}
