/*
 * Loads a group's member list, from the local database or from the server in batches, joins each
 * member row with its user record, and turns the result into ordered display rows posted to
 * userLiveData. queryGroupMember is the entry point: it refreshes the group info, posts
 * gInfoLiveData, then calls refreshMemberByThousand for groups flagged isTenThousand or
 * getAllGroupMembers for the rest. The full path looks up every user and hands the rows to
 * matchCommon or matchGpmList. The large-group path shows the pinned rows, the members known as
 * local users and a first page of 30, and keeps the remaining plain members in pageMemList for
 * thousandLoadMore. queryOffset is shared between the recursive network calls, and pageMemList
 * must be rebuilt by refreshMemberByThousand before any page is loaded.
 */
package com.calnevio.base.work.model.group

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.AUser
import com.calnevio.base.bean.serialize.GInfo
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.cache.GroupLargeMemberCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SortUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.chunked
import com.dorlarix.basic.utils.ContactsHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroup

/**
 * 大群梯形成员区域逻辑处理
 *
 * */
abstract class BGMViewModel : BaseViewModel() {
    val groupRepository by lazy {
        GroupRepository()
    }

    /**
     * 成员信息
     */
    val userLiveData by lazy {
        // Receives every display list. A null value means the load stopped: the server request
        // failed, the group is disabled or has status 8, or the network returned no members. An
        // empty list means the load finished with nothing to show, or, in thousandLoadMore, that
        // no page is left.
        MutableLiveData<List<GUser>?>()
    }

    /**
     * 群信息
     */
    val gInfoLiveData by lazy {
        // Posted once per queryGroupMember call before any member loading starts, so the screen
        // gets the protection flag and the server count even when the member list later fails.
        MutableLiveData<GInfo>()
    }

    /**
     * 用户数量
     */
    val userNumLiveData by lazy {
        MutableLiveData<Int>()
    }

    //keep MembersMap for thousandLoadMore

    val pageMemList: MutableList<GroupMemberTable> by lazy {
        // Plain members of a large group who were not matched to a local user. Only
        // refreshMemberByThousand fills it, and thousandLoadMore reads it page by page without
        // changing it.
        ArrayList<GroupMemberTable>()
    }
    val pageActiveList: MutableList<AUser> by lazy {
        ArrayList<AUser>()
    }


    /**
     * 活跃用户数量
     */
    val activeNum by lazy {
        MutableLiveData<Int>()
    }

    /**
     * 进度
     */
    val progressLiveData by lazy {
        // During a full network load it gets the callback value from UserQuerier.getUsers. During
        // a large-group network load it gets batch sizes of at most 1000 from
        // queryGroupMembersFromNetwork.
        MutableLiveData<Int>()
    }

    //常规
    private suspend fun matchCommon(gid:Long, groupList: List<GroupMemberTable>, type: Int,mapU: Map<Long, UserTable>) {
        // friendList collects ordinary rows that get sorted, and users collects rows pinned above
        // them. In every type, members with no entry in mapU are skipped.
        val friendList = ArrayList<GUser>()
        // Only type 5 needs the current account's own member row to decide which roles it may act
        // on. A null result (no row or no dao) falls into the members-only branch.
        val tempAdmin: GroupMemberTable? =
            if (type == 5) {
                Dao.groupMemberInfoDao?.queryMember(gid, SpUserHelper.instance.uid)
            } else {
                null
            }
        val users = ArrayList<GUser>()
        for (gt in groupList) {
            val u=mapU[gt.memberId]
            if (u!=null){
                when (type) {
                    //群成员黑名单
                    32 -> {
                        // Type 32 leaves out root and super admin rows entirely. Admins are pinned
                        // with the manager tag, and everyone else becomes an ordinary sorted row.
                        if (!GroupMemberType.isSuperAdmin(gt.admin) && !GroupMemberType.isRoot(gt.admin)) {
                            if (GroupMemberType.isAdmin(gt.admin)) {
                                users.add(
                                    GUser(
                                        u,
                                        admin = gt.admin,
                                        alias = gt.alias
                                    ).setCustomIndexTag(
                                        UiUtil.instance.getString2(R.string.group_manager_tag)
                                    ).setBarCustomIndexTag("↑")
                                )
                            } else {
                                friendList.add(
                                    GUser( u, alias = gt.alias)
                                )
                            }
                        }
                    }

                    5 -> {
                        // With a root viewer, admins are pinned and plain members are listed. Rows
                        // that match neither check are left out.
                        if (tempAdmin != null && GroupMemberType.isRoot(tempAdmin.admin)) {
                            //点击的自己是群主
                            if (GroupMemberType.isAdmin(gt.admin)) {//只能移除管理员,群主自己不能移除
                                users.add(
                                    GUser(
                                        u,
                                        admin = gt.admin,
                                        alias = gt.alias
                                    ).setCustomIndexTag(
                                        UiUtil.instance.getString2(R.string.group_manager_tag)
                                    ).setBarCustomIndexTag("↑")
                                )
                            }
                            if (GroupMemberType.isMember(gt.admin)) {
                                friendList.add(
                                    GUser(
                                        u,
                                        alias = gt.alias
                                    )
                                )
                            }

                        } else if (tempAdmin != null && GroupMemberType.isSuperAdmin(tempAdmin.admin)) {
                            //当前账户是超级管理员
                            if (GroupMemberType.isNormalAdmin(gt.admin)) {
                                users.add(
                                    GUser(
                                        u,
                                        admin = gt.admin,
                                        alias = gt.alias
                                    ).setCustomIndexTag(
                                        UiUtil.instance.getString2(R.string.group_manager_tag)
                                    ).setBarCustomIndexTag("↑")
                                )
                            }
                            if (GroupMemberType.isMember(gt.admin)) {
                                friendList.add(
                                    GUser(
                                        u,
                                        alias = gt.alias
                                    )
                                )
                            }

                        } else {
                            //其他情况只能查看普通成员
                            if (GroupMemberType.isMember(gt.admin)) {
                                friendList.add(
                                    GUser(
                                        u,
                                        alias = gt.alias
                                    )
                                )
                            }
                        }
                    }

                    //@,超级管理员可以看全部
                    10, 28 -> {

                        // Types 10 and 28 leave out the current account. Every non-member is
                        // pinned, and the root row is inserted at index 0 so it heads the pinned
                        // rows while admins keep their order behind it. Example: rows admin A,
                        // root R, admin B give R, A, B.
                        if (u.uid != SpUserHelper.instance.uid) {
                            if (!GroupMemberType.isMember(gt.admin)) {
                                if (GroupMemberType.isRoot(gt.admin)) {
                                    //群主
                                    users.add(
                                        0,
                                        GUser(u,
                                            admin = gt.admin,
                                            alias = gt.alias).setCustomIndexTag(
                                            UiUtil.instance.getString2(
                                                R.string.group_member_num_tag
                                            )
                                        ).setBarCustomIndexTag("↑")
                                    )
                                } else {
                                    //管理员
                                    users.add(
                                        GUser(u,
                                            admin = gt.admin,
                                            alias = gt.alias).setCustomIndexTag(
                                            UiUtil.instance.getString2(
                                                R.string.group_member_num_tag
                                            )
                                        ).setBarCustomIndexTag(
                                            "↑"
                                        )
                                    )
                                }
                            } else {
                                friendList.add(GUser(u, alias = gt.alias))
                            }
                        }
                    }
                    //转让群@
                    6 -> {
                        // Type 6 keeps only plain members, so it produces no pinned rows.
                        if (GroupMemberType.isMember(
                                gt.admin
                            )
                        ) {
                            friendList.add(
                                GUser(
                                    u,
                                    alias = gt.alias
                                )
                            )
                        }
                    }
                    else -> {
                        // Any other type lists every matched member as an ordinary sorted row,
                        // with no pinned section.
                        friendList.add(
                            GUser(u, alias = gt.alias)
                        )
                    }
                }
            }

        }
        // Only the ordinary rows are sorted. The pinned rows are then inserted before them in the
        // order they were collected, so the sort never moves a root or admin row.
        ContactsHelper.instance.sortSourceDatas(friendList)
        if (users.isNotEmpty()) {
            friendList.addAll(0, users)
        }
        postLiveDataValue(userLiveData, friendList)
        // An empty list is still posted so the screen clears. Registered group listeners are told
        // to reset only when there are rows, and that call is switched to the main thread.
        if (friendList.isEmpty()) return
        switchMainThread {
            ConversationMessageProcessor.getInstance().getGroupListeners(gid)?.forEach{
                it.onGroupReset()
            }
        }
    }

    //更多人的
    private suspend fun matchGpmList(gid:Long, groupList: List<GroupMemberTable>, type: Int, mapU: Map<Long, UserTable>) {
        // Unlike matchCommon, plain member rows here also carry the admin value. Managers and
        // members are kept in separate lists and joined only at the end.
        val friendList = ArrayList<GUser>()
        val users = ArrayList<GUser>()
        val managers = ArrayList<GUser>()
        for (gt in groupList) {
            when (type) {
                // In type 22, admins get the manager tag and plain members become sorted rows.
                // Rows that match neither check are left out.
                22 -> {//管理员
                    if (GroupMemberType.isAdmin(gt.admin)) {
                        mapU[gt.memberId]?.run {
                            managers.add(
                                GUser(
                                    this,
                                    admin = gt.admin,
                                    alias = gt.alias
                                ).setCustomIndexTag(UiUtil.instance.getString2(R.string.group_manager_tag)).setBarCustomIndexTag("↑")
                            )
                        }
                    } else if (GroupMemberType.isMember(gt.admin)) {
                        mapU[gt.memberId]?.run {
                            friendList.add(
                                GUser(
                                    this,
                                    admin = gt.admin,
                                    alias = gt.alias
                                )
                            )
                        }
                    }
                }

                else -> {
                    //most
                    if (!GroupMemberType.isMember(gt.admin)) {
                        // Any other type (23 when called from getAllGroupMembers) pins every
                        // non-member under the member-count tag, with root inserted at index 0. It
                        // does not depend on the current account.
                        mapU[gt.memberId]?.run {
                            if (GroupMemberType.isRoot(gt.admin)) {
                                //群主
                                managers.add(
                                    0,
                                    GUser(this, admin = gt.admin, alias = gt.alias).setCustomIndexTag(
                                        UiUtil.instance.getString2(
                                            R.string.group_member_num_tag
                                        )
                                    ).setBarCustomIndexTag("↑")
                                )
                            } else {
                                //管理员
                                managers.add(
                                    GUser(
                                        this,
                                        admin = gt.admin,
                                        alias = gt.alias
                                    ).setCustomIndexTag(
                                        UiUtil.instance.getString2(R.string.group_member_num_tag)
                                    ).setBarCustomIndexTag(
                                        "↑"
                                    )
                                )
                            }
                        }
                    } else {
                        mapU[gt.memberId]?.run {
                            friendList.add(GUser(this, admin = gt.admin, alias = gt.alias))
                        }
                    }
                }
            }
        }
        // The output order is managers as collected, then members sorted by ContactsHelper. The
        // sort runs only when there are members.
        if (managers.isNotEmpty()) {
            users.addAll(managers)
        }
        if (friendList.isNotEmpty()) {
            ContactsHelper.instance.sortSourceDatas(friendList)
            users.addAll(friendList)
        }
        postLiveDataValue(userLiveData, users)
        if (users.isEmpty()) return
        switchMainThread {
            ConversationMessageProcessor.getInstance().getGroupListeners(gid)?.forEach{
                it.onGroupReset()
            }
        }
    }

    /**
     * Appends the pinned rows of a large group to users. It expects groupList to be
     * rootManagerList, which already has root at index 0. The type decides which of those rows
     * appear, and nothing is sorted here.
     */
    private suspend fun matchRootAndManager(
        gid:Long,
        groupList: List<GroupMemberTable>,
        users: MutableList<GUser>,
        mapUserInfo: Map<Long, UserTable>,
        type: Int
    ) {
        // tempAdmin is only loaded for types 5 and 32, the types that use it in the branch below.
        val tempAdmin: GroupMemberTable? =
            if (type == 5 || type == 32) {
                Dao.groupMemberInfoDao?.queryMember(gid, SpUserHelper.instance.uid)
            } else {
                null
            }
        for (gt in groupList) {
            mapUserInfo[gt.memberId]?.run {
                when (type) {
                    // Type 22 skips the root row and tags every other row as a manager.
                    22 -> {
                        //群主
                        if (!GroupMemberType.isRoot(gt.admin)) {
                            users.add(
                                GUser(
                                    this,
                                    admin = gt.admin,
                                    alias = gt.alias
                                ).setCustomIndexTag(
                                    UiUtil.instance.getString2(R.string.group_manager)
                                ).setBarCustomIndexTag("↑")
                            )
                        }
                    }

                    5, 32 -> {
                        // Types 5 and 32 add the non-root rows only when the current account's own
                        // row exists and is root. For any other viewer these types add no pinned
                        // rows.
                        if (tempAdmin != null) {//移除的话
                            if (GroupMemberType.isRoot(tempAdmin.admin)) {
                                //点击的自己是群主
                                if (!GroupMemberType.isRoot(gt.admin)) {
                                    //只能操作管理员
                                    users.add(
                                        GUser(
                                            this,
                                            admin = gt.admin,
                                            alias = gt.alias
                                        ).setCustomIndexTag(
                                            UiUtil.instance.getString2(R.string.group_manager)
                                        ).setBarCustomIndexTag("↑")
                                    )
                                }
                            }
                        }

                    }

                    6 -> {
                        //不添加群主和管理员
                    }

                    else -> {
                        // Other types show every row here, root included, under the member-count
                        // tag.
                        users.add(
                            GUser(
                                this,
                                admin = gt.admin,
                                alias = gt.alias
                            ).setCustomIndexTag(
                                UiUtil.instance.getString2(R.string.group_member_num_tag)
                            ).setBarCustomIndexTag("↑")
                        )
                    }
                }
            }
        }
    }

    /**
     * Rows added here get only a custom index tag and no bar tag, unlike the pinned rows that use
     * the arrow. Members missing from mapUserInfo are skipped.
     */
    private fun addGroupUsers(
        groupList: List<GroupMemberTable>, users: MutableList<GUser>, mapUserInfo: Map<Long, UserTable>,
        tagResId: Int
    ) {
        groupList.forEach { gt ->
            mapUserInfo[gt.memberId]?.run {
                users.add(
                    GUser(
                        this,
                        admin = gt.admin,
                        alias = gt.alias
                    ).setCustomIndexTag(UiUtil.instance.getString2(tagResId))
                )
            }
        }
    }

    /**
     * Copies alias and user details into each row that has a matching user. It then writes the
     * whole list back, which includes rows without a user, unchanged.
     */
    private suspend fun upDateGroupMemDb(gid:Long,mapUserInfo: Map<Long, UserTable>, groupList: List<GroupMemberTable>) {
        groupList.forEach { gt ->
            mapUserInfo[gt.memberId]?.run{
                DbConverter.instance.fillGroupMemberAlias(this,gt)
                DbConverter.instance.updateGroupMemberInfo(gid,gt, this)
            }
        }
        Dao.groupMemberInfoDao?.insertAllSuspend(groupList)
    }

    /**
     * Indexes rows by memberId. When two rows share a memberId, the later one in dbList wins.
     */
    fun toMemberMap(dbList: List<GroupMemberTable>): MutableMap<Long, GroupMemberTable> {
        val map = HashMap<Long, GroupMemberTable>()
        dbList.forEach {
            map[it.memberId] = it
        }
        return map
    }
    /*
        * 处理本地存储和网络获取的群成员数据，匹配和过滤用户信息，并发送更新后的数据到界面
        */
    suspend fun getAllGroupMembers(
        gid:Long,
        allList: List<GroupMemberTable>? = null, type:Int = 0) {
        // A null allList and an empty one both mean the data must come from the server. That
        // includes a group whose local count and server count are both zero.
        val isGpNet = allList.orEmpty().isEmpty()
        val gList = ArrayList<GroupMemberTable>()
        if (isGpNet) {//服务器开始获取//准备工作
            // Fetches every batch into gList without a batch progress callback. On this path,
            // progress comes from the user lookup below.
            queryGroupMembersFromNetwork(true, gid, gList,null)
            if (gList.isEmpty()) {
                postLiveDataValue(userLiveData, null)
                return
            }
        } else {
            gList.addAll(allList!!)
        }
        LogUtils.d("群成员拉取--网络或本地请求完毕--" + TimeUtils.getNowMills())
        val userIds = gList.map { it.memberId }
        //找出所有用户的信息
        val userMap = UserQuerier.instance.getUsers(userIds){
            // Progress is posted only on the network path.
            if (isGpNet) {
                postLiveDataValue(progressLiveData, it)
            }
        }
        LogUtils.d("群成员拉取--用户信息完毕--" + TimeUtils.getNowMills())
        // Network rows are first filled with user data. They then replace the group's stored
        // members: the delete runs first so that no stale row survives, then the new set is
        // inserted. Rows that came from the database are not written back.
        if (isGpNet) {//存数据库
            for (gt in gList) {
                userMap[gt.memberId]?.run {
                    DbConverter.instance.fillGroupMemberAlias(this, gt)
                    DbConverter.instance.updateGroupMemberInfo(gid,gt, this)
                }
            }
            Dao.groupMemberInfoDao?.deleteByGroupId(gid)
            Dao.groupMemberInfoDao?.insertAllSuspend(gList)
        }
        LogUtils.d("群成员拉取--本地存储完毕--" + TimeUtils.getNowMills())
        // Types 22 and 23 use the manager-first layout of matchGpmList. Every other type uses
        // matchCommon.
        when (type) {
            22, 23 -> {
                matchGpmList(gid,gList,
                    type,
                    userMap
                )
            }
            else -> {//其他情况的数据
                LogUtils.d("群成员拉取--显示--" + TimeUtils.getNowMills())
                matchCommon(gid,gList, type, userMap)
            }
        }
    }

    suspend fun matchActive(list: List<AUser>,
                            isRobot:Boolean = false
    ) {
        // For empty input an empty list is posted, not null, so the screen shows no rows rather
        // than a failure.
        val users = ArrayList<GUser>()
        if (list.isNullOrEmpty()) {
            postLiveDataValue(userLiveData, users)
            return
        }
        val uids = list.map { it.uid }
        val mapU = UserQuerier.instance.getUsers(uids, 1, 0,true)
        for (u in list) {
            // Active users whose uid has no user record are skipped. The rest are sorted together,
            // with no pinned section.
            val aU = mapU[u.uid]
            aU?.run {
                users.add(GUser(aU, isRobot, u.alias, u.admin,false,u.endStr))
            }
        }
        ContactsHelper.instance.sortSourceDatas(users)
        postLiveDataValue(userLiveData, users)
    }
    /**
     * 查询群成员：本地成员数与服务器一致时读取本地数据，否则从网络拉取
     *
     * */
    suspend fun queryGroupMember(gid:Long ,type: Int) {
        LogUtils.d("群成员拉取--开始--" + TimeUtils.getNowMills())
        // A failed group info request ends the load with null before anything else is posted.
        val gpResult = groupRepository.obtainGroupInfo(gid, true)
        if (!gpResult.success()) {
            postLiveDataValue(userLiveData, null)
            return
        }
        val rsp = gpResult.body as PbGroup.GroupInfoQueryResponse
        val count = rsp.count
        val groupInfoEntity = rsp.group
        // The server group and member count are stored locally first. Every later decision reads
        // the local record returned here.
        val localGroupInfo = GroupDbHelper.instance.updateGroupInfo(groupInfoEntity, count)
        LogUtils.d("群成员拉取--判断是否网络拉取--" + TimeUtils.getNowMills())
        val isGroupMemberHelp = localGroupInfo.isGroupMemberHelp()
        // helpType starts as the group's member-protection flag. For type 28 it is cleared when
        // the cached member bundle of the current account is root or admin. Example: protection is
        // on and the viewer is an admin, so false is posted.
        var helpType = isGroupMemberHelp
        if (type == 28) {//群主或管理员不受成员保护限制
            GroupMemberCache.instance.getGroupMemberBundle(gid,
                SpUserHelper.instance.uid
            )?.run {
                if (GroupMemberType.isRoot(adminFlag) || GroupMemberType.isAdmin(adminFlag)) {
                    helpType = false
                }
            }
        }
        postLiveDataValue(gInfoLiveData, GInfo(helpType, count, localGroupInfo))
        // For status 8 or a disabled group, null is posted after the group info. The screen still
        // has the group data but no members.
        if (localGroupInfo.status == 8 || localGroupInfo.isDisable()) {
            //存在该群，但群列表为空,即群解散STATUS_DISMISS
            //禁用 INVALID
            postLiveDataValue(userLiveData, null)
            return
        }
        // A missing dao counts as 0 rows. Example: a server count of 120 with 118 stored rows
        // forces a network reload, while 120 and 120 reads the local rows ordered by admin.
        val dbData = Dao.groupMemberInfoDao?.countByGroupId(gid) ?: 0

        if (dbData != count) {
            LogUtils.d("群成员拉取--网络开始--" + TimeUtils.getNowMills())

            // Groups flagged isTenThousand take the paged path. Other groups load every member at
            // once.
            if (localGroupInfo.isTenThousand) {
                refreshMemberByThousand(gid, null, type)
            } else {
                getAllGroupMembers(gid, null, type)
            }
        } else {
            // If this returns null or an empty list, both callees treat it as no local data and go
            // to the network.
            var list = Dao.groupMemberInfoDao?.queryMembersOrderByAdmin(gid)
            LogUtils.d("群成员拉取--本地开始--" + TimeUtils.getNowMills())
            if (localGroupInfo.isTenThousand) {
                refreshMemberByThousand(gid, list, type)
            } else {
                getAllGroupMembers(gid, list, type)
            }

        }
    }

    /**
     * Offset of the next batch for queryGroupMembersFromNetwork. It is a field, not a parameter,
     * so two fetches running at once on the same model would share and advance the same offset.
     */
    private var queryOffset = 0
    suspend fun queryGroupMembersFromNetwork(
        isReset: Boolean,
        gid: Long,
        groupList: MutableList<GroupMemberTable>,
        onProgress: ((query: Int) -> Unit)? = null
    ) {
        // Batches of 3000 are fetched recursively until one comes back short or empty. Example:
        // 7,500 members take offsets 0, 3000 and 6000, and the third batch of 1,500 rows ends the
        // loop. Exactly 6,000 members need a third call, which returns empty.
        if (isReset) queryOffset = 0
        val list = ContactQuerier.instance.fetchGroupMembers(gid, queryOffset, 3000)
        if (list.isNullOrEmpty()) return
        val records = ArrayList<GroupMemberTable>()
        for (record in list) {
            val gmTable = DbConverter.instance.groupMemberInfoToTable(record)
            // Each converted row is also cached in GroupLargeMemberCache under its group and
            // member id.
            GroupLargeMemberCache.instance.cacheMember(gid, gmTable.memberId, gmTable)
            records.add(gmTable)
        }
        groupList.addAll(records)
        // Progress is reported as chunk sizes within one batch, not as running totals. A full
        // batch reports 1000 three times, and a batch of 1,500 reports 1000 then 500.
        onProgress?.let {
            list.toList().chunked(1000).forEach { smallChunk ->
                it(smallChunk.size)
            }
        }
        if (list.size < 3000) return
        queryOffset += 3000
        queryGroupMembersFromNetwork(false, gid, groupList, onProgress)
    }

    /**
     * 好友优先展示，其余群成员分页加载。
     *
     */
    suspend fun refreshMemberByThousand(
        gid: Long,
        allList: List<GroupMemberTable>? = null,
        type: Int = 0
    ) {
        // pageMemList is rebuilt on every refresh. thousandLoadMore pages through this list, so
        // it must hold the current group before any load-more call.
        pageMemList.clear()
        val users = ArrayList<GUser>()
        val cacheGmList = ArrayList<GroupMemberTable>()
        if (!allList.isNullOrEmpty()) {//提前查询到本地数据『群成员』，减少后续优化查询timeoutContent
            cacheGmList.addAll(allList)
        } else {
            //查询全量群成员
            queryGroupMembersFromNetwork(true, gid, cacheGmList,
                onProgress = {
                    postLiveDataValue(progressLiveData, it)
                })
            if (cacheGmList.isEmpty()) {
                postLiveDataValue(userLiveData, null)
                return
            }

            // Stored members are replaced only after a network load: the delete runs first, then
            // inserts in chunks of 1000. Rows passed in through allList are not rewritten here.
            Dao.groupMemberInfoDao?.deleteByGroupId(gid)
            cacheGmList.chunked(1000).forEach { smallChunk ->
                Dao.groupMemberInfoDao?.insertAllSuspend(smallChunk)
            }
        }
        // Sorted uids of all locally stored users. Whether a plain member's uid is in this list
        // decides if that member counts as a friend.
        val userIds = Dao.userDao?.queryAllUsers()?.map { it.uid }?.sortedBy { it }
        val rootManagerList = ArrayList<GroupMemberTable>()
        val friendList = ArrayList<GroupMemberTable>()
        cacheGmList.forEach { gt ->
            if (!GroupMemberType.isMember(gt.admin)) {
                // Root is put at index 0 so matchRootAndManager sees it first. Other non-members
                // keep their order.
                if (GroupMemberType.isRoot(gt.admin)) {//群主
                    rootManagerList.add(0, gt)
                } else {
                    rootManagerList.add(gt)
                }
            } else {
                // A member whose uid is found among locally stored users is shown as a friend.
                // Everyone else waits in pageMemList for paging.
                val index = SortUtils.instance.indexOfTimestamp(gt.memberId, userIds)
                if (index != -1) {//好友

                    friendList.add(gt)
                } else {
                    pageMemList.add(gt)
                }
            }
        }
        // Only the pinned rows, the friends and the first page of 30 are looked up and shown now.
        // Example: 1 root, 2 admins, 5 friends and 100 other members give 38 lookups and leave 70
        // members for later pages.
        var mapGroupMember = rootManagerList + friendList
        val pageGroupMemberList = SimpleUtils.instance.paginate(pageMemList, 0, 30)
        if (pageGroupMemberList.orEmpty().isNotEmpty()) {
            mapGroupMember = mapGroupMember + pageGroupMemberList.orEmpty()
        }
        val userIdList = mapGroupMember.map { it.memberId }
        val mapUserInfo =
            UserQuerier.instance.getUsers(userIdList)
        // Writes filled-in data for just these rows. Rows on later pages are updated when
        // thousandLoadMore shows them.
        upDateGroupMemDb(gid,mapUserInfo, mapGroupMember)
        // Display order is the pinned rows filtered by type, then the friends tagged as friend,
        // then the first page tagged as group members. Friends are not sorted and keep their order
        // from cacheGmList.
        matchRootAndManager(gid,rootManagerList, users, mapUserInfo, type)
        addGroupUsers(friendList, users, mapUserInfo, R.string.friend)
        addGroupUsers(
            pageGroupMemberList.orEmpty(),
            users,
            mapUserInfo,
            R.string.group_members
        )
        postLiveDataValue(userLiveData, users)
    }

    /**
     * Shows one more page of 30 from pageMemList as built by the latest refreshMemberByThousand,
     * which has already shown page 0. It posts only this page's rows, not the accumulated list,
     * and posts an empty list when the page is past the end.
     */
    fun thousandLoadMore(gid:Long,tPage: Int) {
        launchOnIoTryCatchPrintTrack {
            val list = ArrayList<GUser>()
            val mapMem = SimpleUtils.instance.paginate(pageMemList, tPage, 30)
            if (mapMem.isNullOrEmpty()) {
                postLiveDataValue(userLiveData, list)
                return@launchOnIoTryCatchPrintTrack
            } else {
                val userIds = mapMem.map { it.memberId }
                //找出所有用户的信息
                val userMap = UserQuerier.instance.getUsers(userIds)
                // As with the first page, the page's stored rows are filled with user data and
                // written back before display.
                upDateGroupMemDb(gid,userMap, mapMem)
                mapMem.forEach { gt ->
                    userMap[gt.memberId]?.let { user ->
                        list.add(
                            GUser(
                                user,
                                admin = gt.admin,
                                alias = gt.alias
                            )
                        )
                    }
                }
                postLiveDataValue(userLiveData, list)
            }
        }
    }
}
