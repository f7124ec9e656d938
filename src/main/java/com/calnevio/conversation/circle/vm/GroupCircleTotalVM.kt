/*
 * Builds the list of paid group circles the current user has joined, caches it, and pages circle
 * posts across those circles. obtainOpenedCircleList reads local groups and drops unusable ones.
 * It asks the server which of those groups the user still belongs to and which circles are joined,
 * then saves each circle to the local database. It fills circleList, and rootCircleList holds the
 * circles whose root id is the current user. loadList needs circleList to be filled first and
 * posts an error when it is null. Results go out through LiveData from IO coroutines.
 */
package com.calnevio.conversation.circle.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.OpenedCircleListBean
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.delay

class GroupCircleTotalVM: CircleDynamicListBaseVM() {
    //获取全部已开通
    var circleList: MutableList<OpenedCircleListBean>? = null //将全部列表保留
    //根据参数是否需要进行过滤，过滤可以管理的圈子
    val manageCircles = mutableListOf<GroupCircleInfoTable>()
    //根圈列表
    protected var rootCircleList: MutableList<OpenedCircleListBean>? = null
    //展示
    val circleListLiveData by lazy { MutableLiveData<List<OpenedCircleListBean>>() }

    //我可以管理的圈子
    val manageCircleLiveData by lazy { MutableLiveData<List<GroupCircleInfoTable>>() }

    /**
     * Maps circle gid to its list entry so posts can carry their circle info; it is filled only on
     * the first loadList that finds it empty.
     */
    private val circleBeanMap = HashMap<Long, OpenedCircleListBean>()

    /**
     * 更新已开通的圈子信息
     */
    fun updateCircleInfo(list: List<OpenedCircleListBean>, info: GroupCircleInfoTable): Int {
        // Swaps in the new info for the matching gid in both cached lists and in the given list,
        // and returns the index of the match in the given list, or -1 when there is none.
        var position = -1
        circleList?.find { it.circle.gid == info.gid }?.circle = info
        rootCircleList?.find { it.circle.gid == info.gid }?.circle = info
        for (item in list) {
            if (item.circle.gid == info.gid) {
                item.circle = info
                position = list.indexOf(item)
            }
        }
        return position
    }

    /**
     * 获取已开通的圈子列表
     * @param isRootCircle 是否是根圈获取列表
     * @param isNeedMyCircleItem 是否显示自己的圈子
     * @param needFilterMyManage 是否需要过滤我管理的自个圈子
     */
    fun obtainOpenedCircleList(isRootCircle: Boolean, isNeedMyCircleItem: Boolean, needFilterMyManage: Boolean, needDelayLoad:Boolean = false) {
        // A cached list is posted as-is, so the flags of this call have no effect until a failure
        // resets the lists to null.
        if (isRootCircle && rootCircleList != null) {
            circleListLiveData.postValue(rootCircleList)
            return
        }
        if (!isRootCircle && circleList != null) {
            circleListLiveData.postValue(circleList)
            return
        }
        launchOnIoTryCatch({
            if (needDelayLoad) {
                delay(1000)
            }
            // Both lists are set together, so a root-circle load also prepares circleList for
            // later non-root calls.
            rootCircleList = mutableListOf()
            circleList = mutableListOf()
            // Cleared here because the filter step below appends, and a reload would otherwise
            // duplicate entries.
            if (needFilterMyManage && manageCircles.isNotEmpty()) {
                manageCircles.clear()
            }
            val time0 = System.currentTimeMillis()
            //获取群信息
            val groupQueryList = Dao.groupInfoDao?.getMiniGroups() ?: arrayListOf()
            //圈子封禁  获取该群封禁时间
            //有效时间：5天
            val circleDao = Dao.groupCircleInfoDao
            // 432000000 ms is 5 × 86400000, so the cutoff is five days before server time; groups
            // whose circle rows the DAO reports against that cutoff are excluded below.
            val expiryTime = ServerSync.getServerTime() - 432000000
            val expiryCircleCache = circleDao?.getStaleCircleInfos(groupQueryList.map { it.gid }, expiryTime) ?: arrayListOf()
            val expiryCircleGidList = expiryCircleCache.map { it.gid }

            //过滤得到的正常的群
            val mapMiniGroups = HashMap<Long, GroupInfoTable>()
            groupQueryList.forEach {
                // A group is kept only with a non-empty name and xid, not disabled, status 0 and
                // not in the stale list.
                if (!it.groupName.isEmptyText() && !it.xid.isEmptyText() && !it.isDisable() && it.status == 0 && !expiryCircleGidList.contains(it.gid)) {
                    mapMiniGroups[it.gid] = it
                }
            }
            LogUtil.instance.logError("this== 本地群查询、筛选时间== ${System.currentTimeMillis()- time0 }")
            var time = System.currentTimeMillis()
            //过滤自己已退群的群聊
            for (keys in mapMiniGroups.keys.chunked(20)) {
                // Entries from errsList and groups where the user is only a guest are removed
                // before the joined-circle query.
                val call = groupRepo.obtainGroupMyRoles(keys)
                if (!call.success()) continue
                with(call.body as PbGroup.GroupMyRolesQueryResponse) {
                    errsList.forEach {
                        mapMiniGroups.remove(it)
                    }
                }
                with(call.body as PbGroup.GroupMyRolesQueryResponse) {
                    rolesList.forEach {
                        if (it.role == PbTypes.GroupRoles.GR_Guest) {
                            mapMiniGroups.remove(it.gid)
                        }
                    }
                }
            }
            LogUtil.instance.logError("this== 查是否在群里时间== ${System.currentTimeMillis()- time}")
            time = System.currentTimeMillis()
            //用户已开通的圈子
            val dataCall = groupCircleMainRepo.queryUserJoinCircles(mapMiniGroups.keys.toList())
            // On failure nothing is posted. Both lists are reset to null, so later calls reload.
            if (!disposeSimpleResult(dataCall)) {
                rootCircleList = null
                circleList = null
                return@launchOnIoTryCatch
            }
            val data = dataCall.body as PbGroupCircle.GroupCircleUserJoinQueryResponse
            val responseDataList= data.gcOrBuilderList
            LogUtil.instance.logError("this== 网络查所有圈子信息时间== ${System.currentTimeMillis()- time}")
            time = System.currentTimeMillis()
            responseDataList.forEach { circle ->
                //判断是否已经被封禁/如果是被封禁圈子，应不显示
                val groupTable = GroupCache.getOrFetch(circle.gid)
                // A group missing from the cache counts as not disabled with status 0, so its
                // circle is still shown.
                if ((groupTable == null || !groupTable.isDisable()) && (groupTable?.status ?: 0) == 0) { //排除封禁的群聊
                    //查询圈子信息保存到本地
                    val rootId = CircleCache.getCircleRootId(circle.gid)
                    val dao = Dao.groupCircleInfoDao
                    var bean = dao?.getByGid(circle.gid)
                    // New row: the server name and avatar are used, falling back to the group's
                    // values, and a missing group intro falls back to the guide hint string.
                    if (bean == null) {
                        bean = GroupCircleInfoTable()
                        bean.gid = circle.gid
                        bean.name = if (!circle.name.isEmptyText()) circle.name else groupTable?.groupName ?: ""
                        bean.avatar = if (!circle.avatar.isEmptyText()) circle.avatar else groupTable?.groupAvatar ?: ""
                        bean.seti = circle.setiValue
                        if (rootId != 0L) bean.ownerId = rootId
                        bean.intro = if (groupTable?.intro.isEmptyText()) UiUtil.instance.getString2(R.string.circle_guide_hint) else groupTable?.intro ?: ""
                        dao?.insertSuspend(bean)
                    } else {
                        // Existing row: a non-empty server name always wins, while the avatar and
                        // intro are filled only when blank; seti always takes the server value.
                        if (!circle.name.isEmptyText()) {
                            bean.name = circle.name
                        } else if (bean.name.isEmptyText()) {
                            bean.name = groupTable?.groupName ?: ""
                        }
                        if (bean.avatar.isEmptyText()) {
                            bean.avatar = groupTable?.groupAvatar ?: ""
                        }
                        bean.seti = circle.setiValue
                        if (rootId != 0L) bean.ownerId = rootId
                        if (bean.intro.isEmptyText()) bean.intro = if (groupTable?.intro.isEmptyText()) UiUtil.instance.getString2(R.string.circle_guide_hint) else groupTable?.intro ?: ""
                        dao?.updateSuspend(bean)
                    }
                    // Circles with seti of 0 or less are still written to the database but left
                    // out of both lists.
                    if (bean.seti <= 0) return@forEach // 去除免费
                    OpenedCircleListBean(bean, newestTm = circle.tm).also { item ->
                        if (rootId == SpUserHelper.getUid()) {
                            // Circles rooted by the current user go into both lists, and all
                            // others go only into circleList.
                            item.rooter = true
                            rootCircleList!!.add(item)
                        }
                        circleList!!.add(item)
                    }
                }
            }
            // Only circleList is sorted newest first by tm; rootCircleList keeps server order.
            circleList!!.apply {
                if (size > 1) {
                    sortByDescending { item ->
                        item.newestTm
                    }
                }
            }
            LogUtil.instance.logError("this== 数据构造，保存圈子数据库时间== ${System.currentTimeMillis()- time}")
            //判断是否显示自个圈子
            if (!isRootCircle && isNeedMyCircleItem) {
                //我的圈子
                circleList?.add(0, OpenedCircleListBean(GroupCircleInfoTable()))
            }
            //刷新列表
            postLiveDataValue(circleListLiveData, (if (isRootCircle) rootCircleList else circleList)!!)
            //需要过滤我管理的圈子
            if (needFilterMyManage) {
                // Circles the user roots count as managed directly. For the others, the member
                // bundle is taken from the cache or fetched, and the user counts as a manager when
                // it is a root or admin flag.
                circleList!!.forEach { openCircle ->
                    if (openCircle.rooter) {
                        manageCircles.add(openCircle.circle)
                    } else {
                        //获取群成员信息
                        val bundle = GroupMemberCache.getBundle(openCircle.circle.gid, SpUserHelper.getUid()) ?: GroupMemberCache.getGroupMemberBundle(openCircle.circle.gid, SpUserHelper.getUid())
                        if (bundle != null && (GroupMemberType.isRoot(bundle.adminFlag) || GroupMemberType.isAdmin(bundle.adminFlag))) {
                            manageCircles.add(openCircle.circle)
                        }
                    }
                }
                // The posted value is the manageCircles list itself, which a later reload clears
                // and refills.
                manageCircleLiveData.postValue(manageCircles)
            }
        }, {
            exception ->
            rootCircleList = null
            // Resetting both lists makes the next obtainOpenedCircleList call query again instead
            // of posting the cache.
            circleList = null
            postThrowable(exception)
        })
    }

    /**
     *  重写父类数据查询
     *  isLoadComment: 是否获取评论、大于第一页和加载不同内容由调用者处理
     */
    override fun loadList(isRefresh: Boolean, isLoadComment: Boolean) {
        // Posts an error with an empty message when obtainOpenedCircleList has not yet produced a
        // list.
        if (circleList == null) {
            postThrowable(Exception(""))
            return
        }
        if (circleList!!.isEmpty()) {
            // The Triple holds the refresh flag, the items and the has-more flag.
            contentListLive.postValue(Triple(isRefresh, arrayListOf(), true))
            return
        }
        if (isRefresh) {
            // Long.MAX_VALUE as the cursor asks for the newest posts.
            cursor = Long.MAX_VALUE
        }
        launchOnIoTryCatch({
            // One request covers every gid in circleList, and the current cursor is passed for
            // paging.
            val allListCall = groupCircleMainRepo.queryCircleList(circleList!!.map { it.circle.gid }, pageSize, cursor, rewardBalance, score, true)
            if (!disposeSimpleResult(allListCall, mustBody = true)) return@launchOnIoTryCatch
            val allList = allListCall.body as PbGroupCircle.GroupCricleAllListQueryResponse
            val dataList = allList.dataList
            //动态数据
            val records = ArrayList<CircleDynamicBean>()
            //获取用户信息
            val userMap = UserCache.gets(dataList.map { it.uid })
            // The map is built only when empty, so later reloads of circleList do not update it.
            if (circleBeanMap.isEmpty()) {
                circleList!!.forEach {
                    circleBeanMap[it.circle.gid] = it
                }
            }
            dataList.forEach { circle ->
                val groupMemberInfo = Dao.groupMemberInfoDao?.queryMember(circle.gid, circle.uid)
                CircleDynamicBean().bindGroupCircle(circle, userMap[circle.uid], groupMemberInfo?.showName ?: "").also { item ->
                    item.circleInfo = circleBeanMap[circle.gid]?.circle
                    // Every post is marked as in-circle, since the query covers only circles in
                    // circleList.
                    item.isInCircle = true
                    //是否收藏
                    item.isCollect = Dao.circleCollectDao?.existsByGidAndCid(item.gid, item.id) ?: false
                    records.add(item)
                }
            }
            //获取评论信息
            if (isLoadComment) attachComments(records)
            //取动态Aid为游标
            val newCursor = if (dataList.size >= pageSize) {
                // With pageSize 20, a full page of 20 sets the cursor to the last aid and reports
                // more. With 12 items, the cursor returns to Long.MAX_VALUE and has-more is false.
                dataList.last().aid
            } else {
                Long.MAX_VALUE
            }
            //记录本次游标，运行请求成功时更新
            cursor = newCursor
            //发送数据
            contentListLive.postValue(Triple(isRefresh, filterCircles(records), dataList.size >= pageSize))
        }, {
            exception ->
            postThrowable(exception)
        })
    }

    override fun refreshList() {
        // A refresh restarts from the newest page and skips loading comments.
        loadList(true, false)
    }
}
