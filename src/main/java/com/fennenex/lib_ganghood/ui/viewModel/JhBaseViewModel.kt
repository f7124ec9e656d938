package com.fennenex.lib_ganghood.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnevio.logger.LogUtil
import com.fennenex.lib_ganghood.bean.ViewError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the jh view models: coroutines run in the view model's scope and end with it.
 */
open class JhBaseViewModel : ViewModel() {

    /**
     * Messages for the screen to show; the screen observes it.
     */
    val errorLiveData by lazy { MutableLiveData<ViewError>() }

    /**
     * Hands msg to the screen through errorLiveData, from any thread.
     */
    fun showToast(msg: String) {
        errorLiveData.postValue(ViewError(-1, msg))
    }

    /** Launches block on the main thread. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /**
     * Runs block on IO; a Throwable it throws goes to onError.
     */
    fun launchOnIoTryCatch(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Throwable) -> Unit
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: Throwable) {
            onError(e)
        }
    }

    /** Runs block on IO; a Throwable it throws is only logged. */
    fun launchOnIoTryCatchPrintTrack(block: suspend CoroutineScope.() -> Unit): Job =
        launchOnIoTryCatch(block) { LogUtil.logException(it) }

    /** Runs block on the main thread and returns when it is done. */
    suspend fun switchMainThread(block: suspend CoroutineScope.() -> Unit) = withContext(Dispatchers.Main, block)
}
