/*
 * Builds a TLS SSLContext from two BKS keystores in the app assets: a client keystore for the key
 * managers and a trusted keystore for the trust managers. Names and passwords come from
 * ApiDelegate.sslConfig through getters that throw IllegalArgumentException when a value is empty.
 * Each factory builder catches any exception, logs it and returns null, and createSslContext
 * returns null unless both factories were built.
 */
package com.calnevio.socket.client.kit

import android.util.Log
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.SocketApi
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * The https certificate
 */
object SslContextFactory {

    /**
     * Read again on every access, so a config change takes effect the next time a context is
     * built.
     */
    private val clientAssetName2: String
        get() {
            return if (ApiDelegate.sslConfig.clientAssetName.isEmpty()) {
                throw IllegalArgumentException("Please set the name of the client certificate in the Assets directory.")
            } else ApiDelegate.sslConfig.clientAssetName
        }

    private val clientPassword: CharArray
        get() {
            return if (ApiDelegate.sslConfig.clientPsd.isEmpty()) {
                throw IllegalArgumentException("Please set the password of the client certificate.")
            } else ApiDelegate.sslConfig.clientPsd
        }

    val trustAssetName2: String
        get() {
            return if (ApiDelegate.sslConfig.trustAssetName.isEmpty()) {
                throw IllegalArgumentException("Please set the name of the trusted certificate in the Assets directory.")
            } else ApiDelegate.sslConfig.trustAssetName
        }

    private val trustPassword: CharArray
        get() {
            return if (ApiDelegate.sslConfig.trustPsd.isEmpty()) {
                throw IllegalArgumentException("Please set the password of the trusted certificate.")
            } else ApiDelegate.sslConfig.trustPsd
        }

    // assets 静态证文件, 这里保存的是服务端给的客户端证书，password为证书密码
    private fun createKeyManagerFactory(): KeyManagerFactory? {
        var `is`: InputStream? = null
        var kmf: KeyManagerFactory? = null
        try {
            val keyStore = KeyStore.getInstance("BKS")
            `is` = SocketApi.appContext.resources.assets.open(clientAssetName2)
            // The same password unlocks both the keystore and the private keys inside it.
            keyStore.load(`is`, clientPassword)
            kmf = KeyManagerFactory.getInstance("X509")
            kmf?.init(keyStore, clientPassword)
        } catch (e: Exception) {
            // This also catches the IllegalArgumentException from an empty name or password, so a
            // missing setting is logged and the method returns null instead of throwing.
            LogUtil.logError(Log.getStackTraceString(e))
        } finally {
            try {
                // Closing in finally releases the asset stream whether loading worked or failed.
                `is`?.close()
            } catch (e: IOException) {
                LogUtil.logError(Log.getStackTraceString(e))
            }
        }
        return kmf
    }

    // assets 静态证文件，这里保存的是绑定服务端的公钥证书，password为证书密码
    private fun createTrustManagerFactory(): TrustManagerFactory? {
        var `is`: InputStream? = null
        var tmf: TrustManagerFactory? = null
        try {
            val keyStore = KeyStore.getInstance("BKS")
            `is` = SocketApi.appContext.resources.assets.open(trustAssetName2)
            keyStore.load(`is`, trustPassword)
            tmf = TrustManagerFactory.getInstance("X509")
            // The trust factory takes only the keystore, because no key password is needed for
            // trusted certificates.
            tmf.init(keyStore)
        } catch (e: Exception) {
            LogUtil.logError(Log.getStackTraceString(e))
        } finally {
            try {
                `is`?.close()
            } catch (e: IOException) {
                LogUtil.logError(Log.getStackTraceString(e))
            }
        }
        return tmf
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun createSslContext(): SSLContext? {
        // Only getInstance here and context.init below can throw the declared exceptions, because
        // the factory builders catch their own.
        val context = SSLContext.getInstance("TLS")
        val kmf = createKeyManagerFactory()
        val tmf = createTrustManagerFactory()
        if (kmf != null && tmf != null) {
            // Passing null as the SecureRandom makes the context use the default source of
            // randomness.
            context.init(kmf.keyManagers, tmf.trustManagers, null)
            return context
        }
        // Reached when either keystore could not be loaded, for example when an asset is missing
        // or a password is wrong.
        return null
    }


}
