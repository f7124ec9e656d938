/*
 * Room entity for table dh_prekey holding one prekey per unique keyId, with its private and public
 * halves stored as strings under the columns "private" and "public".
 */
package com.calnevio.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "dh_prekey", indices = [Index(value = ["keyId"], unique = true)])
data class DRPreKeyTable(
    @PrimaryKey
    val keyId: Int,
    @ColumnInfo(name = "private")
    val privateKey: String,
    @ColumnInfo(name = "public")
    val publicKey: String
) {
    @Ignore
    constructor() : this(0, "", "")

}
