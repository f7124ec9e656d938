/*
 * Loads the friend-circle feed page by page using a cursor. Each post is bound to its author, to
 * its circle info unless it is a special post, and to its local collect flag, with comments
 * attached when requested. The result is posted to contentListLive as (isRefresh, filtered list,
 * hasMore).
 */
package com.calnevio.conversation.circle.vm

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao

/**
 * 好友圈内容列表加载VM
 *
 */
class FriendCircleContentVM: CircleDynamicListBaseVM() {

    override fun refreshList() {
        // 好友圈不需要刷新
    }

    override fun loadList(isRefresh: Boolean, isLoadComment: Boolean) {
        if (isRefresh) {
            cursor = 0
        }

        launchOnIoTryCatchFinally({
            val res = groupCircleMainRepo.pullFriendCircles(cursor, pageSize, rewardBalance, score)
            if (disposeSimpleResult(res, true).not()) return@launchOnIoTryCatchFinally

            val data = res.body!!.dataList
            // A full page advances the cursor, and a short page resets it to 0. For example, if
            // pageSize is 20, a page of 20 results moves the cursor from 0 to 20, while 12 results
            // set it back to 0.
            cursor = if (data.size >= pageSize) cursor + pageSize else 0
            val resultList = ArrayList<CircleDynamicBean>()
            val userMap = UserCache.gets(data.map { it.uid })
            data.forEach {  circle ->
                val bean = CircleDynamicBean().bindGroupCircle(circle, userMap[circle.uid])
                // 如果是特殊帖子不需要拉群详情
                if (bean.isSpecialType()) {

                } else {
                    bean.circleInfo = CircleCache.getCircleInfo(circle.gid)
                }
                // Collect state is read from the local database, and a null dao counts as not
                // collected.
                bean.isCollect = Dao.circleCollectDao?.existsByGidAndCid(bean.gid, bean.id) ?: false
                resultList.add(bean)
            }
            // 拉取评论
            if (isLoadComment) {
                attachComments(resultList)
            }

            // hasMore is judged on the unfiltered page size, so filtering out posts does not end
            // paging.
            contentListLive.postValue(Triple(isRefresh, filterCircles(resultList), data.size >= pageSize))
        }, { handleException(it) })
    }
}
