/*
 * Verifies SHA256withRSA signatures against Base64-encoded X.509 RSA public keys.
 * verifyWithServiceKey fetches a named key through ServiceKeyUtil and reports the result to an
 * optional callback. verify takes the key string directly and returns a Boolean. publicKey returns
 * one of two embedded key strings, chosen by AddressUtils.isAlternateRoute().
 */
package com.calnevio.base.utils

import android.util.Base64
import androidx.core.util.Consumer
import com.dorlarix.basic.ext.isBlankString
import com.dorlarix.basic.utils.AddressUtils
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

object RsaUtil {

    /**
     * A blank key reports false without any crypto work. Otherwise the Base64 text is decoded,
     * parsed as an X.509 key spec, and the content is checked against sign.
     */
    private fun verifyWithKey(consumer: Consumer<Boolean>?, content: ByteArray, sign: ByteArray, s: String) {
        if (isBlankString(s)) {
            consumer?.accept(false)
            return
        }
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey: PublicKey = keyFactory.generatePublic(
            X509EncodedKeySpec(
                Base64.decode(s, Base64.DEFAULT)
            )
        )
        val signed = Signature.getInstance("SHA256withRSA")
        signed.initVerify(publicKey)
        signed.update(content)
        val result = signed.verify(sign)
        consumer?.accept(result)
    }

    @Throws
    fun verifyWithServiceKey(
        content: ByteArray,
        sign: ByteArray,
        pubKeyName: String,
        consumer: Consumer<Boolean>?,
    ) {
        try {
            // An exception thrown while obtaining the key is printed, and the consumer receives
            // false.
            ServiceKeyUtil.obtainServiceSignPubKey(pubKeyName) { s ->
                verifyWithKey(consumer, content, sign, s)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            consumer?.accept(false)
        }
    }

    @Throws
    fun verify(content: ByteArray, sign: ByteArray, outPubKey: String): Boolean {
        // The result starts as false, so a bad Base64 string, an invalid key spec or a malformed
        // signature all return false instead of throwing.
        var boolean = false
        try {
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey: PublicKey = keyFactory.generatePublic(
                X509EncodedKeySpec(
                    Base64.decode(outPubKey, Base64.DEFAULT)
                )
            )
            val signed = Signature.getInstance("SHA256withRSA")
            signed.initVerify(publicKey)
            signed.update(content)
            boolean = signed.verify(sign)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return boolean
    }

    /**
     * The getter runs on each read, so the key it returns follows the current route check.
     */
    val publicKey: String
        get() {
            return if (AddressUtils.isAlternateRoute()) {
                "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBANiUxZmpKBGNAt9iJ7oBWjxHPEpfm4/t1jA1ApIyUYxgDiMvBDjYIO7UkBYTqdNi2VXYro5TlgAUq+PFc4IApIsCAwEAAQ=="
            } else {
                "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAPreA+KR6J4NIeptpmD806Qb/Fz54UoBDdDRS7V28dTGfH5YRIEyDJewfQtjUPrGYNOVCo1dasPXR6fHQx794FUCAwEAAQ=="
            }
        }
}
