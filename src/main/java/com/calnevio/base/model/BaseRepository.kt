package com.calnevio.base.model

import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.AppUtils
import com.google.protobuf.MessageLite
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.utils.ApiUtils
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.im.PbUser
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
        // Annotated for worker threads only, so callers must not run this conversion on the main
        // thread.
        return ApiUtils.parseResponse(response)
    }

    /**
     * 请求网络
     */
    suspend fun <T : MessageLite> requestApi(function: suspend () -> Response<T>): ApiResponse<T> {
        return ApiUtils.apiCall(function)
    }

    /**
     * Login device info always carries this app's package name as its app id.
     */
    protected fun buildLoginDeviceInfo(): PbUser.UserLoginDeviceInfo {
        return FeatureUtil.buildDeviceLoginInfo()
            .setAppid(AppUtils.getAppPackageName())
            .build()
    }
}
