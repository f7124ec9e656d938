/*
 * Loads paged audit lists of circle posts or topics for a set of groups, and submits pass or
 * reject decisions for chosen items. loadCircles or loadTopics sets the mode and resets paging,
 * then loadList queries the repository from the current cursor. Each returned item becomes a bean
 * carrying user, member alias, circle info and collect flag, and the beans are posted to
 * contentListLive. reviewCircles groups the chosen items by gid into Ginfo messages and, on
 * success, posts the decision. The circle list, collected gids, cursor and a per-gid circle-info
 * map are state shared across these calls.
 */
package com.calnevio.conversation.circle.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.conversation.circle.repository.CircleAuditRepository
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbGroupCircle.CircleTopicType
import com.dorlarix.im.PbGroupCircle.Ginfo

/**
 * 菜单入口
 * 我要审核 的列表数据
 */
class CircleAuditListVM : CircleDynamicListBaseVM() {

    private val repAudit by lazy { CircleAuditRepository() }
    /**
     * Group ids sent with every query; they are reset only by loadCircles, so loadTopics reuses
     * the ids from the last circle load.
     */
    private val gids = mutableListOf<Long>()
    /**
     * Per-gid memo of circle info kept for the lifetime of this object; only non-null lookups from
     * CircleCache are stored.
     */
    private val circleCache by lazy { HashMap<Long, GroupCircleInfoTable>() }

    var circleOnly = false//不查询话题
    var topicType = CircleTopicType.CTT_Circle//获取话题类型
    val circles = mutableListOf<GroupCircleInfoTable>()

    val auditLiveData by lazy { MutableLiveData<Pair<Boolean, List<CircleDynamicBean>>>() } //审核数据改变
    val hasAuditLiveData by lazy { MutableLiveData<Pair<CircleTopicType, Boolean>>() } //是否还有审核数据

    fun loadCircles(circles: MutableList<GroupCircleInfoTable>, circleOnly: Boolean) {
        pageSize = 1L
        this.topicType = CircleTopicType.CTT_Circle
        this.circleOnly = circleOnly
        this.circles.clear()
        this.circles.addAll(circles)
        gids.clear()

        loadList(true, false)
    }

    /**
     * Only the type and paging change here; circles, gids and circleOnly stay as the last
     * loadCircles left them.
     */
    fun loadTopics() {
        pageSize = 1L
        this.topicType = CircleTopicType.CTT_Topic
        loadList(true, false)
    }

    override fun loadList(isRefresh: Boolean, loadMoreFlag: Boolean) {
        // In circle mode with no circles, the request is skipped and an empty page with no more
        // data is posted; topic mode still queries.
        if (circles.isEmpty() && topicType == CircleTopicType.CTT_Circle) {//没圈子信息、还加载圈子，数据待定
            contentListLive.postValue(Triple(isRefresh, mutableListOf(), false))
            return
        }
        // gids is filled from circles only while it is empty, so later calls keep using the ids
        // already collected until loadCircles resets them.
        if (gids.isEmpty()) gids.addAll(circles.map { it.gid })
        if (isRefresh) cursor = 0

        launchOnIoTryCatchWithDefaults(
            block = {
                val result = repAudit.queryAuditList(gids, cursor, pageSize, !circleOnly, topicType)
                if (!disposeSimpleResult(result, true)) return@launchOnIoTryCatchWithDefaults

                val dataList = (result.body!! as PbGroupCircle.GroupCircleAuditListQueryResponse).dataList
                val dataBeans = mutableListOf<CircleDynamicBean>()
                val users = UserCache.gets(dataList.map { it.uid })
                for (data in dataList) {
                    // The alias falls back to an empty string when the dao or the member row is
                    // missing.
                    val groupMember = Dao.groupMemberInfoDao?.queryMember(data.gid, data.uid)
                    dataBeans.add(
                        CircleDynamicBean()
                            .bindGroupCircle(data, users[data.uid], groupMember?.alias ?: "")
                            .apply {
                                gid = data.gid
                                circleInfo =
                                    circleCache[data.gid] ?: CircleCache.getCircleInfo(data.gid)?.apply { this@CircleAuditListVM.circleCache[data.gid] = this }
                                // A null collect dao counts as not collected.
                                isCollect = Dao.circleCollectDao?.existsByGidAndCid(gid, id) ?: false
                            }
                    )
                }
                if (dataList.size >= pageSize) cursor = dataList.last().id
                contentListLive.postValue(Triple(isRefresh, dataBeans, dataList.size >= pageSize))
                hasAuditLiveData.postValue(topicType to dataBeans.isNotEmpty())
            },
            error = { handleException(it) }
        )
    }

    override fun refreshList() {

    }

    /**
     * If disposeSimpleResult rejects the result, nothing is posted; otherwise the same audits list
     * is posted with isPass.
     */
    fun reviewCircles(audits: MutableList<CircleDynamicBean>, isPass: Boolean) {
        launchOnIoTryCatchWithDefaults(
            block = {
                val ids = HashMap<Long, MutableList<Long>>()
                for (it in audits) {
                    // Example: items (gid 5, id 1), (5, 2) and (7, 3) become {5: [1, 2], 7: [3]},
                    // giving two Ginfo entries.
                    if (ids[it.gid] == null) ids[it.gid] = mutableListOf()
                    ids[it.gid]?.add(it.id)
                }
                val gInfos = mutableListOf<Ginfo>()
                for ((g, cs) in ids) {
                    gInfos.add(
                        Ginfo.newBuilder()
                            .addAllIds(cs)
                            .setGid(g)
                            .build()
                    )
                }

                val result = repAudit.submitCircleAudit(isPass, gInfos)
                if (!disposeSimpleResult(result, true)) return@launchOnIoTryCatchWithDefaults
                auditLiveData.postValue(Pair(isPass, audits))
            },
            error = { handleException(it) }
        )
    }

}
