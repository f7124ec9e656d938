/*
 * An X509TrustManager that hands client and server certificate checks to the platform's default
 * trust manager. A chain is therefore accepted or rejected exactly as that manager decides.
 */
package com.calnevio.socket.client.layer

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustX509Manager : X509TrustManager {

    // certificates are checked against the platform's default trust store
    private val defaultTrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            init(null as KeyStore?)
            // Construction throws NoSuchElementException if the factory offers no
            // X509TrustManager.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    /**
     * Reports no accepted issuers, whatever the default store holds.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return emptyArray()
    }
}
