/*
 * Lists contacts or group members who have been inactive longer than a threshold and removes the
 * selected ones. The group refresh builds pageActiveList from the group's member list plus
 * activity data, and matchActive then shows it 30 entries at a time. queryGroupActiveMore only
 * pages that cached list, so a refresh must run first. Removals go to the server in pages first,
 * then update the local database and pageActiveList, and the removed ids are published through
 * delActiveLiveData or by reloading the first page.
 */
package com.calnevio.conversation.ui.selected.active

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.bean.serialize.GroupInfoEvent
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.AUser
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.paging.DelGpAConfig
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.model.group.BGMViewModel
import com.calnevio.base.work.repository.FriendRepository
import com.calnevio.base.work.repository.UserReps
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.ContactsHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUserEx

open class ActiveViewModel : BGMViewModel() {

    /**
     * Lazily created and used only by getActiveUserList to fetch activity for local contacts.
     */
    private val mUserReps by lazy {
        UserReps()
    }

    /**
     * Lazily created and used only by delActiveUser for paged friend deletion.
     */
    private val repFriends by lazy {
        FriendRepository()
    }

    /**
     * 分页移除群成员，成功移除的 id 加入 resultList，失败时写入 viewError
     */
    private suspend fun groupMemberLeave(
        gid: Long,
        memberIds: List<Long>,
        delGRConfig: DelGpAConfig,
        resultList: MutableList<Long>
    ) {
        // A refresh restarts from the first page; the recursive calls clear isRefresh so the page
        // counter keeps advancing.
        if (delGRConfig.isRefresh) {
            delGRConfig.page = 0
        }
        // With pageSize 100 and 250 ids, successive calls send 100, 100 and then 50 ids, and the
        // short last page ends the recursion.
        val splitLists = SimpleUtils.paginate(memberIds, delGRConfig.page, delGRConfig.pageSize)
        if (!splitLists.isNullOrEmpty()) {
            val idsList = splitLists.map {
                PbTypes.IdName.newBuilder().setId(it).build()
            }

            val response = groupRepository.leaveGroupMember(gid, idsList, flags = 1)
            if (response.success()) {
                resultList.addAll(splitLists)
                // A full page triggers another round even when it is the last one; the next slice
                // is then empty and the method returns without a request.
                if (splitLists.size < delGRConfig.pageSize) {
                    return
                } else {
                    delGRConfig.page++
                    delGRConfig.isRefresh = false
                    groupMemberLeave(gid, memberIds, delGRConfig, resultList)
                }
            } else {
                // A failed page stops the recursion, but ids from earlier successful pages stay in
                // resultList.
                delGRConfig.viewError = ViewError(response.code, response.error)
            }
        }
    }

    /**
     * Removes the first cached entry for each id, then reloads from page 0 so the shown list
     * matches the shrunken cache.
     */
    private suspend fun removeUsersAndReload(idsNeedLeave: List<Long>, isBox: Boolean) {
        idsNeedLeave.forEach {
            pageActiveList.firstOrNull { f -> f.uid == it }?.let { r ->
                pageActiveList.remove(r)
            }
        }
        val list = SimpleUtils.paginate(pageActiveList, 0, 30)
        matchActive(list, isBox)
    }

    /**
     * 删除群组超时的用户
     * @param delIds List<Long>
     * @param gid Long
     */
    fun delActiveGroup(delIds: List<Long>, gid: Long, isBox: Boolean) {
        launchOnIoTryCatch(
            {
                val resultList = mutableListOf<Long>()
                val delCfg = DelGpAConfig()
                groupMemberLeave(gid, delIds, delCfg, resultList)
                // Any page error posts the error and skips the database, list and bus updates
                // below, even for members the server already removed.
                if (resultList.isEmpty() || delCfg.viewError != null) {
                    postViewError(delCfg.viewError!!)
                    return@launchOnIoTryCatch
                }
                // Runs after the server calls and only with ids the server accepted.
                GroupDbHelper.letMembersOut(resultList, gid)
                // In box mode the page is rebuilt through matchActive; otherwise the removed ids
                // are dropped from the cache and handed to the UI to remove.
                if (isBox) {
                    removeUsersAndReload(resultList, isBox)
                } else {
                    resultList.forEach {
                        pageActiveList.firstOrNull { f -> f.uid == it }?.let { r ->
                            pageActiveList.remove(r)
                        }
                    }
                    delActiveLiveData.postLiveDataValue(resultList)
                }
                // Other screens learn of the removal through this bus event, posted on the main
                // thread with the same ids.
                switchMainThread {
                    BusProxy.post(
                        "bus_tag_group_info_change",
                        GroupInfoEvent(GroupInfoEventType.GPM_DEL, gpmDelList = resultList)
                    )
                }
            }, {
                sendError(-91, it.toErrorMessage())
            }
        )
    }

    /**
     * 删除我的好友不活泼的用户
     * @param userList List<UserTable>
     */
    fun delActiveUser(userList: List<UserTable>) {
        launchOnIoTryCatch({
            // Friends are deleted 100 at a time; delFriendsByPage records any failure in delCfg
            // instead of throwing.
            val delCfg = DelGpAConfig(pageSize = 100)
            val dbFidList = userList.map { it.uid }.toMutableList()
            repFriends.delFriendsByPage(delCfg, dbFidList)
            if (delCfg.viewError != null) {
                postViewError(delCfg.viewError!!)
                return@launchOnIoTryCatch
            }
            // The local friend cache is updated only after every page succeeded.
            userList.forEach {
                FriendsHelper.updateFriendCacheSendMsgByDel(it, delFriendByEvent = false, delSecretByEvent = false)
            }
            switchMainThread {
                ContactObservable.notifyIdsChanged(dbFidList)
            }
            // The same uid list that was sent for deletion is posted, so observers can drop these
            // rows.
            delActiveLiveData.postLiveDataValue(dbFidList)
        }, {
            handleException(it)
        })
    }

    /**
     * 请求不活泼的联系人列表
     * @param weeks Int
     */
    fun getActiveUserList(
        weeks: Int
    ) {
        launchOnIoTryCatch({
            // Activity is asked only for users already in the local user table; with none, the UI
            // gets null.
            val uidLocal = Dao.getUserDao()?.queryAllUsers()
            if (uidLocal.isNullOrEmpty()) {
                userLiveData.postLiveDataValue(null)
                return@launchOnIoTryCatch
            }
            val remoteActiveList =
                mutableListOf<PbUserEx.UserOnlineRoughInfo>()
            val idList = uidLocal.map { m ->
                m.uid
            }
            mUserReps.queryUsersActiveByPage(idList, remoteActiveList)
            if (remoteActiveList.size > 0) {
                val gUslist = mutableListOf<GUser>()
                remoteActiveList.forEach {
                    // The comparison is strict, so with weeks = 4 only users inactive for 5 or
                    // more weeks are kept.
                    if (it.weeks > weeks) {
                        // Remote entries with no local row are skipped, and the online text comes
                        // from the local login and logout times.
                        val table = uidLocal.firstOrNull { f ->
                            f.uid == it.uid
                        }
                        if (table != null) {
                            val onLine = SimpleUtils.getOnlineStatusText(
                                table.loginInTime,
                                table.loginOutTime,
                                table.onlineFlag
                            )
                            val userTable =
                                GUser(table, endStr = onLine)
                            gUslist.add(userTable)
                        }
                    }
                }
                // Sorted before posting so the UI receives the final order.
                ContactsHelper.sortSourceDatas(gUslist)
                userLiveData.postLiveDataValue(gUslist)
            } else {
                userLiveData.postLiveDataValue(null)
            }
        }, {
            userLiveData.postLiveDataValue(null)
        })
    }

    /**
     * 查询活跃度数据
     * @param page Int
     * @param isBox Boolean
     */
    fun queryGroupActiveMore(page: Int, isBox: Boolean) {
        launchOnIoTryCatchPrintTrack({
            // Pages the list cached by queryGroupActiveRefresh, 30 per page; no network call is
            // made here.
            val list = SimpleUtils.paginate(pageActiveList, page, 30)
            matchActive(list, isBox)
        })
    }

    fun queryGroupActiveRefresh(gid: Long, type: Int) {
        launchOnIoTryCatch({
            val gResponse = groupRepository.obtainGroupInfo(gid, true)
            if (!gResponse.success()) {
                userLiveData.postLiveDataValue(null)
                return@launchOnIoTryCatch
            }
            // The group's member count is posted to activeNum before the member and activity
            // queries.
            val mbCount = gResponse.body!!.count
            activeNum.postLiveDataValue(mbCount)
            val memberList = mutableListOf<GroupMemberTable>()
            // Both paged fetches report progress through progressLiveData while they run.
            queryGroupMembersFromNetwork(
                true,
                gid,
                memberList
            ) {
                progressLiveData.postLiveDataValue(it)
            }
            if (memberList.isEmpty()) {
                userLiveData.postLiveDataValue(null)
                return@launchOnIoTryCatch
            }
            val activeResult = mutableListOf<PbUserEx.UserOnlineRoughInfo>()
            groupRepository.queryUsersActiveByPage(memberList.map {
                return@map it.memberId
            }, activeResult) {
                progressLiveData.postLiveDataValue(it)
            }
            if (activeResult.isEmpty()) {
                userLiveData.postLiveDataValue(null)
                return@launchOnIoTryCatch
            }
            // Member rows keyed by uid, used below for role checks and aliases.
            val table = toMemberMap(memberList)
            var filter: List<PbUserEx.UserOnlineRoughInfo>? = null
            val meMember = Dao.getGroupMemberInfoDao()?.queryMember(gid, SpUserHelper.getUid())
            // If the current user has no local member row, filter stays null and the UI gets null.
            if (meMember != null) {
                // A root user sees every other member above the threshold; anyone else sees only
                // members with the plain member role, so admins are hidden from them.
                filter = if (GroupMemberType.isRoot(meMember.admin)) {
                    activeResult.filter {
                        it.uid != SpUserHelper.getUid() && (it.weeks > SimpleUtils.mapSignTypeToBits(type))
                    }
                } else {
                    activeResult.filter {
                        if (it.uid == SpUserHelper.getUid()) {
                            return@filter false
                        }
                        val meGid = table[it.uid]
                        return@filter GroupMemberType.isMember(meGid?.admin ?: 0) && (it.weeks > SimpleUtils.mapSignTypeToBits(
                            type
                        ))
                    }
                }
            }

            // The old pageActiveList is kept when nothing matches, because it is cleared only
            // after this check.
            if (filter.isNullOrEmpty()) {
                userLiveData.postLiveDataValue(null)
                return@launchOnIoTryCatch
            }
            pageActiveList.clear()
            filter?.forEach {
                val mem = table[it.uid]
                if (mem != null) {
                    val ti = it.ti
                    val to = it.to
                    val asSource = AUser(
                        it.uid,
                        mem.alias,
                        mem.admin,
                        SimpleUtils.getOnlineStatusText(
                            ti,
                            to,
                            if (ti == 0L && to == 0L)
                                1 else 0
                        )
                    )
                    pageActiveList.add(asSource)
                }
            }
            LogUtils.d("活跃度--显示--" + TimeUtils.getNowMills())
            // Sorting on a Boolean puts false first, so entries that are not plain members lead;
            // sortBy is stable, so the order is otherwise unchanged.
            pageActiveList.sortBy {
                GroupMemberType.isMember(it.admin)
            }
            // Only the first 30 entries are shown now; later pages come from queryGroupActiveMore.
            val list = SimpleUtils.paginate(pageActiveList, 0, 30)
            matchActive(list)
        }, {
            userLiveData.postLiveDataValue(null)
        })
    }

    /**
     * Emits the ids removed by delActiveGroup outside box mode and by delActiveUser, so the screen
     * can drop those rows.
     */
    val delActiveLiveData: MutableLiveData<List<Long>> by lazy {
        MutableLiveData<List<Long>>()
    }
}
