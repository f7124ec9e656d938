/*
 * Singleton client that sends protobuf queries to the server, each tagged with a numeric command
 * code, and turns the replies into typed responses. Two calling styles are used. The suspend
 * functions call postSync with the response class and await the parsed result. The callback
 * functions call post with a lambda that forwards the raw reply to postResponse, along with a
 * parser that reads pack.body. Login requests carry a timestamp, a nonce and an MD5 hash, and
 * sendConversationMessage assembles flags, metadata, encryption info, an optional token and
 * mentions before posting.
 */
package com.calnevio.base.imp.ncr

import com.dorlarix.basic.bean.EncryptedMessageContent
import com.dorlarix.basic.bean.MsgMeta
import com.calnevio.base.bean.RecallExtra
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.message.IdUtils
import com.dorlarix.basic.utils.Qid
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.kit.md5
import com.calnevio.socket.direct.surface.NClientApi
import com.calnevio.socket.direct.surface.NOnRequestCallback
import com.calnevio.socket.direct.surface.NRequester
import com.calnevio.utils.expand.isNullOrEmpty
import com.calnevio.utils.expand.toHexString
import com.blankj.utilcode.util.DeviceUtils
import com.google.protobuf.ByteString
import com.dorlarix.im.PbGroupNB
import com.dorlarix.im.PbGroupNB.GroupNBCloseGroupQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBCreateQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBHandoverOwnerQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBInfo
import com.dorlarix.im.PbGroupNB.GroupNBJoinQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBKickoutQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBListMessageQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBListQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBMembersListQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBRoleListQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBSetAdminQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBSetInfoQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBTakeOwnerQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBTypes
import com.dorlarix.im.PbMsg.MsgMessageEncryption
import com.dorlarix.im.PbMsg.MsgMessageToQuery
import com.dorlarix.im.PbMsg.MsgMessageToQueryMeta
import com.dorlarix.im.PbMsg.MsgMessageToQueryResponse
import com.dorlarix.im.PbSys
import com.dorlarix.im.PbTypes

/**
 * The constructor is private, so the companion's lazy instance is the only way to get an object.
 */
class NCRRequester private constructor() : NRequester(789557456) {
    companion object INSTANCE {
        /**
         * SYNCHRONIZED lazy builds the requester once on first access, even when several threads
         * reach it at the same time.
         */
        val instance: NCRRequester by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NCRRequester() }

        /**
         * The property getter for instance already takes the JVM name getInstance, so this
         * function is renamed to instanceOf to avoid a clashing signature; Java callers use
         * instanceOf().
         */
        @JvmName("instanceOf") fun getInstance(): NCRRequester = instance
    }

    /**
     * The response body is ignored on success: the listener only receives true, the code and an
     * empty message, while errors forward the error code and message.
     */
    override fun sendPing(pingPongListener: NClientApi.OnPingPongListener) {
        val pingQuery = PbSys.SysPingQuery.newBuilder().build()
        val callback = object : NOnRequestCallback<PbSys.SysPingQueryResponse> {
            override fun onSuccess(
                code: Long, data: PbSys.SysPingQueryResponse?, hasNext: Boolean, extra: Any?
            ) {
                pingPongListener.pongResponse(true, code, "")
            }

            override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                pingPongListener.pongResponse(false, errorCode, msg)
            }
        }
        // Command 1 carries the ping; the lambda hands the reply to postResponse with a parser for
        // SysPingQueryResponse, and the callback above reacts to it.
        post(callback, 1, pingQuery) { mp, respCode, errCode, extra ->
            postResponse(mp, respCode, errCode, callback, extra) { pack ->
                PbSys.SysPingQueryResponse.parseFrom(pack.body)
            }
        }
    }

    /**
     * The hash input is timestamp, "T", device id, "I", nonce, "N"; for timestamp 1000, device
     * "abc" and nonce "42" it hashes "1000TabcI42N". goLogin builds the same query, so a change to
     * the scheme must be made in both.
     */
    suspend fun login(sign: ByteString) = run {
        val loginTs = ServerSync.currentTime()
        // The nonce comes from System.nanoTime, so it changes on every call, but it is not a
        // random value.
        val loginNonce = System.nanoTime().toString()
        val loginHash = "${loginTs}T${DeviceUtils.getUniqueDeviceId()}I${loginNonce}N".md5()
        val loginQuery = PbGroupNB.GroupNBLoginQuery.newBuilder()
            .setTm(loginTs)
            .setNonce(loginNonce)
            .setHash(loginHash)
            .setSign(sign)
            .build()
        // run returns the awaited value, so the caller gets the parsed GroupNBLoginQueryResponse
        // once command 912 completes.
        postSync(
            code = 912,
            clazz = PbGroupNB.GroupNBLoginQueryResponse::class.java,
            query = loginQuery
        ).await()

    }

    suspend fun leaveGroup(proto: PbGroupNB.GroupNBLeaveQuery) = run {
        postSync(915, PbGroupNB.GroupNBLeaveQueryResponse::class.java, proto).await()
    }

    /**
     * The list type is fixed to GNBT_NearBy, so callers can only choose the location.
     */
    suspend fun queryNearbyGroups(location: PbGroupNB.LocationNB) = run {
        val query = PbGroupNB.GroupNBListQuery.newBuilder().setLoc(location)
            .setTp(GroupNBTypes.GNBT_NearBy).build()
        postSync<GroupNBListQueryResponse>(
            917,
            GroupNBListQueryResponse::class.java,
            query
        ).await()
    }

    suspend fun takeOwner(proto: PbGroupNB.GroupNBTakeOwnerQuery) = run {
        postSync<GroupNBTakeOwnerQueryResponse>(
            918,
            GroupNBTakeOwnerQueryResponse::class.java,
            proto
        ).await()
    }

    suspend fun kickout(proto: PbGroupNB.GroupNBKickoutQuery) = run {
        postSync<GroupNBKickoutQueryResponse>(
            920,
            GroupNBKickoutQueryResponse::class.java,
            proto
        ).await()
    }

    suspend fun handoverOwner(proto: PbGroupNB.GroupNBHandoverOwnerQuery) = run {
        postSync<GroupNBHandoverOwnerQueryResponse>(
            919,
            GroupNBHandoverOwnerQueryResponse::class.java,
            proto
        ).await()
    }

    suspend fun closeGroup(proto: PbGroupNB.GroupNBCloseGroupQuery) = run {
        postSync<GroupNBCloseGroupQueryResponse>(
            926,
            GroupNBCloseGroupQueryResponse::class.java,
            proto
        ).await()
    }

    suspend fun setAdmin(proto: PbGroupNB.GroupNBSetAdminQuery) = run {
        postSync<GroupNBSetAdminQueryResponse>(
            924,
            GroupNBSetAdminQueryResponse::class.java,
            proto
        ).await()
    }

    suspend fun querySetInfo(proto: PbGroupNB.GroupNBSetInfoQuery) = run {
        postSync<GroupNBSetInfoQueryResponse>(
            923,
            GroupNBSetInfoQueryResponse::class.java,
            proto
        ).await()
    }

    suspend fun queryMembers(proto: PbGroupNB.GroupNBMembersListQuery) = run {
        postSync<GroupNBMembersListQueryResponse>(
            916,
            GroupNBMembersListQueryResponse::class.java,
            proto
        ).await()
    }

    suspend fun createGroup(proto: PbGroupNB.GroupNBCreateQuery) = run {
        postSync<GroupNBCreateQueryResponse>(
            913,
            GroupNBCreateQueryResponse::class.java,
            proto
        ).await()
    }

    /**
     * Only the group info is wrapped into the join query; no other join fields are set.
     */
    suspend fun joinGroup(groupInfo: PbGroupNB.GroupNBInfo) = run {
        val query = PbGroupNB.GroupNBJoinQuery.newBuilder().setGroup(groupInfo).build()
        postSync<GroupNBJoinQueryResponse>(
            914,
            GroupNBJoinQueryResponse::class.java,
            query
        ).await()
    }

    suspend fun queryRoles(proto: PbGroupNB.GroupNBRoleListQuery) = run {
        postSync<GroupNBRoleListQueryResponse>(
            925,
            GroupNBRoleListQueryResponse::class.java,
            proto
        ).await()
    }

    /**
     * The limit defaults to 50 and is sent unchanged as the query's N field.
     */
    suspend fun queryMessages(roomInfo: GroupNBInfo, limit: Long = 50) = run {
        val query = PbGroupNB.GroupNBListMessageQuery.newBuilder()
            .setGroup(roomInfo).setN(limit).build()
        postSync<GroupNBListMessageQueryResponse>(
            922,
            GroupNBListMessageQueryResponse::class.java,
            query
        ).await()
    }

    /**
     * Callback version of login, using the same command 912 and the same hash fields; the result
     * reaches callback through postResponse rather than through a suspend return.
     */
    fun goLogin(sign: ByteString, callback: NOnRequestCallback<PbGroupNB.GroupNBLoginQueryResponse>) {
        val loginTs = ServerSync.currentTime()
        val loginNonce = System.nanoTime().toString()
        val loginHash = "${loginTs}T${DeviceUtils.getUniqueDeviceId()}I${loginNonce}N".md5()
        val loginQuery = PbGroupNB.GroupNBLoginQuery.newBuilder()
            .setTm(loginTs)
            .setNonce(loginNonce)
            .setHash(loginHash)
            .setSign(sign)
            .build()
        post(callback, 912, loginQuery) { mp, respCode, errCode, extra ->
            postResponse(mp, respCode, errCode, callback, extra) { pack ->
                PbGroupNB.GroupNBLoginQueryResponse.parseFrom(pack.body)
            }
        }
    }

    /**
     * type defaults to 1 and is sent as the raw tp value; the query's gid is taken from qid.id.
     */
    fun bilateralRecall(
        qid: Qid,
        callback: NOnRequestCallback<PbGroupNB.GroupNBMsgBilateralRecallQueryResponse>,
        type: Int = 1
    ) {
        val query = PbGroupNB.GroupNBMsgBilateralRecallQuery.newBuilder()
            .setGid(qid.id).setTpValue(type).build()
        // The RecallExtra carrying the qid travels with the request as extra and comes back
        // through the lambda's extra for postResponse.
        post(callback, 928, query,
            extra = RecallExtra(true, qid, null, false)) { mp, respCode, errCode, extra ->
            postResponse(mp, respCode, errCode, callback, extra) { pack ->
                PbGroupNB.GroupNBMsgBilateralRecallQueryResponse.parseFrom(pack.body)
            }
        }
    }

    /**
     * 通用数据消息发送接口
     * @param timeout 指定超时时间
     * @param content 加密消息体
     * @param msgFlags 参数用于标记某些对消息的标记
     * */
    fun sendConversationMessage(
        toId: Long,
        content: EncryptedMessageContent,
        meta: MsgMeta,
        bundle: SendExtra,
        callback: NOnRequestCallback<MsgMessageToQueryResponse>,
        timeout: Int = 40,
        serverMid: ByteArray? = null,
        msgFlags: PbTypes.MsgToFlags? = null
    ) {
        // The meta builder is passed to setMeta without build(); protobuf builds it when the outer
        // query is built.
        val metaBuilder = MsgMessageToQueryMeta.newBuilder()
            .setGender(meta.gender)
            .setName(meta.name)
            .setApns(meta.pushToken)
        val encryptionMeta = MsgMessageEncryption.newBuilder()
            .setEncryptionValue(content.encryptedType)
            .setVer(content.version)
            .build()

        // Flags are derived from the send extras unless given explicitly
        val flags = msgFlags?.number ?: run {
            // Worked example: requestFid 32771 sets bit 1 (2), countMsg or decoded msgType 6 sets
            // bit 8 (256), and a non-empty serverMid sets bit 9 (512), so all three give 770. A
            // non-null msgFlags skips this block entirely.
            var bits = 0
            if (bundle.requestFid == 32771) {
                bits = bits or (1 shl 1)
            }
            val mt = IdUtils.decodeMt(bundle.content.mt)
            if (bundle.countMsg || mt.msgType == 6) {
                bits = bits or (1 shl 8)
            }
            if (!serverMid.isNullOrEmpty()) {
                bits = bits or (1 shl 9)
            }
            bits
        }
        // These bytes are only used for the hex log line; the message itself is sent as
        // content.content.
        val mc = content.content.mc.toByteArray()
        LogUtil.logInfo("==> Encrypted mc:" + mc.toHexString(false))
        val toBuilder = MsgMessageToQuery.newBuilder()
            .setTid(toId)
            .setFlags(flags)
            .setMeta(metaBuilder)
            .setEncrypt(encryptionMeta)
            .setIdtValue(3)
            .setAnonymous(bundle.anonymous)
            .setMsg(content.content)

        val localSignToken = SpHoldHelper.issueSign
        // The token is attached only when issueSign is non-empty and isGroupChat(3) returns true;
        // the argument is a constant, so toId plays no part in this check.
        if (localSignToken.isNotEmpty() && ConversationHelper.isGroupChat(3)) {
            toBuilder.setToken(localSignToken)
        }
        // A null appoints list is treated as empty, and then no ats are added.
        val apps = bundle.appoints ?: emptyList()
        if (apps.isNotEmpty()) {
            // If any mention has uid -1, only a single -1 is sent and every other uid is dropped;
            // otherwise all uids are added in list order, including duplicates.
            val atAll = apps.firstOrNull { it.uid == -1L }
            if (atAll != null) {
                toBuilder.addAts(-1)
            } else {
                toBuilder.addAllAts(apps.map { it.uid })
            }
        }
        val toQuery = toBuilder.build()
        // Command 513 is sent with the given timeout (40 by default), and bundle rides along as
        // extra, so postResponse receives it back together with the reply.
        post(callback, 513, toQuery, timeout, bundle) { mp, respCode, errCode, extra ->
            postResponse(mp, respCode, errCode, callback, extra) { pack ->
                MsgMessageToQueryResponse.parseFrom(pack.body)
            }
        }
    }
}
