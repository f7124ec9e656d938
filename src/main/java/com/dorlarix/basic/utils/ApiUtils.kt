/*
 * Wraps Retrofit responses into result objects that carry a code, an error message and the body.
 * When a body is present, the code comes from the "Code" header, defaulting to "200". The
 * URL-decoded "Error" header is read only for other codes. Without a body, the HTTP status and
 * message are used instead. The proto and normal paths behave the same apart from their result
 * types.
 */
package com.dorlarix.basic.utils

import androidx.annotation.WorkerThread
import com.google.protobuf.MessageLite
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ApiResponseNormal
import retrofit2.Response
import java.net.URLDecoder

object ApiUtils {

    private fun <T : MessageLite> parseProtoResponse(response: Response<T>): ApiResponse<T> {
        val body = response.body()
        val data = if (body != null) {
            val code = response.headers()["Code"] ?: "200"
            // A missing Error header decodes to an empty message.
            val error = if (code == "200") {
                ""
            } else {
                val errorMsg = response.headers()["Error"] ?: ""
                URLDecoder.decode(errorMsg, "UTF-8")
            }
            // A non-numeric Code header makes toInt throw NumberFormatException.
            ApiResponse(code.toInt(), error, body)
        } else {
            // A null body yields a null payload, even for a successful HTTP status.
            ApiResponse(response.code(), response.message() ?: "", null)
        }
        return data
    }

    @WorkerThread
    fun <T : MessageLite> parseResponse(response: Response<T>): ApiResponse<T> {
        return parseProtoResponse(response)
    }

    private fun <T> parseNormalResponse(response: Response<T>): ApiResponseNormal<T> {
        val body = response.body()
        val data = if (body != null) {
            val code = response.headers()["Code"] ?: "200"
            val error = if (code == "200") {
                ""
            } else {
                val errorMsg = response.headers()["Error"] ?: ""
                URLDecoder.decode(errorMsg, "UTF-8")
            }
            ApiResponseNormal(code.toInt(), error, body)
        } else {
            ApiResponseNormal(response.code(), response.message() ?: "", null)
        }
        return data
    }

    suspend fun <T : MessageLite> apiCall(function: (suspend () -> Response<T>)): ApiResponse<T> {
        return parseProtoResponse(function())
    }

    /**
     * Runs the suspend request and parses it the same way, without requiring a MessageLite body.
     */
    suspend fun <T> apiCallNormal(function: (suspend () -> Response<T>)): ApiResponseNormal<T> {
        return parseNormalResponse(function())
    }
}
