/*
 * Builds protobuf queries for nearby group management and hands each one to the NCRRequester
 * singleton, returning its NMessageResponse unchanged. Each method is a suspend function that only
 * builds a request and makes one call, so callers run it from a coroutine and read the outcome
 * themselves. closeTopicRoom is the exception: it turns its query into a request body, sends it
 * through the circle Retrofit API inside BaseRepository's executeCall, and yields an ApiResponse
 * instead. The repository keeps no state between calls.
 */
package com.calnevio.conversation.nearbychat.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.ApiResponse
import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.imp.ncr.NCRRequester
import com.calnevio.base.model.BaseRepository
import com.calnevio.socket.direct.surface.NMessageResponse
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbGroupNB

class NcManagerRepository : BaseRepository() {
    /**
     * 创建群请求
     * @param name 群名称
     * @param labels 群标签
     * @param intro 群简介
     * @param background 群头像
     */
    suspend fun createGroup(
        name: String,
        labels: String,
        intro: String,
        background: String
    ): NMessageResponse<PbGroupNB.GroupNBCreateQueryResponse> {
        // The type is fixed to the nearby kind, so this method can only create that kind of group.
        val nbInfo = PbGroupNB.GroupNBInfo.newBuilder()
            .setName(name)
            .setLabel(labels)
            .setDescription(intro)
            .setBackground(background)
            .setTp(PbGroupNB.GroupNBTypes.GNBT_NearBy).build()
        val query = PbGroupNB.GroupNBCreateQuery.newBuilder().setGroup(nbInfo).build()
        return NCRRequester.getInstance().createGroup(query)
    }

    /**
     * 获取群成员列表
     */
    suspend fun listMembers(
        info: PbGroupNB.GroupNBInfo
    ): NMessageResponse<PbGroupNB.GroupNBMembersListQueryResponse> {
        // The whole group info is sent here, while updateInfo, closeGroup and kickMembers send
        // only the gid and type.
        val queryBuilder = PbGroupNB.GroupNBMembersListQuery.newBuilder().setGroup(info).build()
        return NCRRequester.getInstance().queryMembers(queryBuilder)
    }

    /**
     * 发送更新群信息,不支持批量
     * @param oldInfo 旧群信息
     * @param name 新日的群名
     * @param labels 新日的群标签
     * @param intro 新日的群简介
     * @param announcement 公告
     * @param background 新日的头像
     */
    suspend fun updateInfo(
        oldInfo: PbGroupNB.GroupNBInfo,
        name: String = "",
        labels: String = "",
        intro: String = "",
        announcement: String = "",
        background: String = ""
    ): NMessageResponse<PbGroupNB.GroupNBSetInfoQueryResponse> {
        // Only non-empty arguments are added, each as a one-element list, so a parameter left at
        // its default of "" is left out of the update. For example, passing only name = "A" gives
        // a set-info with a single name entry and no other fields. An empty string cannot
        // therefore be sent as a new value through this method.
        val info = PbGroupNB.GroupNBSetInfo.newBuilder()
        if (name.isNotEmpty()) {
            info.addAllName(listOf(name))
        }
        if (labels.isNotEmpty()) {
            info.addAllLabel(listOf(labels))
        }
        if (intro.isNotEmpty()) {
            info.addAllDescription(listOf(intro))
        }
        if (background.isNotEmpty()) {
            info.addAllBackground(listOf(background))
        }
        if (announcement.isNotEmpty()) {
            info.addAllAnnouncement(listOf(announcement))
        }

        // Only the gid and type are taken from oldInfo; its other fields stay out of the query,
        // which carries just the values collected in info.
        val queryBuilder = PbGroupNB.GroupNBSetInfoQuery.newBuilder()
            .setGid(oldInfo.gid)
            .setInfo(info.build())
            .setTp(oldInfo.tp)
            .build()
        return NCRRequester.getInstance().querySetInfo(queryBuilder)
    }

    /**
     * 关闭该群聊
     */
    suspend fun closeGroup(
        gid: Long,
        type: PbGroupNB.GroupNBTypes
    ): NMessageResponse<PbGroupNB.GroupNBCloseGroupQueryResponse> {
        // The caller passes the type explicitly instead of taking it from a group info.
        val queryBuilder = PbGroupNB.GroupNBCloseGroupQuery.newBuilder()
            .setGid(gid)
            .setTp(type)
            .build()
        return NCRRequester.getInstance().closeGroup(queryBuilder)
    }

    suspend fun kickMembers(
        ncInfo: PbGroupNB.GroupNBInfo,
        uids: List<Long>
    ): NMessageResponse<PbGroupNB.GroupNBKickoutQueryResponse> {
        // All the uids go in one query. The type is copied as its raw number through tpValue, not
        // as the enum.
        val queryBuilder = PbGroupNB.GroupNBKickoutQuery.newBuilder()
            .setGid(ncInfo.gid)
            .addAllUids(uids)
            .setTpValue(ncInfo.tpValue)
            .build()
        return NCRRequester.getInstance().kickout(queryBuilder)
    }

    suspend fun leaveGroup(info: PbGroupNB.GroupNBInfo): NMessageResponse<PbGroupNB.GroupNBLeaveQueryResponse> {
        val queryBuilder = PbGroupNB.GroupNBLeaveQuery.newBuilder()
            .setGroup(info)
            .build()
        return NCRRequester.getInstance().leaveGroup(queryBuilder)
    }

    suspend fun listAdmins(info: PbGroupNB.GroupNBInfo):
            NMessageResponse<PbGroupNB.GroupNBRoleListQueryResponse> {
        // The query sets the admin flag to true and the member flag to false.
        val queryBuilder = PbGroupNB.GroupNBRoleListQuery.newBuilder()
            .setGid(info.gid)
            .setAdmin(true)
            .setMember(false)
            .setTpValue(info.tpValue)
            .build()
        return NCRRequester.getInstance().queryRoles(queryBuilder)
    }
    /**
     * 设置群管理员
     */
    suspend fun setAdmin2(
        info: PbGroupNB.GroupNBInfo,
        user: PbGroupNB.GroupNBUserInfo,
        opt: Int = 1
    ):
            NMessageResponse<PbGroupNB.GroupNBSetAdminQueryResponse> {
        // opt is passed as a raw enum number and defaults to 1. The generated opt enum defines
        // which operation each number means.
        val queryBuilder = PbGroupNB.GroupNBSetAdminQuery.newBuilder()
            .setGid(info.gid)
            .setOptValue(opt)
            .setTpValue(info.tpValue)
            .setUser(user)
            .build()
        return NCRRequester.getInstance().setAdmin(queryBuilder)
    }

    suspend fun takeOwner(
        gid: Long
    ): NMessageResponse<PbGroupNB.GroupNBTakeOwnerQueryResponse> {
        // Only the gid is set. Unlike the other group queries here, no type is sent.
        val queryBuilder = PbGroupNB.GroupNBTakeOwnerQuery.newBuilder()
            .setGid(gid).build()
        return NCRRequester.getInstance().takeOwner(queryBuilder)
    }

    suspend fun closeTopicRoom(topicId: Long): ApiResponse<PbGroupCircle.TopicRoomCloseQueryResponse> {
        val request = PbGroupCircle.TopicRoomCloseQuery.newBuilder().setId(topicId).build()
        // This is the only call that goes over HTTP through the circle Retrofit client. The query
        // is serialized into a request body, and the result comes back as BaseRepository's
        // ApiResponse.
        return executeCall {
            CircleRetrofitClient.getApiMain().closeTopicRoom(
                request.toRequestBody()
            )
        }
    }

    /**
     * 转让群主
     * @param gid 群ID
     * @param uid 转让用户ID
     */
    suspend fun handoverOwner(
        gid: Long,
        uid: Long
    ): NMessageResponse<PbGroupNB.GroupNBHandoverOwnerQueryResponse> {
        // Only the group id and the receiving user's id are set, with no type.
        val request = PbGroupNB.GroupNBHandoverOwnerQuery.newBuilder()
            .setGid(gid)
            .setUid(uid)
            .build()
        return NCRRequester.getInstance().handoverOwner(request)
    }

}
