/*
 * Loads the game-center list page by page on an IO coroutine. The offset field carries the next
 * start position between calls, and a refresh resets it to zero first. Each page is posted to
 * ldGameList paired with the refresh flag, so the observer can tell a fresh list from an appended
 * page.
 */
package com.calnevio.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.repository.BatGameListRepository
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbGame

class BatGameListVM:BaseViewModel() {
    private val rep by lazy {
        BatGameListRepository()
    }
    val ldGameList by lazy {
        MutableLiveData<Pair<Boolean, PbGame.GameCenterListQueryResponse>>()
    }
    val pageSize = 20L
    var offset = 0L

    fun obtainGameList(isRefresh: Boolean) {
        if (isRefresh) {
            offset = 0
        }
        launchOnIoTryCatch({
                val gameListPair = rep.obtainGameList(pageSize, offset)
                val result = gameListPair
                if (!disposeSimpleResult(result, true)) {
                    errorLiveData.postValue(ViewError(result.code, "${result.error}"))
                    return@launchOnIoTryCatch
                }
                val gameListResponse = result.body!!
                //如果返回的数据大于当前查询数据，需要加上查询的数据
                if (gameListResponse.dataList.size >= pageSize) {
                    // The offset moves only on a full page. With pageSize 20, a 20-item reply
                    // moves it from 0 to 20, while a 7-item reply leaves it, so the next call asks
                    // again from the same offset.
                    offset += pageSize
                }
                ldGameList.postValue(Pair(isRefresh,gameListResponse))
            },{
                errorLiveData.postValue(ViewError(-10000, "${it.message}"))
            })

    }
}
