package com.dorlarix.basic.http.tls

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * A trust manager that trusts only the added certificates, and a TLS socket factory using it.
 */
class HandshakeCertificates private constructor(val trustManager: X509TrustManager) {

    private val sslContext = SSLContext.getInstance("TLS").apply {
        init(null, arrayOf(trustManager), null)
    }

    fun sslSocketFactory(): SSLSocketFactory = sslContext.socketFactory

    class Builder {
        private val trusted = mutableListOf<X509Certificate>()

        fun addTrustedCertificate(certificate: X509Certificate) = apply { trusted += certificate }

        fun build(): HandshakeCertificates {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
            trusted.forEachIndexed { i, cert -> keyStore.setCertificateEntry("cert_$i", cert) }
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(keyStore)
            return HandshakeCertificates(factory.trustManagers.filterIsInstance<X509TrustManager>().first())
        }
    }
}
