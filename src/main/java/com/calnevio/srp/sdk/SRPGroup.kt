/*
 * Holds one SRP-6a parameter set (modulus N, generator g, hash name) and supplies the modular
 * arithmetic, padding and hashing that SRPClient builds on. createClient derives a salt and
 * verifier for registration with the same x formula a login uses. The companion holds six built-in
 * moduli, the generator 2 and random-byte generation; createDefaultGroup pairs prime4 with g = 2
 * and SHA-256.
 */
package com.calnevio.srp.sdk

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

/**
 * SRP-6a 密钥协商所需的一组预置参数。
 *
 * 每组定义了模数 N、生成元 g，以及用于哈希计算的算法名称。
 */
data class SRPGroup(
    /** SRP 描述中的大素数模数 N。 */
    private val N: BigInteger,
    /** 模数群上的生成元 g。 */
    private val g: BigInteger,
    /** 哈希函数名称（如 `SHA-256`、`SHA-1`）。 */
    private val H: String,
) {

    /**
     * Read-only views of the private constructor values; as a data class, two groups are equal
     * only when N, g and the hash name all match.
     */
    val modulus: BigInteger
        get() = N

    val generator: BigInteger
        get() = g

    val hashAlgorithm: String
        get() = H

    /**
     * 简化的客户端账户对象，用于导出盐值/验证器。
     */
    data class Client(
        /** 盐值 s，已按无符号大整数解释。 */
        private val s: BigInteger,
        /** SRP 验证器 v = g^x。 */
        private val v: BigInteger,
    ) {
        /**
         * saltBytes yields the trimmed form of this salt, which is the form createClient hashed.
         */
        val salt: BigInteger
            get() = s

        val verifier: BigInteger
            get() = v

        /** 将盐值转换为去除符号位的字节数组。 */
        val saltBytes: ByteArray
            get() = s.toTrimmedUnsignedBytes()

        /** 以字节形式导出验证器。 */
        val verifierBytes: ByteArray
            get() = v.toTrimmedUnsignedBytes()
    }

    fun padToModulusSize(value: BigInteger): ByteArray {
        // Left-pads value with zeros to N's byte length: with a 4-byte N, g = 2 becomes 00 00 00
        // 02. Values that are already that long or longer come back unchanged, neither padded nor
        // truncated.
        val modulusLength = modulus.toTrimmedUnsignedBytes().size
        val rawBytes = value.toTrimmedUnsignedBytes()
        if (modulusLength <= rawBytes.size) {
            return rawBytes
        }
        val padded = ByteArray(modulusLength)
        val offset = modulusLength - rawBytes.size
        System.arraycopy(rawBytes, 0, padded, offset, rawBytes.size)
        return padded
    }

    /**
     * Each arithmetic helper reduces with mod or modPow, so its result lies in [0, N).
     */
    fun addModulus(x1: BigInteger, x2: BigInteger): BigInteger = x1.add(x2).mod(modulus)

    fun multiplyModulus(x1: BigInteger, x2: BigInteger): BigInteger = x1.multiply(x2).mod(modulus)

    fun subtractModulus(x1: BigInteger, x2: BigInteger): BigInteger = x1.subtract(x2).mod(modulus)

    fun powModulus(x1: BigInteger, x2: BigInteger): BigInteger = x1.modPow(x2, modulus)

    fun hashBytes(vararg parts: ByteArray): ByteArray {
        // A new MessageDigest per call keeps calls independent, and an unknown algorithm name
        // makes getInstance throw NoSuchAlgorithmException. Parts are fed in order with no
        // separators, so hashing a and b gives the hash of their concatenation.
        val digest = MessageDigest.getInstance(hashAlgorithm)
        parts.forEach { digest.update(it, 0, it.size) }
        return digest.digest()
    }

    @Throws(NoSuchAlgorithmException::class)
    fun hashIntegers(vararg values: BigInteger): BigInteger {
        val digest = MessageDigest.getInstance(hashAlgorithm)
        // Integers are hashed trimmed and unpadded, so a zero contributes no bytes at all.
        values.forEach { digest.update(it.toTrimmedUnsignedBytes()) }
        return digest.digest().toUnsignedBigInteger()
    }

    /**
     * 生成 SRP 账户盐值与验证器。
     */
    fun createClient(username: String, password: String): Client {
        // The salt is 32 random bytes read as an unsigned integer.
        val salt = randomBytes().toUnsignedBigInteger()
        // Same x = H(salt || H(username ':' password)) as SRPClient uses, with the password
        // encoded as UTF-8.
        val inner = hashBytes(username.toByteArray(), ":".toByteArray(), password.toByteArray())
        // The salt is hashed as handed out (saltBytes: a leading zero byte dropped), as a login hashes it.
        val xBytes = hashBytes(salt.toTrimmedUnsignedBytes(), inner)
        // The verifier v = g^x mod N is what gets stored; the password itself is not kept in
        // Client.
        val verifierElement = powModulus(generator, xBytes.toUnsignedBigInteger())
        return Client(salt, verifierElement)
    }

    companion object {
        /** 常用的 SHA1 算法名称。 */
        const val SHA1_ALGORITHM = "SHA-1"
        /** 常用的 SHA256 算法名称。 */
        const val SHA256_ALGORITHM = "SHA-256"

        /**
         * Default length for randomBytes, used both for salts and for client private values.
         */
        private val SALT_LENGTH = 32

        private val PRIME_1 = BigInteger("125617018995153554710546479714086468244499594888726646874671447258204721048803")

        private val PRIME_2 = BigInteger("11144252439149533417835749556168991736939157778924947037200268358613863350040339017097790259154750906072491181606044774215413467851989724116331597513345603")

        private val PRIME_3 = BigInteger("1087179135105457859072065649059069760280540086975817629066444682366896187793570736574549981488868217843627094867924800342887096064844227836735667168319981288765377499806385489913341488724152562880918438701129530606139552645689583147")

        private val PRIME_4 = BigInteger("167609434410335061345139523764350090260135525329813904557420930309800865859473551531551523800013916573891864789934747039010546328480848979516637673776605610374669426214776197828492691384519453218253702788022233205683635831626913357154941914129985489522629902540768368409482248290641036967659389658897350067939")

        private val PRIME_5 = BigInteger("1486998185923128292816507353619409521152457662596380074614818966810244974827752411420380336514078832314731499938313197533147998565301020797040787428051479639316928015998415709101293902971072960487527411068082311763171549170528008620813391411445907584912865222076100726050255271567749213905330659264908657221124284665444825474741087704974475795505492821585749417639344967192301749033325359286273431675492866492416941152646940908101472416714421046022696100064262587")

        private val PRIME_6 = BigInteger("21766174458617435773191008891802753781907668374255538511144643224689886235383840957210909013086056401571399717235807266581649606472148410291413364152197364477180887395655483738115072677402235101762521901569820740293149529620419333266262073471054548368736039519702486226506248861060256971802984953561121442680157668000761429988222457090413873973970171927093992114751765168063614761119615476233422096442783117971236371647333871414335895773474667308967050807005509320424799678417036867928316761272274230314067548291133582479583061439577559347101961771406173684378522703483495337037655006751328447510550299250924469288819")

        /** 通用生成元 g = 2。 */
        val G_COMMON: BigInteger = BigInteger.valueOf(2L)

        val prime1: BigInteger
            get() = PRIME_1

        val prime2: BigInteger
            get() = PRIME_2

        val prime3: BigInteger
            get() = PRIME_3

        val prime4: BigInteger
            get() = PRIME_4

        val prime5: BigInteger
            get() = PRIME_5

        val prime6: BigInteger
            get() = PRIME_6

        /**
         * 使用安全伪随机数为盐或私钥等字段生成随机字节。
         */
        fun randomBytes(size: Int = SALT_LENGTH): ByteArray {
            val data = ByteArray(size)
            // A fresh SecureRandom is made on each call; the array is filled in place and
            // returned.
            SecureRandom().nextBytes(data)
            return data
        }

        /**
         * 返回默认的 SRP-6a 组，使用内置模数 prime4、生成元 2 与 SHA-256。
         */
        fun createDefaultGroup(): SRPGroup {
            return SRPGroup(prime4, G_COMMON, SHA256_ALGORITHM)
        }
    }
}
