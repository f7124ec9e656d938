package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 签名密钥持久化实体
 */
@Entity(tableName = "ecc_rs_signed_prekey")
data class ECCSignedPreKeyDatabase(
    @PrimaryKey
    val keyId: Int,
    val privateKey: String,
    val publicKey: String,
    val signature: String,
    val timestamp: Long = 0L
)
