package com.calnevio.srp.sdk

import java.math.BigInteger

class SRPServer(private val group: SRPGroup) {

    data class GroupHandshake(
        val serverPublic: BigInteger,
        val sharedSecret: BigInteger,
        val sessionKey: BigInteger
    )

    /**
     * Server side of the handshake: picks a random private value b and returns
     * B = k * v + g^b, the shared secret S = (A * v^u)^b and the session key K = H(S),
     * with k = H(N | g) and u = H(A | B) over the padded values.
     */
    fun computeHandshake(A: BigInteger, v: BigInteger): GroupHandshake {
        require(A.mod(group.modulus).signum() != 0) { "Invalid client public value" }
        val serverPrivate = SRPGroup.randomBytes(32).toUnsignedBigInteger()
        val kMod = group.modulus
        val kGen = group.generator
        val k = group.hashBytes(group.padToModulusSize(kMod), group.padToModulusSize(kGen)).toUnsignedBigInteger()
        val multiplier = group.multiplyModulus(k, v)
        val gPowB = group.powModulus(kGen, serverPrivate)
        val serverPublic = group.addModulus(multiplier, gPowB)
        val u = group.hashBytes(group.padToModulusSize(A), group.padToModulusSize(serverPublic))
            .toUnsignedBigInteger()
        val vPowU = group.powModulus(v, u)
        val sharedBase = group.multiplyModulus(A, vPowU)
        val sharedSecret = group.powModulus(sharedBase, serverPrivate)
        val sessionKey = group.hashBytes(sharedSecret.toTrimmedUnsignedBytes()).toUnsignedBigInteger()
        return GroupHandshake(serverPublic, sharedSecret, sessionKey)
    }

    /**
     * Server proof M2 = H(A | M1 | K), where A is the client public value, M1 the client proof
     * and K the session key, each hashed as its trimmed unsigned bytes.
     */
    fun computeProof(A: BigInteger, clientProof: BigInteger, K: BigInteger): BigInteger {
        return group.hashBytes(
            A.toTrimmedUnsignedBytes(),
            clientProof.toTrimmedUnsignedBytes(),
            K.toTrimmedUnsignedBytes()
        ).toUnsignedBigInteger()
    }
}
