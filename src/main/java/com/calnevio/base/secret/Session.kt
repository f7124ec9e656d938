/*
 * Holds one peer's fetched key material and session version, which installSession turns into a
 * pre-key bundle.
 */
package com.calnevio.base.secret

import com.dorlarix.basic.bean.serialize.SignedPreKeyEntity
import org.whispersystems.libsignal.IdentityKey
import org.whispersystems.libsignal.ecc.ECPublicKey

data class Session(
        val registrationId: Int,
        val version: Long,
        val preKeyId: Int,
        val preKeyPublic: ECPublicKey,
        val signedPreKeyEntity: SignedPreKeyEntity,
        val signedPreKeyPublicKey: ECPublicKey,
        val identityKey: IdentityKey
)
