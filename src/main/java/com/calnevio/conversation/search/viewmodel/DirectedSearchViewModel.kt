/*
 * Runs one keyword search, of the kind chosen by searchType, on a shared bounded executor and
 * reports through a LiveData whether it found anything. directedSearchByKeywords cancels work
 * still marked as running, then launches an IO coroutine that submits the matching task. The
 * coroutine polls the future every 50 ms, replaces searchResults with its output and posts whether
 * the list is non-empty. searching, the futures and the job are shared between successive calls
 * and onCleared, and both reach them through cancelFutures.
 */
package com.calnevio.conversation.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.search.SearchResult
import com.calnevio.conversation.search.task.GroupKeywordsSearchTask
import com.calnevio.conversation.search.task.RecordKeywordsCountSearchTask
import com.calnevio.conversation.search.task.UserKeywordsSearchTask
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import java.util.Locale
import java.util.concurrent.Future
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class DirectedSearchViewModel : BaseViewModel() {

    /**
     * Set when a search starts and cleared when its coroutine ends, on success or error; a new
     * call cancels earlier work only while this is true.
     */
    private var searching = false

    var recordSearchEnabled = false

    private var searchFuture: Future<List<SearchResult>>? = null
    private var recordFuture: Future<List<SearchResult>>? = null

    private var searchJob: Job? = null

    /**
     * Cleared and refilled in place by each finished search, so observers should read it after
     * searchResultLiveData fires.
     */
    val searchResults: MutableList<SearchResult> by lazy {
        mutableListOf()
    }

    /**
     * postValue is used because the value is set from the IO coroutine; false is posted both for
     * no hits and for errors.
     */
    val searchResultLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * Any value outside 257 to 259 submits no new task.
     */
    var searchType = 256

    /**
     * The finally block nulls the references even if a cancel throws; the polling loops check for
     * null, so a running coroutine stops waiting.
     */
    private fun cancelFutures() {
        try {
            searchFuture?.cancel(true)
            recordFuture?.cancel(true)

            searchJob?.cancel()
        } catch (e: Exception) {
            LogUtil.e(e)
        } finally {
            searchFuture = null
            recordFuture = null

            searchJob = null
        }
    }

    fun directedSearchByKeywords(keywords: String) {
        if (searching) {
            cancelFutures()
        }

        searching = true
        searchJob = launchOnIoTryCatchWithDefaults(block = {
            // 257: users, 258: groups, 259: records
            when (searchType) {
                // User and group keywords are upper-cased with the default locale, while the
                // record task gets the text unchanged.
                257 -> {
                    searchFuture = AsyncTaskExecutors.instance.boundedExecutor.submit(
                            UserKeywordsSearchTask(keywords.uppercase(Locale.getDefault()))
                    )
                }
                258 -> {
                    searchFuture = AsyncTaskExecutors.instance.boundedExecutor.submit(
                            GroupKeywordsSearchTask(keywords.uppercase(Locale.getDefault()))
                    )
                }
                259 -> {
                    recordFuture = AsyncTaskExecutors.instance.boundedExecutor.submit(
                            RecordKeywordsCountSearchTask(keywords)
                    )
                }
            }

            if (searchFuture != null) {
                // Polling with delay instead of blocking on get keeps the coroutine cancellable,
                // and the loop also ends once cancelFutures nulls or cancels the future.
                while (searchFuture != null
                        && !checkNotNull(searchFuture).isCancelled
                        && !checkNotNull(searchFuture).isDone) delay(50)

                searchResults.clear()
                // get on a cancelled future throws CancellationException instead of returning
                // results.
                searchResults.addAll(checkNotNull(searchFuture).get())
            } else if (recordFuture != null) {
                while (recordFuture != null
                        && !checkNotNull(recordFuture).isCancelled
                        && !checkNotNull(recordFuture).isDone) delay(50)

                searchResults.clear()
                searchResults.addAll(checkNotNull(recordFuture).get())
            }

            searching = false
            searchResultLiveData.postValue(searchResults.isNotEmpty())
        }, error = {
            LogUtil.e(it)

            searching = false
            searchResultLiveData.postValue(false)
        })
    }

    /**
     * Stops any running task and coroutine so none keeps working after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()

        cancelFutures()
    }

}
