/*
 * Builds an X509TrustManager at construction time from a KeyStore filled with certificates held as
 * in-memory byte arrays. The constructor runs createTrustManager, which builds the store,
 * initialises a TrustManagerFactory with it and keeps its single X509 manager. Because this runs
 * during construction, the certificate list is empty when it is read, so the store has no entries.
 */
package com.dorlarix.basic.utils

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLUtil @Throws(
    IOException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    CertificateException::class
) constructor() {

    /**
     * This must be declared above trustManager because property initializers run top to bottom,
     * and buildKeyStore reads this list while trustManager is being initialised.
     */
    private var certificates: ArrayList<ByteArray> = arrayListOf()
    private val trustManager: X509TrustManager = createTrustManager()

    /**
     * 创建KeyStore
     */
    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    private fun buildKeyStore(): KeyStore {

        val localPath: ArrayList<InputStream> = ArrayList()
        if (!certificates.isEmpty()) {
            for (crt in certificates) {
                val crtByteArray = ByteArrayInputStream(crt)
                localPath.add(crtByteArray)
            }
        }


        // 创建 X.509 证书工厂
        val certificateFactory = CertificateFactory.getInstance("X.509")

        // 创建自定义证书库
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // load(null) creates an empty store. setCertificateEntry throws KeyStoreException on a
        // store that has not been loaded.
        keyStore.load(null)

        try {
            val length = localPath.size
            for (i in 0 until length) {
                val stream = localPath[i]
                // Aliases are the list indices "0", "1" and so on. An IOException is printed, the
                // remaining certificates are skipped and the partial store is still returned. A
                // CertificateException propagates to the caller.
                keyStore.setCertificateEntry("$i", certificateFactory.generateCertificate(stream))
                stream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return keyStore
    }

    /**
     * 创建TrustManager
     */
    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    private fun createTrustManager(): X509TrustManager {
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(this.buildKeyStore())
        val trustManagers = trustManagerFactory.trustManagers
        // Throws IllegalStateException unless the factory returns exactly one manager and that
        // manager is an X509TrustManager.
        check(
            !(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)
        ) { "Unexpected default trust managers:" + trustManagers.contentToString() }
        return trustManagers[0] as X509TrustManager
    }


}
