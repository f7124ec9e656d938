package com.dorlarix.basic.http.tls

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * One PEM certificate is parsed and becomes the only issuer the trust manager accepts.
 */
class HandshakeCertificatesTest {

    @Test
    fun trustsOnlyTheAddedCertificate() {
        val cert = Certificates.parse(PEM)
        val handshake = HandshakeCertificates.Builder().addTrustedCertificate(cert).build()

        assertEquals("CN=localhost", cert.subjectX500Principal.name)
        assertEquals(listOf(cert), handshake.trustManager.acceptedIssuers.toList())
        handshake.trustManager.checkServerTrusted(arrayOf(cert), "ECDHE_ECDSA")
        handshake.sslSocketFactory()
    }

    private companion object {
        /** A self-signed test certificate for CN=localhost. */
        val PEM = """
            -----BEGIN CERTIFICATE-----
            MIIBQDCB56ADAgECAggiMIepZmlYDzAKBggqhkjOPQQDAjAUMRIwEAYDVQQDEwls
            b2NhbGhvc3QwIBcNMjYxMjE1MDEzMTAxWhgPMjEyNjExMjEwMTMxMDFaMBQxEjAQ
            BgNVBAMTCWxvY2FsaG9zdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABGsfxbgH
            5j/xCTS2UrKqhNdsMVnjE/Kjgz5CofLVRdSHpHBgZDZ9gyKXpBD55Gz1+SUqXATs
            koy2pNncvaaPML+jITAfMB0GA1UdDgQWBBQLKjlNXo9X0IPnlfzXA0XhMxsyZDAK
            BggqhkjOPQQDAgNIADBFAiAz0ten6kmQzFMCUqvM9ZHELfi7Pj2U0xckwZxFRSnv
            gwIhAJIkV+vtKi5Qxul8GrX3zH3XNv0PYB29EF1h1CuaT0E4
            -----END CERTIFICATE-----
        """.trimIndent()
    }
}
