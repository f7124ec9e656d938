/*
 * Loads the user's groups from cache, adds each group's level and role, and publishes them as list
 * nodes; it also leaves or dismisses one group or every checked group. queryGroupList stores the
 * group map and role map it builds. The exit methods remove groups from that stored map, and
 * exitGroupAll rebuilds the list from it, so the maps stay null until a query has run. All work
 * runs through launchOnIoTryCatchWithDefaults, which passes throwables to postThrowable. Server
 * errors go to sendError, and results are posted to LiveData.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.SecondNode
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.proxy.GroupQuerier
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.socket.client.surface.MessageResponse
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes

class GroupListViewModel : BaseShareViewModel() {

    /**
     * Created on first use, then reused by every request in this view model.
     */
    private val groupRep by lazy { GroupRepository() }

    /**
     * The first value of the pair comes from matchGroupRole, or is true after a failed query; the
     * second value is the node list, or null when the query failed.
     */
    val groupListLiveData by lazy { MutableLiveData<Pair<Boolean, List<BaseNode>?>>() }

    /**
     * Receives the node of a group that was left or dismissed through exitGroup.
     */
    val exitGroupLiveData by lazy { MutableLiveData<SecondNode?>() }

    /**
     * Keyed by gid and set only by queryGroupList. While it is null, the ?.remove calls do
     * nothing.
     */
    private var groupInfoMap: MutableMap<Long, GroupInfoTable>? = null
    private var groupRolesMap: Map<Long, PbTypes.GroupRoles>? = null


    /**
     * On success, removes the gid from the stored map, fires exitGroupEvent and posts child. The
     * root branch handles its own MessageResponse and returns early. The other two branches share
     * the ApiResponse handling below.
     */
    fun exitGroup(
        gid: Long,
        child: SecondNode,
        isAlwaysDisableOrKill: Boolean
    ) = launchOnIoTryCatchWithDefaults(
        {
            // Forced exits, guests and a null role fall through to obtainDismissLeave; root
            // dismisses; any other role uses leaveGroupMember with only the current user.
            val apiResponse: ApiResponse<*> = if (!isAlwaysDisableOrKill && child.roles != PbTypes.GroupRoles.GR_Guest
                && child.roles != null
                && child.roles != PbTypes.GroupRoles.GR_Root
            ) {
                groupRep.leaveGroupMember(
                    gid,
                    listOf(
                        PbTypes.IdName.newBuilder().setId(SpUserHelper.instance.userId)
                            .setName(SpUserHelper.instance.nickname2).build()
                    )
                )
            } else if (!isAlwaysDisableOrKill && child.roles == PbTypes.GroupRoles.GR_Root) {
                // Dismissal counts as done only when the code is 200, data is non-null and data.n
                // is greater than 0.
                val response: MessageResponse<*> = groupRep.groupDismiss(gid)
                if (response.code == 200L && response.data != null) {
                    val data = response.data!! as PbGroup.GroupDismissQueryResponse
                    if (data.n > 0) {
                        //解散群
                        groupInfoMap?.remove(gid)
                        GroupHelpUtils.instance.exitGroupEvent(gid)
                        exitGroupLiveData.postLiveDataValue(child)
                    } else {
                        // A 200 response whose n is 0 is still reported, with code 200 and the
                        // server message.
                        sendError(response.code.toInt(), "" + response.msg)
                    }
                } else if (response.code == 412L) {
                    sendError(
                        response.code.toInt(),
                        UiUtil.instance.getString2(R.string.errorCode_StatusPreconditionFailed)
                    )
                } else {
                    sendError(response.code.toInt(), "" + response.msg)
                }
                // Leaves before the shared success check. The value of this branch is never used
                // as apiResponse.
                return@launchOnIoTryCatchWithDefaults
            } else {
                groupRep.obtainDismissLeave(gid)

            }
            if (apiResponse.success()) {
                groupInfoMap?.remove(gid)
                GroupHelpUtils.instance.exitGroupEvent(gid)
                exitGroupLiveData.postLiveDataValue(child)
            } else {
                sendError(apiResponse.code, apiResponse.error)
            }

        },
        { throwable ->
            postThrowable(throwable)
        }
    )

    /**
     * Sorts the checked groups by role, then runs every leave call, then every dismissal, then
     * every obtainDismissLeave call. After that it rebuilds the list from the stored maps and
     * shows one toast or one error.
     */
    fun exitGroupAll(list: List<BaseNode>, extra: GroupListExtra) = launchOnIoTryCatchWithDefaults(
        {
            val administratorGroupIds: ArrayList<GroupInfoTable> = arrayListOf()//管理员、成员群
            val rootGroupInfos: ArrayList<GroupInfoTable> = arrayListOf()//群主
            val otherGroupInfos: ArrayList<GroupInfoTable> = arrayListOf()//visitor 已经离开的
            list.forEach { child ->
                if (child is SecondNode) {
                    // Nodes that are not SecondNode, unchecked nodes and nodes with gid 0 are
                    // skipped.
                    if (child.groupInfoDb.gid != 0L && child.isChecked) {
                        when (child.roles) {
                            PbTypes.GroupRoles.GR_Root -> {
                                rootGroupInfos.add(child.groupInfoDb)
                            }
                            PbTypes.GroupRoles.GR_Admin,
                            PbTypes.GroupRoles.GR_Member -> {
                                administratorGroupIds.add(child.groupInfoDb)
                            }
                            else -> {
                                // Guests, a null role and any other role go here.
                                otherGroupInfos.add(child.groupInfoDb)
                            }
                        }

                    }
                }
            }
            // With nothing selected, error -91 is sent and no request is made.
            if (administratorGroupIds.isEmpty() && rootGroupInfos.isEmpty() && otherGroupInfos.isEmpty()) {
                sendError(-91, UiUtil.instance.getString2(R.string.mob_error_code_400))
                return@launchOnIoTryCatchWithDefaults
            }
            //先执行退出
            var isLimit = false
            // Holds only the latest failure, because each failing call overwrites it. If three
            // groups fail, only the last error is shown.
            var sendFailure: (() -> Unit)? = null
            administratorGroupIds.forEach {
                val response = groupRep.leaveGroupMember(
                    it.gid,
                    listOf(
                        PbTypes.IdName.newBuilder().setId(SpUserHelper.instance.userId)
                            .setName(SpUserHelper.instance.nickname2).build()
                    )
                )
                if (response.success()) {
                    groupInfoMap?.remove(it.gid)
                    GroupHelpUtils.instance.exitGroupEvent(it.gid)
                } else if (response.code != 412) {
                    sendFailure = { sendError(response.code, response.error) }
                }
                // A 412 marks the two-hour limit and is never stored as a failure.
                if (response.code == 412) {
                    isLimit = true
                }

            }
            rootGroupInfos.forEach {
                val response = groupRep.groupDismiss(it.gid)
                if (response.code == 200L && response.data != null) {
                    val data = response.data!! as PbGroup.GroupDismissQueryResponse
                    if (data.n > 0) {
                        groupInfoMap?.remove(it.gid)
                        GroupHelpUtils.instance.exitGroupEvent(it.gid)
                    } else {
                        sendFailure = { sendError(response.code.toInt(), "" + response.msg) }
                    }
                } else if (response.code != 412L) {
                    sendFailure = { sendError(response.code.toInt(), "" + response.msg) }
                }
                if (response.code == 412L) {
                    isLimit = true
                }

            }
            // This group has no 412 check, so any failure here replaces sendFailure.
            otherGroupInfos.forEach {
                val response = groupRep.obtainDismissLeave(it.gid)
                if (response.success()) {
                    groupInfoMap?.remove(it.gid)
                    GroupHelpUtils.instance.exitGroupEvent(it.gid)
                } else {
                    sendFailure = { sendError(response.code, response.error) }
                }

            }
            // Rebuilds the list from the pruned map and the roles from the last query. If no query
            // has run, both maps are passed as null.
            val pair = GroupHelpUtils.instance.matchGroupRole(groupInfoMap, groupRolesMap, extra)
            groupListLiveData.postLiveDataValue(Pair(pair.first, pair.second))
            val failure = sendFailure
            // The limit wins over errors. For example, if one group returns 412 and another
            // returns 500, the limit toast is shown and the 500 error is dropped. The success
            // toast appears only when no call set isLimit or sendFailure.
            if (!isLimit && failure != null) {
                failure()
            } else {
                UiUtil.instance.showToast(if (isLimit) R.string.clear_group_limit_two_hours else R.string.delete_success)
            }

        }, { throwable ->
            postThrowable(throwable)

        }
    )

    fun queryGroupList(extra: GroupListExtra) = launchOnIoTryCatchWithDefaults(
        {
            //通过缓存筛选，要获取等级
            val groupAddressBookMap = GroupCache.instance.getAddressBookList().filterValues { it != null }.mapValues { it.value!! }
            val levelMap = GroupCache.instance.getGroupLevels(groupAddressBookMap.keys.toLongArray())
            groupAddressBookMap.keys.forEach {
                // Groups missing from levelMap get level 0. The level is set on the cached objects
                // themselves.
                groupAddressBookMap[it]?.level = levelMap[it] ?: 0L
            }
            // Roles are fetched for exactly the same gids as the levels.
            val groupRolesMap = GroupQuerier.instance.queryGroupListRoles(groupAddressBookMap.keys.toLongArray())

            val pair = GroupHelpUtils.instance.matchGroupRole(groupAddressBookMap, groupRolesMap, extra)
            groupListLiveData.postLiveDataValue(Pair(pair.first, pair.second))
            //备份群角色
            this@GroupListViewModel.groupRolesMap = groupRolesMap
            // Copied into a mutable map so that the exit methods can remove gids from it.
            this@GroupListViewModel.groupInfoMap = groupAddressBookMap.toMutableMap()
        }, { throwable ->
            groupListLiveData.postLiveDataValue(Pair(true, null))
            postThrowable(throwable)

        }
    )
}
