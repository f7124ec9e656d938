package com.dorlarix.basic.http.tls

import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object Certificates {

    /** Decodes one PEM certificate ("-----BEGIN CERTIFICATE-----" … "-----END CERTIFICATE-----"). */
    fun parse(pem: String): X509Certificate =
        CertificateFactory.getInstance("X.509")
            .generateCertificate(pem.trim().byteInputStream()) as X509Certificate
}
