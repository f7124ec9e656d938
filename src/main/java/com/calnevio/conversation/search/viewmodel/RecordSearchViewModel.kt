/*
 * Runs a record search as a task on a bounded executor, waits for it from a coroutine by polling,
 * copies its output into the shared searchResults list, and posts whether anything was found.
 * searchFileByKeywords then filters that same list in memory by media file name, so it only finds
 * something after searchRecords has filled the list. Starting either search while its previous run
 * is flagged as running cancels that run first. onCleared cancels the pending record task and its
 * job.
 */
package com.calnevio.conversation.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.conversation.search.task.RecordSearchTask
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.StringMatcher
import com.dorlarix.basic.utils.postLiveDataValue
import java.util.concurrent.Future
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RecordSearchViewModel : BaseViewModel() {
    var anchorId = -1L
    val searchResults by lazy {
        mutableListOf<RecordSearchResult>()
    }
    private var searchRunning = false

    var keyword = ""
    var isExactMatch = false
    var searchPath = ""
    /**
     * Written only by searchRecords, so it holds the type of the most recent search request.
     */
    var recordType: Int = 1
        private set

    private var keywordSearchRunning = false

    val searchResultLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    val keywordsResultLiveData by lazy {
        MutableLiveData<List<RecordSearchResult>>()
    }

    private var recordFuture: Future<List<RecordSearchResult>>? = null
    private var recordSearchJob: Job? = null
    private var keywordSearchJob: Job? = null

    fun searchFileByKeywords(keywords: String) {

        if (keywordSearchRunning) {
            try {
                keywordSearchJob?.cancel()
            } catch (e: Exception) {
                LogUtil.e(e)
            }
        }
        keywordSearchRunning = true

        // With nothing from a prior record search, an empty list is posted right away and no
        // coroutine is launched.
        if (searchResults.isEmpty()) {
            keywordsResultLiveData.postLiveDataValue(emptyList())
            keywordSearchRunning = false
            return
        }

        keywordSearchJob = launchOnIoTryCatchWithDefaults({
            val findResults = mutableListOf<RecordSearchResult>()
            searchResults.forEach { recordSearchResult ->
                val record = recordSearchResult.record
                if (record is MessageContent) {
                    val fileName = record.mediaMeta?.media?.original?.name
                    // A result is kept only if its record is MessageContent with a non-empty
                    // original media name in which StringMatcher finds at least one match position
                    // for keywords.
                    if (fileName != null && !fileName.isEmptyText() && StringMatcher.getMatchPositions(keywords, fileName).isNotEmpty()) {
                        findResults.add(recordSearchResult)
                    }
                }
            }

            keywordsResultLiveData.postLiveDataValue(findResults)
            keywordSearchRunning = false
        }, {
            LogUtil.e(it)
            keywordsResultLiveData.postLiveDataValue(emptyList())
            keywordSearchRunning = false
        })
    }

    /**
     * The fields are nulled in finally, so a polling loop still running in searchRecords exits and
     * posts false.
     */
    private fun cancelTasks() {
        try {
            recordFuture?.cancel(true)
            recordSearchJob?.cancel()
        } catch (e: Exception) {
            LogUtil.e(e)
        } finally {
            recordFuture = null
            recordSearchJob = null
        }
    }

    fun searchRecords(
        recordType: Int,
        startTime: Long = 0,
        endTime: Long = Long.MAX_VALUE
    ) {
        if (searchRunning) {
            cancelTasks()
        }
        searchRunning = true

        this.recordType = recordType

        recordSearchJob = launchOnIoTryCatchWithDefaults({
            recordFuture = AsyncTaskExecutors.instance.getBoundedExecutor().submit(
                RecordSearchTask(anchorId, recordType, searchPath, startTime, endTime)
            )

            // Poll the background task until it finishes or is cancelled
            while (recordFuture != null && !checkNotNull(recordFuture).isCancelled && !checkNotNull(recordFuture).isDone) {
                // Checks the future every 50 ms, so a task taking one second is checked about 20
                // times.
                delay(50)
            }

            // Only a finished, uncancelled future replaces the results; clearing first keeps just
            // the latest search, and true is posted only when it returned at least one result.
            if (recordFuture != null && !checkNotNull(recordFuture).isCancelled && checkNotNull(recordFuture).isDone) {
                searchResults.clear()
                searchResults.addAll(checkNotNull(recordFuture).get().toList())

                searchResultLiveData.postLiveDataValue(searchResults.isNotEmpty())
            } else {
                searchResultLiveData.postLiveDataValue(false)
            }


            searchRunning = false
        }, {
            // Any failure in the coroutine reports no results and clears the running flag, so the
            // next call will not try to cancel it.
            searchResultLiveData.postLiveDataValue(false)
            searchRunning = false
        })
    }

    override fun onCleared() {
        super.onCleared()
        cancelTasks()
    }
}
