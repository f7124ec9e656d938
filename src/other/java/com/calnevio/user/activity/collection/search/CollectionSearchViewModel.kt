/*
 * Runs a collection search and turns each result into a CollectionMsgBean with its sender's user
 * record and, for group-sourced items, the group info. search flips the loading flag on and hands
 * runSearch to launchRequest, and runSearch publishes either a result list or an ErrorEvent. Every
 * exit path of runSearch, and the exception handler, set loading back to false.
 */
package com.calnevio.user.activity.collection.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calnevio.base.bean.serialize.CollectionMsgBean
import com.calnevio.base.database.entity.UserDatabase
import com.calnevio.base.repository.UserInfoRepository
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ErrorEvent
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbGroup

class CollectionSearchViewModel : BaseViewModel() {
    
    private val searchApiLazy = lazy { SearchApi() }
    private val groupRepositoryLazy = lazy { GroupRepository() }

    private val results = MutableLiveData<List<CollectionMsgBean>>()
    val getResults :LiveData<List<CollectionMsgBean>>
        get() = results
    
    private val isLoading = MutableLiveData<Boolean>()
    val getLoading :LiveData<Boolean>
        get() = isLoading
    
    /**
     * Exceptions thrown in runSearch are reported with code -10000 and the exception message.
     */
    fun search(str :String){
        isLoading.value = true
        launchRequest({ runSearch(str) }, { e ->
            errorEvents.value = ErrorEvent(-10000, e.message)
            isLoading.value = false
        })
    }
    
    private suspend fun runSearch(str :String){
        val apiResp = getSearchApi()
            .search(str)
        // A non-200 reply passes the server's own code and error text to the error event and
        // publishes no results.
        if (apiResp.code != 200){
            errorEvents.value = ErrorEvent(apiResp.code,apiResp.error)
            isLoading.value = false
            return
        }
        
        val body = apiResp.body as PbCollect.CollectSearchQueryResponse?
        val dataList = body?.dataList
        // A missing body or list is an error (-10001), unlike an empty list, which publishes an
        // empty result.
        if (dataList == null){
            errorEvents.value = ErrorEvent(-10001)
            isLoading.value = false
            return
        }
        
        if (dataList.isEmpty()){
            results.value = emptyList()
            isLoading.value = false
            return
        }
        
        val allUser = HashMap<Long, UserDatabase>()
        // All sender ids go to one batch lookup; a sender absent from the map yields a null user
        // in the bean.
        allUser.putAll(UserInfoRepository.getUsers(dataList.map { it.suid },true))
        val allGroup = HashMap<Long, PbGroup.GroupInfo>()
        
        // Group info is only needed for items collected from a group chat
        dataList.filter { it.stype==PbCollect.MsgSrcTypes.MST_Group }
            .forEach { 
                // Queries run one after another, once per group-sourced item; a failed reply or
                // one without a group adds no entry, so that bean gets a null group.
                val groupApiResp = getGroupRepository().queryGroupInfo(it.sgid)
                if (groupApiResp.success()){
                    val gb = groupApiResp.body as PbGroup.GroupInfoQueryResponse?
                    gb?.group?.let { group ->
                        allGroup[it.sgid] = group
                    }
                }
            }
        
        // Beans keep the order of dataList.
        val beanList = dataList.map { cmdata ->
            CollectionMsgBean(
                allUser[cmdata.suid],
                cmdata,
                if (cmdata.stype == PbCollect.MsgSrcTypes.MST_Group) allGroup[cmdata.sgid] else null
            )
        }
        
        results.value = beanList
        
        isLoading.value = false
    }
    
    private fun getSearchApi(): SearchApi {
        return searchApiLazy.value
    }

    private fun getGroupRepository(): GroupRepository {
        return groupRepositoryLazy.value
    }
}
