/*
 * Turns Retrofit responses into ApiResponse or ApiResponseNormal values, taking the status from a
 * "Code" header when a body is present and from the HTTP status otherwise. apiCall wraps a
 * protobuf request: it shows a shared loading dialog on the main thread, runs the call, logs it in
 * debug builds, dismisses the dialog in a finally block and then converts the result.
 * apiCallNormal and the two @WorkerThread converters skip the dialog and the logging. Creating the
 * dialog registers this object on the top AppCompatActivity's lifecycle, so onDestroy can dismiss
 * the dialog and reset the field.
 */
package com.fennenex.lib_ganghood.http

import android.app.Dialog
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fennenex.lib_ganghood.AppConfig
import com.fennenex.lib_ganghood.tools.printInfo
import com.fennenex.lib_ganghood.tools.loading.LoadingDialogUtil
import com.fennenex.lib_ganghood.tools.loading.LoadingType
import com.blankj.utilcode.util.ActivityUtils
import com.google.protobuf.MessageLite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.net.URLDecoder

object ApiUtils : LifecycleObserver {

    private const val CODE_HEADER = "Code"
    private const val ERROR_HEADER = "Error"
    private const val CHARSET_UTF8 = "UTF-8"
    private const val SUCCESS_CODE = "200"

   /**
    * One dialog is shared by all apiCall invocations. loadingType only matters while this field is
    * null, so later calls reuse the existing dialog whatever type they pass.
    */
   private var loadingDialog: Dialog? = null

    @WorkerThread
    fun <T : MessageLite> toApiResponse(
        response: Response<T>
    ): ApiResponse<T> {
        return buildApiResponse(response)
    }

    /**
     * 将Response转换为ApiResponse
     * @param response Retrofit请求返回的结果
     */
    private fun <T : MessageLite> buildApiResponse(response: Response<T>): ApiResponse<T> {
        val body = response.body()

        // Without a body, the HTTP status code and reason phrase are used. With a body, the "Code"
        // header decides the status and defaults to "200" when the header is absent.
        return if (body == null) {
            val code = response.code()
            val errorMsg = response.message() ?: ""
            ApiResponse(code, errorMsg, null)
        } else {
            val code = response.headers()[CODE_HEADER] ?: SUCCESS_CODE
            val errorMsg = if (code != SUCCESS_CODE) {
                val msg = response.headers()[ERROR_HEADER] ?: ""
                // Only non-200 codes read the Error header, which is URL-decoded. For example,
                // Code "401" with Error "token%20expired" gives ApiResponse(401, "token expired",
                // body).
                URLDecoder.decode(msg, CHARSET_UTF8)
            } else {
                ""
            }
            // Throws NumberFormatException if the Code header is not an integer.
            ApiResponse(code.toInt(), errorMsg, body)
        }
    }

    /**
     * 将Response转换为ApiResponseNormal
     * @param response Retrofit请求返回的结果
     */
    private fun <T> buildApiResponseNormal(response: Response<T>): ApiResponseNormal<T> {
        // Follows the same rules as buildApiResponse, without the MessageLite bound on T.
        val body = response.body()

        return if (body == null) {
            val code = response.code()
            val errorMsg = response.message() ?: ""
            ApiResponseNormal(code, errorMsg, null)
        } else {
            val code = response.headers()[CODE_HEADER] ?: SUCCESS_CODE
            val errorMsg = if (code != SUCCESS_CODE) {
                val msg = response.headers()[ERROR_HEADER] ?: ""
                URLDecoder.decode(msg, CHARSET_UTF8)
            } else {
                ""
            }
            ApiResponseNormal(code.toInt(), errorMsg, body)
        }
    }

    private fun createLoadingDialog(loadingType: LoadingType): Dialog? {
       val activity = ActivityUtils.getTopActivity()
       if (activity is AppCompatActivity) {
            // Registering here lets onDestroy clear the dialog when this activity is destroyed.
            // The dialog is still created when the top activity is some other type.
            activity.lifecycle.addObserver(this)
       }
       return LoadingDialogUtil.createDialog(loadingType)
    }

    private fun <T> logResponse(response: Response<T>) {
        if (!AppConfig.environment.isDebug()) return
        val rawResult: okhttp3.Response = response.raw()
        val builder = StringBuilder()
        builder.append("----------------request-----------------").append("\n")
        builder.append("method:" + rawResult.request.method).append("\n")
        builder.append("url:" + rawResult.request.url).append("\n")
        builder.append("headers").append("\n")
        rawResult.request.headers.forEach { e ->
            builder.append(e.first).append(" : " + e.second).append("\n")
        }
        builder.append("body:" + rawResult.request.body).append("\n")
        builder.append("----------------response-----------------").append("\n")

        builder.append("headers").append("\n")
        response.headers().forEach { e ->
            builder.append(e.first).append(" : " + e.second).append("\n")
        }
        builder.append("body:" + response).append("\n")
        printInfo(builder, "http logs")
    }

    /**
     * 将Response转换为ApiResponseNormal
     * @param response Retrofit请求返回的结果
     */
    @WorkerThread
    fun <T> toApiResponseNormal(
        response: Response<T>
    ): ApiResponseNormal<T> {
        return buildApiResponseNormal(response)
    }

    /**
     * 在主线程显示加载框后发起请求，请求结束后关闭加载框
     */
    suspend fun <T : MessageLite> apiCall(
        loadingType: LoadingType = LoadingType.NONE,
        call: suspend () -> Response<T>
    ): ApiResponse<T> {
        // The isShowing check keeps an already visible dialog from being shown again.
        withContext(Dispatchers.Main) {
            if (loadingDialog == null) {
                loadingDialog = createLoadingDialog(loadingType)
            }
            if (!LoadingDialogUtil.isShowing(loadingDialog)) {
                LoadingDialogUtil.show(loadingDialog)
            }
        }
        val result = try {
            call().also { logResponse(it) }
        } finally {
            // NonCancellable lets the dismissal run even if the coroutine was cancelled or call()
            // threw, so the dialog is not left on screen.
            withContext(Dispatchers.Main + NonCancellable) {
                LoadingDialogUtil.dismiss(loadingDialog)
            }
        }
        return buildApiResponse(result)
    }

    suspend fun <T> apiCallNormal(
        call: suspend () -> Response<T>
    ): ApiResponseNormal<T> {
        // Exceptions from call() propagate to the caller, and no dialog or logging is involved.
        return buildApiResponseNormal(call())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val activity = ActivityUtils.getTopActivity()
        if (activity is AppCompatActivity) {
            activity.lifecycle.removeObserver(this)
        }
        // Clearing the field makes the next apiCall build a new dialog with its own loadingType.
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
