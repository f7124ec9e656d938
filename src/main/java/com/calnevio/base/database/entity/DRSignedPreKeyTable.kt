/*
 * Room entity for table dh_signed_prekey, keyed by a unique keyId. It stores the key pair and its
 * signature as strings, plus a timestamp that defaults to zero.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "dh_signed_prekey", indices = [Index(value = ["keyId"], unique = true)])
data class DRSignedPreKeyTable(
    @PrimaryKey val keyId: Int,
    @ColumnInfo(name = "private") val privateKey: String,
    @ColumnInfo(name = "public") val publicKey: String,
    val signature: String,
    val timestamp: Long = 0
) {
    /**
     * Room ignores this constructor, which fills every field with a zero or empty value.
     */
    @Ignore
    constructor() : this(0, "", "", "", 0)
}
