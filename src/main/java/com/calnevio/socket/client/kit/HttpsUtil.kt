/*
 * Builds X509 trust managers on top of the platform's default trust manager, which the companion
 * function looks up through TrustManagerFactory. UnSafeTrustManager hands server chain checks and
 * the accepted issuers straight to that default. MyTrustManager checks server chains with an
 * optional custom manager first and falls back to the default when there is none or when it
 * rejects the chain.
 */
package com.calnevio.socket.client.kit

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class HttpsUtil {

    class SSLParams

    companion object {
        /**
         * The platform's default X509 trust manager.
         */
        private fun getSystemX509TrustManager(): X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
                // The cast picks the KeyStore overload of init, and a null store makes the factory
                // use the platform's default trust store.
                init(null as KeyStore?)
                // first() throws NoSuchElementException if the factory returns no
                // X509TrustManager.
                trustManagers.filterIsInstance<X509TrustManager>().first()
            }
    }

    /**
     * 使用系统默认的信任管理器进行证书认证
     */
    @SuppressLint("CustomX509TrustManager")
    private class UnSafeTrustManager : X509TrustManager {
        /**
         * Each instance looks up its own default manager when it is created.
         */
        private val defaultTrustManager: X509TrustManager = getSystemX509TrustManager()

        @SuppressLint("TrustAllX509TrustManager")
        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }
    }


    /**
     * 证书校验管理器：先用自定义的信任管理器校验服务端证书，
     * 没有自定义的或校验失败时交给默认的信任管理器
     */
    @SuppressLint("CustomX509TrustManager")
    private class MyTrustManager : X509TrustManager {
        private var defaultTrustManager: X509TrustManager = getSystemX509TrustManager()
        private var customTrustManager: X509TrustManager? = null

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            try {
                // If the custom manager is null, the safe call yields null and the elvis branch
                // runs the default check; a passing custom check returns Unit, so the default is
                // skipped.
                customTrustManager?.checkServerTrusted(chain, authType)
                    ?: defaultTrustManager.checkServerTrusted(chain, authType)
            } catch (e: CertificateException) {
                // A CertificateException from the first attempt gets one more check by the default
                // manager, whose own exception then reaches the caller.
                defaultTrustManager.checkServerTrusted(chain, authType)
            }
        }


        @SuppressLint("TrustAllX509TrustManager")
        @Throws(CertificateException::class)
        override fun checkClientTrusted(
            chain: Array<X509Certificate>,
            authType: String
        ) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }


    }
}
