/*
 * Builds a pickable list of the user's groups for a message-group selection screen.
 * obtainGroupList walks the server's group list in pages of up to 100 starting after a gid cursor,
 * fetches details for each page in batches of up to 20 ids, stores the results in the local
 * database, then turns each group into a Contacts entry. Groups already held in MessageGroupCache
 * (minus those in deleteQid) or listed in eliminateList are left out. Entries already in
 * selectedList come back checked, and friendsLiveData reports whether any entries remain.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.bean.Contacts
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.mgroup.MessageGroupCache
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbGroup

class MessageGroupSelectGroupViewModel : BaseViewModel() {

    /**
     * Posts true when friendsList ended up non-empty, and false when it is empty or loading threw.
     */
    val friendsLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    val friendsList by lazy {
        mutableListOf<Contacts>()
    }

    val selectedList by lazy {
        mutableListOf<Contacts>()
    }

    /**
     * Cached entries whose id matches one here are not treated as already chosen, so their groups
     * appear in the list again.
     */
    val deleteQid by lazy{
        mutableListOf<Contacts>()
    }

    /**
     * Only entries with isGroup set and a matching id exclude a group.
     */
    val eliminateList by lazy {
        mutableListOf<Contacts>()
    }

    /**
     * Batch cursor shared by every recursive call of getAllGroupInfoByPage, so only one detail
     * load should run at a time.
     */
    private var pageIndex = 0
    private val pageSize = 100
    private val maxLimit = 20
    private val groupRep by lazy{
        GroupRepository()
    }

    /**分页从服务器获取GroupInfo信息*/
    private suspend fun getAllGroupInfoByPage(gids: List<Long>, list: MutableList<GroupInfoTable>, isFirst: Boolean = true) {
        // Only the outer call resets the cursor; recursive calls pass false so they keep the
        // advanced page.
        if (isFirst) {
            pageIndex = 0
        }
        val groupIds = SimpleUtils.paginate(gids, pageIndex, maxLimit)

        if (groupIds.isNullOrEmpty()) {
            return
        }

        val resp = groupRep.obtainGroupListInfo(groupIds)
        resp?.body?.let {
            // An empty reply ends the batching even when the batch was full.
            if (it.dataCount > 0) {
                it.dataList?.forEach {groupInfo ->
                    //跳过状态为8的群
                    if (groupInfo.status != 8) {
                        list.add(
                            DbConverter.instance.groupInfoToTable(groupInfo)
                        )
                    }
                }

                // A full batch of 20 may mean more ids follow. If paginate yields 20, 20 and 5
                // ids, the third batch is short, so recursion stops after three requests.
                if (groupIds.size == maxLimit) {
                    pageIndex++
                    getAllGroupInfoByPage(gids, list, false)
                }
            }
        }
    }

    /**
     * 获取群列表
     */
    private suspend fun getAllGroupList(list: MutableList<GroupInfoTable>, gid : Long) {
        // The gid argument is the cursor: 0 on the first call, then the largest gid of the
        // previous page.
        val res = groupRep.obtainGroupList(gid,0, pageSize)
        if (res.code == 200 && res.body != null) {
            val count = res.body?.dataCount?: 0
            val dataList = res.body!!.dataList
            val idList = dataList.map {
                it.gid
            }
            getAllGroupInfoByPage(idList, list)
            // A page of 100 or more triggers another request after the largest gid on that page.
            if (count >= pageSize) {
                val last = dataList.maxByOrNull {
                    it.gid
                }
                last?.let {
                    getAllGroupList(list, it.gid)
                }
            } else {
                // The database insert runs once, on the last page, with everything gathered across
                // all pages. A failed response skips it.
                Dao.groupInfoDao?.insertAllSuspend(list)
            }
        }
    }


    fun obtainGroupList() {
        launchOnIoTryCatch(
            {
                val gids = mutableListOf<GroupInfoTable>()
                // Mutable copy so removeIf does not modify the cache's own list.
                val confirmIds = MessageGroupCache.instance.getQids().toMutableList()
                    confirmIds.removeIf {cache ->
                    deleteQid.find {
                        it.id == cache.id
                    } != null
                }

                getAllGroupList(gids, 0)
                val list = mutableListOf<Contacts>()

                gids?.forEach {
                    // Groups already held in the cache are skipped.
                    val conversationId = confirmIds.find { conversationId ->
                        conversationId.id == it.gid
                    }
                    if (conversationId == null) {
                        val bean = if (eliminateList.isNotEmpty()) {
                            eliminateList.find {bean ->
                                bean.isGroup && bean.id == it.gid
                            }
                        } else null
                        if (bean == null) {
                            list.add(
                                Contacts(
                                    customTag = UiUtil.instance.getString2(com.calnevio.conversation.R.string.recent_chat),
                                    headImg = it.groupAvatar,
                                    name = it.groupName,
                                    type = 3,
                                    id = it.gid,
                                    batIdx = it.xid,
                                    prettyExpireTm = it.prettyExpireTm,
                                    official = it.official,
                                    group = true
                                ).apply {
                                    // Every group entry gets the same index tag, so all groups
                                    // fall under a single index section.
                                    indexTag = "↑"
                                }
                            )
                        }
                    }
                }
                // The list is cleared only after every request has succeeded, so a failure leaves
                // the old entries in place.
                friendsList.clear()

                list.forEach {
                    // Restores the checked state of earlier picks when the list is rebuilt.
                    if (selectedList.find {
                            selected -> selected.id == it.id
                    }  != null) {
                        it.isChecked = true
                    }
                }

                friendsList.addAll(list)
                friendsLiveData.postValue(
                    !friendsList.isNullOrEmpty()
                )
            },
            {
                LogUtil.instance.logDebugThrowable(it)

                friendsLiveData.postValue(
                    false
                )
            }
        )
    }

}
