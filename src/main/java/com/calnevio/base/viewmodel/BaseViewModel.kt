/*
 * Base view model that turns API responses and exceptions into ViewError values on errorLiveData,
 * and launches coroutines in viewModelScope on the main or IO dispatcher. A shared
 * try/catch/finally wrapper, tryCatch, routes ConnectException to a fixed ViewError and every
 * other caught throwable to logging, throwableLiveData and the caller's handler. Most public
 * members are aliases that forward to disposeSimpleResult, tryCatch, sendError or postThrowable
 * with fixed arguments. Clearing the view model cancels every coroutine these helpers started.
 */
package com.calnevio.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.google.protobuf.MessageLite
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.postLiveDataValue

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel(), LifecycleObserver {
    /**
     * Receives each throwable caught by tryCatch other than ConnectException; postValue lets it be
     * set from IO threads.
     */
    val throwableLiveData = MutableLiveData<Throwable>()

    /**
     * Created on first access, which may be a post from a background coroutine.
     */
    val errorLiveData by lazy {
        MutableLiveData<ViewError>()
    }

    /**
     * Network failures map to fixed strings; anything else uses its own message, e.g.
     * IllegalStateException("x") gives "x", and a null message gives the unknown-error string.
     */
    fun toErrorMessage(e: Throwable): String {
        val errorStr =
            when (e) {
                is ConnectException, is UnknownHostException -> UiUtil.instance.getString2(R.string.network_error_please_check)
                is SocketTimeoutException, is TimeoutException -> UiUtil.instance.getString2(R.string.conn_service_time_out)
                else -> e.message ?: UiUtil.instance.getString2(R.string.request_error_unknown)
            }
        return errorStr
    }

    /**
     * 用于下游只是接受state字段
     * return: 是否可以往下处理
     * needPostError: 是否需要向viewModel发送error
     */
    fun <T : MessageLite> disposeSimpleResult(
        result: ApiResponse<T>,
        mustBody: Boolean = false,
        needPostError: Boolean = true,
    ): Boolean {
        // Both 200 and 0 count as success.
        if (result.code == 200 ||
            result.code == 0
        ) {
            // Example: code 0, mustBody true, body null posts ViewError(-99, result.error or the
            // fallback text when error is empty) if needPostError, and returns false.
            if (mustBody) {
                return if (result.body == null) {
                    if (needPostError) {
                        errorLiveData.postLiveDataValue(ViewError(-99, result.error.ifEmpty { "body为空" }))
                    }
                    false
                } else {
                    true
                }
            } else {
                return true
            }
        } else {
            // Any other code posts that code with the error text; the result is false whether or
            // not the error is posted.
            if (needPostError) {
                errorLiveData.postLiveDataValue(ViewError(result.code, "${result.error}"))
            }
        }
        return false
    }

    /**
     * [disposeSimpleResult] under the name most callers use; showApiError stands for needPostError.
     */
    fun <T : MessageLite> disposeSimpleResultWithDefaults(
        result: ApiResponse<T>,
        mustBody: Boolean = false,
        showApiError: Boolean = true,
    ): Boolean = disposeSimpleResult(result, mustBody, showApiError)

    /** [disposeSimpleResult] on this response; needToast or isNextStep asks for a body. */
    @JvmName("disposeSimpleResultOf")
    fun <T : MessageLite> ApiResponse<T>.disposeSimpleResult(needToast: Boolean = false, isNextStep: Boolean = false): Boolean =
        disposeSimpleResult(this, needToast || isNextStep)

    override fun onCleared() {
        super.onCleared()
        // Stops every coroutine launched through the helpers below, since they all run in
        // viewModelScope.
        viewModelScope.cancel()
    }

    /**
     * Each block runs with the coroutineScope's scope as receiver, so it can launch children that
     * this call waits for.
     */
    private suspend fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit,
        handleCancellationExceptionManually: Boolean,
    ) {
        coroutineScope {
            try {
                tryBlock()
            } catch (e: Throwable) {
                // Cancellation is rethrown unless the caller asked to handle it.
                if (e is CancellationException && !handleCancellationExceptionManually) throw e
                // Connection failures post ViewError(4001, "") and skip logging, throwableLiveData
                // and catchBlock entirely.
                if (e is ConnectException) {
                    errorLiveData.postValue(
                        ViewError(
                            4001,
                            "",
                        ),
                    )
                } else {
                    // Every other Throwable not rethrown above is logged and posted before catchBlock runs, so
                    // observers of throwableLiveData are notified even when catchBlock rethrows.
                    LogUtil.e(t = e)
                    throwableLiveData.postValue(e)
                    catchBlock(e)
                }
            } finally {
                // Runs on every outcome, including a rethrown cancellation.
                finallyBlock()
            }
        }
    }

    /**
     * Returns the Job so callers can cancel or join it; all blocks run on Dispatchers.IO.
     */
    fun launchOnIoTryCatchFinally(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit = {},
        handleCancellationExceptionManually: Boolean = false,
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        tryCatch(tryBlock, catchBlock, finallyBlock, handleCancellationExceptionManually)
    }

    /**
     * Uses logging as the catch handler, so failures are only logged and posted to
     * throwableLiveData.
     */
    fun launchOnIoTryCatchPrintTrack(
        tryBlock: suspend CoroutineScope.() -> Unit,
    ) = launchOnIoTryCatch(tryBlock, {
        LogUtil.e(t = it)
    })

    /**
     * No exception handling here: a failure in block is not routed to errorLiveData or
     * throwableLiveData.
     */
    fun launchOnUi(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch {
            block()
        }

    /**
     * 在协程里做异常捕获
     */
    fun launchOnUiTryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
    ) = launchOnUi {
        // No finally work; cancellation is rethrown rather than handled.
        tryCatch(tryBlock, catchBlock, {}, false)
    }

    fun launchOnUiTryCatchPrintTrack(
        tryBlock: suspend CoroutineScope.() -> Unit,
    ) = launchOnUiTryCatch(tryBlock, {
        LogUtil.e(t = it)
    })

    /** [launchOnUiTryCatch] whose error handler may be left out. */
    fun launchOnUiTryCatchWithDefaults(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Throwable) -> Unit = {},
    ) = launchOnUiTryCatch(block, onError)

    /**
     * Default code -11111 with empty text when callers supply nothing.
     */
    fun sendEmptyError(
        code: Int = -11111,
        error: String = "",
    ) {
        errorLiveData.postLiveDataValue(ViewError(code, error))
    }

    fun sendError(
        code: Int = -11111,
        error: CharSequence = "",
    ) {
        errorLiveData.postLiveDataValue(ViewError(code, error))
    }

    fun <B : MessageLite> postApiError(apiResponse: ApiResponse<B>) {
        // The ViewError carries the response's own code and error text.
        postViewError(ViewError(apiResponse.code, "${apiResponse.error}"))
    }

    fun postViewError(error: ViewError) {
        errorLiveData.postLiveDataValue(error)
    }

    fun postThrowable(e: Throwable) {
        // Code -10000 marks errors built from a throwable; the text comes from toErrorMessage.
        errorLiveData.postLiveDataValue(ViewError(-10000, toErrorMessage(e)))
    }

    /** [postThrowable] under the name other callers use. */
    fun handleException(e: Throwable) = postThrowable(e)
    /**
     * Same behaviour as handleException and postThrowable.
     */
    fun handleError(e: Throwable) = postThrowable(e)

    // The helpers of this class under the names other view models use.
    fun launchCatching(block: suspend CoroutineScope.() -> Unit, onError: suspend CoroutineScope.(Throwable) -> Unit) =
        launchOnIoTryCatch(block, onError)
    /**
     * Runs on IO; failures are logged and posted to throwableLiveData.
     */
    fun launchSilently(block: suspend CoroutineScope.() -> Unit) = launchOnIoTryCatchPrintTrack(block)
    /**
     * Forwards to sendError, so the text may be any CharSequence.
     */
    fun postError(code: Int, msg: CharSequence) = sendError(code, msg)
    fun errorMessage(t: Throwable) = toErrorMessage(t)
    @JvmName("toErrorMessageOf")
    fun Throwable.toErrorMessage(): String = toErrorMessage(this)
    /**
     * Uses the defaults: no body required and errors are posted.
     */
    fun <T : MessageLite> checkResponse(response: ApiResponse<T>) = disposeSimpleResult(response)

    /**
     * 在子线程里面用，等同于 withContext(Dispatchers.Main)
     */
    suspend fun switchMainThread(block: suspend CoroutineScope.() -> Unit) {
        // Suspends the caller until block has finished on the main thread, then resumes in the
        // caller's context.
        withContext(Dispatchers.Main) {
            block()
        }
    }

    fun launch(tryBlock: suspend CoroutineScope.() -> Unit) =
        launchOnUi {
            // Passing true means a CancellationException is not rethrown; it falls through to
            // logging and throwableLiveData like any other error, and the empty catchBlock
            // swallows it.
            tryCatch(tryBlock, {}, {}, true)
        }

    /**
     * Like launchOnUi but on Dispatchers.IO, with no exception handling.
     */
    fun launchOnIo(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            block()
        }

    fun launchOnIoTryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
    ) = viewModelScope.launch(context = Dispatchers.IO) {
        // Same wrapping as launchOnUiTryCatch, but the blocks run on Dispatchers.IO.
        tryCatch(tryBlock, catchBlock, {}, false)
    }

    /** [launchOnIoTryCatch] whose error handler, when left out, logs the throwable. */
    fun launchOnIoTryCatchWithDefaults(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit = { LogUtil.e(t = it) },
    ) = launchOnIoTryCatch(block, error)
}
