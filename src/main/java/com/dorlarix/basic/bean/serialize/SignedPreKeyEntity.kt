/*
 * Holds a signed pre-key: its integer id plus its public key and signature as strings.
 */
package com.dorlarix.basic.bean.serialize

data class SignedPreKeyEntity(
    val keyId: Int,
    val publicKey: String,
    val signature: String
)
