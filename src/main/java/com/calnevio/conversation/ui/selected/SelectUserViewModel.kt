/*
 * Loads the users shown by a selection screen and runs the batch actions chosen there: deleting
 * friends, making group managers, removing group members and adding users as secret friends.
 * loadUsers sends group-member queries to the inherited queryGroupMember. Every other query goes
 * to getContacts, which reads contacts from the database, filters them, may check them against a
 * group's members, sorts them and posts them to userLiveData. Every job runs inside
 * launchOnIoTryCatchWithDefaults. Each action reports through its own LiveData, or through
 * sendError and postThrowable.
 */
package com.calnevio.conversation.ui.selected

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GInfo
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.SecretFriends
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.model.group.BGMViewModel
import com.calnevio.base.work.repository.FriendRepository
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.secretchat.repository.SecretRepository
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.ContactsHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbTypes

/**
 * userLiveData, gInfoLiveData, groupRepository, queryGroupMember and queryGroupMembersFromNetwork
 * are not declared here, so they are reached through the BGMViewModel base.
 */
class SelectUserViewModel : BGMViewModel() {
    /**
     * 拉取人员为密信好友
     */
    private val mSecretRep: SecretRepository by lazy { SecretRepository() }
    /**
     * Posted only with true, and only after secretUserAdd succeeds. A failed request goes through
     * sendError, so observers never receive false from this class.
     */
    val pullSecretLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    private val repFriends: FriendRepository by lazy{ FriendRepository() }

    /**
     * Holds only the uids whose delete request succeeded. It is never posted empty, because an
     * empty result goes to sendError instead.
     */
    val delFriendsLiveData: MutableLiveData<MutableList<Long>> by lazy{ MutableLiveData() }

    /**
     * The first value means at least one user was promoted, the second that all of them were, and
     * the third carries an error only when none were. For example, 2 successes out of 3 users post
     * (true, false, null).
     */
    val groupAddManagerLiveData: MutableLiveData<Triple<Boolean, Boolean, ViewError?>> by lazy { MutableLiveData() }

    fun loadUsers(extra: SelectedEnterData) {
        // The early return means the contact path never runs for group-member queries.
        if(extra.queryGroups()){
            //选择群成员
            getGroupAllMember(extra)
            return
        }
        getContacts(extra)
    }

    /**
     * Any exception in the block posts null to userLiveData, so observers must treat null as "no
     * users".
     */
    private fun getContacts(extra: SelectedEnterData) {
        launchOnIoTryCatchWithDefaults(
            block = {

                var groupMemberDbList:MutableList<GroupMemberTable>? = null
                var dbs: MutableList<UserTable>? = null
                when (extra.type) {
                    31 -> {
                        //选择密友
                        dbs = Dao.userDao?.listSecretFriends()?.toMutableList()
                    }
                    26 -> {
                        //快速发起群聊
                        dbs = Dao.userDao?.listFriendsNotSecret()?.toMutableList()
                    }
                    else -> {
                        //全部好友
                        dbs = Dao.userDao?.getFriendsAsync()?.toMutableList()
                    }
                }
                if(dbs.isNullOrEmpty()){
                    // Also reached when userDao is null, because dbs then stays null.
                    postLiveDataValue(userLiveData, null)
                }else{
                    // A row starts checked only when sUid is non-zero and equals its uid, so 0
                    // means nothing is preselected.
                    var dstList = dbs.map { table ->
                        val status = SimpleUtils.getOnlineStatusText(table.loginInTime, table.loginOutTime, table.onlineFlag)
                        val boo = extra.sUid != 0L && table.uid == extra.sUid
                        GUser(uDb = table, isChecked = boo, endStr = status)
                    }.toMutableList()

                    // delUidArrStr is parsed with Gson as a JSON array of Long, and every contact
                    // whose uid appears in it is dropped. For example, "[5,9]" removes uids 5 and
                    // 9.
                    if(extra.delUidArrStr.isNotEmpty()){
                        val arr  = GsonUtils.getGson().fromJson(extra.delUidArrStr, Array<Long>::class.java)
                        val it = dstList.iterator()
                        while (it.hasNext()){
                            val next = it.next()
                            for (id in arr){
                                if(next.uDb.uid == id){
                                    it.remove()
                                }
                            }
                        }
                    }
                    // A gid of 0 skips the group check entirely, so all filtered contacts are
                    // kept.
                    val gId = extra.gid
                    //为保证群成员数据一致性，在选择用户时，会先请求群资料，以获取现在群成员真实的数量。若数据库中群成员数量与请求到的不一致，会重新拉取一次群成员数据
                    var count = 0
                    var dbCount = 0
                    if(gId != 0L){
                        //先获取群信息，获取群成员数量
                        val groupInfoQuery = groupRepository.obtainGroupInfo(gId, true)
                        // The member count comes from the server, not from the local table.
                        if(groupInfoQuery.success()){
                            val body = groupInfoQuery.body!!
                            //群成员数量
                            count = body.count
                            // The local group row is rewritten with the fresh count, and
                            // gInfoLiveData is posted before any member list.
                            val groupTable = GroupDbHelper.instance.updateGroupInfo(body.group, count)
                            //群帮助
                            val groupInfo = GInfo(groupTable.isGroupMemberHelp(), count, groupTable)
                            postLiveDataValue(gInfoLiveData, groupInfo)
                            // If the DAO is null, dbCount stays 0, so any non-zero server count
                            // forces a network fetch.
                            dbCount = Dao.groupMemberInfoDao?.queryMemberCount(gId) ?: 0
                        }else{
                            // Failing to read the group info posts null and ends the block without
                            // posting any contacts.
                            userLiveData.postValue(null)
                            return@launchOnIoTryCatchWithDefaults
                        }
                        groupMemberDbList = ArrayList()
                        // For example, a server count of 12 against 10 stored rows triggers the
                        // network fetch; equal counts reuse the stored members ordered by admin.
                        if(count != dbCount){
                            //网络拉取
                            queryGroupMembersFromNetwork(true, gId, groupMemberDbList, null)
                        }else{
                            val dbList = Dao.groupMemberInfoDao?.queryMembersOrderByAdmin(gId) ?: ArrayList()
                            groupMemberDbList.addAll(dbList)
                        }
                        //去除群中已有成员
                        val contactDbIt = dstList.iterator()
                        // Contacts who are already members are removed, so the picker offers only
                        // people outside the group.
                        while (contactDbIt.hasNext()) {
                            val contact = contactDbIt.next()
                            for (db in groupMemberDbList){
                                if (contact.uDb.uid == db.memberId) {
                                    contactDbIt.remove()
                                }
                            }

                        }
                    }
                    val list = ArrayList<GUser>()
                    // Type 26 adds a recent-chat section in front of the sorted contacts.
                    if (extra.type == 26) {
                        //快速发起群聊查询最近聊天的10个好友
                        val dbList = Dao.conversationListDao?.getLatestConversations(10) ?: ArrayList()
                        for (table in dbList) {
                            if (ConversationHelper.instance.isGroupChat(table.type)) {
                                //群聊跳过
                                continue
                            }

                            if (table.id == 200L || table.id == SpUserHelper.getUid()) {
                                //本地会话跳过
                                continue
                            }
                            val uDb = UserCache.get(table.id, false, 0L, 0)
                            // Only users who are not secret, not killed and not disabled enter the
                            // recent section.
                            if (uDb != null && !uDb.isSecret && !uDb.isKill() && !uDb.isDisable()) {

                                // The same user is removed from dstList, so they do not appear
                                // twice, once under the recent tag and once in the sorted list.
                                val contactDbIt2 = dstList.iterator()
                                while (contactDbIt2.hasNext()) {
                                    val contactDb = contactDbIt2.next()
                                    if (uDb.uid == contactDb.uDb.uid) {
                                        contactDbIt2.remove()
                                    }
                                }
                                val status = SimpleUtils.getOnlineStatusText(uDb.loginInTime, uDb.loginOutTime, uDb.onlineFlag)
                                list.add(GUser(uDb = uDb, endStr = status)
                                    .setCustomIndexTag(UiUtil.instance.getString2(R.string.recent_chat))
                                    .setBarCustomIndexTag("↑"))
                            }
                        }
                        // Only dstList is sorted, so the recent section keeps the conversation
                        // order it was read in.
                        ContactsHelper.instance.sortSourceDatas(dstList)
                        list.addAll(dstList)
                        postLiveDataValue(userLiveData, list)
                    } else {
                        ContactsHelper.instance.sortSourceDatas(dstList)
                        list.addAll(dstList)
                        postLiveDataValue(userLiveData, list)
                    }
                }

            }, error = {
                userLiveData.postValue(null)
            }
        )
    }


    /**
     * Reports only through whatever queryGroupMember posts; an exception posts null to
     * userLiveData.
     */
    private fun getGroupAllMember(extra: SelectedEnterData){
        launchOnIoTryCatchWithDefaults(block = {
            queryGroupMember(extra.gid, extra.type)

        }, error = {
            postLiveDataValue(userLiveData, null)
        })
    }

    /**
     * 删除好友
     *
     * @param userList
     */
    fun delFriends(userList: MutableList<UserTable>) {
        // Users are deleted one request at a time, and a failure is skipped rather than stopping
        // the loop. With 3 users and 1 failure, ids ends with 2 uids.
        launchOnIoTryCatchWithDefaults(block = {
            val ids = mutableListOf<Long>()
            for (table in userList) {
                val response = repFriends.delOrBlackFriends(table.uid, PbFriend.FriendInfoStatus.FIS_Removed)
                if (response.success()) {
                    FriendsHelper.updateFriendCacheSendMsgByDel(table, delFriendByEvent = false, delSecretByEvent = false)
                    ids.add(table.uid)
                }
            }
            if (ids.isEmpty()) {
                // Reached only when every request failed, or when userList was empty.
                sendError(-91)
            } else {
                // ContactObservable is notified on the main thread, and delFriendsLiveData is
                // posted after that.
                switchMainThread { ContactObservable.instance.notifyIdsChanged(ids) }
                postLiveDataValue(delFriendsLiveData, ids)
            }
        }, error = {
            postThrowable(it)
        })
    }

    /**
     * 设为管理员
     */
    fun groupAddManager(gid: Long, userList: MutableList<UserTable>, isSuper: Boolean) {
        // msg keeps only the error from the last failed request; earlier errors are overwritten.
        launchOnIoTryCatchWithDefaults(block = {
            var msg = ""
            var succCount = 0
            for (db in userList) {
                val identity = PbTypes.IdName.newBuilder().setId(db.uid).setName(db.nickname).build()
                val response = groupRepository.obtainGroupAddManager(gid, identity, isSuper)
                // Success is judged by code 200 here rather than by success(). On success, the
                // stored member type is updated to a value chosen by isSuper.
                if (response.code == 200) {
                    succCount++
                    //更新群成员角色
                    GroupDbHelper.instance.updateGroupMemberType(gid, db.uid, if (isSuper) { 10 } else { 8 })
                }else{
                    msg = response.error
                }
            }
            if (succCount == 0) {
                // The error code -13001 is also used in the exception handler, so observers get
                // the same code either way.
                postLiveDataValue(groupAddManagerLiveData, Triple(false, false, ViewError(-13001, msg)))
            } else {
                if (succCount == userList.size) {
                    postLiveDataValue(groupAddManagerLiveData, Triple(true, true, null))
                } else {
                    postLiveDataValue(groupAddManagerLiveData, Triple(true, false, null))
                }
            }
        }, error = {
            postLiveDataValue(groupAddManagerLiveData, Triple(false, false, ViewError(-13001, toErrorMessage(it))))
        })
    }


    /**
     * Receives every requested uid after the single batch removal succeeds.
     */
    val ldLetMemberOut: MutableLiveData<MutableList<Long>> by lazy { MutableLiveData() }
    /**
     * 移除群成员
     *
     * @param listMember  成员标识
     * @param gid         群 id
     */
    fun letMemberOut(listMember: MutableList<UserTable>, gid: Long) {
        // One request removes the whole list, so the outcome covers all members together. When
        // disposeSimpleResultWithDefaults returns false, nothing is posted to ldLetMemberOut here.
        launchOnIoTryCatchWithDefaults(block = {
            val inviteList = mutableListOf<PbTypes.IdName>()
            listMember.forEach {
                inviteList.add(PbTypes.IdName.newBuilder().setId(it.uid).setName(it.nickname).build())
            }
            val response = groupRepository.leaveGroupMember(gid, inviteList)
            if (disposeSimpleResultWithDefaults(response)) {
                val ids = listMember.map { it.uid }.toMutableList()
                // Local member rows are deleted only after the server accepted the removal.
                GroupDbHelper.instance.letMembersOut(ids, gid)
                postLiveDataValue(ldLetMemberOut, ids)
            }
        }, error = {
            sendError(-91,  toErrorMessage(it))
        })
    }


    /**
     * 拉取人员为密信好友
     */
    fun pullSelect(userDbList: MutableList<UserTable>) {
        // All uids go in one secretUserAdd request, so either every user is updated locally or
        // none is.
        launchOnIoTryCatchWithDefaults(
            block = {
                var userIds = userDbList.map { it.uid }
                val response = mSecretRep.secretUserAdd(userIds)
                if (response.success()) {
                    for (item in userDbList) {
                        // Each user is marked secret, saved back to UserCache and added to
                        // SecretFriends, so later lookups see the new state.
                        item.isSecret = true
                        UserCache.saveUser(item.uid, item)
                        SecretFriends.instance.addUids(item.uid)
                    }
                    postLiveDataValue(pullSecretLiveData, true)
                    // This notification runs on the main thread after pullSecretLiveData has been
                    // posted.
                    switchMainThread {
                        FriendsHelper.notifyUsersDeleted(userDbList)
                    }
                } else {
                    // The server's own code and message are passed on unchanged.
                    sendError(response.code, response.error)
                }
            },
            error = { postThrowable(it) }
        )
    }
}
