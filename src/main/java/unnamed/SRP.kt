/*
 * Implements the arithmetic of the SRP password-authenticated key exchange over a prime modulus, a
 * generator and a named hash. A configured SRP instance creates salt-and-verifier records (random
 * salt, verifier g^x mod N) and hands out Client objects that share its modulus, generator and
 * hashing. A client calls createHandshake for a private value a and public A = g^a mod N, then
 * calls computeSessionKey with the salt and the server's B to derive H(S). The x hashed in
 * createSaltValue and in computeSessionKey must come from the same identity, salt and password
 * bytes for the verifier and the key to agree.
 */
package unnamed

import com.calnevio.srp.sdk.toPositiveBigInteger
import com.calnevio.srp.sdk.toUnsignedByteArray
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * The constructor is private, so instances come only from create or createDefault; the three
 * values never change and nested Client code reads them through its srp reference.
 */
class SRP private constructor(
        private val modulus: BigInteger,
        private val generator: BigInteger,
        private val hashAlgorithm: String
) {
    companion object {
        private val Prime_One = BigInteger("125617018995153554710546479714086468244499594888726646874671447258204721048803")
        private val Prime_Two = BigInteger("11144252439149533417835749556168991736939157778924947037200268358613863350040339017097790259154750906072491181606044774215413467851989724116331597513345603")
        private val Prime_Three = BigInteger("1087179135105457859072065649059069760280540086975817629066444682366896187793570736574549981488868217843627094867924800342887096064844227836735667168319981288765377499806385489913341488724152562880918438701129530606139552645689583147")
        private val Prime_Default = BigInteger("167609434410335061345139523764350090260135525329813904557420930309800865859473551531551523800013916573891864789934747039010546328480848979516637673776605610374669426214776197828492691384519453218253702788022233205683635831626913357154941914129985489522629902540768368409482248290641036967659389658897350067939")
        private val Prime_Four = BigInteger("1486998185923128292816507353619409521152457662596380074614818966810244974827752411420380336514078832314731499938313197533147998565301020797040787428051479639316928015998415709101293902971072960487527411068082311763171549170528008620813391411445907584912865222076100726050255271567749213905330659264908657221124284665444825474741087704974475795505492821585749417639344967192301749033325359286273431675492866492416941152646940908101472416714421046022696100064262587")
        private val Prime_Five = BigInteger("21766174458617435773191008891802753781907668374255538511144643224689886235383840957210909013086056401571399717235807266581649606472148410291413364152197364477180887395655483738115072677402235101762521901569820740293149529620419333266262073471054548368736039519702486226506248861060256971802984953561121442680157668000761429988222457090413873973970171927093992114751765168063614761119615476233422096442783117971236371647333871414335895773474667308967050807005509320424799678417036867928316761272274230314067548291133582479583061439577559347101961771406173684378522703483495337037655006751328447510550299250924469288819")
        private val Prime_Default_Generator = BigInteger.valueOf(2)

        /**
         * Fills a fresh array from SecureRandom, 32 bytes by default; salts and client private
         * values both come from here, so each is at most 256 bits.
         */
        private fun generateRandomBytes(length: Int = 32): ByteArray {
            return ByteArray(length).also { SecureRandom().nextBytes(it) }
        }

        val defaultGenerator: BigInteger
            get() = Prime_Default_Generator
        val defaultModulus: BigInteger
            get() = Prime_Default

        /**
         * Create a new SRP instance.
         * @param N Prime number.
         * @param g Generator.
         * @param H Cryptographic hash (e.g. SHA)
         */
        @JvmStatic
        fun create(N: BigInteger, g: BigInteger, H: String): SRP {
            return SRP(N, g, H)
        }

        @JvmStatic
        fun createDefault(): SRP {
            // hashAlgorithm must be a name MessageDigest.getInstance accepts, otherwise every
            // digest call throws NoSuchAlgorithmException.
            return create(defaultModulus, defaultGenerator, "SHA-256")
        }
    }

    /**
     * Hashes the arrays in argument order as one concatenated message, with no separators or
     * length prefixes, using a new MessageDigest on each call.
     */
    private fun digest(vararg bytes: ByteArray): ByteArray {
        val digest = MessageDigest.getInstance(hashAlgorithm)
        for (b in bytes) {
            digest.update(b, 0, b.size)
        }
        return digest.digest()
    }

    /**
     * Left-pads with zero bytes to the modulus byte length so hashed values have a fixed width;
     * e.g. with a 128-byte modulus, generator 2 becomes 127 zero bytes followed by 0x02. Values
     * already that long or longer come back unpadded.
     */
    private fun toPaddedBytes(integer: BigInteger): ByteArray {
        val padLen = modulus.toUnsignedByteArray().size
        val converted = integer.toUnsignedByteArray()
        val len = converted.size
        if (padLen <= len) {
            return converted
        }
        return ByteArray(padLen).also { System.arraycopy(converted, 0, it, padLen - len, len) }
    }

    /**
     * Draws a fresh 32-byte salt on every call, so two records for the same password differ in
     * both salt and verifier.
     */
    fun createSaltValue(identity: String, password: String): SaltValue {
        val s_bytes = generateRandomBytes()
        val s = s_bytes.toPositiveBigInteger()
        // x = H(salt | H(identity ":" password)), over the salt's bytes as stored (a leading zero
        // byte dropped). This must match computePrivateKey, so the client must later pass the UTF-8
        // bytes of the same password.
        val x_bytes = digest(s.toUnsignedByteArray(), digest(
                identity.toByteArray(Charsets.UTF_8),
                ":".toByteArray(Charsets.UTF_8),
                password.toByteArray(Charsets.UTF_8)))

        val x = x_bytes.toPositiveBigInteger()
        val v = powModulo(generator, x)
        return SaltValue(s, v)
    }

    private fun addModulo(x1: BigInteger, x2: BigInteger): BigInteger {
        return x1.add(x2).mod(modulus)
    }

    private fun powModulo(x1: BigInteger, x2: BigInteger): BigInteger {
        return x1.modPow(x2, modulus)
    }

    private fun mulModulo(x1: BigInteger, x2: BigInteger): BigInteger {
        return x1.multiply(x2).mod(modulus)
    }

    /**
     * BigInteger.mod always returns a value in [0, N), so these helpers stay non-negative; e.g.
     * with N = 7, subtracting 5 from 2 gives 4.
     */
    private fun subModulo(x1: BigInteger, x2: BigInteger): BigInteger {
        return x1.subtract(x2).mod(modulus)
    }

    /**
     * The client holds only this SRP reference; per-exchange values travel in ClientHandshake.
     */
    fun createClient(): Client {
        return Client(this)
    }

    /**
     * Both properties re-encode to bytes on each read; salt gives the same bytes createSaltValue
     * hashed into x.
     */
    data class SaltValue(private val s: BigInteger, private val v: BigInteger) {
        val salt: ByteArray get() = s.toUnsignedByteArray()

        val verifier: ByteArray get() = v.toUnsignedByteArray()
    }

    /**
     * Keeps the secret a next to A so the same object can be passed back to computeSessionKey;
     * clientPublicBytes gives A in unsigned byte form.
     */
    data class ClientHandshake(private val _A: BigInteger, private val _a: BigInteger) {
        val clientPublicBytes: ByteArray get() = _A.toUnsignedByteArray()

        val clientPublic: BigInteger get() = _A

        val clientPrivate: BigInteger get() = _a
    }

    data class ServerHandshake(private var B: BigInteger, private var S: BigInteger, private var K: BigInteger)

    class Server

    class Client(private val srp: SRP) {
        /**
         * u = H(PAD(A) | PAD(B)); padding both to modulus width makes u depend on the values, not
         * on how many leading zero bytes their encodings have.
         */
        private fun computeU(publicA: BigInteger, publicB: BigInteger): BigInteger {
            val a = srp.toPaddedBytes(publicA)
            val b = srp.toPaddedBytes(publicB)
            return srp.digest(a, b).toPositiveBigInteger()
        }

        /**
         * Computes the same x as createSaltValue but from raw bytes, so salt must be
         * SaltValue.salt and password the UTF-8 bytes of the registered password.
         */
        private fun computePrivateKey(identity: String, salt: ByteArray, password: ByteArray): BigInteger {
            val p = srp.digest(
                    identity.toByteArray(Charsets.UTF_8),
                    ":".toByteArray(Charsets.UTF_8),
                    password)
            return srp.digest(salt, p).toPositiveBigInteger()
        }


        private fun generateRandomValue(): BigInteger {
            return SRP.generateRandomBytes().toPositiveBigInteger()
        }

        fun computeSessionKey(
                handshake: ClientHandshake,
                identity: String,
                salt: ByteArray,
                serverPublicData: ByteArray,
                password: ByteArray
        ): ByteArray {
            val B = serverPublicData.toPositiveBigInteger()
            // Throws IllegalArgumentException for B equal to 0, N, 2N and so on, before any key
            // material is derived.
            require(B.mod(srp.modulus).signum() != 0) { "Invalid server public value" }
            val u = computeU(handshake.clientPublic, B)
            val x = computePrivateKey(identity, salt, password)
            val k = computeMultiplier()
            val gx = srp.powModulo(srp.generator, x)
            val kgx = srp.mulModulo(k, gx)
            // Per the SRP relation, removing k*g^x from B leaves the server's part, which is
            // raised to a + u*x to give S mod N.
            val bkgx = srp.subModulo(B, kgx)
            val uxa = handshake.clientPrivate.add(u.multiply(x))
            val sessionKey = srp.powModulo(bkgx, uxa).toUnsignedByteArray()
            // The key is H(S) over S's unpadded bytes, so its length is the hash output size, 32
            // bytes for SHA-256.
            return srp.digest(sessionKey)
        }

        @JvmOverloads
        fun createHandshake(fixedValueRandom: ByteArray? = null): ClientHandshake {
            // A non-empty fixedValueRandom becomes a directly; null or an empty array falls back
            // to 32 random bytes. E.g. byteArrayOf(1) gives a = 1 and A = g, which is 2 with the
            // default generator.
            val _a = if ((fixedValueRandom?.isNotEmpty() == true)) {
                fixedValueRandom.toPositiveBigInteger()
            } else {
                generateRandomValue()
            }
            val _A = computePublicValue(_a)
            return ClientHandshake(_A, _a)
        }

        /**
         * k = H(N | PAD(g)); it depends only on the instance's parameters and is recomputed on
         * each computeSessionKey call.
         */
        private fun computeMultiplier(): BigInteger {
            val n = srp.modulus.toUnsignedByteArray()
            val g = srp.toPaddedBytes(srp.generator)

            return srp.digest(n, g).toPositiveBigInteger()
        }

        private fun computePublicValue(privateValue: BigInteger): BigInteger {
            return srp.powModulo(srp.generator, privateValue)
        }
    }
}
