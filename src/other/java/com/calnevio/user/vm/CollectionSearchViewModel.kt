/*
 * Runs a text search through a repository and publishes the results, each paired with its sender's
 * user record and, for group-sourced entries, the group's info. Callers observe collections,
 * loading and the inherited errorLiveData. search sets loading to true before starting, and every
 * exit path (non-200 code, missing list, empty list, success, exception) posts false again. The
 * two repositories are created lazily on first use, and a failed group lookup leaves that entry's
 * group null instead of failing the search.
 */
package com.calnevio.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calnevio.base.bean.serialize.CollectionMsgBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.repository.ContactQueryRepository
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.user.repository.CollectionSearchRepository
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbGroup

class CollectionSearchViewModel : BaseViewModel() {
    private val repositoryLazy = lazy { CollectionSearchRepository() }
    private val contactRepositoryLazy = lazy { ContactQueryRepository() }

    private val collectionRepository get() = repositoryLazy.value
    private val contactRepository get() = contactRepositoryLazy.value

    private val collectionsData = MutableLiveData<List<CollectionMsgBean>>()
    val collections: LiveData<List<CollectionMsgBean>> = collectionsData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    /**
     * A non-200 response code and a null dataList each post a ViewError and publish no list. Any
     * exception in the first lambda goes to the second, which reports code -10000 with the
     * exception's message.
     */
    fun search(str: String) {
        loadingData.postValue(true)
        launchOnIoTryCatch({
            val response = collectionRepository.searchCollections(str)
            if (response.code != 200) {
                errorLiveData.postValue(ViewError(response.code, response.error))
                loadingData.postValue(false)
                return@launchOnIoTryCatch
            }
            val collectionList = response.body?.dataList
            if (collectionList == null) {
                errorLiveData.postValue(ViewError(-10001))
                loadingData.postValue(false)
                return@launchOnIoTryCatch
            }
            if (collectionList.isEmpty()) {
                collectionsData.postValue(emptyList())
                loadingData.postValue(false)
                return@launchOnIoTryCatch
            }
            val userMap = hashMapOf<Long, UserTable?>()
            val groupMap = hashMapOf<Long, PbGroup.GroupInfo?>()
            // 用户
            userMap.putAll(
                UserCache.getBatch(
                    collectionList.map { it.suid },
                    true
                )
            )
            // 群
            val gids = collectionList.filter { it.stype == PbCollect.MsgSrcTypes.MST_Group }
            // Issues one queryGroupInfo call per group-sourced entry, one after another, so two
            // entries with the same sgid are queried twice. A failed or empty reply simply leaves
            // no map entry.
            gids.forEach { groupMsg ->
                val groupInfoResponse =
                    contactRepository.queryGroupInfo(groupMsg.sgid)
                val info = groupInfoResponse.body?.group
                if (groupInfoResponse.success() && info != null) {
                    groupMap[groupMsg.sgid] = info
                }
            }
            // Keeps the order of the search results. A sender missing from UserCache, or a group
            // that was never stored, gives a null field in the bean.
            val mapped = collectionList.map {
                CollectionMsgBean(
                    userMap[it.suid],
                    it,
                    if (it.stype == PbCollect.MsgSrcTypes.MST_Group)
                        groupMap[it.sgid]
                    else
                        null
                )
            }
            collectionsData.postValue(mapped)
            loadingData.postValue(false)
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message))
            loadingData.postValue(false)
        })
    }
}
