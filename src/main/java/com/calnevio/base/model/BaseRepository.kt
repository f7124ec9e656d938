/*
 * Gives repositories shared helpers for protobuf network calls. It wraps a suspend Retrofit call,
 * or a Response already received, into an ApiResponse, turns a protobuf message into a request
 * body, and builds login device info. requestApi and toApiResponse return the basic bean
 * ApiResponse, while executeCall returns the base http ApiResponse.
 */
package com.calnevio.base.model

import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.AppUtils
import com.google.protobuf.MessageLite
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.ApiUtils
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.im.PbUser
import okhttp3.RequestBody
import retrofit2.Response

/**
 * 所有Repository的基类
 */
abstract class BaseRepository {

    /**
     * 将接口的返回[Response]转换为[ApiResponse]
     * @return [ApiResponse]
     */
    @WorkerThread
    fun <T : MessageLite> toApiResponse(response: Response<T>): ApiResponse<T> {
        return ApiUtils.parseResponse(response)
    }

    /**
     * 请求网络
     */
    suspend fun <T : MessageLite> requestApi(function: suspend () -> Response<T>): ApiResponse<T> {
        return ApiUtils.apiCall(function)
    }

    /**
     * [toApiResponse] in the receiver form callers also use.
     */
    @WorkerThread
    @JvmName("toApiResponseOf")
    fun <T : MessageLite> Response<T>.toApiResponse(): ApiResponse<T> = toApiResponse(this)

    /**
     * 请求网络, with the result as [com.calnevio.base.http.ApiResponse]
     */
    suspend fun <T : MessageLite> executeCall(function: suspend () -> Response<T>): com.calnevio.base.http.ApiResponse<T> {
        // This goes through a different ApiUtils than requestApi does, so callers pick a method by
        // the ApiResponse type they consume.
        return com.calnevio.base.utils.ApiUtils.apiCall(function)
    }

    /**
     * Serializes [msg] as a protobuf request body.
     */
    fun toRequestBody(msg: MessageLite): RequestBody = msg.toRequestBody()

    /**
     * Takes the device info builder from FeatureUtil and sets appid to this app's package name
     * before building. Each call builds a new message.
     */
    protected fun buildLoginDeviceInfo(): PbUser.UserLoginDeviceInfo {
        return FeatureUtil.buildDeviceLoginInfo()
            .setAppid(AppUtils.getAppPackageName())
            .build()
    }
}
