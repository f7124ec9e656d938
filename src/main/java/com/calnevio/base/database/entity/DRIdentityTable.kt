/*
 * Stores one identity key per address in the Room table dh_identity, with the key kept as Base64
 * text. toIdentityRecord decodes that text into a libsignal IdentityKey and maps the stored
 * verified int through VerifiedStatus.fromInt, giving callers a ready IdentityRecord.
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

@Entity(
    tableName = "dh_identity",
    indices = [Index(value = ["address"], unique = true)]
)
data class DRIdentityTable(
    @PrimaryKey
    val address: Long,
    val keyId: String,
    val firstUse: Boolean = false,
    val timestamp: Long = 0,
    val verified: Int = 0,
    var nonblockingApproval: Boolean = false,
    var version: Long = 0L
) {

    /**
     * Room skips this no-arg constructor and uses the primary one instead.
     */
    @Ignore
    constructor() : this(0L, "", false, 0, 0, false, 0)

    /**
     * The offset 0 passed to IdentityKey means the decoded bytes are read from their start.
     */
    fun toIdentityRecord(): IdentityRecord {
        return IdentityRecord(
            address,
            IdentityKey(Base64.decode(keyId), 0),
            VerifiedStatus.fromInt(verified),
            firstUse,
            timestamp,
            nonblockingApproval
        )
    }
}
