/*
 * Loads pages of a recommendation feed, using a merged hot-plus-latest feed when classifyId is 0
 * and a per-classification feed otherwise. Both paths run on the base VM's IO launcher and fetch
 * from groupCircleMainRepo. Each path looks up users in one UserCache batch, wraps items as
 * CircleDynamicBean with circle info and optionally attaches comments. Each path then posts
 * (isRefresh, filtered list, hasMore) to contentListLive. Both paths share the inherited cursor,
 * and each refresh resets only the paging fields its own path reads.
 */
package com.calnevio.conversation.circle.vm

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbGroupCircle
import java.util.Collections

//推荐速递
class CircleRecommendContentVM : CircleDynamicListBaseVM() {

    /**
     * Only the classification query reads this; it is then set from the first returned item's aid,
     * or 0 when the page is empty.
     */
    private var cursor2: Long = Long.MAX_VALUE
    var classifyId = 0L
    /**
     * Page size for the hot query and the step added to pageOffset after every merged load.
     */
    private val pageSize2=10L
    /**
     * Gives the beans already shown, so non-refresh pages skip any item whose aid is among them.
     */
    var allDataCallBack:AllDataCallBack?=null

    /**
     * Whether the hot source may have more; hasMoreLatest tracks the latest source in the same
     * way.
     */
    private var hasMore2=true
    private var pageOffset:Long = 0
    private var hasMoreLatest=true


    override fun loadList(isRefresh: Boolean, isLoadComment: Boolean) {
        if (classifyId==0L){
            loadAllRecommend(isRefresh, isLoadComment)
        }else{
            loadRecommendListByType(isRefresh, isLoadComment)
        }
    }

    override fun refreshList() {
        loadList(true, false)
    }


    private fun loadAllRecommend(isRefresh: Boolean, isLoadComment: Boolean) {
        if (isRefresh) {
            cursor = Long.MAX_VALUE
            hasMore2=true
            hasMoreLatest=true
            pageOffset=0
        }

        // Both sources are exhausted, so an empty page with hasMore false is posted without any
        // query.
        if(!hasMore2 && !hasMoreLatest){
            //数据已全部加载完
            contentListLive.postValue(Triple(isRefresh, ArrayList(),false))
            return
        }

        launchOnIoTryCatch({
            val startTime = System.currentTimeMillis()
            val hotBeans = ArrayList<PbGroupCircle.GroupCircle>()
            val recommendBeans = ArrayList<PbGroupCircle.GroupCircle>()
            if (hasMore2) {
                val resultHot = groupCircleMainRepo.queryHotGroupCircles(pageSize2, pageOffset, true)
                if (resultHot.success()) {
                    hotBeans.addAll(resultHot.body!!.dataList)
                }
            }

            val hotEndTime = System.currentTimeMillis()

            if (hasMoreLatest) {
                val resultRec = groupCircleMainRepo.queryLatestGroupCircles(pageSize, cursor, true)
                if (resultRec.success()) {
                    // Updated only on a successful call, so a failed request keeps the previous
                    // value.
                    hasMoreLatest= resultRec.body!!.more
                    recommendBeans.addAll(resultRec.body!!.dataList)
                }
            }

            val recommendEndTime = System.currentTimeMillis()

            val toLoadBeans = ArrayList<PbGroupCircle.GroupCircle>()

            val existAids = if (isRefresh) {
                emptyList()
            } else {
                allDataCallBack?.beans?.map { it.aId }?: emptyList()
            }

            val hotAids = hotBeans.map { it.aid }

            // Hot items are dropped only if already shown; latest items below are also dropped if
            // the current hot page contains them.
            hotBeans.forEach {
                if (existAids.contains(it.aid)) {
                    return@forEach
                }
                toLoadBeans.add(it)
            }

            recommendBeans.forEach {
                if (hotAids.contains(it.aid) || existAids.contains(it.aid)) {
                    return@forEach
                }
                toLoadBeans.add(it)
            }

            // With pageSize2 10, the offset goes 0, 10, 20 per load; a hot page of 7 items sets
            // hasMore2 false, while 10 keeps it true.
            pageOffset += pageSize2
            // An empty latest page resets the cursor to Long.MAX_VALUE rather than keeping the old
            // one.
            cursor = recommendBeans.firstOrNull()?.aid ?: Long.MAX_VALUE
            hasMore2= hotBeans.size >= pageSize2

            val resultList = ArrayList<CircleDynamicBean>()
            val userMap = UserCache.gets(toLoadBeans.map { it.uid })
            val userEndTime = System.currentTimeMillis()
            // Items that hasSeenCircle matches are skipped before any cache or database lookup.
            toLoadBeans.forEach lit@{ b ->
                if (hasSeenCircle(b.gid, b.id)) return@lit
                val clone = CircleDynamicBean().bindGroupCircle(b, userMap[b.uid])
                if(!clone.isSpecialType()){
                    val circleInfo = CircleCache.getCircleInfo(b.gid)
                    clone.circleInfo=circleInfo
                }
                clone.isCollect = Dao.getCircleCollectDao()?.existsByGidAndCid(clone.gid, clone.id)?:false
                resultList.add(clone)
            }

            val computeEnd = System.currentTimeMillis()

            if (isLoadComment) {
                attachComments(resultList)
                val commentEndTime = System.currentTimeMillis()
            }

            val endTime = System.currentTimeMillis()

            // The feed reports more data while either source still has some.
            contentListLive.postValue(Triple(isRefresh, filterCircles(resultList),hasMore2||hasMoreLatest))
        }, {
            handleException(it)
        })
    }

    private fun loadRecommendListByType(isRefresh: Boolean, isLoadComment: Boolean) {
        if (isRefresh) {
            cursor2 = Long.MAX_VALUE
            // Here cursor acts as a running count of fetched items, passed with cursor2 to the
            // query.
            cursor=0
        }
        launchOnIoTryCatch({
            val typeId = classifyId
            val result = groupCircleMainRepo.queryClassifyGroupCircles(cursor2, cursor, pageSize, typeId, rewardBalance, score)
            if (disposeSimpleResult(result, mustBody = true)) {
                val resultLatest = result.body!!.dataList.toMutableList()
                val resultList = ArrayList<CircleDynamicBean>()
                val userMap = UserCache.gets(resultLatest.map { it.uid })
                resultLatest.forEach lfor@{ gc ->
                    if (hasSeenCircle(gc.gid, gc.id)) return@lfor
                    val clone = CircleDynamicBean().bindGroupCircle(gc, userMap[gc.uid])
                    if(!clone.isSpecialType()){
                        val circleInfo = CircleCache.getCircleInfo(gc.gid)
                        clone.circleInfo=circleInfo
                    }
                    resultList.add(clone)
                }
                if (isLoadComment) {
                    attachComments(resultList)
                }
                cursor2 = resultLatest.firstOrNull()?.aid ?: 0
                // Advanced by the raw page size, including items skipped as seen.
                cursor+=resultLatest.size
                if (resultList.isNotEmpty())
                    // Shuffling reorders each page, so items do not keep server order.
                    Collections.shuffle(resultList)
                // hasMore is false only when the server returned no items, even if all were
                // filtered out.
                contentListLive.postValue(Triple(isRefresh, filterCircles(resultList),resultLatest.size!=0))
            }
        }, {
            handleException(it)
        })
    }


    /**
     * Builds the key by joining the gid and id strings with no separator, then checks the stored
     * collection for it.
     */
    private fun hasSeenCircle(l: Long, l1: Long): Boolean {
        return SpHoldHelper.instance.getCircleNoticeLikes().contains(l.toString() + "" + l1)
    }

    /**
     * Lets the host supply the currently displayed beans for deduplication.
     */
    interface AllDataCallBack{
        val beans:List<CircleDynamicBean>
    }
}
