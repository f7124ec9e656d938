/*
 * Builds a TLS context for one client from two BKS key stores kept as app assets, one holding the
 * client's key and one holding trusted certificates. The asset names and passwords are read from
 * that client's SSL config each time they are needed and must not be empty. Each store is opened,
 * loaded and turned into an X509 key manager or trust manager factory, and createSslContext
 * combines the two, returning null when either factory is missing.
 */
package com.calnevio.socket.direct.kit

import com.calnevio.logger.LogUtil
import com.calnevio.socket.direct.surface.NApiDelegate
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

internal class SslContextFactory(private val clientId: Int) {

    companion object

    /**
     * require throws IllegalArgumentException when the name is empty; inside the factory methods
     * that exception is caught and logged like any other.
     */
    private val clientCertName: String
        get() = NApiDelegate.getDelegate(clientId).getSslConfig().clientCertName
            .also { require(it.isNotEmpty()) { "Please set the name of the client certificate in the Assets directory." } }

    private val clientCertPassword: CharArray
        get() = NApiDelegate.getDelegate(clientId).getSslConfig().clientCertPassword
            .also { require(it.isNotEmpty()) { "Please set the password of the client certificate." } }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun createKeyManagerFactory(): KeyManagerFactory? {
        var factory: KeyManagerFactory? = null
        var `is`: InputStream? = null
        val keyStore: KeyStore
        try {
            keyStore = KeyStore.getInstance("BKS")
            `is` = NApiDelegate.appContext.resources.assets.open(clientCertName)
            // If opening or loading fails, factory has not been assigned yet, so the error is
            // logged and null is returned.
            keyStore.load(`is`, clientCertPassword)
            factory = KeyManagerFactory.getInstance("X509")
            // The client password unlocks both the store and the private keys inside it.
            factory?.init(keyStore, clientCertPassword)
        } catch (e: Exception) {
            LogUtil.instance.logErrorThrowable(e)
        } finally {
            // Closing runs whether or not loading succeeded, and a close failure is only logged.
            try {
                `is`?.close()
            } catch (e: IOException) {
                LogUtil.instance.logErrorThrowable(e)
            }
        }
        return factory
    }

    private val trustCertName: String
        get() = NApiDelegate.getDelegate(clientId).getSslConfig().trustCertName
            .also { require(it.isNotEmpty()) { "Please set the name of the trusted certificate in the Assets directory." } }

    private val trustCertPassword: CharArray
        get() = NApiDelegate.getDelegate(clientId).getSslConfig().trustCertPassword
            .also { require(it.isNotEmpty()) { "Please set the password of the trusted certificate." } }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun createTrustManagerFactory(): TrustManagerFactory? {
        var factory: TrustManagerFactory? = null
        var `is`: InputStream? = null
        val keyStore: KeyStore
        try {
            keyStore = KeyStore.getInstance("BKS")
            `is` = NApiDelegate.appContext.resources.assets.open(trustCertName)
            keyStore.load(`is`, trustCertPassword)
            factory = TrustManagerFactory.getInstance("X509")
            // Only the store is passed here; the trust password is needed just to load it.
            factory.init(keyStore)
        } catch (e: Exception) {
            LogUtil.instance.logErrorThrowable(e)
        } finally {
            try {
                `is`?.close()
            } catch (e: IOException) {
                LogUtil.instance.logErrorThrowable(e)
            }
        }
        return factory
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun createSslContext(): SSLContext? {
        val ctx = SSLContext.getInstance("TLS")
        val kmf = createKeyManagerFactory()
        val tmf = createTrustManagerFactory()
        return if (kmf != null && tmf != null) {
            // A null random source makes the context use its default one.
            ctx.init(kmf.keyManagers, tmf.trustManagers, null)
            ctx
        } else null
    }
}
