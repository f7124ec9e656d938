/*
 * Bundles the results of a Signal key generation step: the raw identity public key bytes, a list
 * of pre-key records, a signed pre-key held both as a SignedPreKeyEntity and as a
 * SignedPreKeyRecord, and the IdentityKey. The data class's equals and hashCode are replaced so
 * the byte array is handled by content, while every other field uses its own equals and hashCode.
 */
package com.dorlarix.basic.bean

import com.dorlarix.basic.bean.serialize.SignedPreKeyEntity
import org.whispersystems.libsignal.IdentityKey
import org.whispersystems.libsignal.state.PreKeyRecord
import org.whispersystems.libsignal.state.SignedPreKeyRecord

data class GeneratedKeyEntity(
    val identityPublicKey:ByteArray,
    val preKeys: List<PreKeyRecord>,
    val signedEntity: SignedPreKeyEntity,
    val signatureRecord: SignedPreKeyRecord,
    val identityKey: IdentityKey
) {
    // The key bytes are compared by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GeneratedKeyEntity

        if (!identityPublicKey.contentEquals(other.identityPublicKey)) return false
        // List equality checks the records pairwise in order, so it depends on how PreKeyRecord
        // defines equals.
        if (preKeys != other.preKeys) return false
        if (signedEntity != other.signedEntity) return false
        if (signatureRecord != other.signatureRecord) return false
        if (identityKey != other.identityKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with multiplier 31 in the same order equals checks them, so equal
        // instances give equal hashes.
        var result = identityPublicKey.contentHashCode()
        result = 31 * result + preKeys.hashCode()
        result = 31 * result + signedEntity.hashCode()
        result = 31 * result + signatureRecord.hashCode()
        result = 31 * result + identityKey.hashCode()
        return result
    }
}
