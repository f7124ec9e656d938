/*
 * Builds lists of users or group members whose online-info weeks value exceeds a threshold, and
 * removes selected users from a group or from the friend list. Each public method runs its work
 * inside launchTask and reports through LiveData: userListLiveData gets the filtered rows (or
 * null), countLiveData gets the server member count, and idListLiveData gets the ids that were
 * removed. Online data is fetched per id into a list passed to userRepo.queryOnlineInfo, then
 * matched back to the local records by uid.
 */
package com.calnevio.conversation.ui.active

import androidx.lifecycle.s

import com.calnevio.base.bean.serialize.SelectBoxDel
import com.calnevio.base.chat.ChatClient
import com.calnevio.base.chat.SessionIds
import com.calnevio.base.chat.SessionKey
import com.calnevio.base.data.repo.FriendRepository
import com.calnevio.base.data.repo.UserOnlineRepo
import com.calnevio.base.database.AppDatabase
import com.calnevio.base.database.SessionStore
import com.calnevio.base.database.entity.GroupMemberDatabase
import com.calnevio.base.database.entity.UserDatabase
import com.calnevio.base.event.AppEventBus
import com.calnevio.base.helper.FriendEventHelper
import com.calnevio.base.http.api.GroupApi
import com.calnevio.base.manager.GroupInfoManager
import com.calnevio.base.model.bean.serialize.GroupInfoEvent
import com.calnevio.base.model.bean.serialize.GroupInfoEventType
import com.calnevio.base.utils.CommonUtils
import com.calnevio.base.utils.GroupMemberHelper
import com.calnevio.base.utils.RandomNameUtils
import com.calnevio.base.utils.setValueSafe
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUserEx

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ActiveViewModel : BaseViewModel() {

    private val userRepo: UserOnlineRepo by lazy { UserOnlineRepo() }
    private val httpRepo: GroupApi by lazy { GroupApi() }
    private val friendRepo: FriendRepository by lazy { FriendRepository() }

    val userListLiveData: s<List<SelectBoxDel>?> by lazy {
        s<List<SelectBoxDel>?>()
    }
    val countLiveData: s<Int?> by lazy { s<Int?>() }

    val idListLiveData: s<List<Long>> by lazy { s<List<Long>>() }

    /**
     * Keeps local users whose weeks value is strictly greater than the threshold: with weeks = 2,
     * a user at 2 is dropped and one at 3 is kept. It posts null when there are no local users, no
     * online info comes back, or the task fails. If none pass the filter, it posts an empty list
     * rather than null.
     */
    fun getActiveUserList(weeks: Int) {
        launchTask({
            val list = AppDatabase.userDao().getUserList()
            if (list == null || list.isEmpty()) {
                userListLiveData.setValueSafe(null)
                return@launchTask
            }
            val idList = mutableListOf<PbUserEx.UserOnlineRoughInfo>()
            // queryOnlineInfo fills idList in place, so its size is checked only after this call.
            userRepo.queryOnlineInfo(list.map { it.uid }, idList)
            if (idList.size > 0) {
                val resultList = mutableListOf<SelectBoxDel>()
                idList.forEach { online ->
                    if (online.weeks > weeks) {
                        val db = list.find { it.uid == online.uid }
                        db?.apply {
                            resultList.add(SelectBoxDel(this, flagValidity = CommonUtils.getFlagValidity(loginInTime, loginOutTime, onlineFlag)))
                        }
                    }

                }
                userListLiveData.setValueSafe(resultList)
            } else {
                userListLiveData.setValueSafe(null)
            }
        }, {
            userListLiveData.setValueSafe(null)
        })

    }

    /**
     * gid 指定哪一個群查詢.
     * 本地成員數與群資訊的數量不符, 或本地沒有成員時, 重新同步群成員.
     */
    fun getActiveGroupMemberList(gid: Long, weeks: Int) {
        launchTask({
            val response = httpRepo.queryGroupInfo(gid, true)
            if (!response.success()) {
                userListLiveData.setValueSafe(null)
                return@launchTask
            }
            // The server member count is posted before the local comparison, so observers get it
            // even when no member list follows.
            val count = response.body!!.count
            countLiveData.setValueSafe(count)
            val cd = AppDatabase.groupMemberDao().getMemberCount(gid)
            // A missing local count is treated as 0. When the counts differ, or they match but the
            // local list is empty, the members are resynced and nothing is posted to
            // userListLiveData from this call. For example, server 12 against local 10 triggers a
            // sync.
            if ((cd ?: 0) == count) {
                val memList = AppDatabase.groupMemberDao().getMemberList(gid)
                if (CommonUtils.isListEmpty(memList)) {
                    GroupInfoManager.syncGroupMembers(gid, true)
                } else {
                    matchMemberList(memList, weeks)
                }
            } else {
                GroupInfoManager.syncGroupMembers(gid, true)
            }
        }, {
            userListLiveData.setValueSafe(null)
        })
    }

    /**
     * Sends one request per user in order and keeps only the users whose request succeeded, so a
     * partial failure still handles the others. If none succeed, it calls callback(-91). Otherwise
     * it updates local state, posts an event on the main thread and publishes the removed uids to
     * idListLiveData.
     */
    fun delActiveUser(userList: MutableList<UserDatabase>, isGroup: Boolean = false, gid: Long = -1) {
        launchTask({
            var successUserDbs = mutableListOf<UserDatabase>()
            if (isGroup) {
                for (uDb in userList) {
                    // The last three arguments are the current user as the acting role and the
                    // literal 1.
                    val response = httpRepo.removeGroupMembers(gid,
                            listOf(PbTypes.IdName.newBuilder().setId(uDb.uid).setName(uDb.nickname).build()),
                            PbTypes.GroupRole.newBuilder().setId(RandomNameUtils.getMyUid()).setName(RandomNameUtils.getMyNickname()).build(),
                            1)
                    if (response.success()) {
                        successUserDbs.add(uDb)
                    }
                }
            } else {
                for (uDb in userList) {
                    val response = friendRepo.updateFriendStatus(uDb.uid, PbFriend.FriendInfoStatus.FIS_Removed)
                    if (response.success()) {
                        // A friend whose server update succeeded is counted only if a local record
                        // exists. The reloaded record, not the passed one, is marked as not a
                        // friend, saved, and has its session removed.
                        AppDatabase.userDao().getUser(uDb.uid)?.let { userDb ->
                            userDb.isFriend = false
                            AppDatabase.userDao().update(userDb)
                            successUserDbs.add(userDb)
                            SessionStore.remove(SessionKey.ofUser(uDb.uid))
                            // The session listener is notified on the main thread. The database
                            // and network work stays in the launchTask context.
                            withContext(Dispatchers.Main) {
                                ChatClient.getInstance().getSessionListener()?.onSessionRemoved(SessionIds.forUser(uDb.uid))
                            }
                        }
                    }
                }
            }
            if (successUserDbs.isEmpty()) {
                callback(-91)
                return@launchTask
            }
            var uidList = successUserDbs.map { it.uid }
            if (isGroup) {
                // Group removals are applied locally only for the uids that succeeded, and then
                // the change is broadcast under "bus_tag_group_info_change".
                GroupMemberHelper.deleteMembers(uidList, gid)
                withContext(Dispatchers.Main) {
                    AppEventBus.post("bus_tag_group_info_change", GroupInfoEvent(GroupInfoEventType.GPM_DEL, uidList = uidList))
                }
            } else {
                withContext(Dispatchers.Main) {
                    FriendEventHelper.notifyFriendsDeleted(successUserDbs)
                }
            }
            idListLiveData.setValueSafe(uidList)
        }, { e ->
            callback(-91, getErrorMessage(e))
        })
    }

    /**
     * @param memDbList , 群成員列表
     * @param uMap , 成員 id 對應的用戶資料.
     *  @param weeks , 時間.
     */
    fun obtainGroupMembersByNet(weeks: Int, memDbList: List<GroupMemberDatabase>, uMap: Map<Long, UserDatabase>) {
        // Same filtering as matchMemberList, but with a caller-supplied user map, so no user
        // lookup is made.
        launchTask({
            matchMemberList(memDbList, weeks, uMap)
        }, {
            userListLiveData.i(null)
        })

    }

    /**
     * @param uMap , 若有則用, 若無(null)則查新值.
     */
    suspend fun matchMemberList(list: List<GroupMemberDatabase>, weeks: Int, uMap: Map<Long, UserDatabase>? = null) {
        val resultList = mutableListOf<SelectBoxDel>()
        val useridList = mutableListOf<PbUserEx.UserOnlineRoughInfo>()
        userRepo.queryOnlineInfo(list.map { it.memberId }, useridList)
        if (useridList.size > 0) {
            val innerList = mutableListOf<GroupMemberDatabase>()
            useridList.forEach {
                // Excludes the current user as well as anyone at or below the weeks threshold. A
                // member counts only if its batId is non-empty, and only the first member found
                // for each uid is used.
                if (it.weeks > weeks && it.uid != RandomNameUtils.getMyUid()) {
                    val findItem = list.find { mem -> mem.memberId == it.uid && mem.batId.isNotEmpty() }
                    findItem?.apply {
                        innerList.add(this)
                    }
                }
            }
            var userMap = uMap
            // Users are looked up only for the members that passed the filter.
            if (userMap == null) {
                userMap = friendRepo.getUserMap(innerList.map { it.memberId }, true)
            }
            innerList.forEach {
                // Members with no entry in the user map are silently dropped. The alias shown
                // comes from the member record, and the login fields come from the user record.
                userMap[it.memberId]?.let { db ->
                    val flag = CommonUtils.getFlagValidity(db.loginInTime, db.loginOutTime, db.onlineFlag)
                    resultList.add(SelectBoxDel(db, alias = it.alias, flagValidity = flag))
                }
            }
            userListLiveData.setValueSafe(resultList)
        } else {
            userListLiveData.setValueSafe(null)
        }

    }
}
