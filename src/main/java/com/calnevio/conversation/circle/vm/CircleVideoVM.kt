/*
 * Loads hot-video circle posts for a video feed. A page of ids is fetched, shuffled and split into
 * groups of ten, and each call to loadCircleVideos uses up one group and posts the resolved posts
 * to circleVideoLiveData. The id queue and page offset persist across calls, so a new id page is
 * pulled only once the queue is empty. A failed or empty id fetch posts an empty list.
 */
package com.calnevio.conversation.circle.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.UserCache
import com.dorlarix.im.PbGroupCircle

class CircleVideoVM : GroupCircleDetailViewModel() {

    val dynamicList by lazy { ArrayList<CircleDynamicBean>() }


    val circleVideoLiveData by lazy { MutableLiveData<List<CircleDynamicBean>>() }

    fun loadCircleVideos() {
        launchOnIoTryCatchFinally({ obtainList() }, { handleException(it) })
    }

    private var pageOffset = 0L
    private val pageSize3 = 50L
    private val ids by lazy { ArrayList<List<PbGroupCircle.GidCid>>() }
    private var hasMore = true
    private suspend fun obtainList() {
        if (ids.isEmpty()) {
            val videoIdsRes =
                groupCircleMainRepo.pullHotVideoIds(pageOffset, pageSize3)
            if (!videoIdsRes.successExt()) {
                circleVideoLiveData.postValue(arrayListOf())
                return
            }
            // A count below the page size means this is the last id page. For example, 37 ids sets
            // hasMore to false but still queues four groups of 10, 10, 10 and 7.
            if (videoIdsRes.body!!.idsCount < pageSize3) {
                hasMore = false
                if (videoIdsRes.body!!.idsCount == 0) {
                    circleVideoLiveData.postValue(arrayListOf())
                    return
                }
            }
            // The offset advances by a full page size even when fewer ids came back.
            pageOffset += pageSize3
            val tempList = arrayListOf<PbGroupCircle.GidCid>()
            tempList.addAll(videoIdsRes.body!!.idsList)
            tempList.shuffle()
            // split the shuffled ids into batches of 10, one batch per request
            ids.addAll(tempList.chunked(10))
        }
        if (ids.isEmpty()) {
            circleVideoLiveData.postValue(arrayListOf())
            return
        }
        val tempList = arrayListOf<CircleDynamicBean>()
        val target = ids.first()
        // The group is removed before its request, so a group whose request fails is dropped
        // rather than retried.
        ids.removeAt(0)
        val res = groupCircleMainRepo.pullCirclesByIds(rewardBalance, score, target)
        if (!res.successExt()) {
            // On failure this recurses to the next group; when the queue runs out, the next id
            // page is pulled.
            obtainList()
            return
        }
        val data = res.body!!.dataList
        // Authors for the whole batch are looked up in one call.
        val userMap = UserCache.gets(data.map { it.uid })
        data.forEach { circle ->
            val bean = CircleDynamicBean().bindGroupCircle(circle, userMap[circle.uid], "")
            bean.circleInfo = CircleCache.getCircleInfo(circle.gid)
            tempList.add(bean)
        }
        circleVideoLiveData.postValue(tempList)
    }
}
