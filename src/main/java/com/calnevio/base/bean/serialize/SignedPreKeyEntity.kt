/*
 * Carries an integer key id plus public key and signature as strings, compared by value.
 */
package com.calnevio.base.bean.serialize

data class SignedPreKeyEntity(val keyId: Int, val publicKey: String, val signature: String)
