/*
 * Loads invite lists and score totals for the screen layer. Two offset-paged loaders fetch from
 * InviteNewRepository, look up each uid in UserCache and post the page to LiveData. A Paging 3
 * flow loads by page number through InviteUserPagingSource, which is given this view model. The
 * two offset loaders share the offset field and ldInviteUserExpList, so a refresh of either resets
 * the position that both read. Errors from the offset loaders reach errorLiveData with code -10000
 * and the exception message.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.calnevio.base.bean.InviteUserExpBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.http.repository.ContactRepository
import com.calnevio.base.paging.getDefaultConfig
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.work.bean.SearchConfig
import com.calnevio.base.work.bean.UserSearch
import com.calnevio.user.activity.paging.InviteUserPagingSource
import com.calnevio.user.repository.InviteNewRepository
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.postLiveDataValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class InviterNewUserVM : BaseViewModel() {
    /**
     * Serves as the request size for both offset loaders and as the full-page threshold that
     * decides whether another page follows.
     */
    val pageSize = 20

    /**
     * Start position for the next offset request. It is reset to 0 on refresh and advanced by
     * pageSize only after a full page.
     */
    private var offset = 0

    val ldInviteUserExpList by lazy {
        MutableLiveData<Pair<Boolean, List<InviteUserExpBean>>>()
    }

    val ldInviteUserExp by lazy {
        MutableLiveData<Pair<Double, Double>>()
    }

    val ldInviteUserScore by lazy {
        MutableLiveData<Pair<Long, Long>>()
    }

    // 代表我邀请的人员数量
    val mInviteNumLiveData by lazy {
        MutableLiveData<Long>()
    }

    private val inviteRep by lazy {
        InviteNewRepository()
    }

    private val contactRep by lazy {
        ContactRepository()
    }

    /**
     * When isRefresh is true, the page is fetched from offset 0 and the score and totalScore pair
     * is posted. The list is always posted paired with isRefresh. The body is read only when
     * disposeSimpleResult(true) returns true.
     */
    fun getInviteUserExpList(isRefresh: Boolean) {
        if (isRefresh) {
            offset = 0
        }
        launchOnIoTryCatchWithDefaults(block = {
            val response = inviteRep.fetchInviteUserExpList(offset, pageSize)
            if (response.disposeSimpleResult(true)) {
                val data = response.body!!
                if (isRefresh) {
                    ldInviteUserExp.postValue(Pair(data.score, data.totalScore))
                }
                val list = mutableListOf<InviteUserExpBean>()
                val userMap = UserCache.gets(data.dataList.map { it.uid }, true)
                data.dataList.forEach {
                    // The cached user may be absent from userMap, in which case null is stored in
                    // the bean.
                    list.add(InviteUserExpBean(it.uid, it.score, userMap[it.uid]))
                }
                // With pageSize 20, a refresh returning 20 items moves offset to 20. A page of 7
                // leaves offset where it is, so the next call requests the same offset again.
                if (data.dataCount >= pageSize) {
                    offset += pageSize
                }
                ldInviteUserExpList.postValue(Pair(isRefresh, list))
            }
        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * Each call builds a new Pager. The factory creates a fresh InviteUserPagingSource on every
     * invalidation, and cachedIn keeps loaded pages for as long as viewModelScope lives.
     */
    fun getInviterUserList(isRebate: Boolean): Flow<PagingData<UserSearch>> {
        return Pager(
            getDefaultConfig(),
            pagingSourceFactory = {
                InviteUserPagingSource(this, isRebate)
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Same flow as getInviteUserExpList, but scores go to ldInviteUserScore and offset is advanced
     * after the list is posted.
     */
    fun inviteScoreStatisticsUserList(isRefresh: Boolean) {
        if (isRefresh) {
            offset = 0
        }
        launchOnIoTryCatchWithDefaults(block = {
            val response = inviteRep.fetchInviteScoreStatisticsUserList(offset, pageSize)
            if (response.disposeSimpleResult(true)) {
                val data = response.body!!
                if (isRefresh) {
                    ldInviteUserScore.postValue(Pair(data.score, data.totalScore))
                }
                val list = mutableListOf<InviteUserExpBean>()
                val userMap = UserCache.gets(data.dataList.map { it.uid }, true)
                data.dataList.forEach {
                    list.add(InviteUserExpBean(it.uid, it.score, userMap[it.uid]))
                }
                ldInviteUserExpList.postValue(Pair(isRefresh, list))
                if (data.dataCount >= pageSize) {
                    offset += pageSize
                }
            }
        }, error = {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    /**
     * Runs on the IO dispatcher. If the response fails, it returns the response code in config and
     * an empty list.
     */
    suspend fun getInviterUserList(
        page: Int,
        isRebate: Boolean
    ): Pair<SearchConfig, List<UserSearch>> {
        return withContext(Dispatchers.IO) {
            val list = mutableListOf<UserSearch>()
            val config = SearchConfig(false)
            val response = inviteRep.fetchInviterUserList(page, isRebate)
            if (!response.success()) {
                config.code = response.code
            } else {
                val data = response.body!!
                // A page of 20 items sets haveNext to true. A page of 19 sets it to false.
                config.haveNext = data.dataCount >= pageSize
                val dataList = data.dataList
                // The total invite count is posted only with the first page.
                if (page == 0) {
                    mInviteNumLiveData.postLiveDataValue(data.total)
                }
                val userMap = contactRep.userGets(data.dataList.map { it.uid })
                list.addAll(dataList.map {
                    // A uid missing from the contact lookup throws, and the exception leaves
                    // withContext to reach the caller.
                    val userTable = userMap[it.uid] ?: throw IllegalStateException("")
                    UserSearch(
                        userDb = userTable
                    )
                })
            }
            LogUtils.d("page:${page}--数据：${list.size}")
            Pair(config, list)
        }
    }

}
