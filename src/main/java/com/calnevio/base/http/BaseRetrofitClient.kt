/*
 * Builds Retrofit service proxies over a shared OkHttp setup for the client objects that extend
 * this class. createService and createNoTryService each call createHttpClient, which adds
 * connection and token interceptors, timeouts, optional bundled TLS roots, the subclass's
 * configure hook and a DNS resolver. Each then appends its own request interceptor to a copy of
 * that client. Retrofit gets protobuf, empty-body and Gson converters, plus a call factory that
 * parses URLs from strings. Every service call creates a fresh OkHttpClient, so services do not
 * share one.
 */
package com.calnevio.base.http

import com.calnevio.base.http.converter.NullOnEmptyConverterFactory
import com.calnevio.base.http.converter.ProtoConverterFactory
import com.calnevio.base.http.interceptor.MainRequestInterceptor
import com.calnevio.base.http.interceptor.NoConnectInterceptor
import com.calnevio.base.http.interceptor.NoTryMainRequestInterceptor
import com.calnevio.base.http.interceptor.TokenResponseInterceptor
import com.dorlarix.basic.http.tls.Certificates
import com.dorlarix.basic.http.tls.HandshakeCertificates
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.SdkVersionUtil
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Shared OkHttp and Retrofit setup. Each subclass supplies its own base URL and may add
 * interceptors through configure.
 */
abstract class BaseRetrofitClient {
    /**
     * Holds the two PEM root certificates that createHttpClient parses, kept as compile-time
     * constants.
     */
    companion object CLIENT {
        private const val FIRST_CERT_PEM =
            "" +
                    "-----BEGIN CERTIFICATE-----\n" +
                    "MIIDuzCCAqOgAwIBAgIDBETAMA0GCSqGSIb3DQEBBQUAMH4xCzAJBgNVBAYTAlBM\n" +
                    "MSIwIAYDVQQKExlVbml6ZXRvIFRlY2hub2xvZ2llcyBTLkEuMScwJQYDVQQLEx5D\n" +
                    "ZXJ0dW0gQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkxIjAgBgNVBAMTGUNlcnR1bSBU\n" +
                    "cnVzdGVkIE5ldHdvcmsgQ0EwHhcNMDgxMDIyMTIwNzM3WhcNMjkxMjMxMTIwNzM3\n" +
                    "WjB+MQswCQYDVQQGEwJQTDEiMCAGA1UEChMZVW5pemV0byBUZWNobm9sb2dpZXMg\n" +
                    "Uy5BLjEnMCUGA1UECxMeQ2VydHVtIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MSIw\n" +
                    "IAYDVQQDExlDZXJ0dW0gVHJ1c3RlZCBOZXR3b3JrIENBMIIBIjANBgkqhkiG9w0B\n" +
                    "AQEFAAOCAQ8AMIIBCgKCAQEA4/t9o3K6wvDJFIf1awFO4W5AB7ptJ11/91sts1rH\n" +
                    "UV+rpDKmYYe2bg+G0jACl/jXaVehGDldamR5xgFZrDwxSjh80gTSSyjoIF87B6LM\n" +
                    "TXPb865Px1bVWqeWifrzq2jUI4ZZJ88JJ7ysbnKDHDBy3+Ci6dLhdHUZvSqeexVU\n" +
                    "BBvXQzmtVSjF4hq79MDkrjhJM8x2hZ85RdKknvISjFH4fOQtf/WsX+sWn7Et0brM\n" +
                    "kUJ3TCXJkDhv2/DM+44el1k+1WBO5gUo7Ul5E0u6SNsv+XLTOcr+H9g0cvW0QM8x\n" +
                    "AcPs3hEtF10fuFDRXhmnad4HMyjKUJX5p1TLVIZQRan5SQIDAQABo0IwQDAPBgNV\n" +
                    "HRMBAf8EBTADAQH/MB0GA1UdDgQWBBQIds3LB/8k9sXN7buQvOKEN0Z19zAOBgNV\n" +
                    "HQ8BAf8EBAMCAQYwDQYJKoZIhvcNAQEFBQADggEBAKaorSLOAT2mo/9i0Eidi15y\n" +
                    "sHhE49wcrwn9I0j6vSrEuVUEtRCjjSfeC4Jj0O7eDDd5QVsisrCaQVymcODU0HfL\n" +
                    "I9MA4GxWL+FpDQ3Zqr8hgVDZBqWo/5U30Kr+4rP1mS1FhIrlQgnXdAIv94nYmem8\n" +
                    "J9RHjboNRhx3zxSkHLmkMcScKHQDNP8zGSal6Q10tz6XxnboJ5ajZt3hrvJBW8qY\n" +
                    "VoNzcOSGGtIxQbovvi0TWnZvTuhOgQ4/WwMioBK+ZlgRSssDxLQqKi2WF+A5VLxI\n" +
                    "03YnnZotBqbJ7DnSq9ufmgsnAjUpsUCV5/nonFWIGUbWtzT1fs45mtk48VH3Tyw=\n" +
                    "-----END CERTIFICATE-----"

        private const val SECOND_CERT_PEM = "" +
                "-----BEGIN CERTIFICATE-----\n" +
                "MIIDrzCCApegAwIBAgIQCDvgVpBCRrGhdWrJWZHHSjANBgkqhkiG9w0BAQUFADBh\n" +
                "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
                "d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBD\n" +
                "QTAeFw0wNjExMTAwMDAwMDBaFw0zMTExMTAwMDAwMDBaMGExCzAJBgNVBAYTAlVT\n" +
                "MRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5j\n" +
                "b20xIDAeBgNVBAMTF0RpZ2lDZXJ0IEdsb2JhbCBSb290IENBMIIBIjANBgkqhkiG\n" +
                "9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4jvhEXLeqKTTo1eqUKKPC3eQyaKl7hLOllsB\n" +
                "CSDMAZOnTjC3U/dDxGkAV53ijSLdhwZAAIEJzs4bg7/fzTtxRuLWZscFs3YnFo97\n" +
                "nh6Vfe63SKMI2tavegw5BmV/Sl0fvBf4q77uKNd0f3p4mVmFaG5cIzJLv07A6Fpt\n" +
                "43C/dxC//AH2hdmoRBBYMql1GNXRor5H4idq9Joz+EkIYIvUX7Q6hL+hqkpMfT7P\n" +
                "T19sdl6gSzeRntwi5m3OFBqOasv+zbMUZBfHWymeMr/y7vrTC0LUq7dBMtoM1O/4\n" +
                "gdW7jVg/tRvoSSiicNoxBN33shbyTApOB6jtSj1etX+jkMOvJwIDAQABo2MwYTAO\n" +
                "BgNVHQ8BAf8EBAMCAYYwDwYDVR0TAQH/BAUwAwEB/zAdBgNVHQ4EFgQUA95QNVbR\n" +
                "TLtm8KPiGxvDl7I90VUwHwYDVR0jBBgwFoAUA95QNVbRTLtm8KPiGxvDl7I90VUw\n" +
                "DQYJKoZIhvcNAQEFBQADggEBAMucN6pIExIK+t1EnE9SsPTfrgT1eXkIoyQY/Esr\n" +
                "hMAtudXH/vTBH1jLuG2cenTnmCmrEbXjcKChzUyImZOMkXDiqw8cvpOp/2PV5Adg\n" +
                "06O/nVsJ8dWO41P0jmP6P6fbtGbfYmbW0W5BjfIttep3Sp+dWOIrWcBAI+0tKIJF\n" +
                "PnlUkiaY4IBIqDfv8NZ5YBberOgOzW6sRBc4L0na4UU+Krk2U886UAb3LujEV0ls\n" +
                "YSEY1QSteDwsOoBrp+uvFRTp2InBuThs4pFsiv9kuXclVzDAGySj4dzp30d8tbQk\n" +
                "CAUw7C29C79Fv1C5qfPrmAESrciIxpg0X40KPMbp1ZWVbd4=\n" +
                "-----END CERTIFICATE-----"
    }

    /**
     * OkHttp runs application interceptors in the order added, so NoConnectInterceptor and
     * TokenResponseInterceptor run before anything configure adds, and the per-service interceptor
     * appended later runs last. The logging interceptor is a network interceptor and sees each
     * request as sent, retries included. At BODY level it reads whole bodies, but its logger drops
     * every message.
     */
    protected fun createHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(NoConnectInterceptor())
        .addInterceptor(TokenResponseInterceptor())
        .addNetworkInterceptor(
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) = Unit
            }).apply { level = HttpLoggingInterceptor.Level.BODY }
        )
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .also {
            // 在满足版本条件时改用内置的两张根证书进行握手校验
            if (SdkVersionUtil.isAndroid7OrLater()) {
                // When the version check is false, no socket factory is set here and OkHttp's own
                // trust handling applies unless configure sets one.
                val certificate = HandshakeCertificates.Builder()
                    .addTrustedCertificate(Certificates.parse(FIRST_CERT_PEM))
                    .addTrustedCertificate(Certificates.parse(SECOND_CERT_PEM))
                    .build()
                // OkHttp needs the trust manager that backs the socket factory, so both come from
                // the same HandshakeCertificates.
                it.sslSocketFactory(certificate.sslSocketFactory(), certificate.trustManager)
            }
        }
        .apply { configure(this) }
        .dns(FeatureUtil.OkHttpDns())
        .build()

    /**
     * Called once per createHttpClient, after timeouts and TLS and before the DNS resolver is set,
     * so a dns set here is replaced by FeatureUtil.OkHttpDns. Interceptors added here run after
     * the two shared ones and before the service's request interceptor.
     */
    abstract fun configure(builder: OkHttpClient.Builder)

    /**
     * Same pipeline as createService, but appends NoTryMainRequestInterceptor instead of
     * MainRequestInterceptor.
     */
    open fun <Service> createNoTryService(serviceClass: Class<Service>, baseUrl: String): Service {
        // newBuilder copies the base client's settings and appends to its interceptor list, so
        // this interceptor runs after the shared and configure-supplied ones.
        val client = createHttpClient().newBuilder()
            .addInterceptor(NoTryMainRequestInterceptor())
            .build()
        // Retrofit uses the first converter factory that accepts a type, so Gson, which accepts
        // any type, must stay last or it would shadow the protobuf and empty-body converters.
        return Retrofit.Builder()
            .addConverterFactory(ProtoConverterFactory.createDefault())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(object : CallFactoryProxy(client) {
                // Ignores the request and parses the given string; toHttpUrl throws
                // IllegalArgumentException if it is not a well-formed http or https URL.
                override fun resolveUrl(needModifyUrl: String, request: Request): HttpUrl {
                    return needModifyUrl.toHttpUrl()
                }
            })
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    /**
     * Called from the client objects' lazy service properties, so it runs on first access to
     * service.
     */
    open fun <Service> createService(serviceClass: Class<Service>, baseUrl: String): Service {
        val client = createHttpClient().newBuilder()
            .addInterceptor(MainRequestInterceptor())
            .build()
        // A baseUrl with a path must end in a slash, or Retrofit's build throws
        // IllegalArgumentException.
        return Retrofit.Builder()
            .addConverterFactory(ProtoConverterFactory.createDefault())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(object : CallFactoryProxy(client) {
                override fun resolveUrl(needModifyUrl: String, request: Request): HttpUrl {
                    return needModifyUrl.toHttpUrl()
                }
            })
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }
}
