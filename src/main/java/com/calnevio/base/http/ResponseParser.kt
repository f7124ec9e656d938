/*
 * Runs a suspended Retrofit call and returns its body with the status code and the URL-decoded
 * error text copied from the response headers.
 */
package com.calnevio.base.http

import com.google.protobuf.MessageLite
import java.net.URLDecoder
import retrofit2.Response

/**
 * 返回请求结果
 */
object ResponseParser {
    suspend fun <T : MessageLite> apiCall(call: suspend () -> Response<ApiResponse<T>>): ApiResponse<T> {
        val response = call.invoke()

        val body = response.body() ?: throw IllegalArgumentException("Did not return response.")
        // A missing Code header counts as success, giving code 200 and an empty error.
        var code = response.headers()["Code"] ?: "200"
        val success = code == "200"
        var error = ""

        if (!success) {
            error = response.headers()["Error"] ?: ""
            error = URLDecoder.decode(error, "UTF-8")
        }

        // parseInt throws NumberFormatException if the Code header is not an integer.
        body.code = Integer.parseInt(code)
        body.error = error
        return body
    }
}
