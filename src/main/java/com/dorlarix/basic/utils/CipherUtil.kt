/*
 * Encrypts and decrypts bytes with AES/CBC/PKCS7Padding, using keys built from an X25519 agreement
 * between a public key and a private key. The salted pair trims keys to 32 bytes and runs the
 * agreed secret through HKDF with the salt, taking the cipher key and IV from the output.
 * Decryption therefore needs the salt used at encryption. encryptWithAgreedKey instead uses the
 * untrimmed raw secret as the key and its first 16 bytes as the IV.
 */
package com.dorlarix.basic.utils

import android.util.Base64
import com.dorlarix.basic.ext.isEmptyOrNull
import java.security.Security
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.whispersystems.curve25519.Curve25519
import org.whispersystems.libsignal.kdf.DerivedMessageSecrets
import org.whispersystems.libsignal.kdf.HKDFv3

object CipherUtil {
    init {
        // Runs once, the first time the object is accessed, before any cipher is requested.
        Security.addProvider(BouncyCastleProvider())
    }

    /* ---------------- 内部公共 ---------------- */
    private fun createCipher(mode: Int, key: SecretKeySpec, iv: IvParameterSpec): Cipher {
        val c = Cipher.getInstance("AES/CBC/PKCS7Padding")
        c.init(mode, key, iv)
        return c
    }

    private fun createCipherFromKey(mode: Int, keyBytes: ByteArray): Cipher {
        val c = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val aesKey = SecretKeySpec(keyBytes, "AES")
        // keyBytes must be a valid AES key length (16, 24 or 32 bytes), and the IV reuses its
        // first 16 bytes.
        val iv = IvParameterSpec(keyBytes.copyOfRange(0, 16))
        c.init(mode, aesKey, iv)
        return c
    }

    /** 由协商密钥经 HKDF 派生 AES 密钥和 IV */
    private fun deriveSecrets2(pub: ByteArray, pri: ByteArray, salt: ByteArray): DerivedMessageSecrets {
        val secret = calculateAgreement2(pub, pri)
        // Asks for 80 bytes with empty info, the length DerivedMessageSecrets splits into cipher
        // key, MAC key and IV.
        val okm = HKDFv3().deriveSecrets(secret, salt, ByteArray(0), 80)
        return DerivedMessageSecrets(okm)
    }

    /** 截 33 -> 32 */
    private fun ByteArray.trim33to32(): ByteArray = if (size > 32) copyOfRange(1, 33) else this

    /* ---------------- API 公开方法 ---------------- */

    /** 加密，未传 salt 时用公钥作 salt */
    @Throws(Exception::class)
    fun encryptWithSalt(
        pubKey: ByteArray,
        priKey: ByteArray,
        plainContent: ByteArray,
        salt: ByteArray? = null
    ): ByteArray {
        val pub = pubKey.trim33to32()
        // With no salt the trimmed public key becomes the salt, so decryptWithSalt must then
        // receive that same public key as its salt. Trimming keeps bytes 1 to 32 of any longer
        // input, so a 33-byte key loses its first byte.
        val realSalt = salt?.trim33to32() ?: pub
        val dms = deriveSecrets2(pub, priKey.trim33to32(), realSalt)
        return createCipher(Cipher.ENCRYPT_MODE, dms.cipherKey, dms.iv).doFinal(plainContent)
    }

    /** 从本地读取 Base64 密钥对 */
    fun loadKeyPair(): Pair<ByteArray, ByteArray>? {
        val pubBase64  = SpHoldHelper.weTePubKey
        val priBase64 = SpHoldHelper.weTePriKey
        if (pubBase64.isEmptyOrNull() || priBase64.isEmptyOrNull()) return null
        val pubBytes =  Base64.decode(pubBase64, Base64.DEFAULT)
        val priBytes = Base64.decode(priBase64, Base64.DEFAULT)
        // Stored keys that decode to any length other than 32 bytes are rejected as null, just
        // like missing ones.
        return if (pubBytes.size == 32 && priBytes.size ==32) pubBytes to priBytes else null
    }

    /** 公密钥/私密钥 → 固定32字节共享密钥 */
    private fun calculateAgreement2(pub: ByteArray, pri: ByteArray): ByteArray {
        return Curve25519.getInstance("best").calculateAgreement(pub, pri)
    }

    /**
     * 直接使用协商出的 AES-256 密钥（32 B）进行 CBC+IV=前16B(共享密钥) + PKCS7 加密
     */
    fun encryptWithAgreedKey(pubKey: ByteArray, priKey: ByteArray, plaintext: ByteArray): ByteArray {
        // 协商共享密钥
        val sharedKey = calculateAgreement2(pubKey, priKey)   // 32B

        // 复用之前的 createCipherFromKey 工具
        val c = createCipherFromKey(Cipher.ENCRYPT_MODE, sharedKey)
        return c.doFinal(plaintext)
    }

    /** 使用协商密钥 + salt 解密 */
    @Throws(Exception::class)
    fun decryptWithSalt(
        pubKey: ByteArray,
        priKey: ByteArray,
        salt: ByteArray,
        cipherContent: ByteArray
    ): ByteArray {
        val pub    = pubKey.trim33to32()
        val pri    = priKey.trim33to32()
        val realS  = salt.trim33to32()
        // X25519 agreement is symmetric, so the other side's public key with this side's private
        // key reproduces the encryptor's secret.
        val dms    = deriveSecrets2(pub, pri, realS)
        return createCipher(Cipher.DECRYPT_MODE, dms.cipherKey, dms.iv).doFinal(cipherContent)
    }

}
