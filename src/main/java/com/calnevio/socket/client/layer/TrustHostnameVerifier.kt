/*
 * Checks TLS hostnames by rejecting null arguments and otherwise deferring to the platform's
 * default HTTPS hostname verifier.
 */
package com.calnevio.socket.client.layer

import android.annotation.SuppressLint

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class TrustHostnameVerifier : HostnameVerifier {
    /**
     * Read once at construction, so a default verifier set later is not used.
     */
    private val delegate: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    @SuppressLint("BadHostnameVerifier")
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // A missing hostname or session fails without reaching the delegate.
        if (hostname == null || session == null) {
            return false
        }
        return delegate.verify(hostname, session)
    }
}
