/*
 * Converts Retrofit responses into ApiResponse for protobuf bodies, or into ApiResponseNormal for
 * any body type, reading the business code and error text from response headers. When there is no
 * body, the HTTP status code and reason phrase are used instead. The apiCall variants run a
 * suspending request and then convert it, while the parse variants convert a response that already
 * exists.
 */
package com.calnevio.base.utils

import androidx.annotation.WorkerThread
import com.calnevio.base.http.ApiResponse
import com.calnevio.base.http.ApiResponseNormal
import com.google.protobuf.MessageLite
import retrofit2.Response
import java.net.URLDecoder

/**
 * API Utils
 */
object ApiUtils {

    // 返回码头
    const val CODE_HEADER: String = "Code"

    // 错误码头：要使用 url encode
    const val ERROR_HEADER: String = "Error"

    // url encode charset
    const val UTF8_CHARSET: String = "UTF-8"

    // success
    const val SUCCESS_CODE = "200"


    /**
     * 解析 response
     */
    private fun <T : MessageLite> toApiResponse(response: Response<T>): ApiResponse<T> {
        // Retrofit gives a null body for unsuccessful HTTP responses, so that case falls back to
        // the HTTP status.
        val protoMessage = response.body()
        return if (protoMessage == null) {
            ApiResponse(response.code(), response.message() ?: "", null)
        } else {
            var returnCodeStr = response.headers()[CODE_HEADER]
            // A missing Code header is treated as success, code 200.
            if (returnCodeStr == null) {
                returnCodeStr = SUCCESS_CODE
            }
            var message = ""
            if (returnCodeStr != SUCCESS_CODE) {
                // 解析失败数据
                message = response.headers()[ERROR_HEADER] ?: ""
                // The Error header is URL-decoded, so "bad%20token" becomes "bad token" and "+"
                // becomes a space.
                message = URLDecoder.decode(message, UTF8_CHARSET)
            }
            // A Code header that is not numeric makes toInt throw NumberFormatException.
            ApiResponse(returnCodeStr.toInt(), message, protoMessage)
        }
    }


    /**
     * 解析 response 结果
     */
    @WorkerThread
    fun <T : MessageLite> parseResponse(response: Response<T>): ApiResponse<T> {
        return toApiResponse(response)
    }


    /**
     * 处理 API 请求
     */
    suspend fun <T : MessageLite> apiCall(call: suspend () -> Response<T>): ApiResponse<T> {
        // Any exception thrown by the call reaches the caller unchanged.
        return toApiResponse(call())
    }




    /**
     * 解析 response 结果
     */
    private fun <T> toApiResponseNormal(response: Response<T>): ApiResponseNormal<T> {
        // Uses the same header rules as toApiResponse but places no bound on the body type.
        val protoMessage = response.body()
        return if (protoMessage == null) {
            ApiResponseNormal(response.code(), response.message() ?: "", null)
        } else {
            var returnCodeStr = response.headers()[CODE_HEADER]
            if (returnCodeStr == null) {
                returnCodeStr = SUCCESS_CODE
            }
            var message = ""
            if (returnCodeStr != SUCCESS_CODE) {
                // 解析失败数据
                message = response.headers()[ERROR_HEADER] ?: ""
                message = URLDecoder.decode(message, UTF8_CHARSET)
            }
            ApiResponseNormal(returnCodeStr.toInt(), message, protoMessage)
        }
    }


    /**
     * 解析 response 结果
     */
    @WorkerThread
    fun <T> parseNormalResponse(response: Response<T>): ApiResponseNormal<T> {
        return toApiResponseNormal(response)
    }


    /**
     * 处理 API 请求
     */
    suspend fun <T> apiCallNormal(call: suspend () -> Response<T>): ApiResponseNormal<T> {
        return toApiResponseNormal(call())
    }

}
