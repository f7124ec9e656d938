/*
 * Runs the client side of SRP-6a over an SRPGroup: generateHandshake makes a random a and A = g^a
 * mod N, and computeSessionKey then combines the server's B, salt and password into the shared
 * secret and returns its hash. All arithmetic and hashing go through the group, so its N, g and
 * hash must match the server's.
 */
package com.calnevio.srp.sdk

import java.math.BigInteger

/** SRP-6a 客户端辅助类，管理握手与证明生成。 */
class SRPClient(private val group: SRPGroup) {

    /** 客户端握手数据结构（公钥与私钥种子）。 */
    data class ClientHandshake(
        private val _A: BigInteger,
        private val _a: BigInteger
    ) {
        /**
         * Byte getters drop BigInteger's sign byte, so a value whose top bit is set is not
         * prefixed with 0x00.
         */
        val publicKeyBytes: ByteArray
            get() = _A.toTrimmedUnsignedBytes()

        val privateKeyBytes: ByteArray
            get() = _a.toTrimmedUnsignedBytes()

        val publicKey: BigInteger
            get() = _A

        val privateKeyValue: BigInteger
            get() = _a
    }

    /** 计算会话密钥 S 的哈希值。 */
    fun computeSessionKey(
        handshake: ClientHandshake,
        username: String,
        salt: ByteArray,
        serverPublicBytes: ByteArray,
        password: ByteArray
    ): ByteArray {
        val serverPublic = serverPublicBytes.toUnsignedBigInteger()
        val scrambling = computeScramble(handshake.publicKey, serverPublic)
        val secretExponent = computePrivateValue(username, salt, password)

        val multiplier = computeMultiplier()
        // base = (B - k*g^x) mod N; subtractModulus reduces with mod, so the base stays
        // non-negative even when k*g^x exceeds B.
        val base = group.subtractModulus(
            serverPublic,
            group.multiplyModulus(multiplier, group.powModulus(group.generator, secretExponent))
        )
        // exponent = a + u*x, kept exact.
        val exponent = handshake.privateKeyValue.add(scrambling.multiply(secretExponent))
        val sharedSecret = group.powModulus(base, exponent)
        // S is hashed with its leading zero bytes dropped, not padded to the modulus length.
        return group.hashBytes(sharedSecret.toTrimmedUnsignedBytes())
    }

    /** 生成客户端握手公钥。 */
    fun generateHandshake(): ClientHandshake {
        val privateKey = generatePrivateSeed()
        val publicKey = computePublicValue(privateKey)
        return ClientHandshake(publicKey, privateKey)
    }

    /** 计算客户端证明 M1 = Hash(A || B || S)。 */
    fun computeClientProof(A: BigInteger, B: BigInteger, S: BigInteger): BigInteger {
        // Unlike the scramble, A, B and S are hashed unpadded, and the digest is read back as an
        // unsigned integer.
        val digest = group.hashBytes(
            A.toTrimmedUnsignedBytes(),
            B.toTrimmedUnsignedBytes(),
            S.toTrimmedUnsignedBytes()
        )
        return digest.toUnsignedBigInteger()
    }

    private fun computeScramble(clientPublic: BigInteger, serverPublic: BigInteger): BigInteger {
        val paddedA = group.padToModulusSize(clientPublic)
        val paddedB = group.padToModulusSize(serverPublic)
        // u = H(PAD(A) || PAD(B)), with both values left-padded to N's byte length.
        return group.hashBytes(paddedA, paddedB).toUnsignedBigInteger()
    }

    private fun computePrivateValue(
        username: String,
        salt: ByteArray,
        password: ByteArray
    ): BigInteger {
        // x = H(salt || H(username ':' password)); Kotlin's toByteArray encodes the username as
        // UTF-8.
        val inner = group.hashBytes(username.toByteArray(), ":".toByteArray(), password)
        val outer = group.hashBytes(salt, inner)
        return outer.toUnsignedBigInteger()
    }

    private fun computeMultiplier(): BigInteger {
        // k = H(N || PAD(g)); N needs no padding because its own trimmed bytes set the pad length.
        val digest = group.hashBytes(group.modulus.toTrimmedUnsignedBytes(),
            group.padToModulusSize(group.generator))
        return digest.toUnsignedBigInteger()
    }

    private fun computePublicValue(privateValue: BigInteger): BigInteger {
        return group.powModulus(group.generator, privateValue)
    }

    private fun generatePrivateSeed(): BigInteger {
        // 32 random bytes, so the private value a lies in [0, 2^256).
        val seed = SRPGroup.randomBytes()
        return seed.toUnsignedBigInteger()
    }
}
