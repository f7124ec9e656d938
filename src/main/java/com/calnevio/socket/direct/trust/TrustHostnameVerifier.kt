/*
 * Checks hostnames with the JVM's default HTTPS hostname verifier, captured once per instance, and
 * rejects any call whose hostname or session is null.
 */
package com.calnevio.socket.direct.trust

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
