/*
 * Supplies shared list state and post-processing steps for a circle feed page, and leaves loading
 * abstract. cursor starts at Long.MAX_VALUE, and hasMore can only be set inside this class.
 * contentListLive and ldListCache are lazily created outputs. refreshCollectState marks each item
 * from the local collect table, and filterCircles keeps only items whose isHidden() returns true.
 * attachComments fetches comments in one batch for items with a positive commentCount and appends
 * them to those items.
 */
package com.calnevio.conversation.circle.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleCommentBean
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.dorlarix.im.PbGroupCircle

/**
 * 圈子主页
 */
abstract class CircleDynamicListBaseVM : CircleDynamicBaseVM() {

    /** 页面显示容量 */
    var pageSize = 10L

    /** 请求下一页数据的游标 */
    var cursor = Long.MAX_VALUE

    /** 是否有更多数据 */
    var hasMore: Boolean = true
        private set

    val contentListLive by lazy { MutableLiveData<Triple<Boolean, MutableList<CircleDynamicBean>, Boolean>>() }
    val ldListCache by lazy { MutableLiveData<List<CircleDynamicBean>>() }

    abstract fun loadList(isRefresh: Boolean, clearCache: Boolean)

    abstract fun refreshList()

    //刷新收藏状态
    suspend fun refreshCollectState(list: List<CircleDynamicBean>) {
        // Runs one DAO lookup per item; when circleCollectDao is null, every item is marked as not
        // collected.
        list.forEach {
            val existsByGidAndCid =
                Dao.circleCollectDao?.existsByGidAndCid(it.gid, it.id) ?: false
            it.isCollect = existsByGidAndCid
        }
    }

    //过滤一些不需要的圈子
    fun filterCircles(list: List<CircleDynamicBean>): MutableList<CircleDynamicBean> {
        val mutableListOf = mutableListOf<CircleDynamicBean>()
        list.forEach {
            // Only items for which isHidden() returns true are copied, and the input list is left
            // unchanged; an empty input gives an empty list.
            if (it.isHidden()) {
                mutableListOf.add(it)
            }
        }
        return mutableListOf
    }

    //添加圈子的评论
    suspend fun attachComments(list: List<CircleDynamicBean>): List<CircleDynamicBean> {
        try {
            //需要取评论内容的主动态
            val queryIdList = arrayListOf<PbGroupCircle.GidCid>()
            list.forEach {
                // Items with zero comments are not queried, so a list where no item has comments
                // returns before any network call.
                if (it.commentCount > 0) {
                    val gidCid = PbGroupCircle.GidCid.newBuilder()
                        .setGid(it.gid)
                        .setCid(it.id)
                        .build()
                    queryIdList.add(gidCid)
                }
            }
            if (queryIdList.isEmpty()) return list

            val resQueryComment = groupCircleMainRepo.obtainCirclesCommentList(queryIdList)
            // On a failed response, the list is returned without comments.
            if (!resQueryComment.successExt()) return list

            val commentList =
                (resQueryComment.body!! as PbGroupCircle.GroupCircleMultCommentListQueryResponse).dataList

            //根据用户id列表查用户信息，包装评论
            val uidList = hashSetOf<Long>()
            commentList.forEach {
                it.dataList.forEach { itComment -> uidList.add(itComment.uid) }
            }
            val userMap = UserCache.gets(uidList.toList())

            list.forEach { item ->
                if (item.commentCount > 0) {
                    // Each item scans the whole response for entries with the same gid and cid.
                    commentList.forEach ltc@{ itComment ->
                        if (item.gid == itComment.gid && item.id == itComment.cid) {
                            // An entry with no comments is skipped; the labelled return only moves
                            // on to the next entry.
                            val topComment = itComment.dataList.firstOrNull()
                                ?: return@ltc
                            //将首条评论放在列表首位，并去掉与其重复的评论
                            val sortedDataList = itComment.dataList.filter { it.id != topComment.id }
                                .toMutableList()
                            // Example: ids [5,3,5,7] with top 5 become [3,7] after filtering, then
                            // [5,3,7], so every copy of the top id is dropped and it is reinserted
                            // once.
                            sortedDataList.add(0, topComment)

                            sortedDataList.forEach { itDataList ->
                                val commentBean =
                                    CircleCommentBean(userMap[itDataList.uid]).apply {
                                        fillFromGroupComment(itDataList)
                                    }
                                // Comments are appended, so calling this twice on the same items
                                // adds them again.
                                item.commentList.add(commentBean)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Any exception is swallowed, and the list is returned with whatever comments were
        // attached before the failure.
        return list
    }

}
