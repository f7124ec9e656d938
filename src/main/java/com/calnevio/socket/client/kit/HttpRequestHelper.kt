/*
 * Sends blocking HTTP GET and POST requests with a protobuf content type and returns the outcome
 * as an HttpResponse. Both public methods go through queryProtobuf, which can swap the URL for one
 * from DNSHelper. When it does, it keeps the original host in the Host header and in HTTPS
 * certificate checks. The result code comes from the HTTP status when it is not 200. Otherwise it
 * comes from a "Code" response header, and exceptions are turned into fixed codes 4004 and 4001.
 */
package com.calnevio.socket.client.kit

import androidx.annotation.WorkerThread
import com.calnevio.logger.LogUtil
import com.calnevio.utils.expand.tryOr
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

/**
 * HTTP请求
 */
object HttpRequestHelper {

    @WorkerThread
    fun get(
        httpUrl: String,
        hookDns: Boolean,
        headers: Map<String, String>? = null,
        timeoutSeconds: Int = 8
    ): HttpResponse {
        return queryProtobuf("GET", httpUrl, null, hookDns, timeoutSeconds, headers)
    }

    @WorkerThread
    fun post(
        httpUrl: String,
        content: ByteArray,
        hookDns: Boolean,
        headers: Map<String, String>? = null,
        timeoutSeconds: Int = 8
    ): HttpResponse {
        return queryProtobuf("POST", httpUrl, content, hookDns, timeoutSeconds, headers)
    }

    /**
     * Get connection class name
     *
     * @param url
     */
    private fun getConnectionClassName(url: String): String {
        return if (url.startsWith("https")) {
            HttpsURLConnection::class.java.simpleName
        } else {
            HttpURLConnection::class.java.simpleName
        }
    }

    /**
     * 创建连接
     * @return HttpURLConnection or HttpsURLConnection
     * @throws IOException
     */
    private fun createHttpURLConnection(url: String): HttpURLConnection? {
        // An exception from URL or openConnection on the https branch is not caught here, and
        // queryProtobuf calls this outside its try, so it reaches the caller of get or post.
        val isHttps = url.startsWith("https", true)
        if (isHttps) {
            val httpsConnection = URL(url).openConnection() as? HttpsURLConnection
                ?: return null
            return httpsConnection
        }
        return tryOr(null) { URL(url).openConnection() as? HttpURLConnection }
    }

    private fun queryProtobuf(
        method: String,
        httpUrl: String,
        content: ByteArray?,
        hookDns: Boolean,
        timeoutSeconds: Int,
        headers: Map<String, String>?
    ): HttpResponse {
        var hostUrl = httpUrl
        // Taken from the URL before any hook, so the Host header and certificate check use the
        // name the caller asked for.
        val host = URI(hostUrl).host
        var base = false
        if (hookDns) {
            DNSHelper.hookStringUrl(hostUrl)
                .also {
                    // The replacement URL is used only when the hook reports success and gives a
                    // non-empty URL; base records that the swap happened.
                    if (it.isHooked && it.hookedUrl.isNotEmpty()) {
                        base = true
                        hostUrl = it.hookedUrl
                    }
                }
        }

        val conn = createHttpURLConnection(hostUrl)
            ?: return HttpResponse(-1L, "${getConnectionClassName(hostUrl)}创建失败")
        conn.apply {
            if (hookDns && base) {
                setRequestProperty("Host", host)
                if (this is HttpsURLConnection && host != null) {
                    // The connection goes to the replacement address, so the certificate is
                    // verified against the original host instead of the address in the URL.
                    hostnameVerifier = HostnameVerifier { _, session ->
                        HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
                    }
                }
            }
            headers.orEmpty()
                .takeIf { it.isNotEmpty() }?.forEach { (key, value) ->
                    setRequestProperty(key, value)
                }
            requestMethod = method
            // Seconds are converted to milliseconds; the default of 8 gives 8000 ms for both
            // connect and read.
            connectTimeout = timeoutSeconds * 1000
            readTimeout = timeoutSeconds * 1000
            useCaches = false
            setRequestProperty("Content-Type", "application/x-protobuf")
            doInput = true
            // Output is enabled only for POST, and the body is written only when content is
            // non-null.
            doOutput = "POST" == method
        }
        return conn.run {
            try {
                if ("POST" == method && content != null) {
                    outputStream.use { it.write(content) }
                }
                // A non-200 status returns early with the status and message; the finally block
                // still disconnects.
                if (HttpURLConnection.HTTP_OK != responseCode) {
                    return HttpResponse(responseCode.toLong(), responseMessage.orEmpty())
                }
                // A missing Code header counts as success. For another value, its URL-decoded
                // Error header becomes the message, so "5003" yields code 5003 with that text.
                val headCode = getHeaderField("Code") ?: "200"
                var headError = ""
                if ("200" != headCode) {
                    headError = URLDecoder.decode(getHeaderField("Error") ?: "", "UTF-8")
                }

                ByteArrayOutputStream().let {
                    inputStream.use { inputStream ->
                        val buffer = ByteArray(8192)
                        var len: Int
                        while (inputStream.read(buffer, 0, buffer.size).also { len = it } != -1) {
                            it.write(buffer, 0, len)
                        }
                    }
                    // A Code header that is not a number becomes code 0 while the body is still
                    // returned.
                    val longCode = tryOr(0L) { headCode.toLong() }
                    HttpResponse(longCode, headError, it.toByteArray())
                }
            } catch (e: SocketTimeoutException) {
                LogUtil.instance.logErrorThrowable(e)
                // Any other exception, including errors writing the body or reading the response,
                // is reported as 4001 with the exception attached.
                HttpResponse(4004L, "Request timeout", error = e)
            } catch (e: Exception) {
                LogUtil.instance.logErrorThrowable(e)
                HttpResponse(4001L, "Io exception", error = e)
            } finally {
                disconnect()
            }
        }
    }

    data class HttpResponse(
        val code: Long,
        val message: String,
        val response: ByteArray? = null,
        val error: Exception? = null
    ) {
        /**
         * Equality compares the body by content, not by array reference, and ignores the error
         * field; hashCode follows the same rule so equal responses hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as HttpResponse

            if (code != other.code) return false
            if (message != other.message) return false
            if (response != null) {
                if (other.response == null) return false
                if (!response.contentEquals(other.response)) return false
            } else if (other.response != null) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (response?.contentHashCode() ?: 0)
            return result
        }
    }
}
