/*
 * Checks TLS hostnames with the platform's default HttpsURLConnection verifier, and rejects the
 * check outright when the hostname or session is null.
 */
package com.calnevio.base.http

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class TrustHostnameVerifier : HostnameVerifier {
    private val delegate: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        if (hostname == null || session == null) {
            return false
        }
        return delegate.verify(hostname, session)
    }
}
