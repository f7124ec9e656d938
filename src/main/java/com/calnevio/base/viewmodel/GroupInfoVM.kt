/*
 * Loads the current user's groups and publishes them to the UI through two LiveData streams.
 * obtainSelfOwnGroup reads groups from the local database and asks the server, page by page, for
 * the user's role in them. It posts only the groups where that role is GR_Root. getGroupList pulls
 * the full list from the server and stores it in the database, then sorts the groups by role into
 * a three-section tree. Failures go to errorLiveData or sendError.
 */
package com.calnevio.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.R
import com.calnevio.base.bean.FirstNode
import com.calnevio.base.bean.SecondNode
import com.calnevio.base.bean.SelectSelfOwnGroupBean
import com.calnevio.base.database.AppDatabase
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.api.GroupApi
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.LiveDataUtils
import com.calnevio.base.utils.ResourceUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.im.PbTypes.GroupRoles

class GroupInfoVM:BaseViewModel() {
    private val repository:GroupApi by lazy {
        GroupApi()
    }
    val groupInfoLiveData: MutableLiveData<List<SelectSelfOwnGroupBean>> by lazy {
        MutableLiveData<List<SelectSelfOwnGroupBean>>()
    }

    val groupTreeLiveData: MutableLiveData<List<BaseNode>> by lazy { MutableLiveData<List<BaseNode>>() }



    /**
     * 获取自己拥有的所有群
     */
    fun obtainSelfOwnGroup(selectGroup: GroupInfoTable?){
        launchOnIoTryCatch({
            val groupInfoList = AppDatabase.getInstance().groupInfoDao().getAllGroupInfo()?: listOf()
            val groups = mutableListOf<SelectSelfOwnGroupBean>()
            // Groups with status 8, a blank name or a blank xid are left out of the role query;
            // the loop below walks the unfiltered list, so only gids returned as GR_Root get
            // through.
            val filter = groupInfoList.filter { it.status != 8 && !it.groupName.isEmptyText() && !it.xid.isEmptyText() }
            if (filter.isEmpty()) {
                groupInfoLiveData.postValue(groups)
                return@launchOnIoTryCatch
            }
            val selfMyGroupGids = mutableListOf<Long>()
            // Fills selfMyGroupGids by suspending through every page of filter, starting at page
            // 0.
            obtainMyGroupRoles(selfMyGroupGids, filter, 0)
            groupInfoList.forEachIndexed { index, groupInfo ->
                if (selfMyGroupGids.contains(groupInfo.gid)) {
                    // With no prior selection, the entry marked selected is the one at position 0
                    // of the full database list, and only if that group is a root group; otherwise
                    // none is marked.
                    if ((selectGroup==null&&index==0)){
                        groups.add(SelectSelfOwnGroupBean(groupInfo,true))
                    }else{
                        groups.add(SelectSelfOwnGroupBean(groupInfo,selectGroup != null&&groupInfo.gid==selectGroup.gid))
                    }
                }
            }
            groupInfoLiveData.postValue(groups)
        }){
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        }
    }



    /**
     * 分页查询自己的群角色，收集自己是群主的群id
     */
    suspend fun obtainMyGroupRoles(groupList: MutableList<Long>, filter:List<GroupInfoTable>,
                                   page:Int,pageSize:Int=20) {
        // Pages are cut from filter; 45 groups with pageSize 20 give pages of 20, 20 and 5, and
        // the short third page ends the recursion, while 40 groups end on the empty page 2.
        val groups = SimpleUtils.paginate(filter, page, pageSize)
        if (groups.isEmpty()){
            return
        }
        val myRoles = repository.queryMyGroupRoles(groups.map { it.gid })
        // A failed role query stops paging here, so the collected gids cover only the pages before
        // it.
        if (!disposeSimpleResult(myRoles, true)) return
        for (groupRole in myRoles.body!!.rolesList) {
            if (groupRole.role == GroupRoles.GR_Root) {
                groupList.add(groupRole.getGid())
            }
        }

        if (groups.size<pageSize){
            return
        }
        obtainMyGroupRoles(groupList,filter,page+1,pageSize)
    }


    /**
     * 分页获取
     * 我创建的群，我管理的群，我加入的群
     */
    fun getGroupList(mHaveSelectedGids: String) {
        launchOnIoTryCatch({
            var ls = mutableListOf<GroupInfoTable>()
            var mRootList = mutableListOf<GroupInfoTable>()
            var mAdminList = mutableListOf<GroupInfoTable>()
            var mMemberList = mutableListOf<GroupInfoTable>()

            getAllGroupList(ls,0)
            if (ls.size>0){
                //过滤掉已经被选中的
                if (mHaveSelectedGids.isNotEmpty()){
                    // mHaveSelectedGids is parsed as a JSON array of gids such as [12,34], and
                    // each group whose gid appears in it is removed before roles are queried.
                    val selectedGids = GsonUtils.getGson().fromJson(mHaveSelectedGids, Array<Long>::class.java)
                    ls.removeAll { g-> selectedGids.any { g.gid ==it } }
                }
                obtainMyGroupRolesByType(mRootList, mAdminList, mMemberList, ls, 0)
            }

            val mSectionList = mutableListOf<BaseNode>()
            // An empty section still gets one placeholder child built from an empty
            // GroupInfoTable, tagged with its section index 0, 1 or 2.
            var rootNodes = listOf<BaseNode>(SecondNode(GroupInfoTable(), 0))
            if (mRootList.isNotEmpty()){
                rootNodes = mRootList.map { SecondNode(it, 0) }
            }
            val itemNode1 = FirstNode(rootNodes, ResourceUtils.getString(R.string.group_list_create_by_me))
            // Only the created-by-me section may start expanded, and only when it holds real
            // groups.
            itemNode1.isExpanded = mRootList.isNotEmpty()
            mSectionList.add(itemNode1)

            var itemNode2Data = listOf<BaseNode>(SecondNode(GroupInfoTable(), 1))

            if (mAdminList.isNotEmpty()){
                itemNode2Data = mAdminList.map { SecondNode(it, 1) }
            }
            val itemNode2 = FirstNode(itemNode2Data, ResourceUtils.getString(R.string.group_list_manager_by_me))
            itemNode2.isExpanded = false
            mSectionList.add(itemNode2)

            var itemNode3Data = listOf<BaseNode>(SecondNode(GroupInfoTable(), 2))

            if (mMemberList.isNotEmpty()){
                itemNode3Data = mMemberList.map { SecondNode(it, 2) }
            }
            val itemNode3 = FirstNode(itemNode3Data, ResourceUtils.getString(R.string.group_list_join_by_me))
            itemNode3.isExpanded = false
            mSectionList.add(itemNode3)

            LiveDataUtils.setValueOnMainThread(groupTreeLiveData, mSectionList)
        }){
            sendError(-91, toErrorMessage(it))
        }
    }

    /**
     * 分页从服务器获取群列表并查询群信息，全部获取完后存入数据库
     */
    suspend fun getAllGroupList(result:MutableList<GroupInfoTable>,startGid:Long){
        // Uses the class-level pageSize of 100 and pages by gid cursor: startGid 0 asks for the
        // first page, and later calls pass the largest gid of the previous page.
        val resp = repository.queryGroupList(startGid, 0, pageSize)
        if (resp.code == 200 && resp.body != null) {
            val count = resp.body?.dataCount ?: 0
            val groupList = resp.body!!.dataList
            val mapNotNull = groupList.map { it.gid }
            getAllGroupInfoByPage(mapNotNull, result)
            // A page with at least 100 entries triggers another request; the first shorter page
            // writes the whole accumulated result to the database once. A non-200 or bodyless
            // response ends the chain without writing.
            if (count >= pageSize) {
                val maxOf = groupList.maxByOrNull { it.gid }
                if (maxOf != null) {
                    getAllGroupList(result,maxOf.gid)
                }
            } else {
                AppDatabase.getInstance().groupInfoDao().insertAllSuspend(result)
            }
        }
    }

    /**
     * 分页从服务器获取群信息，过滤掉状态为8的群，
     * 添加到返回数组中
     */
    suspend fun getAllGroupInfoByPage(
        groupList: List<Long>,
        result: MutableList<GroupInfoTable>,
        isFirst:Boolean= true
    ){
        // pageIndex is an instance field; only the first call of a chain resets it, and each
        // recursive call reads the value the previous one advanced.
        if (isFirst) pageIndex = 0
        val list = SimpleUtils.paginate(groupList, pageIndex, 20)
        if (list.isNullOrEmpty()) return
        val groupInfoResult = repository.queryGroupInfos(list)
        if (groupInfoResult.body == null) return
        if (groupInfoResult.body!!.dataCount<= 0) return
        val group = mutableListOf<GroupInfoTable>()
        groupInfoResult.body!!.dataList.forEach {groupItem->
            if (groupItem.status != 8) {
                group.add(DbConverter.groupInfoToTable(groupItem))
            }
        }
        result.addAll(group)
        // A full batch of 20 means more gids may remain; 45 gids go as 20, 20, 5, and with exactly
        // 40 the third call finds an empty slice and returns.
        if (list.size == 20){
            pageIndex++
            getAllGroupInfoByPage(groupList,result,false)
        }
    }


    /**
     * Page size for the server group list; the role and detail helpers use their own 20 instead.
     */
    private val pageSize = 100
    private var pageIndex = 0

    /**
     * 分页查询自己的群角色，按群主、管理员、成员分类
     */
    private suspend fun obtainMyGroupRolesByType(
        mRootList: MutableList<GroupInfoTable>,
        mAdminList: MutableList<GroupInfoTable>,
        mMemberList: MutableList<GroupInfoTable>,
        groups: List<GroupInfoTable>,
        page: Int,
        pageSize: Int = 20,
    ) {
        val subList = SimpleUtils.paginate(groups, page, pageSize)
        if (subList.isEmpty()){
            return
        }
        val myRoles = repository.queryMyGroupRoles(subList.map { it.gid })
        if (!disposeSimpleResult(myRoles, true)) return
        for (groupRole in myRoles.body!!.rolesList) {
            // Roles without a value are skipped, and any role other than root, admin or member is
            // ignored.
            val role = groupRole.role ?: continue
            when (role) {
                GroupRoles.GR_Root -> {
                    // The role's gid is looked up in the full groups list, so a role whose gid is
                    // not in that list adds nothing.
                    groups.find { it.gid == groupRole.getGid() }?.let { mRootList.add(it) }
                }

                GroupRoles.GR_Admin -> {
                    groups.find { it.gid == groupRole.getGid() }?.let { mAdminList.add(it) }
                }

                GroupRoles.GR_Member -> {
                    groups.find { it.gid == groupRole.getGid() }?.let { mMemberList.add(it) }
                }

                else -> {

                }
            }
        }

        if (subList.size<pageSize){
            return
        }
        obtainMyGroupRolesByType(mRootList, mAdminList, mMemberList, groups, page + 1, pageSize)
    }
}
