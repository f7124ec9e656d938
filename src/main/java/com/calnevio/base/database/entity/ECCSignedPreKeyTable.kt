/*
 * Room entity that holds one signed prekey per keyId, storing the private key, public key and
 * signature as strings, plus a timestamp.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "ecc_signed_prekey",
    indices = [Index(value = ["keyId"], unique = true)]
)
data class ECCSignedPreKeyTable(
    @PrimaryKey val keyId: Int,
    @ColumnInfo(name = "private") val privateKey: String,
    @ColumnInfo(name = "public") val publicKey: String,
    val signature: String,
    val timestamp: Long = 0
) {
    @Ignore
    constructor() : this(0, "", "", "", 0)
}
