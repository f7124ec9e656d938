/*
 * Runs user, group and record keyword searches in parallel on a private fixed thread pool and
 * gathers their output into sections keyed by a type code. searchContactsByKeywords cancels work
 * still running, clears searchResults and submits the tasks at once. It then launches an IO
 * coroutine that polls every 50 ms until the user and group futures finish, then waits for the
 * record future if one exists. Non-empty user and group lists become sections 257 and 258, and
 * record output becomes section 259 even when empty. searchResultsLiveData reports whether any
 * section exists, and onCleared cancels the futures and shuts the pool down.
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
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class GlobalSearchViewModel : BaseViewModel() {

    private var searching = false

    var recordSearchEnabled = false

    private var userFuture: Future<List<SearchResult>>? = null
    private var groupFuture: Future<List<SearchResult>>? = null
    private var recordFuture: Future<List<SearchResult>>? = null

    private var searchJob: Job? = null

    /**
     * Passed only to the user and group tasks; the record task takes no limit.
     */
    private val resultLimit = 5

    /**
     * Owned by this view model alone and shut down in onCleared.
     */
    private val threadPool: ExecutorService by lazy {
        AsyncTaskExecutors.instance.newFixedExecutor("Search")
    }

    /**
     * Each pair is a type code and its hits, kept in the order users, groups, records; for
     * example, groups matching plus a record search with no hits gives [(258, groups), (259,
     * empty)].
     */
    val searchResults: MutableList<Pair<Int, MutableList<SearchResult>>> by lazy {
        mutableListOf()
    }

    val searchResultsLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * The search job is not touched here; callers cancel it themselves where needed.
     */
    private fun cancelFutures() {
        try {
            userFuture?.cancel(true)
            groupFuture?.cancel(true)
            recordFuture?.cancel(true)

            userFuture = null
            groupFuture = null
            recordFuture = null
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    fun searchContactsByKeywords(keywords: String) {
        if (searching) {
            try {
                cancelFutures()

                searchJob?.cancel()
            } catch (e: Exception) {
                LogUtil.e(e)
            }
        }

        searching = true

        // Cleared before the new tasks start, so observers find an empty list until the coroutine
        // adds the new sections.
        searchResults.clear()

        // Submitted on the calling thread before the coroutine launches, so the checkNotNull calls
        // inside it find these futures set.
        userFuture = threadPool.submit(
                UserKeywordsSearchTask(keywords.uppercase(Locale.getDefault()), resultLimit))

        groupFuture = threadPool.submit(
                GroupKeywordsSearchTask(keywords.uppercase(Locale.getDefault()), resultLimit))

        if (!recordSearchEnabled) {
            recordFuture = threadPool.submit(RecordKeywordsCountSearchTask(keywords))
        }

        searchJob = launchOnIoTryCatchWithDefaults(block = {
            val results: MutableList<Pair<Int, MutableList<SearchResult>>> = arrayListOf()

            val userFuture = checkNotNull(userFuture)
            val groupFuture = checkNotNull(groupFuture)

            while (!userFuture.isCancelled
                    && !groupFuture.isCancelled
                    && !(userFuture.isDone && groupFuture.isDone)) {
                delay(50)
            }

            // 257: users, 258: groups, 259: records
            if (!userFuture.isCancelled && !groupFuture.isCancelled) {
                // Users and groups are added only when neither future was cancelled; the record
                // section is collected independently below.
                val userList = userFuture.get()
                val groupList = groupFuture.get()

                if (userList.isNotEmpty()) results.add(Pair(257, userList.toMutableList()))
                if (groupList.isNotEmpty()) results.add(Pair(258, groupList.toMutableList()))
            }

            if (recordFuture != null) {
                // A local copy makes the loop and get act on one future even if a later search
                // reassigns the field.
                val recordFuture = checkNotNull(recordFuture)
                while (!recordFuture.isCancelled && !recordFuture.isDone) {
                    delay(50)
                }
                if (!recordFuture.isCancelled) {
                    val singleRecordList = recordFuture.get()
                    val record: MutableList<SearchResult> = mutableListOf()
                    if (singleRecordList.isNotEmpty()) {
                        record.addAll(singleRecordList)
                    }

                    // Added even when empty, so searchResultsLiveData posts true whenever an
                    // uncancelled record search completed.
                    results.add(Pair(259, record))
                }
            }

            searchResults.addAll(results)

            searching = false
            searchResultsLiveData.postValue(searchResults.isNotEmpty())
        }, error = {
            LogUtil.e(it)

            cancelFutures()

            searching = false
            searchResultsLiveData.postValue(false)
        })
    }

    /**
     * The futures are cancelled with interruption first, then shutdown stops the pool from
     * accepting new tasks.
     */
    override fun onCleared() {
        super.onCleared()

        try {
            cancelFutures()

            threadPool.shutdown()
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

}
