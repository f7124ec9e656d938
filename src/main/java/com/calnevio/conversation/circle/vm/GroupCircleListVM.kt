/*
 * Loads pages of group circle posts for one group, either the main list (which starts with the
 * pinned posts) or a single tag's list, and turns them into CircleDynamicBean items. loadList
 * picks the mode from userId, keeps a per-tag paging cursor, fetches from the repository on the IO
 * scope, adds user, member alias, circle info and collect flags from the caches and DAOs, and
 * posts the page to that tag's LiveData. editCircleTags saves a new tag order and reports the
 * outcome through tagSortLiveData.
 */
package com.calnevio.conversation.circle.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroupCircle

class GroupCircleListVM : CircleDynamicListBaseVM() {
    var searchKeyword: String = ""
    val tagSortLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    // The circle page's tabs share this app-wide view model, so each tag's list answer has its own
    // LiveData and cursor: a tab takes the answer to its own request, not the last tab's.
    private val tagLists = HashMap<Long, MutableLiveData<Triple<Boolean, MutableList<CircleDynamicBean>, Boolean>>>()
    /**
     * Next page start for each tag id, kept apart from the shared base cursor so that one tab's
     * paging does not move another's.
     */
    private val tagCursors = java.util.concurrent.ConcurrentHashMap<Long, Long>()

    /**
     * Locked because tabs may ask for their LiveData while another tab creates its own; every call
     * for the same tag id returns the same instance.
     */
    fun tagListLive(tid: Long) = synchronized(tagLists) { tagLists.getOrPut(tid) { MutableLiveData() } }

    override fun loadList(isRefresh: Boolean, isLoadComment: Boolean) {
        // userId holds the tag id here: above zero pages one tag by offset, otherwise the main
        // list is paged by post id, going downward from Long.MAX_VALUE.
        val tid = userId
        val isTagSearch = tid > 0
        if (isRefresh) {
            cursor = if (isTagSearch) 0 else Long.MAX_VALUE
            tagCursors[tid] = cursor
        }
        // Without a stored cursor for this tag, the shared base cursor is used.
        val from = tagCursors[tid] ?: cursor
        launchOnIoTryCatchWithDefaults({
            val topCircles = arrayListOf<PbGroupCircle.GroupCircle>()
            // Pinned posts are fetched only when the main list is refreshed; if that request
            // fails, no page is posted.
            if (isRefresh && !isTagSearch) {
                val topResult = groupCircleMainRepo.getTopCircleList(groupId, rewardBalance, score)
                if (!disposeSimpleResult(topResult, mustBody = true)) {
                    return@launchOnIoTryCatchWithDefaults
                }
                topCircles.addAll(topResult.body!!.dataList)
            }
            val response = groupCircleMainRepo.getCircleList(
                tid,
                groupId,
                from,
                pageSize,
                searchKeyword,
                hasMore,
                rewardBalance,
                score,
                true
            )
            if (!disposeSimpleResult(response, mustBody = true)) {
                return@launchOnIoTryCatchWithDefaults
            }
            val dataList = response.body!!.dataList
            if (isRefresh && !isTagSearch) {
                // Marks the group's circle as seen at server time after a successful main refresh.
                Dao.getGroupCircleInfoDao()?.getByGid(groupId)?.let {
                    it.seenLastTm = ServerSync.getServerTime()
                    Dao.getGroupCircleInfoDao()?.updateSuspend(it)
                }
            }
            val tempList = ArrayList<PbGroupCircle.GroupCircle>(topCircles)
            tempList.addAll(dataList)
            val uidList = tempList.map { it.uid }
            val userMap = UserCache.gets(uidList)
            val topIdList = topCircles.map { it.id }
            val circleDynamicBeanList = arrayListOf<CircleDynamicBean>()
            tempList.forEach {
                // A pinned post can also come back in the normal page; that second copy is
                // dropped, and the pinned copy keeps its place at the top.
                if (!topCircles.contains(it) && topIdList.contains(it.id)) return@forEach
                val groupMember = Dao.getGroupMemberInfoDao()?.getMember(groupId, it.uid)
                val data = CircleDynamicBean().bindGroupCircle(it, userMap[it.uid], groupMember?.alias ?: "")
                if (topIdList.contains(data.id)) data.setKeepTop(true)
                data.circleInfo = CircleCache.getCircleInfo(groupId)
                data.gid = groupId
                data.isCollect = Dao.getCircleCollectDao()?.existsByGidAndCid(data.gid, data.id) == true
                circleDynamicBeanList.add(data)
            }
            if (isLoadComment) {
                attachComments(circleDynamicBeanList)
            }
            // The cursor moves only on a full page. With a page size of 20 and a tag search from
            // 0, a full page moves it to 20. In the main list it moves to the last post's id, so a
            // short page leaves it unchanged.
            if (dataList.size >= pageSize) {
                cursor = if (isTagSearch) from + dataList.size else dataList.last().id
                tagCursors[tid] = cursor
            }
            if (isRefresh && !isTagSearch) {
                // Clears the stored circleCache for the group, but only after the refreshed main
                // list has been built.
                Dao.getGroupCircleInfoDao()?.getByGid(groupId)?.let {
                    it.circleCache = ""
                    Dao.getGroupCircleInfoDao()?.updateSuspend(it)
                }
            }
            // The Triple is (is refresh, filtered items, more pages expected), where the last
            // value is true only for a full page.
            tagListLive(tid).postValue(Triple(isRefresh, filterCircles(circleDynamicBeanList), dataList.size >= pageSize))
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    override fun refreshList() {
        loadList(true, false)
    }

    /**
     * Sends the tag ids in the order given; tagSortLiveData gets false on a failed response or on
     * an exception.
     */
    fun editCircleTags(datas: List<PbGroupCircle.GroupCircleTag>) {
        launchOnIoTryCatchWithDefaults({
            val response = groupCircleMainRepo.editCircleTags(groupId, datas.map { it.id })
            if (response.success()) {
                tagSortLiveData.postLiveDataValue(true)
            } else {
                sendError(response.code, response.error)
                tagSortLiveData.postLiveDataValue(false)
            }
        }, { e ->
            handleException(e)
            tagSortLiveData.postLiveDataValue(false)
        })
    }
}
