/*
 * Loads the user's groups, sorts them by the user's role in each, and publishes an expandable
 * two-level node tree to the UI. It also leaves one or many groups. getGroupList either rebuilds
 * from a valid GroupListCache or clears it and fetches again: first the group ids, then each
 * group's details (also written through Dao), then the user's roles, then a second role query for
 * groups whose role came back as 0. It then records the fetch time and calls buildGroupNodes.
 * GroupListCache is the shared state: role queries add to it, exits remove from it, and
 * buildGroupNodes reads it.
 */
package com.calnevio.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.R
import com.calnevio.base.bean.FirstNode
import com.calnevio.base.bean.SecondNode
import com.calnevio.base.cache.GroupListCache
import com.calnevio.base.cache.GroupRole
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.setValueSafely
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes

class GroupListViewModel : BaseShareViewModel() {
    private val groupRep: GroupRepository by lazy { GroupRepository() }

    /**
     * The first value is true when no group falls into any of the three role categories, and also
     * on failure; the second is the node tree, or null on failure.
     */
    val groupListLiveData: MutableLiveData<Pair<Boolean, List<BaseNode>?>> by lazy { MutableLiveData() }
    /**
     * Emits the node passed to exitGroup after a successful leave; the list itself is not rebuilt.
     */
    val exitGroupLiveData: MutableLiveData<SecondNode> by lazy { MutableLiveData() }

    /**
     * Page cursor used only by queryGroupInfos; it is reset to 0 on a refresh call and incremented
     * as that method recurses.
     */
    var page = 0

    /**
     * Builds the tree from the cached roles only and makes no network calls. removeGid is a JSON
     * array of gids, such as "[12,34]", whose entries are dropped before grouping.
     */
    private fun buildGroupNodes(removeGid: String = "", isBan: Boolean = false, isOnlyRoot: Boolean = false) {
        var list = GroupListCache.getRoles()
        if (removeGid.isNotEmpty()) {
            if (!list.isNullOrEmpty()) {
                val selectedGids = GsonUtils.getGson().fromJson(removeGid, Array<Long>::class.java)
                // Removal goes through the iterator, so entries can be dropped while the list is
                // being walked without a ConcurrentModificationException.
                val it = list.iterator()
                while (it.hasNext()) {
                    val groupInfoDb = it.next()
                    for (next in selectedGids) {
                        if (groupInfoDb.groupInfoDb.gid == next) {
                            it.remove()
                        }
                    }
                }
            }
        }
        if (isBan) {
            // Keeps only groups with isAlwaysDisable set; this runs after the removeGid filter.
            list = list.filter { it.groupInfoDb.isAlwaysDisable }.toMutableList()
        }
        // 分类整理群组
        val groupRoots = mutableListOf<GroupInfoTable>()
        val groupManagers = mutableListOf<GroupInfoTable>()
        val groupMembers = mutableListOf<GroupInfoTable>()

        // Any role other than root, admin or member is left out of the tree.
        list.forEach { group ->
            when (group.roleValue) {
                PbTypes.GroupRoles.GR_Root -> groupRoots.add(group.groupInfoDb)
                PbTypes.GroupRoles.GR_Admin -> groupManagers.add(group.groupInfoDb)
                PbTypes.GroupRoles.GR_Member -> groupMembers.add(group.groupInfoDb)
                else -> {}
            }
        }

        // 构建节点列表
        val newNodes = mutableListOf<BaseNode>()

        // 创建的群组节点
        newNodes.add(
            FirstNode(
                if (groupRoots.isNotEmpty())
                    groupRoots.map { SecondNode(it, 0, true) }
                else listOf(SecondNode(GroupInfoTable(), 0, true)),
                UiUtil.getString(R.string.group_list_create_by_me)
            ).apply { isExpanded = groupRoots.isNotEmpty() },
        )
        // Only the created-by-me section starts expanded, and only when it has groups. An empty
        // section still gets one placeholder SecondNode built from a default GroupInfoTable, so
        // its header still shows. isOnlyRoot drops the managed and joined sections entirely.
        if (!isOnlyRoot) {
            // 管理的群组节点
            newNodes.add(
                FirstNode(
                    if (groupManagers.isNotEmpty())
                        groupManagers.map { SecondNode(it, 1) }
                    else listOf(SecondNode(GroupInfoTable(), 1)),
                    UiUtil.getString(R.string.group_list_manager_by_me)
                ).apply { isExpanded = false },
            )

            // 加入的群组节点
            newNodes.add(
                FirstNode(
                    if (groupMembers.isNotEmpty())
                        groupMembers.map { SecondNode(it, 2) }
                    else listOf(SecondNode(GroupInfoTable(), 2)),
                    UiUtil.getString(R.string.group_list_join_by_me)
                ).apply { isExpanded = false },
            )
        }

        // Uses the real lists, so placeholders never count. Managed and joined groups still count
        // here even when isOnlyRoot hides their sections.
        val isEmptyJoin = groupRoots.isEmpty() && groupManagers.isEmpty() && groupMembers.isEmpty()
        groupListLiveData.setValueSafely(Pair(isEmptyJoin, newNodes))
    }

    /**
     * Pages gids 20 at a time from currentPage and recurses while a page returns exactly 20 roles.
     * If page 0 returns 20 roles, page 1 is requested; if it returns 7, paging stops. A role is
     * cached only when its gid matches an entry in groupInfoDbs. A failed request ends paging, and
     * roles already cached are kept.
     */
    private suspend fun obtainGroupMyRolesByDisable(groupInfoDbs: List<GroupInfoTable>, gids: List<Long>?, currentPage: Int) {
        if (gids.isNullOrEmpty()) return
        val list = SimpleUtils.paginate(gids, currentPage, 20)
        if (list.isNullOrEmpty()) return
        val result = groupRep.obtainGroupMyRolesByDisable(list)
        if (!result.success()) return
        val myRolesList = result.body!!.rolesList
        myRolesList.forEach { role ->
            val info = groupInfoDbs.find { info -> info.gid == role.gid }
            if (info != null) {
                GroupListCache.addRoles(GroupRole(role.role, info))
            }
        }
        if (myRolesList.size < 20) return
        obtainGroupMyRolesByDisable(groupInfoDbs, gids, currentPage + 1)
    }

    /**
     * Pages the group rows 20 at a time. Roles whose value is 0 are added to disableList instead
     * of the cache, for the later disabled-role query. Paging continues only while a page returns
     * 20 roles.
     */
    private suspend fun obtainMyGroupRoles(
        groupInfoDbs: List<GroupInfoTable>?,
        disableList: MutableList<Long>,
        currentPage: Int
    ) {
        val groupInfoDbs0 = groupInfoDbs
        if (groupInfoDbs0.isNullOrEmpty()) return
        val list = SimpleUtils.paginate(groupInfoDbs0, currentPage, 20)
        if (list.isNullOrEmpty()) return
        val groupIds = list.map { it.gid }
        val result = groupRep.obtainGroupMyRoles(groupIds)
        if (!result.success()) return
        val myRolesList = result.body!!.rolesList
        LogUtils.d("群角色-" + myRolesList)
        myRolesList.forEach { role ->
            if (role.roleValue == 0) {
                disableList.add(role.gid)
            } else {
                val info = groupInfoDbs0.find { info -> info.gid == role.gid }
                if (info != null) {
                    GroupListCache.addRoles(GroupRole(role.role, info))
                }
            }
        }
        if (myRolesList.size < 20) return
        obtainMyGroupRoles(groupInfoDbs0, disableList, currentPage + 1)
    }

    /**
     * Walks gidList in pages of 20 using the page field. The first call resets it and each
     * recursive call passes isRefresh false so the cursor advances. Paging stops on a short page,
     * so 40 ids need a third call that finds an empty page. A failed request does not stop paging,
     * because only curList's size decides whether to continue.
     */
    private suspend fun queryGroupInfos(gidList: List<Long>?, list: MutableList<GroupInfoTable>, isRefresh: Boolean = true) {
        if (gidList.isNullOrEmpty()) return
        if (isRefresh) {
            page = 0
        }
        val curList = SimpleUtils.paginate(gidList, page, 20)
        if (curList.isNullOrEmpty()) return
        val result = groupRep.obtainGroupListInfo(curList, true)
        if (result.success()) {
            val tempList = mutableListOf<GroupInfoTable>()
            result.body!!.dataList
                .also { data -> LogUtils.d("群列表-->" + data.map { gid -> gid.gid }) }
                .forEach { data ->
                    if (data.status != 8) {
                        // Each converted row goes both into the caller's list and into the batch
                        // that is persisted; rows with status 8 go into neither.
                        tempList.add(DbConverter.toGroupInfoTableFromInfo(data).apply { list.add(this) })
                    }
                }
            // When groupDao is null nothing is persisted, but the caller's list is still filled.
            if (tempList.isNotEmpty()) Dao.groupDao?.insertAllSuspend(tempList)
        }
        if (curList.size != 20) return
        page++
        queryGroupInfos(gidList, list, false)
    }

    /**
     * Cursor paging by gid: it requests 100 entries starting from gidMax, and when a full page
     * returns it recurses with that page's largest gid. For example, a full page whose highest gid
     * is 5230 leads to a call with 5230. A failed request ends paging and keeps what was
     * collected.
     */
    private suspend fun queryGroupListByNet(infoList: MutableList<PbGroup.GroupUserGroupInfo>, gidMax: Long) {
        val result = groupRep.obtainGroupList(gidMax, 0, 100)
        if (result.success()) {
            val groupList = result.body!!.dataList
            if (!groupList.isNullOrEmpty()) {
                infoList.addAll(groupList)
            }
            if (groupList.size >= 100) {
                // 以本页最大的 gid 继续请求下一页
                val last = groupList.maxByOrNull { data -> data.gid }
                if (last != null) {
                    queryGroupListByNet(infoList, last.gid)
                }
            }
        }
    }

    /**
     * Collects gids from SecondNodes whose isExpanded is true, whether they are nested under a
     * FirstNode or passed at top level; gid 0 is skipped.
     */
    fun exitGroupAll(list: List<BaseNode>) {
        launchOnUiTryCatch(
            {
                val exitGids = mutableListOf<Long>()
                list.forEach { node ->
                    // 批量退群
                    if (node is FirstNode) {
                        node.childNode?.forEach {
                            if (it is SecondNode) {
                                if (it.groupInfoDb.gid != 0L && it.isExpanded) {
                                    exitGids.add(it.groupInfoDb.gid)
                                }
                            }
                        }
                    }
                    // 单个退群
                    if (node is SecondNode) {
                        if (node.groupInfoDb.gid != 0L && node.isExpanded) {
                            exitGids.add(node.groupInfoDb.gid)
                        }
                    }
                }

                // Nothing selected is reported through sendError, and no leave request is made.
                if (exitGids.isEmpty()) {
                    sendError(-91, UiUtil.getString(R.string.mob_error_code_400))
                    return@launchOnUiTryCatch
                }

                if (exitGids.isNotEmpty()) {
                    // Leaves run one after another. A failed leave is not reported and keeps that
                    // group's cached role.
                    exitGids.forEach {
                        val request = groupRep.leaveGroupMember(
                            it,
                            listOf(
                                PbTypes.IdName.newBuilder().setId(SpUserHelper.uid)
                                    .setName(SpUserHelper.nickname).build()
                            ),
                            PbTypes.GroupRole.newBuilder().setName(SpUserHelper.nickname).build()
                        )

                        if (request.success()) {
                            GroupHelpUtils.exitGroupEvent(it)
                            GroupListCache.removeRolesByGid(it)
                        }
                    }
                }
                // Always rebuilds with isBan true, so the published tree shows only disabled
                // groups, whatever filter the caller used before.
                buildGroupNodes(isBan = true)
            },
            { postThrowable(it) }
        )
    }

    /**
     * The parameters are passed through unchanged to buildGroupNodes on every path.
     */
    fun getGroupList(removeGid: String = "", isBan: Boolean = false, isOnlyRoot: Boolean = false) {
        launchOnUiTryCatch(
            {
                // A valid cache skips every network step.
                if (GroupListCache.isCacheValid()) {
                    buildGroupNodes(removeGid, isBan, isOnlyRoot)
                } else {
                    // 清空群组信息和角色信息
                    GroupListCache.clearAll()

                    // Filled by queryGroupInfos with rows whose status is not 8; only these rows
                    // can receive roles.
                    val groups = mutableListOf<GroupInfoTable>()

                    // 网络获取群列表
                    val groupNetList = mutableListOf<PbGroup.GroupUserGroupInfo>()
                    // The call starts with 0L as the first cursor.
                    queryGroupListByNet(groupNetList, 0L)

                    // With no groups returned, the tree is built from the cache just cleared, no
                    // fetch time is recorded, and no later request is made.
                    if (groupNetList.isEmpty()) {
                        buildGroupNodes(removeGid, isBan, isOnlyRoot)
                        return@launchOnUiTryCatch
                    }

                    val gidList = mutableListOf<Long>()
                    groupNetList.forEach {
                        gidList.add(it.gid)
                    }

                    // 获取群信息
                    queryGroupInfos(gidList, groups, true)

                    // 获取我在该群组中所处角色
                    val disableGids = mutableListOf<Long>()
                    // Order matters: this call fills disableGids, and the next call reads it.
                    obtainMyGroupRoles(groups, disableGids, 0)
                    obtainGroupMyRolesByDisable(groups, disableGids, 0)

                    // Set once the refetch finishes, even if some of its requests failed along the
                    // way.
                    SpUserHelper.setLastGroupListTime(TimeUtils.getNowMills())

                    buildGroupNodes(removeGid, isBan, isOnlyRoot)
                }
            },
            {
                // On any exception the UI gets an empty-state pair with a null list before the
                // error is posted.
                groupListLiveData.setValueSafely(Pair(true, null))
                postThrowable(it)
            }
        )
    }

    /**
     * 退出群组
     */
    fun exitGroup(gid: Long, child: SecondNode) {
        // On success the cached role is removed and the node is emitted; on failure the server's
        // code and error are passed to sendError.
        launchOnUiTryCatch(
            {
                val result = groupRep.leaveGroupMember(
                    gid,
                    listOf(
                        PbTypes.IdName.newBuilder().setId(SpUserHelper.uid)
                            .setName(SpUserHelper.nickname).build()
                    ),
                    PbTypes.GroupRole.newBuilder().setName(SpUserHelper.nickname).build()
                )
                if (result.success()) {
                    GroupHelpUtils.exitGroupEvent(gid)
                    GroupListCache.removeRolesByGid(gid)
                    exitGroupLiveData.setValueSafely(child)
                } else {
                    sendError(result.code, result.error)
                }
            },
            { postThrowable(it) }
        )
    }

}
