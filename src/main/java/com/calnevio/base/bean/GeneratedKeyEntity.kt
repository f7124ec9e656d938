/*
 * Groups libsignal key material: identity public key bytes, prekey records, a signed prekey entity
 * and record, and an identity key object. Equality and hashing are overridden so the byte array
 * counts by content.
 */
package com.calnevio.base.bean

import com.calnevio.base.bean.serialize.SignedPreKeyEntity
import org.whispersystems.libsignal.IdentityKey
import org.whispersystems.libsignal.state.PreKeyRecord
import org.whispersystems.libsignal.state.SignedPreKeyRecord

data class GeneratedKeyEntity(
    val identityPublicKey: ByteArray,// 身份公钥
    val preKeys: List<PreKeyRecord>,// OTPK
    val signedEntity: SignedPreKeyEntity,// 签名前密钥数据输出
    val signatureRecord: SignedPreKeyRecord, // 签名前密钥签名
    val identityKey: IdentityKey // 本机身份对象
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GeneratedKeyEntity

        // A data class's generated equals would compare the ByteArray by reference, so
        // contentEquals is used here; the other fields rely on their own equals.
        if (!identityPublicKey.contentEquals(other.identityPublicKey)) return false
        if (preKeys != other.preKeys) return false
        if (signedEntity != other.signedEntity) return false
        if (signatureRecord != other.signatureRecord) return false
        if (identityKey != other.identityKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the array's content hash so entities that are equal under equals also hash
        // alike. Each later field is folded in as 31 times the running result plus its hash.
        var result = identityPublicKey.contentHashCode()
        result = 31 * result + preKeys.hashCode()
        result = 31 * result + signedEntity.hashCode()
        result = 31 * result + signatureRecord.hashCode()
        result = 31 * result + identityKey.hashCode()
        return result
    }
}
