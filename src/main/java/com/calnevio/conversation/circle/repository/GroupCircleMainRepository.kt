/*
 * Wraps the circle endpoints of CircleRetrofitClient.apiMain as suspend calls that return
 * ApiResponse values. Each method copies its arguments into a generated request message through
 * its builder and turns the built message into a request body with toRequestBody. It then hands
 * the endpoint call to the requestApi helper inherited from BaseRepository and returns that result
 * unchanged. The class keeps no state of its own: paging values such as skip, start, aid and id
 * come from the caller and are passed through as given. Only fetchUserCircleAll reads shared
 * state, the logged-in uid held by SpUserHelper.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.bean.GroupCircleTagBean
import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbGroupCircle.*
import com.dorlarix.im.PbGroupCircle.GroupCircleLk.GCK_All
import com.dorlarix.im.PbSign.Sign

/**
 * Every endpoint call sits inside a lambda given to requestApi, so the call runs only when
 * requestApi invokes it. Error handling and the contents of the ApiResponse are therefore decided
 * there, not in this class.
 */
class GroupCircleMainRepository:BaseRepository() {

    /**
     * * 查询多个群组的圈子列表
     */
    suspend fun queryCircleList(
        gids: List<Long>,
        limit: Long,
        id: Long,
        latitude: Double,
        longitude: Double,
        amous: Boolean
    ): ApiResponse<GroupCricleAllListQueryResponse> {
        // The gids list is copied into a repeated field, so an empty list sends no group ids. The
        // limit, id, coordinates and amous values are copied unchanged, with no defaults or range
        // checks applied here.
        val obtainTotalCircleDataListQuery =
            GroupCricleAllListQuery.newBuilder().addAllGids(gids).setLimit(limit).setId(id)
                .setLatitude(latitude)
                .setLongitude(longitude).setAmous(amous)
                .build()
        return requestApi {
            CircleRetrofitClient.apiMain.listAllCircles(obtainTotalCircleDataListQuery.toRequestBody())
        }
    }

    /**
     * * 获取用户圈子详情
     */
    suspend fun fetchUserCircleInfo(uid: Long): ApiResponse<UserCircleInfoQueryResponse> {
        // Only uid is sent. Unlike fetchUserCircleAll, the logged-in user's own uid is not
        // replaced with 0 here.
        val userCircleInfoQuery = UserCircleInfoQuery.newBuilder().setUid(uid).build()
        return requestApi { CircleRetrofitClient.apiMain.getUserCircleInfo(userCircleInfoQuery.toRequestBody()) }
    }

    /**
     * * 查询视频圈子的ID列表
     */
    suspend fun pullHotVideoIds(start: Long, limit: Long): ApiResponse<GroupCircleHotVideoaPullQueryResponse> {
        val groupCircleHotVideoaPullQuery =
            GroupCircleHotVideoaPullQuery.newBuilder().setStart(start).setLimit(limit).build()
        return requestApi {
            CircleRetrofitClient.apiMain.getHotVideos(groupCircleHotVideoaPullQuery.toRequestBody())
        }
    }

    /**
     * * 修改个人圈子信息
     */
    suspend fun updateCircleBg(
        avatar: String // 背景图ID
    ): ApiResponse<ModifyUserCircleInfoQueryResponse> {
        // Only the avatar field is set, so the request carries the new background image id and
        // every other field of the message stays at its default.
        val modifyUserCircleInfoQuery =
            ModifyUserCircleInfoQuery.newBuilder().setAvatar(avatar).build()
        return requestApi {
            CircleRetrofitClient.apiMain.modifyUserCircleInfo(modifyUserCircleInfoQuery.toRequestBody())
        }
    }

    /**
     * * 查询用户已加入所有群组的圈子列表
     */
    suspend fun fetchUserCircleAll(
        uid: Long, // 当前登录用户时传0
        limit: Long,
        id: Long,
        latitude: Double,
        longitude: Double,
        amous: Boolean
    ): ApiResponse<UserGroupCricleAllListQueryResponse> {
        // The logged-in user's own uid is normalized to 0L before sending. Example: with
        // SpUserHelper.uid = 1001, a uid of 1001 goes out as 0 and a uid of 2002 goes out as 2002.
        // A uid of 0 always goes out as 0, whatever SpUserHelper.uid holds.
        val userGroupCricleAllListQuery =
            UserGroupCricleAllListQuery.newBuilder().setUid(if (uid == SpUserHelper.uid) 0L else uid)
                .setLimit(limit).setId(id).setLatitude(latitude).setLongitude(longitude).setAmous(amous).build()
        return requestApi {
            CircleRetrofitClient.apiMain.listUserCircleAll(userGroupCricleAllListQuery.toRequestBody())
        }
    }

    /**
     * Folds three of the boolean flags into the seti bitmask and keeps the message builder open so
     * optional fields can be added conditionally. The message is built only inside the requestApi
     * lambda. The nullable tag contributes only its nested id, and the string tag field is always
     * sent empty.
     */
    suspend fun createCircle(
        gid: Long, // 群组id
        content: String, // 圈子内容
        genre: CircleGenre, // 圈子类型分类
        flagA: Boolean, // 谁可以看
        flagB: Boolean, // 是否允许评论
        flagC: Boolean, // 是否全员禁言，如果全员禁言只有群主和管理可以评论
        tag: GroupCircleTagBean?,
        text: String,// 视频封面，如果是视频的话，存在该字段
        sign: Sign?,
        hasLk: Boolean,// 是否仅自己可见
        flagD: Boolean, // 是否匿名
        latitude: Double,// 纬
        longitude: Double// 经
    ): ApiResponse<GroupCircleCreateQueryResponse> {
        // Bits are combined with or, so each flag is independent of the others: flagC sets 0x01,
        // flagA sets 0x02 and flagB sets 0x04. Example: flagA true, flagB true and flagC false
        // give 0x02 or 0x04 = 6. All three true give 7, and all false leave 0.
        var seti = 0
        if (flagC) {
            seti = seti.or(0x01)
        }
        if (flagA) {
            seti = seti.or(0x02)
        }
        if (flagB) {
            seti = seti.or(0x04)
        }
        // The tag id falls back to 0L when either tag or its inner tag is null. The anonymous flag
        // flagD is sent as the number 1 or 0 rather than as a boolean.
        val groupCircleCreateQuery = GroupCircleCreateQuery.newBuilder()
            .setGid(gid)
            .setContent(content)
            .setTag("")
            .setTid(tag?.tag?.id ?: 0L)
            .setText(text)
            .setSeti(seti)
            .setAmous(if (flagD) 1L else 0L)
        // Sign is attached only when present, so a null sign leaves the field unset instead of
        // being passed to the builder setter.
        if (sign != null) {
            groupCircleCreateQuery.setSign(sign)
        }

        // The visibility field is written only when hasLk is false, where it becomes GCK_All. When
        // hasLk is true nothing is written and the field keeps the message default.
        if(!hasLk){
            groupCircleCreateQuery.setLk(GCK_All)
        }
        // These setters run after the conditional ones. Builder setters do not depend on call
        // order, so moving them does not change the message.
        groupCircleCreateQuery.setGenre(genre)
        groupCircleCreateQuery.setLatitude(latitude)
        groupCircleCreateQuery.setLongitude(longitude)
        // build() runs here, after every optional field is in place. A message built before the
        // sign, lk, genre and location steps would lack those fields.
        return requestApi {
            CircleRetrofitClient.apiMain.createCircle(groupCircleCreateQuery.build().toRequestBody())
        }
    }

    /**
     * * 发表评论
     */
    suspend fun createComment(
        gid: Long, // 群组id
        cid: Long, // 圈子id
        pid: Long, // 父评论id
        content: String, // 评论内容
        tid: Long,
        pcontent: String, // 父评论内容
        sign: Sign?
    ): ApiResponse<GroupCircleCommentCreateQueryResponse> {
        // All ids and both content strings are copied as given. Nothing here checks that pid and
        // pcontent agree with each other or belong to cid.
        val groupCircleCommentCreateQuery = GroupCircleCommentCreateQuery.newBuilder()
            .setGid(gid)
            .setCid(cid)
            .setPid(pid)
            .setContent(content)
            .setTid(tid)
            .setPcontent(pcontent)
        // Same optional handling as in createCircle: the builder is kept unbuilt so the sign can
        // be attached only when it is not null.
        if (sign != null) {
            groupCircleCommentCreateQuery.setSign(sign)
        }
        return requestApi {
            CircleRetrofitClient.apiMain.createCircleComment(groupCircleCommentCreateQuery.build().toRequestBody())
        }
    }

    /**
     * * 发布者置顶圈子接口
     */
    suspend fun keepCircleTop(
        gid: Long, // 群组id
        id: Long, // 置顶的圈子id
        top: Boolean // 是否置顶，true 置顶 false 取消置顶
    ): ApiResponse<GroupCircleTopQueryResponse> {
        // Pinning and unpinning go through the same getCircleTop endpoint, and only the top flag
        // tells them apart.
        val groupCircleTopQuery =
            GroupCircleTopQuery.newBuilder().setGid(gid).setId(id).setTop(top).build()
        return requestApi { CircleRetrofitClient.apiMain.getCircleTop(groupCircleTopQuery.toRequestBody()) }
    }

    /**
     * * 群组圈子标签编辑顺序
     */
    suspend fun editCircleTags(
        gid: Long, // 群组id
        tids: List<Long> // 表示最新的标签id列表
    ): ApiResponse<GroupCircleTagEditSortResponse> {
        // The tids are copied into the repeated field in the order given, and that order is what
        // the request conveys.
        val groupCircleTagEditSort =
            GroupCircleTagEditSort.newBuilder().setGid(gid).addAllTid(tids).build()
        return requestApi { CircleRetrofitClient.apiMain.editCircleTagSort(groupCircleTagEditSort.toRequestBody()) }
    }

    /**
     * * 删除某条评论内容接口
     */
    suspend fun deleteComment(
        gid: Long, // 群组ID
        cid: Long, // 圈子ID
        ccid: Long // 评论cid
    ): ApiResponse<GroupCircleCommentDeleteQueryResponse> {
        // Group, circle and comment ids are all sent together, so the caller must know which group
        // and circle the comment belongs to, not just its id.
        val groupCircleCommentDeleteQuery =
            GroupCircleCommentDeleteQuery.newBuilder().setGid(gid).setCid(cid).setCcid(ccid)
                .build()
        return requestApi { CircleRetrofitClient.apiMain.deleteCircleComment(groupCircleCommentDeleteQuery.toRequestBody()) }
    }

    /**
     * * 删除某条圈子动态内容接口
     */
    suspend fun deleteGroupCircle(
        gid: Long, // 群组ID
        id: Long, // 圈子ID, 被删除的动态id
        audit: Boolean // 审核删除标志，是/否
    ): ApiResponse<GroupCircleDeleteQueryResponse> {
        // audit is passed straight through. This method does not itself decide whether a delete
        // counts as an audit removal.
        val groupCircleDeleteQuery =
            GroupCircleDeleteQuery.newBuilder().setGid(gid).setId(id).setAudit(audit).build()
        return requestApi { CircleRetrofitClient.apiMain.deleteCircle(groupCircleDeleteQuery.toRequestBody()) }
    }

    /**
     * * 群组删除圈子标签接口
     */
    suspend fun deleteGroupCircleTag(
        gid: Long, // 群组ID
        tid: Long // 标签ID，要删除的标签
    ): ApiResponse<GroupCircleTagDeleteQueryResponse> {
        // Only gid and tid are sent, and no local tag list is touched here.
        val groupCircleTagDeleteQuery =
            GroupCircleTagDeleteQuery.newBuilder().setGid(gid).setTid(tid).build()
        return requestApi {
            CircleRetrofitClient.apiMain.deleteCircleTag(groupCircleTagDeleteQuery.toRequestBody())
        }
    }

    /**
     * * 点赞圈子或者评论
     */
    suspend fun likeComment(
        gid: Long, // 群组id
        isZan: Boolean, // 是否点赞圈子，true 点赞 false 取消点赞圈子
        cid: Long, // 被点赞的圈子id
        ccid: Long // 被点赞的评论id
    ): ApiResponse<GroupCircleZanQueryResponse> {
        // Both cid and ccid are always set, so this method never chooses between the circle and a
        // comment as the target. The isZan value is sent as given for whichever target the ids
        // describe.
        val groupCircleZanQuery = GroupCircleZanQuery.newBuilder().setGid(gid).setCid(cid)
            .setCcid(ccid).setIsZan(isZan)
            .build()
        return requestApi { CircleRetrofitClient.apiMain.zanCircle(groupCircleZanQuery.toRequestBody()) }
    }

    /**
     * * 根据id拉取多条动态接口
     */
    suspend fun pullCirclesByIds(
        latitude: Double,
        longitude: Double,
        ids: List<GidCid> // 要查询的ids，多个group和圈子id
    ): ApiResponse<GroupCircleIdsPullQueryResponse> {
        // Each GidCid in ids is copied into the repeated ids field in the given order, alongside
        // the caller's location.
        val groupCircleIdsPullQuery = GroupCircleIdsPullQuery.newBuilder().setLatitude(latitude)
            .setLongitude(longitude).addAllIds(ids).build()
        return requestApi { CircleRetrofitClient.apiMain.listCircleIdsPull(groupCircleIdsPullQuery.toRequestBody()) }
    }

    /**
     * * 查询评论列表
     */
    suspend fun queryCommentList(
        gid: Long, // 群组ID
        cid: Long, // 圈子ID
        pid: Long, // 爷爷评论ID
        limit: Long, // 单次查询数量上限
        skip: Long, // 跳过数量，分页使用
        desc: Boolean
    ): ApiResponse<GroupCircleCommentListQueryResponse> {
        // skip and limit give offset paging; with limit 20, the third page uses skip 40. The desc
        // value is passed unchanged.
        val groupCircleCommentListQuery = GroupCircleCommentListQuery.newBuilder().setGid(gid)
            .setCid(cid).setPid(pid).setLimit(limit).setSkip(skip).setDesc(desc)
            .build()
        return requestApi {
            CircleRetrofitClient.apiMain.listCircleComments(groupCircleCommentListQuery.toRequestBody())
        }
    }

    /**
     * * 查询某个群组的帖子列表
     */
    suspend fun getCircleList(
        tid: Long, // 标签ID，可以通过获取标签接口获取
        gid: Long, // 群组ID
        skip: Long, // 跳过数量，分页使用
        limit: Long, // 单次查询数量上限
        keyword: String, // 搜索关键词
        desc: Boolean,
        latitude: Double,
        longitude: Double,
        amous:Boolean // 查匿名动态
    ): ApiResponse<GroupCircleListQueryResponse> {
        // Uses the same skip and limit offset paging as queryCommentList. The keyword, tid and
        // amous values are copied as given, with no trimming or checks.
        val groupCircleListQuery = GroupCircleListQuery.newBuilder().setGid(gid).setTid(tid)
            .setSkip(skip).setLimit(limit).setDesc(desc).setKeyword(keyword)
            .setLatitude(latitude).setLongitude(longitude).setAmous(amous)
            .build()
        return requestApi {
            CircleRetrofitClient.apiMain.listCircles(groupCircleListQuery.toRequestBody())
        }
    }

    /**
     * * 查询圈子详情
     */
    suspend fun queryCircleDetail(
        cid: Long, // 圈子ID
        gid: Long, // 群组ID
        latitude: Double,
        longitude: Double
    ): ApiResponse<GroupCircleDetailQueryResponse> {
        // Both cid and gid are placed in the message, and the coordinates are passed along
        // unchanged.
        val groupCircleDetailQuery =
            GroupCircleDetailQuery.newBuilder().setCid(cid).setGid(gid).setLatitude(latitude)
                .setLongitude(longitude).build()
        return requestApi { CircleRetrofitClient.apiMain.getCircleDetail(groupCircleDetailQuery.toRequestBody()) }
    }

    /**
     * * 查询用户和群已加入的动态列表
     */
    suspend fun queryUserJoinCircles(
        gids: List<Long> // 需要查询的群组ID
    ): ApiResponse<GroupCircleUserJoinQueryResponse> {
        // The gids list is copied in full, so an empty list produces a request with no group ids.
        val groupCircleUserJoinQuery = GroupCircleUserJoinQuery.newBuilder().addAllGids(gids)
            .build()
        return requestApi { CircleRetrofitClient.apiMain.joinCircleUser(groupCircleUserJoinQuery.toRequestBody()) }
    }

    /**
     * * 得到群圈子标签列表接口
     */
    suspend fun queryGroupCircleTags(
        gid: Long /* 群组ID */
    ): ApiResponse<GroupCircleTagListQueryResponse> {
        val groupCircleTagListQuery = GroupCircleTagListQuery.newBuilder().setGid(gid).build()
        return requestApi { CircleRetrofitClient.apiMain.listCircleTags(groupCircleTagListQuery.toRequestBody()) }
    }

    /**
     * * 查询多条帖子评论列表
     */
    suspend fun obtainCirclesCommentList(
        ids: List<GidCid> // 要查询的ids
    ): ApiResponse<GroupCircleMultCommentListQueryResponse> {
        // Unlike pullCirclesByIds, the repeated field here is id rather than ids, and no location
        // is sent.
        val groupCircleMultCommentListQuery =
            GroupCircleMultCommentListQuery.newBuilder().addAllId(ids).build()
        return requestApi {
            CircleRetrofitClient.apiMain.listCircleMultComments(groupCircleMultCommentListQuery.toRequestBody())
        }
    }

    /**
     * * 查询评论详情
     */
    suspend fun queryCommentDetail(
        gid: Long, // 群组ID
        ccid: Long // 待查询的评论ID
    ): ApiResponse<GroupCircleCommentDetailQueryResponse> {
        val groupCircleCommentDetailQuery =
            GroupCircleCommentDetailQuery.newBuilder().setGid(gid).setCcid(ccid).build()
        return requestApi {
            CircleRetrofitClient.apiMain.getCircleCommentDetail(groupCircleCommentDetailQuery.toRequestBody())
        }
    }

    /**
     * * 查询用户所有好友的动态内容
     */
    suspend fun pullFriendCircles(
        skip: Long, // 跳过数量，分页使用
        limit: Long, // 单次查询数量上限
        latitude: Double,
        longitude: Double
    ): ApiResponse<FriendCirclesListQueryResponse> {
        // Uses the same skip and limit offset paging as the comment and circle lists, plus the
        // caller's coordinates; no uid is set in this message.
        val friendCirclesListQuery =
            FriendCirclesListQuery.newBuilder().setSkip(skip).setLimit(limit)
                .setLatitude(latitude).setLongitude(longitude)
                .build()
        return requestApi {
            CircleRetrofitClient.apiMain.listFriendCircles(friendCirclesListQuery.toRequestBody())
        }
    }

    /**
     * * app最热圈子分页查询
     */
    suspend fun queryHotGroupCircles(
        limit: Long, // 批量查询数量
        start: Long, // 开始查询位置，通过返回值确定
        amous:Boolean// 查匿名动态
    ): ApiResponse<HotGroupCircleQueryResponse> {
        // Unlike queryRecommendCircle, start is not derived from a page number here and is passed
        // through exactly as received.
        val hotGroupCircleQuery =
            HotGroupCircleQuery.newBuilder().setLimit(limit).setStart(start).setAmous(amous).build()
        return requestApi {
            CircleRetrofitClient.apiMain.listHotCircles(hotGroupCircleQuery.toRequestBody())
        }
    }

    /**
     * * 查询最新圈子列表
     */
    suspend fun queryLatestGroupCircles(
        limit: Long, // 批量查询数量
        aid: Long, // 开始查询位置，通过返回值确定
        amous:Boolean// 查匿名动态
    ): ApiResponse<LatestGroupCircleQueryResponse> {
        // Paging here advances through aid instead of start, and aid is passed through unchanged.
        val latestGroupCircleQuery =
            LatestGroupCircleQuery.newBuilder().setAid(aid).setLimit(limit).setAmous(amous).build()
        return requestApi {
            CircleRetrofitClient.apiMain.listLatestCircles(latestGroupCircleQuery.toRequestBody())
        }
    }

    /**
     * * 分页查询推荐圈子列表
     */
    suspend fun queryRecommendCircle(
        page: Int, /* 起始页码 */
        limit: Long /* 每页数量 */
    ): ApiResponse<RecommendGroupCircleQueryResponse> {
        // page counts from 1 and is converted to an item offset, start = (page - 1) * limit, which
        // is a Long because Int times Long yields Long. Example: page 3 with limit 20 gives start
        // 40, and page 1 gives 0. A page of 0 gives -limit.
        val recommendGroupCircleQuery =
            RecommendGroupCircleQuery.newBuilder().setStart((page - 1) * limit).setLimit(limit)
                .build()
        return requestApi {
            CircleRetrofitClient.apiMain.recommendCircles(recommendGroupCircleQuery.toRequestBody())
        }
    }

    /**
     * * 按分类分页查询动态
     */
    suspend fun queryClassifyGroupCircles(
        aid: Long, // 上次查询到的最后id
        start: Long, // 开始查询位置
        limit: Long, // 批量查询数量
        cf: Long, // 获取动态分类内容，非0则获取动态分类下内容
        latitude: Double,
        longitude: Double
    ): ApiResponse<GroupCircleClassifyListQueryResponse> {
        // aid, start, limit and cf are all copied unchanged. No cursor is computed here, so
        // keeping aid and start consistent between calls is left to the caller.
        val groupCircleClassifyListQuery =
            GroupCircleClassifyListQuery.newBuilder().setAid(aid).setStart(start).setLimit(limit)
                .setCf(cf).setLatitude(latitude).setLongitude(longitude)
                .build()
        return requestApi {
            CircleRetrofitClient.apiMain.listClassifyData(groupCircleClassifyListQuery.toRequestBody())
        }
    }

    /**
     * * app推荐动态分类接口
     */
    suspend fun queryCircleClassify(): ApiResponse<GroupCircleClassifyQueryResponse> {
        // No fields are set, so the body carries an empty message.
        val groupCircleClassifyQuery = GroupCircleClassifyQuery.newBuilder().build()
        return requestApi {
            CircleRetrofitClient.apiMain.getCircleClassify(groupCircleClassifyQuery.toRequestBody())
        }
    }

    /**
     * * 获取当前用户置顶圈子列表接口
     */
    suspend fun getTopCircleList(
        gid: Long, // 群组ID
        latitude: Double,
        longitude: Double
    ): ApiResponse<GroupCircleTopListQueryResponse> {
        // amous is fixed to true here, unlike the other list queries where the caller chooses it.
        val groupCircleTopListQuery =
            GroupCircleTopListQuery.newBuilder().setGid(gid).setLatitude(latitude)
                .setLongitude(longitude).setAmous(true).build()//置顶列表也查匿名动态
        return requestApi { CircleRetrofitClient.apiMain.listCircleTop(groupCircleTopListQuery.toRequestBody()) }
    }
}
