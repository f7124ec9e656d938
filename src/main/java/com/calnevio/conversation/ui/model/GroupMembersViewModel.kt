/*
 * Backs the group member, group apply and group blacklist screens. Each public method starts a
 * coroutine through launchCatching or launchSilently, calls groupRepository or another repository,
 * writes what comes back into the local database through Dao, GroupDbHelper or DbConverter, and
 * posts the result to one of the lazily created LiveData fields. Errors go to postError,
 * sendError, handleError or a failure value on the matching LiveData. The only state kept between
 * calls is the apply-list cursor lastCtms, so a refresh call must come before any load-more call.
 * getGroupDetailByCreate runs its steps in a fixed order (group info, then my own member row, then
 * a short member list) and posts a partly filled GroupDetail as soon as a step fails or the group
 * state ends the chain.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.GroupInfoMember
import com.calnevio.base.bean.serialize.GMInviteApplyMeta
import com.calnevio.base.bean.serialize.GMJoinApplyMeta
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.bean.serialize.GroupApplyBean
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.message.GroupNotificationPoster
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.paging.GConfig
import com.calnevio.base.paging.RequestConfig
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.model.group.BGMViewModel
import com.calnevio.base.work.repository.SearchRepository
import com.calnevio.conversation.R
import com.calnevio.conversation.repositories.MessageStickyRepository
import com.calnevio.conversation.ui.entity.GroupDetail
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.utils.ContactsHelper
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postData
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupEx
import com.dorlarix.im.PbNowTop
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

class GroupMembersViewModel : BGMViewModel() {
    /**
     * Page size for each getGroupApplyList request.
     */
    val pageSize = 20

    /**
     * Apply-list cursor shared by all getGroupApplyList calls. It starts at Long.MAX_VALUE and is
     * set back to that value on refresh. After each page it holds the ctms of that page's last
     * entry, so the next non-refresh call continues from there.
     */
    private var lastCtms: Long = Long.MAX_VALUE
    private var memberType: GroupMemberType = GroupMemberType.NONE

    /**
     * Carries the uids removed by letMemberOut, posted only after the server accepts the request
     * and the local rows have been updated.
     */
    val ldLetMemberOut by lazy { MutableLiveData<List<Long>>() }

    /**
     * The first value is the isRefresh flag of the request, so the observer can tell a replace
     * from an append. The second value is null when the request failed.
     */
    val ldGroupApply by lazy { MutableLiveData<Pair<Boolean, MutableList<GroupApplyBean>?>>() }
    /**
     * Holds (isBlack, status, position) of an apply that has been handled, so the observer can
     * update the row at that position.
     */
    val ldDisposeGroupApply by lazy { MutableLiveData<Triple<Boolean, PbGroup.GroupApplyStatus, Int>>() }

    /**
     * Holds (success, the remove flag that was passed in, error). The error is null on success.
     */
    val addGroupToContactsLiveData by lazy { MutableLiveData<Triple<Boolean, Boolean, ViewError?>>() }
    val rejectAllLiveData by lazy { MutableLiveData<Boolean>() }
    val clearAllLiveData by lazy { MutableLiveData<Boolean>() }

    val ldGroupMyRemarksLiveData by lazy { MutableLiveData<String?>() }
    val ldGroupMyRemarksInGroupLiveData by lazy { MutableLiveData<String?>() }

    val groupDetailLiveData by lazy { MutableLiveData<GroupDetail?>() }
    val groupMembersLiveData by lazy { MutableLiveData<List<GroupInfoMember>>() }

    val gpmInfoLiveData by lazy { MutableLiveData<GroupInfoTable>() }
    val gpRootAdminLiveData by lazy { MutableLiveData<List<GUser>?>() }

    val groupMailLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Page size for getMailList. A page with at least this many entries triggers another request.
     */
    private val pageMax = 100

    val turnSuccessLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Built on first use. Only loadGroupTopMsg uses it.
     */
    private val mMessageStickyRepository by lazy { MessageStickyRepository() }

    /**
     * Holds the first sticky message of the group, or null when the request returned no body or an
     * empty list.
     */
    val msgTopLiveData by lazy { MutableLiveData<PbNowTop.NewsTop?>() }
    val delBanLiveData by lazy { MutableLiveData<List<Long>>() }
    val addUserToBlackLiveData by lazy { MutableLiveData<GUser>() }
    val delMemberLiveData by lazy { MutableLiveData<List<Long>>() }

    private val mUserSearchRep by lazy { SearchRepository() }

    val groupRoleLiveData by lazy { MutableLiveData<PbTypes.GroupRoles?>() }

    /**
     * Fetches the group info with the flag set to true. When the body has a group, it stores the
     * group together with the member count through GroupDbHelper.updateGroupInfo and returns the
     * stored row. It returns null on a failed response or when the body has no group.
     * queryGroupInfo, setGroupInfoName and getGroupDetailByCreate use it.
     */
    private suspend fun queryGroupInfoUpdateDb(gid: Long): GroupInfoTable? {
        val response = groupRepository.obtainGroupInfo(gid, true)
        if (response.success()) {
            val body = response.body!!
            if (body.hasGroup()) {
                return GroupDbHelper.updateGroupInfo(body.group, body.count)
            }
        }
        return null
    }

    /**
     * 查询部分群成员信息
     * @param gid Long
     * @param meAdmin Int
     * @return List<GroupInfoMember>
     */
    private suspend fun queryGroupPartMember(gid: Long, meAdmin: Int): List<GroupInfoMember> {
        // Fetches one page of members, looks up their users, fills alias and cache for each member
        // whose user was found, and stores every row, including members with no user found.
        val memList = mutableListOf<GroupMemberTable>()
        getGroupMemberList(gid, memList)
        val uidMap =
            UserQuerier.queryUsers(memList.map { it.memberId }, 5L, 60000)
        memList.forEach {
            uidMap[it.memberId]?.let { table ->
                DbConverter.fillGroupMemberAlias(table, it)
                DbConverter.updateGroupMemberCache(gid, it, table, false)
            }
        }
        // If groupMemberDao() returns null, nothing is stored, but the list is still returned.
        Dao.groupMemberDao()?.insertAllSuspend(memList)
        return memList.map { GroupInfoMember(admin = it.admin, alias = it.alias, userDb = uidMap[it.memberId]) }
            .run {
                // The result is cut to 11 entries when my role passes GroupMemberType.isMember and
                // to 10 otherwise. For example, 30 fetched members with a member role give 11. A
                // list shorter than the limit is returned whole.
                this.take(
                    if (GroupMemberType.isMember(meAdmin))
                        11
                    else 10
                )
            }
    }

    /**
     * 通过网络分页查询群受限成员信息
     * @param gid Long
     * @param l MutableList<PbGroupEx.GroupUserDelInfo>
     * @param u Long uid
     */
    private suspend fun queryGroupRestrictedMemberListByNet(
        gid: Long, l: MutableList<PbGroupEx.GroupUserDelInfo>,
        u: Long, dl: Long
    ) {
        // The first call passes 0 for both u and dl. A failed or empty response ends the recursion
        // without an error, and l keeps the entries that earlier pages added.
        val response = groupRepository.queryGroupRestrictedMember(gid, u, dl)
        if (response.success() && response.body!!.dataCount > 0) {
            val list = response.body!!.dataList
            val last = list.last()
            l.addAll(list)
            // The restricted list is read in pages of 50 and recursion continues only while a page
            // is full. The cursor for the next page is the uid and ctm of the last entry of the
            // current page.
            if (response.body!!.dataCount >= 50) {
                queryGroupRestrictedMemberListByNet(gid, l, last.uid, last.ctm)
            }
        }
    }

    /**
     * 查询自己的群信息
     * @param gid Long
     * @return GroupMemberTable?
     */
    private suspend fun queryMyGroupInfo(gid: Long): GroupMemberTable? {
        // Requests only my own uid and expects exactly one entry back. Any other count, or a
        // failed response, returns null.
        val response =
            groupRepository.obtainGroupOneMembersInfo(gid, listOf(SpUserHelper.myUid))
        if (!response.success()) return null
        val dataList = response.body!!.dataList
        if (dataList.size != 1) return null
        val myMember = DbConverter.groupMemberInfoToTable(dataList[0])
        // When my user can't be loaded, the converted row is returned without an alias, without a
        // cache update and without being stored.
        val myUser = UserQuerier.queryUsers(listOf(SpUserHelper.myUid))[myMember.memberId]
            ?: return myMember
        DbConverter.fillGroupMemberAlias(myUser, myMember)
        DbConverter.updateGroupMemberCache(gid, myMember, myUser, false)
        Dao.groupMemberDao()?.insertSuspend(myMember)
        return myMember
    }


    /**
     * Lifts the speaking ban for silentAll one slice at a time. Each slice is config.pageSize uids
     * starting at config.page, and each is sent with a ban time of 0. On success the slice is
     * added to l and saved locally with ban time 0. A failed slice stops the chain, so l holds
     * only the slices that went through. config.page is changed in place.
     */
    private suspend fun relieveSilentAll(
        gid: Long,
        config: RequestConfig,
        silentAll: List<Long>,
        l: MutableList<Long>
    ) {
        // Example: with 120 uids and pageSize 50, page 0 takes 0–49, page 1 takes 50–99 and page 2
        // takes 100–119. The last slice has 20 entries, fewer than 50, so no further call is made.
        val list = silentAll.drop(config.page * config.pageSize).take(config.pageSize)
        if (list.isNullOrEmpty()) {
            return
        }
        val response =
            groupRepository.setGroupMemberIsBanSpeak(gid,
                0L, idNames = list.map { PbTypes.IdName.newBuilder().setId(it).build() })
        if (response.success()) {
            l.addAll(list)
            list.forEach { uid ->
                GroupDbHelper.saveMemberBanTime(uid, gid, 0L)
            }
            // A full page only means more may follow. The next call returns early if the slice
            // yields nothing, so an exact multiple of the page size ends there.
            if (list.size == config.pageSize) {
                config.page = config.page + 1
                relieveSilentAll(gid, config, silentAll, l)
            }
        }
    }

    /**
     * Adds the converted rows to m. A failed or empty response leaves m as it was.
     */
    private suspend fun getGroupMemberList(gid: Long, m: MutableList<GroupMemberTable>) {
        // This is one request of obtainGroupMemberInfo's default page size. Members beyond that
        // size are not fetched.
        val response = groupRepository.obtainGroupMemberInfo(gid)
        if (response.success()) {
            if (response.body!!.dataCount > 0) {
                response.body?.dataList!!.map {
                    DbConverter.groupMemberInfoToTable(it)
                }.also { memb ->
                    m.addAll(memb)
                }
            }
        }
    }

    /**
     * The gid argument acts as a cursor for obtainGroupList. The first call passes 0, and each
     * later call passes the largest gid of the page before it. Every page is added to list.
     * Example: a page of 100 entries (pageMax) leads to a request from its largest gid, while a
     * page of 40 ends the loop.
     */
    suspend fun getMailList(list: MutableList<PbGroup.GroupUserGroupInfo>, gid: Long) {
        val response =
            groupRepository.obtainGroupList(gid, 0, pageMax)
        // A non-200 code or a missing body ends the loop, and list keeps the pages already added.
        if (response.code != 200
            || (response.code == 200 && response.body == null)
        )
            return
        val size = response.body?.dataCount ?: 0
        val groupList = response.body!!.dataList
        list.addAll(groupList)
        if (size >= pageMax) {
            val maxGid = groupList.map {
                it.gid
            }.maxOrNull() ?: return
            getMailList(list, maxGid)
        }
    }

    /**
     * An empty list returns without a request. On success the members are removed from local
     * storage first, and then the ids are posted. An exception is posted with code -99.
     */
    fun letMemberOut(gid: Long, list: List<PbTypes.IdName>) {
        if (list.isEmpty()) return
        launchCatching({
            val response = groupRepository.leaveGroupMember(gid, list)
            if (checkResponse(response)) {
                val uidsLong = list.map { it.id }
                GroupDbHelper.letMembersOut(uidsLong, gid)
                ldLetMemberOut postData uidsLong
            }
        }) {
            postError(-99, errorMessage(it))
        }
    }

    /**
     * Loads one page of join applies, starting at lastCtms. Failed responses and exceptions both
     * post (isRefresh, null) so the list can stop loading. Exceptions also post an error with code
     * -99.
     */
    fun getGroupApplyList(gid: Long, isRefresh: Boolean) {
        if (isRefresh) lastCtms = Long.MAX_VALUE
        launchCatching({
            val response =
                groupRepository.obtainGroupApplyList(gid, lastCtms, 0, pageSize)
            if (response.success()) {
                val list = response.body!!.dataList
                var mCtms = 0L
                if (list.size > 0) {
                    mCtms = list.last().ctms
                }
                // The next cursor is the ctms of the last item of this page. An empty page sets
                // it to 0.
                lastCtms = mCtms
                val listInput = list.map {
                    GroupApplyBean().serviceBean2This(it)
                }
                ldGroupApply postData Pair(isRefresh, listInput.toMutableList())
            } else ldGroupApply postData Pair(
                isRefresh,
                null
            )
        }) {
            ldGroupApply postData Pair(isRefresh, null)
            postError(-99, errorMessage(it))
        }
    }


    /**
     * oldList is the blacklist already loaded. addToGroupBlackPSign checks the found user against
     * it to reject duplicates.
     */
    fun addToGroupBlack(gid: Long, inputStr: String, oldList: List<GUser>) {
        // When the attempts left for this tag are 0 or less, an image captcha must be passed
        // first, and its sign goes with the request. Otherwise the request is sent with a null sign.
        if (HttpImageCaptchaHelper.isAttemptsExhausted("addToGroupBlack")) {
            // The captcha's sign is passed on through onSuccess. The error pair is posted as its
            // code and message.
            HttpImageCaptchaHelper.showImageVerifyIfNeeded(
                SpUserHelper.myUid,
                "addToGroupBlack",
                onSuccess = {
                    addToGroupBlackPSign(gid, inputStr, oldList, it)
                },
                forceChallenge = true,
                onError = {
                    postError(it.first, it.second)
                }
            )
        } else
            addToGroupBlackPSign(gid, inputStr, oldList, null)
    }

    /**
     * The executor id is the bean's eid, not my own uid. position is passed through to
     * ldDisposeGroupApply.
     */
    fun agreeGroupApply(gid: Long, bean: GroupApplyBean, position: Int) {
        disposeGroupApply(gid, bean.eid, listOf(bean), PbGroup.GroupApplyStatus.GAS_Agreed, position)
    }

    /**
     * When isBlack is true, the applicant is also put on the group blacklist once the ignore
     * succeeds. See disposeGroupApply.
     */
    fun ignoreGroupApply(gid: Long, bean: GroupApplyBean, position: Int, isBlack: Boolean = false) {
        disposeGroupApply(gid, bean.eid, listOf(bean), PbGroup.GroupApplyStatus.GAS_Ignored, position, isBlack)
    }

    /**
     * Fetches the sticky messages of the group and posts the first one, or null.
     */
    private fun loadGroupTopMsg(gid: Long, detail: GroupDetail, msgId: Long) {
        launchSilently {
            msgTopLiveData postData mMessageStickyRepository.queryStickyMsgList(gid).body?.dataList?.firstOrNull()
        }
    }

    /**
     * Ignores every apply in list with one request, using my own uid as executor. Each applicant
     * is sent as an IdName of uid and apply name. It posts the result of checkResponse, or false
     * on an exception. No local rows are changed here.
     */
    fun rejectAll(gid: Long, list: List<GroupApplyBean>) {
        launchCatching({
            val response = groupRepository.disposeGroupApply(
                gid, SpUserHelper.myUid,
                list.map { PbTypes.IdName.newBuilder().setId(it.uid).setName(it.applyUserName).build() }.toMutableList(),
                PbGroup.GroupApplyStatus.GAS_Ignored
            )
            rejectAllLiveData postData checkResponse(response)
        }) { rejectAllLiveData postData false }
    }


    /**
     * 添加用户到群黑名单
     * @param gid Long 群号
     * @param inputStr String 输入框内容。uid/用户名
     */
    private fun addToGroupBlackPSign(
        gid: Long
        , inputStr: String
        , oldList: List<GUser>
        , sign: PbSign.Sign?
    ) {
        // Finds the user by uid or name, checks that the user is neither me nor already in
        // oldList, checks role limits against the local member rows, then sends the blacklist
        // request. Every rejection posts an error and stops.
        launchCatching({
            //根据输入的内容返回uid和用户名
            val result = mUserSearchRep.searchUserInfoReturnList(inputStr, 1, 0, 1)
            if (result == null) {
                postError(404, UiUtil.instance.getString(R.string.add_group_black_fail))
                return@launchCatching
            }
            val apply = result[0]
            if (apply.uid == SpUserHelper.myUid) {
                postError(-91, UiUtil.instance.getString(R.string.me_cannot_add_to_group_black))
                return@launchCatching
            }
            // Duplicates are matched by uid only.
            if (oldList.any {
                    it.uDb.uid == apply.uid
                }) {
                postError(-91, UiUtil.instance.getString(R.string.add_to_group_black_repeat))
                return@launchCatching
            }
            // Role checks run only when the target has a local member row. A target with no local
            // row goes straight to the request.
            val applyAdmin = Dao.groupMemberDao()?.queryMember(
                gid, apply.uid
            )

            if (applyAdmin != null) {
                val myAdmin = Dao.groupMemberDao()?.queryMember(
                    gid, SpUserHelper.myUid
                )
                if (myAdmin != null && GroupMemberType.isNormalAdmin(myAdmin.admin)
                    && !GroupMemberType.isMember(
                        applyAdmin.admin
                    )
                ) {
                    postError(-91, UiUtil.instance.getString(R.string.mob_error_code_450))
                    return@launchCatching
                }
                if (myAdmin != null && GroupMemberType.isSuperAdmin(myAdmin.admin)
                    && GroupMemberType.isRootOrSuperAdmin(
                        applyAdmin.admin
                    )
                ) {
                    postError(-91, UiUtil.instance.getString(R.string.mob_error_code_450))
                    return@launchCatching
                }
            }

            val response =
                groupRepository.groupLeaveModify(gid, apply.uid, apply.name)
            if (!response.success()) {
                postError(response.code, response.error)
                return@launchCatching
            }

            val result2 = response.body!!

            // A successful response with n of 0 or less is still handled as a failure, using the
            // response's code and error.
            if (result2.n <= 0L) {
                postError(response.code, response.error)
                return@launchCatching
            }


            // The user is posted only if UserCache can supply it. Otherwise the blacklist change
            // has happened, but nothing is posted.
            val user = UserCache.getOrLoad(apply.uid)

            if (user != null) {
                addUserToBlackLiveData postData GUser(user)
            }
        }) {
            postError(404, errorMessage(it))
        }
    }

    /**
     * Central handler for agreeing to or ignoring applies. It returns at once because the work
     * runs in its own coroutine, and errors from it go to handleError. Once the status request has
     * succeeded, it updates the group info, handles the agreed case, and then, if asked, puts the
     * applicant on the blacklist.
     */
    private fun disposeGroupApply(
        gid: Long,
        executorId: Long,
        uids: List<GroupApplyBean>,
        status: PbGroup.GroupApplyStatus,
        position: Int,
        isBlack: Boolean = false
    ) {
        launchCatching({
            val response = groupRepository.disposeGroupApply(
                gid, executorId,
                uids.map { PbTypes.IdName.newBuilder().setId(it.uid).setName(it.applyUserName).build() }.toMutableList(),
                status
            )
            // The check is on code 200 itself, not on success(). Code 426 with group genre 1 first
            // calls groupMini2Big. Code 426 with any other genre posts -19002, and any other code
            // posts its own error.
            if (response.code != 200) {
                if (response.code == 426) {
                    if (response.body!!.group.genre == 1) {
                        val verify = groupRepository.groupMini2Big(gid)
                        if (verify.first) {
                            // The retry starts a new coroutine with the same arguments. It repeats
                            // only while the server keeps returning 426 and the conversion keeps
                            // succeeding.
                            disposeGroupApply(gid, executorId, uids, status, position, isBlack)
                        } else {
                            sendError(-19003)
                        }
                        return@launchCatching
                    }
                    postError(-19002, "")
                    return@launchCatching
                }
                postError(response.code, "" + response.error)
                return@launchCatching
            }
            if (response.body != null && response.body!!.hasGroup()) {
                GroupDbHelper.updateGroupInfo(response.body!!.group)
            }
            if (status == PbGroup.GroupApplyStatus.GAS_Agreed) {
                GroupDbHelper.saveUserInGroupMember(gid, uids)
                // When an apply is agreed, the count of the conversation with id buildType4Id()
                // goes down by one per call, not per applicant. This happens only while the count
                // is above 0, so it never goes below 0.
                val conversation = Dao.conversationListDao()?.getConversation(com.calnevio.base.message.IdUtils.buildType4Id())
                if (conversation != null && conversation.count > 0) {
                    conversation.count = conversation.count - 1
                    Dao.conversationListDao()?.update(conversation)
                    // The listener is notified on the main thread after the database update.
                    UiUtil.instance.runOnMainThread {
                        GroupNotificationPoster.instance.notifyListener()
                    }
                }
            }
            // The blacklist step runs only for exactly one applicant. With several applicants,
            // isBlack only passes through to the posted Triple.
            if (isBlack && uids.size == 1) {
                val user = UserCache.getOrLoad(uids[0].uid)
                if (user != null) {
                    // If the user is already blacklisted, an error is posted and
                    // ldDisposeGroupApply is not, even though the apply itself has been handled.
                    if (groupRepository.isInGpBlackList(gid, user.uid)) {
                        postError(-91, UiUtil.instance.getString(R.string.add_to_group_black_repeat))
                        return@launchCatching
                    }
                    val blackResponse = groupRepository.groupLeaveModify(gid, user.uid, user.nickname)
                    if (blackResponse.success() && blackResponse.body!!.n > 0L) {
                        ldDisposeGroupApply postData Triple(isBlack, status, position)
                        return@launchCatching
                    }
                    postError(blackResponse.code, blackResponse.error)
                    return@launchCatching
                }
            }
            ldDisposeGroupApply postData Triple(isBlack, status, position)
        }) {
            handleError(it)
        }
    }

    /**
     * Always fetches and stores my own member row. When refresh is true, it also reloads the short
     * member list using my role. If my row can't be fetched, nothing else happens.
     */
    fun handMemberByEvent(gid: Long, refresh: Boolean) {
        launchSilently {
            val myMember = queryMyGroupInfo(gid) ?: return@launchSilently
            if (refresh) {
                groupMembersLiveData postData queryGroupPartMember(gid, myMember.admin)
            }
        }
    }

    /**
     * Loads every page from cursor 0 and posts whether mGid is among the returned groups.
     */
    fun matchMailIsEnable(mGid: Long) {
        launchSilently {
            val list = mutableListOf<PbGroup.GroupUserGroupInfo>()
            getMailList(list, 0L)
            groupMailLiveData postData list.any { it.gid == mGid }
        }
    }

    /**
     * Passes 22 to the inherited queryGroupMember when isDelRoot is true and 23 otherwise. An
     * exception is logged, and null is posted to userLiveData.
     */
    fun obtainGroupMembersLocalOnly(gid: Long, isDelRoot: Boolean = false) {
        launchCatching({
            queryGroupMember(gid, if (isDelRoot) 22 else 23)
        }) {
            LogUtils.d("请求群成员出错-->" + it.message)
            userLiveData.postValue(null)
        }
    }

    /**
     * Collects every page of restricted members, resolves their users, drops any uid with no user
     * found, sorts the result with ContactsHelper and posts it. No entries posts null.
     */
    fun queryGroupBlackMember(gid: Long) {
        launchCatching({
            val delList = mutableListOf<PbGroupEx.GroupUserDelInfo>()
            queryGroupRestrictedMemberListByNet(gid, delList, 0L, 0L)
            if (delList.isNullOrEmpty()) {
                userLiveData postData null
                return@launchCatching
            }
            val list = mutableListOf<GUser>()
            val userMap = UserQuerier.queryUsers(delList.map { it.uid })
            delList.forEach { info ->
                userMap[info.uid]?.let { list.add(GUser(it)) }
            }
            ContactsHelper.sortSourceDatas(list)
            userLiveData postData list
        }) {
            postError(-91, errorMessage(it))
            userLiveData postData null
        }
    }

    /**
     * Posts only when the info was fetched and stored. A failure posts nothing.
     */
    fun queryGroupInfo(gid: Long) {
        launchSilently {
            queryGroupInfoUpdateDb(gid)?.let { gpmInfoLiveData postData it }
        }
    }

    /**
     * The server flag is the opposite of remove, so remove = false adds the group. Success also
     * requires n > 0. Every failure path posts false with a ViewError, using -91 for exceptions.
     */
    fun addGroupToContacts(remove: Boolean, gid: Long) {
        launchCatching({
            val response = groupRepository.addGroupContactsList(!remove, gid)
            if (response.success() && response.body!!.n > 0L) {
                addGroupToContactsLiveData postData Triple(true, remove, null)
                return@launchCatching
            }
            addGroupToContactsLiveData postData Triple(
                false, remove,
                ViewError(response.code, response.error)
            )
        }) {
            addGroupToContactsLiveData postData Triple(false, remove, ViewError(-91, errorMessage(it)))
        }
    }

    /**
     * Same short member list as getGroupDetailByCreate, for when my role is already known.
     */
    fun queryGroupPartMemberByBus(gid: Long, meAdmin: Int) {
        launchSilently {
            LogUtils.d("群跟新-->请求成员")
            groupMembersLiveData postData queryGroupPartMember(gid, meAdmin)
        }
    }

    /**
     * Lifts bans in requests of 50 uids. Example: for 70 uids, if the first 50 succeed and the
     * last 20 fail, only the first 50 are posted. If the first request fails, the list stays empty
     * and a generic request error is posted.
     */
    fun cancelMemSilent(gid: Long, uids: List<Long>) {
        launchCatching({
            val config = RequestConfig(pageSize = 50)
            val list = mutableListOf<Long>()
            relieveSilentAll(gid, config, uids, list)
            if (list.isNotEmpty()) {
                delBanLiveData postData list
            } else {
                postError(-91, UiUtil.instance.getString(com.dorlarix.basic.R.string.error_request))
            }
        }) {
            handleError(it)
        }
    }

    /**
     * Uses only the first page of members, keeps those whose role does not pass isMember, and sets
     * the alias to an empty string. An empty result is still posted, while an exception posts
     * null.
     */
    fun queryGroupRootAdmin(gid: Long) {
        launchCatching({
            val members = mutableListOf<GroupMemberTable>()
            getGroupMemberList(gid, members)
            val admins = members.filter { !GroupMemberType.isMember(it.admin) }
            val userMap = UserQuerier.queryUsers(admins.map { it.memberId })
            val list = mutableListOf<GUser>()
            admins.forEach { member ->
                userMap[member.memberId]?.let {
                    list.add(GUser(it, alias = "", admin = member.admin))
                }
            }
            gpRootAdminLiveData postData list
        }) {
            gpRootAdminLiveData postData null
        }
    }

    /**
     * The inner disposeGroupApply starts its own coroutine. This catch therefore covers only
     * toApplyBeans and the launch, and request errors are handled by the inner call.
     */
    fun disposeGroupApply(
        gid: Long,
        bean: GMInviteApplyMeta,
        position: Int,
        status: PbGroup.GroupApplyStatus,
        isBlack: Boolean
    ) {
        launchCatching({
            disposeGroupApply(gid, bean.eid, bean.toApplyBeans(), status, position, isBlack)
        }) {
            postError(-10000, errorMessage(it))
        }
    }

    /**
     * Asks for the roles of this one gid and posts the role of the first entry. An empty list or a
     * failed response posts null.
     */
    fun queryMyRole(gid: Long) {
        launchSilently {
            val response = groupRepository.obtainGroupMyRoles(listOf(gid))
            if (response.success()) {
                val rolesList = response.body!!.rolesList
                if (!rolesList.isNullOrEmpty()) {
                    groupRoleLiveData postData rolesList[0].role
                } else {
                    groupRoleLiveData postData null
                }
            } else {
                groupRoleLiveData postData null
            }
        }
    }

    /**
     * Local helper rows for list are cleared only after the server has cleared them. A failed
     * response posts an error but leaves clearAllLiveData unset, while an exception posts false
     * and an error.
     */
    fun disposeGroupApplyClear(gid: Long, list: List<GroupApplyBean>) {
        launchCatching({
            val response = groupRepository.clearAllGroupApply(gid)
            if (!response.success()) {
                postError(response.code, response.error)
                return@launchCatching
            }
            GroupHelpUtils.clearAllHelperDb(gid, list)
            clearAllLiveData postData true
        }) {
            clearAllLiveData postData false
            postError(-10000, errorMessage(it))
        }
    }

    /**
     * Same flow as the invite overload but for join metadata. Here errors from the conversion go
     * to handleError.
     */
    fun disposeGroupApplyGroupNotify(
        gid: Long,
        bean: GMJoinApplyMeta,
        position: Int,
        status: PbGroup.GroupApplyStatus,
        isBlack: Boolean
    ) {
        launchCatching({
            disposeGroupApply(gid, bean.eid, bean.toApplyBeans(), status, position, isBlack)
        }) {
            handleError(it)
        }
    }

    /**
     * Success requires n > 0. What is posted is the uids that were requested, not a list returned
     * by the server.
     */
    fun removeGroupRestrictedMember(gid: Long, uids: List<Long>) {
        launchCatching({
            val response = groupRepository.removeGroupRestrictedMember(gid, uids)
            if (response.success()) {
                if (response.body!!.n > 0L) {
                    delMemberLiveData postData uids
                } else {
                    postError(response.code, response.error)
                }
            } else {
                postError(response.code, response.error)
            }
        }) {
            handleError(it)
        }
    }

    /**
     * An unchanged name returns without a request. updateGroupInfo returns an error or null, and
     * null leads to a fresh info fetch that is then posted.
     */
    fun setGroupInfoName(gid: Long, newName: String, oldName: String) {
        launchCatching({
            if (newName == oldName) return@launchCatching
            // Stored and told to the group's observers (the settings page, the Chats tab's row) as the other changes are.
            val error = groupRepository.updateGroupInfo(UGP(gid, GroupInfoEventType.NAME, name = newName))
            if (error != null) postViewError(error)
            else queryGroupInfoUpdateDb(gid)?.let { gpmInfoLiveData postData it }
        }) {
            handleError(it)
        }
    }

    /**
     * Passes the arguments to the inherited setGroupNickName in its own order.
     */
    fun setGroupNickName(gid: Long, newName: String, isMine: Boolean, uid: Long, targetUserOldName: String) {
        launchCatching({
            setGroupNickName(newName, targetUserOldName, gid, isMine, uid)
        }) {
            postError(-91, errorMessage(it))
        }
    }

    fun setMyGroupAlias(gid: Long, newName: String, oldName: String) {
        launchCatching({
            setMyGroupAlias(newName, oldName, gid)
        }) {
            postError(-91, errorMessage(it))
        }
    }

    /**
     * Sends my current role from GroupHelpUtils with the target. It posts the checkResponse result
     * and posts an error on an exception.
     */
    fun turnMemberToOther(gid: Long, uid: Long, nickName: String) {
        launchCatching({
            val response = groupRepository.obtainGroupTurnOther(
                gid, PbTypes.IdName.newBuilder().setId(uid).setName(nickName).build(), GroupHelpUtils.instance.getMyRole(gid)
            )
            turnSuccessLiveData postData checkResponse(response)
        }) {
            postError(-91, errorMessage(it))
        }
    }

    /**
     * Each early stop posts the detail filled so far. A null group info gives an empty detail.
     * Status 8 or isAlwaysDisable gives only gpDb. A missing member row or isDisable gives gpDb
     * and myGpMDb. Only the full chain fills memDbList.
     */
    fun getGroupDetailByCreate(gid: Long, msgId: Long = 0L, loadMsgTop: Boolean = false) {
        launchCatching({
            val detail = GroupDetail()
            val groupInfo = queryGroupInfoUpdateDb(gid)
            if (groupInfo == null) {
                groupDetailLiveData postData detail
                return@launchCatching
            }
            detail.gpDb = groupInfo
            if (groupInfo.status == 8 || groupInfo.isAlwaysDisable()) {
                groupDetailLiveData postData detail
                return@launchCatching
            }
            val myMember = queryMyGroupInfo(gid)
            if (myMember == null) {
                groupDetailLiveData postData detail
                return@launchCatching
            }
            detail.myGpMDb = myMember
            if (groupInfo.isDisable()) {
                groupDetailLiveData postData detail
                return@launchCatching
            }
            detail.memDbList = queryGroupPartMember(gid, myMember.admin)
            groupDetailLiveData postData detail
            // The sticky message is requested after the detail has been posted and is delivered on
            // msgTopLiveData.
            if (loadMsgTop) {
                loadGroupTopMsg(gid, detail, msgId)
            }
        }) {
            // An exception posts null, which is distinct from the empty GroupDetail posted when
            // the group info is missing.
            groupDetailLiveData postData null
        }
    }

    /**
     * Uses only the first page of members. A member counts as banned while banEndTime is later
     * than ServerSync.serverTime. Each entry's text shows the end time as month-day hour:minute.
     * No banned members posts null.
     */
    fun getGroupSlientMember(gid: Long) {
        launchCatching({
            val list = mutableListOf<GUser>()
            val members = mutableListOf<GroupMemberTable>()
            getGroupMemberList(gid, members)
            val banned = members.filter { it.banEndTime > ServerSync.serverTime }
            if (banned.isEmpty()) {
                userLiveData postData null
                return@launchCatching
            }
            val userMap = UserQuerier.queryUsers(banned.map { it.memberId })
            banned.forEach { member ->
                userMap[member.memberId]?.let {
                    val desc = UiUtil.instance.formatString(
                        R.string.remove_ban_speak_def,
                        TimeUtils.millis2String(member.banEndTime, "MM-dd HH:mm")
                    )
                    list.add(GUser(it, alias = member.alias, endStr = desc))
                }
            }
            ContactsHelper.sortSourceDatas(list)
            userLiveData postData list
        }) {
            userLiveData postData null
        }
    }
}
