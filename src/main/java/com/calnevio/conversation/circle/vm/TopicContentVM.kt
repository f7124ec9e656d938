/*
 * Loads a topic's posts page by page, in "hot" or "new" order, and publishes them through
 * LiveData. loadList resets the cursor on refresh and picks a loader by sortType. Each loader
 * fetches from topicRepo on an IO coroutine, posts the server total, and hands the rows to
 * analysisData. analysisData adds user, circle and collect state, optionally attaches comments,
 * and posts the page. The cursor is shared state, so each request starts where the previous page
 * left it.
 */
package com.calnevio.conversation.circle.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.dorlarix.im.PbGroupCircle

class TopicContentVM : CircleDynamicListBaseVM() {
    var topicId = 0L
    /**
     * Only "hot" and "new" start a load; any other value makes loadList do nothing.
     */
    var sortType: String = "hot"

    /**
     * 话题内容总数的变化
     */
    val ldTotalCount by lazy { MutableLiveData<Long>() }

    /**
     * 解析话题条目信息
     * -- 附带查询 uid 对应的用户信息
     */
    private suspend fun analysisData(
        isRefresh: Boolean,
        isLoadComment: Boolean,
        list: List<PbGroupCircle.GroupCircle>
    ) {
        // Advances by the rows received, not by pageSize, so a short last page of 7 moves the
        // cursor from 20 to 27.
        cursor += list.size
        val beanList = ArrayList<CircleDynamicBean>()
        // Uses one batched lookup for every uid in the page; a uid missing from the map binds with
        // null.
        val uidMap = UserCache.gets(list.map { it.uid })
        for (one in list) {
            val bean = one.let {
                CircleDynamicBean().bindGroupCircle(
                    it,
                    uidMap[it.uid]
                )
            }
            bean.circleInfo = CircleCache.getCircleInfo(one.gid)
            // A null DAO counts as not collected.
            bean.isCollect = Dao.getCircleCollectDao()?.existsByGidAndCid(bean.gid, bean.id) ?: false
            beanList.add(bean)
        }

        if (isLoadComment) {
            attachComments(beanList)
        }
        // More pages are assumed when the raw page was full, for example 20 rows with a pageSize
        // of 20. The count is taken before filtering, so filtered-out rows do not end paging.
        contentListLive.postValue(Triple(isRefresh, filterCircles(beanList), list.size >= pageSize))
    }

    override fun loadList(isRefresh: Boolean, isLoadComment: Boolean) {
        if (isRefresh) cursor = 0L

        when (sortType) {
            "hot" -> {
                loadHot(isRefresh, isLoadComment)
            }

            "new" -> {
                loadNew(isRefresh, isLoadComment)
            }

            else -> {}
        }
    }

    override fun refreshList() {
        loadList(true, false)
    }

    private fun loadHot(isRefresh: Boolean, isLoadComment: Boolean) {
        launchOnIoTryCatchWithDefaults({
            val result = topicRepo.obtainHotList(topicId, cursor, pageSize)
            // On failure the error is posted and the list and total LiveData stay unchanged.
            if (!result.success()) {
                postApiError(result)
                return@launchOnIoTryCatchWithDefaults
            }

            (result.body as PbGroupCircle.TopicHotListQueryResponse).apply {
                ldTotalCount.postValue(total)

                analysisData(isRefresh, isLoadComment, dataList)
            }
        }, { e -> handleException(e) })
    }

    private fun loadNew(isRefresh: Boolean, isLoadComment: Boolean) {
        launchOnIoTryCatchWithDefaults({
            val result = topicRepo.obtainNewList(topicId, cursor, pageSize)
            if (!result.success()) {
                postApiError(result)
                return@launchOnIoTryCatchWithDefaults
            }

            (result.body as PbGroupCircle.TopicLatestListQueryResponse).apply {
                ldTotalCount.postValue(total)

                analysisData(isRefresh, isLoadComment, dataList)
            }
        }, { e -> handleException(e) })
    }
}
