/*
 * Builds protobuf queries for friend applications, friend lists, user public and online info and
 * group-circle notice counts, then sends each through requestApi. Most go to BatRetrofitClient's
 * service and one goes to CircleRetrofitClient. Each method serialises its built message with
 * toRequestBody and returns the resulting ApiResponse. getUserOnline is the only method with its
 * own control flow: it walks a uid list page by page, calling queryUsersOnlineInfo for each page
 * and keeping progress in a shared RequestConfig.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.database.Dao
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.base.paging.RequestConfig
import com.calnevio.base.utils.SimpleUtils
import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbFriend.FriendAddQuery
import com.dorlarix.im.PbFriend.FriendAddQueryResponse
import com.dorlarix.im.PbFriend.FriendApplyGroupUid
import com.dorlarix.im.PbFriend.FriendApplyInfoListCountQuery
import com.dorlarix.im.PbFriend.FriendApplyInfoListCountQueryResponse
import com.dorlarix.im.PbFriend.FriendApplyQuery
import com.dorlarix.im.PbFriend.FriendApplyQueryResponse
import com.dorlarix.im.PbFriend.FriendApplyReplyQuery
import com.dorlarix.im.PbFriend.FriendApplyReplyQueryResponse
import com.dorlarix.im.PbFriend.FriendApplyStatement
import com.dorlarix.im.PbFriend.FriendApplyStatus
import com.dorlarix.im.PbFriend.FriendInfoListQuery
import com.dorlarix.im.PbFriend.FriendInfoListQueryResponse
import com.dorlarix.im.PbGroupCircle.GroupCircleMsgNumsQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleMsgNumsQueryResponse
import com.dorlarix.im.PbGroupCircle.GroupCircleNoticeType
import com.dorlarix.im.PbSign.Sign
import com.dorlarix.im.PbTypes.IdName
import com.dorlarix.im.PbTypes.SkipCountDesc
import com.dorlarix.im.PbUser.UserOnlineInfo
import com.dorlarix.im.PbUser.UserOnlineInfosQuery
import com.dorlarix.im.PbUser.UserOnlineInfosQueryResponse
import com.dorlarix.im.PbUserEx.UserPubInfoQuery
import com.dorlarix.im.PbUserEx.UserPubInfoQueryResponse

/**
 * Holds no state of its own; it reads the current user from SpUserHelper and a stored notice time
 * from SpHoldHelper.
 */
abstract class FriendBaseRepository : BaseRepository() {


    //申请添加会员
    suspend fun applyFriend(
        userId: Long,
        statement: String,
        type: Int = 257,
        groupId: Long = -1,
        sign: Sign?
    ): ApiResponse<FriendApplyQueryResponse> {
        // The statement builder is left unbuilt so the group part can be attached before it goes
        // into the query.
        val fsm =
            FriendApplyStatement.newBuilder().setStatement(statement).setTypeValue(type)
        // 512: 通过群组申请，附带群信息
        if (type == 512 && groupId != -1L) {
            // Group info comes from the local database; if the dao is null or has no row for
            // groupId, the application is sent without the group part.
            val groupInfo = Dao.groupInfoDao?.loadGroupInfo(groupId)
            if (groupInfo != null) {
                fsm.setGu(
                    FriendApplyGroupUid.newBuilder().setGid(groupId).setName(groupInfo.groupName)
                        .build()
                )
            }
        }
        // The current user is sent as executor, with id and nickname taken from SpUserHelper.
        val ex = IdName.newBuilder().setId(SpUserHelper.uid).setName(SpUserHelper.nickname)
        val re = FriendApplyQuery.newBuilder()
            .setUid(userId)
            .setSm(fsm.build())
            .setExecutor(ex)
        // The captcha sign is optional and is only set when one is passed.
        if (sign != null) {
            re.setCaptcha(sign)
        }

        return requestApi { BatRetrofitClient.apiService.applyFriend(re.build().toRequestBody()) }
    }

    //查询好友申请列表数量
    suspend fun friendMsgCount(): ApiResponse<FriendApplyInfoListCountQueryResponse> {
        // The stored time at which friend notices were last seen is sent as mtm.
        val re = FriendApplyInfoListCountQuery.newBuilder()
            .setMtm(SpHoldHelper.seeFriendNoticeTimes).build()
        LogUtils.d("好友申请数量网络请求-->" + SpHoldHelper.seeFriendNoticeTimes)
        return requestApi { BatRetrofitClient.apiService.getFriendApplyCount(re.toRequestBody()) }
    }

    suspend fun getFriendList(startTime: Long): ApiResponse<FriendInfoListQueryResponse> {
        // Asks for a single page only: skip 0, at most 200 entries, not descending, so entries
        // past 200 are not fetched by this call.
        val limit = SkipCountDesc.newBuilder().setCount(200)
            .setSkip(0).setDesc(false).build()
        // startTime is sent as mtm, together with status 1.
        val re = FriendInfoListQuery.newBuilder().setMtm(startTime).setLimit(limit)
            .setStatus(1).build()
        return requestApi { BatRetrofitClient.apiService.listFriends(re.toRequestBody()) }
    }

    suspend fun queryUserGrade(userId: Long): ApiResponse<UserPubInfoQueryResponse> {
        val re = UserPubInfoQuery.newBuilder().setUid(userId).build()
        return requestApi { BatRetrofitClient.apiService.getUserPubInfo(re.toRequestBody()) }
    }

    suspend fun queryUsersOnlineInfo(uids: List<Long>): ApiResponse<UserOnlineInfosQueryResponse> {
        val re = UserOnlineInfosQuery.newBuilder().addAllUids(uids).build()
        return requestApi { BatRetrofitClient.apiService.getUserOnlineInfos(re.toRequestBody()) }
    }

    /**
     * 获取所有 在线信息，分页
     */
    suspend fun getUserOnline(
        config: RequestConfig,
        arrayList: List<Long>,
        results: MutableList<UserOnlineInfo>
    ) {
        // A refresh restarts from page 0; recursive calls clear isRefresh so that the advanced
        // page is kept.
        if (config.isRefresh) {
            config.page = 0
        }

        // A null or empty slice ends the walk without changing isSuccess, so results keep what
        // earlier pages added.
        val paginate =
            SimpleUtils.paginate(arrayList, config.page, config.pageSize) ?: return
        if (paginate.isEmpty()) return

        val top = queryUsersOnlineInfo(paginate.toList())

        // A failed request marks config unsuccessful and stops, but rows from earlier pages stay
        // in results.
        if (!top.success()) {
            config.isSuccess = false
            return
        }

        // The cast relies on a successful response carrying this body type.
        val queryResponse = top.body as UserOnlineInfosQueryResponse
        //加载完成
        if (queryResponse.dataCount <= 0) {
            config.isSuccess = false
            return
        }

        results.addAll(queryResponse.dataList)

        // A slice shorter than pageSize ends the walk; if paginate yields 20, 20 and 5 for 45 uids
        // with pageSize 20, the third call adds its rows and returns here.
        if (paginate.size != config.pageSize) {
            return
        }
        // Each full page adds one level of recursion with the next page number.
        config.page++
        config.isRefresh = false
        getUserOnline(config, arrayList, results)
    }

    //处理添加好友
    suspend fun handleAddFriend(
        status: FriendApplyStatus,
        fid: Long,
        bs: ByteArray?
    ): ApiResponse<FriendAddQueryResponse> {
        // Answers an application from fid with the given status, copying bs into sm as raw bytes.
        val addFriend =
            FriendAddQuery.newBuilder().setFid(fid).setStatus(status).setSm(ByteString.copyFrom(bs))
                .build()
        return requestApi { BatRetrofitClient.apiService.addFriend(addFriend.toRequestBody()) }
    }

    suspend fun groupCircleMsgNums(
        ctm: Long,
        list: List<GroupCircleNoticeType>
    ): ApiResponse<GroupCircleMsgNumsQueryResponse> {

        // Notice types are added only when the list is non-empty; otherwise the field stays unset.
        val build = GroupCircleMsgNumsQuery.newBuilder().setCtm(ctm)
        if (list.isNotEmpty()) build.addAllTypes(list)
        build.build()
        return requestApi { CircleRetrofitClient.circleApiService.checkCircleMsgNums(build.build().toRequestBody()) }
    }


    //回复添加会员
    suspend fun replyApplyFriendMsg(
        tid: Long, content: String, apply: Boolean
    ): ApiResponse<FriendApplyReplyQueryResponse> {
        // tid, content and the apply flag are forwarded unchanged in the reply query.
        val re = FriendApplyReplyQuery.newBuilder().setTid(tid)
            .setContent(content)
            .setApply(apply)
            .build()
        return requestApi { BatRetrofitClient.apiService.replyFriendApply(re.toRequestBody()) }
    }


}
