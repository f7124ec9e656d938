/*
 * Room entity storing one prekey pair per keyId, with the private and public key strings mapped to
 * columns named private and public.
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "ecc_prekey", indices = [Index(value = ["keyId"], unique = true)])
data class ECCPreKeyTable(@PrimaryKey val keyId: Int,
                          @ColumnInfo(name = "private") val privateKey: String,
                          @ColumnInfo(name = "public") val publicKey: String
) {

    @Ignore
    @JvmOverloads
    constructor() : this(0, "", "")

}
