/*
 * Serves moment search by loading hot tags, searching moments by tag page by page, and keeping a
 * short local search history, each published through its own LiveData. momentTagSearch moves the
 * shared pageIndex before its request and moves it back when the request fails. A refresh search
 * also stores the tag and then calls matchHisSearch, which trims the stored history and publishes
 * what is left.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.AppDatabase
import com.calnevio.base.database.entity.MomSearchHisTable
import com.calnevio.base.utils.MomTagUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError
import com.calnevio.moment.repository.MomentRepository
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.im.PbMoment

class MomentSearchViewModel:BaseViewModel() {
    val hotTagsLiveData by lazy { MutableLiveData<List<PbMoment.MomentHotTagsEntry>>() }
    val historyLiveData by lazy { MutableLiveData<List<MomSearchHisTable>?>() }
    /**
     * The Triple holds whether the result came from a refresh, whether more pages may follow (the
     * page held at least 15 entries), and the entries, which are null when there are none or the
     * request failed.
     */
    val tagSearchLiveData by lazy { MutableLiveData<Triple<Boolean,Boolean,List<PbMoment.MomentTagsEntry>?>>() }

    private val repository by lazy { MomentRepository() }
    /**
     * A page number that starts at 1, changed only by momentTagSearch.
     */
    private var pageIndex=1

    /**
     * 加载热门标签
     */
    fun momentHotTags(){
        launchOnUiTryCatch({
              repository.queryHotTags().let {
                  if (it.success()) {
                      hotTagsLiveData.postValue(it.body!!.dataList)
                  }else {
                      hotTagsLiveData.postValue(null)
                  }
              }
        },{
            hotTagsLiveData.postValue(null)
        })
    }


    /**
     * 通过标签搜索动态
     */
    fun momentTagSearch(isRefresh:Boolean,tag:String){
        // After a refresh loads page 1, a load-more call asks for page 2. If that call fails, the
        // page goes back to 1, so the next call asks for page 2 again.
        if (isRefresh) pageIndex =1 else pageIndex++
            launchOnUiTryCatch({
                repository.searchTags(pageIndex,tag).let {
                    if (it.success()) {
                        if (!isRefresh) {
                            // An empty further page restarts the search from the first page
                            if (it.body!!.dataCount==0) return@launchOnUiTryCatch momentTagSearch(true,tag)
                            return@launchOnUiTryCatch tagSearchLiveData.postValue(Triple(isRefresh,it.body!!.dataCount>=15,it.body!!.dataList))
                        }
                        // Only refresh searches record the tag, stamped with server time, before
                        // the history is republished.
                        AppDatabase.getInstance().momHisDao().insertSuspend(
                            MomSearchHisTable(tag, ServerSync.instance.getServerTime())
                        )
                        matchHisSearch()
                        // An empty first page reports that no more pages follow and gives no list.
                        if (it.body!!.dataCount==0) return@launchOnUiTryCatch  tagSearchLiveData.postValue(Triple(isRefresh,false,null))
                        tagSearchLiveData.postValue(Triple(isRefresh,it.body!!.dataCount>=15,it.body!!.dataList))
                    }else{
                        if (!isRefresh) pageIndex--
                        errorLiveData.postValue(ViewError(it.code,it.error))
                    }
                }
            },{ e ->
                if (!isRefresh) pageIndex--
                tagSearchLiveData.postValue(Triple(isRefresh,false,null))
            })
    }

    /**
     * 加载历史标签
     */
    fun queryMomHis(){
        launchOnUiTryCatch({
            matchHisSearch()
        },{
            historyLiveData.postValue(null)
        })
    }

    /**
     * 刷选出要展示的历史标签
     */
    suspend fun matchHisSearch(){
        val list = AppDatabase.getInstance().momHisDao().queryAll()
        // When queryAll returns null nothing is posted, while an empty list posts null.
        list?.let {
            if (it.isEmpty())  historyLiveData.postValue(null) else{
                val showHis = mutableListOf<MomSearchHisTable>()
                val needDel = mutableListOf<MomSearchHisTable>()
                // Shows the first three rows in the order queryAll gives and deletes the rest, so
                // five stored rows leave three shown and two deleted.
                repeat(list.size){ i -> if (i<3) showHis.add(list[i]) else needDel.add(list[i])}
                if (needDel.isNotEmpty()) AppDatabase.getInstance().momHisDao().deleteAllSuspend(needDel)
                MomTagUtils.instance.updateHistory(showHis)
                historyLiveData.postValue(showHis)
            }
        }
    }
}
