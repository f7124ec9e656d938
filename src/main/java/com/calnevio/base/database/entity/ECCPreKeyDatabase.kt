package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 预密钥持久化实体
 */
@Entity(tableName = "ecc_rs_prekey")
data class ECCPreKeyDatabase(
    @PrimaryKey
    val keyId: Int,
    val privateKey: String,
    val publicKey: String
)
