/*
 * Builds protobuf queries for the instant-messaging socket client and hands them to the inherited
 * Requester.request, each method sending one command number. Each method first fills in its query.
 * It then passes request a builder lambda that reads mid from the lambda's receiver, schedules a
 * timeout for that same mid, and returns a MessagePackage holding the command number and the
 * serialized query. Suspend methods pass a CompletableDeferred as the callback, pair it with a
 * DeferredTimeout and await it; queryOfflineMessages returns that deferred without awaiting.
 * Callback methods pair an OnRequestCallback with a CallTimeout, and branches given a null
 * callback schedule no timeout. One lazily created instance is shared through the companion
 * object.
 */
package com.calnevio.base.imp

import com.calnevio.base.bean.RecallExtra
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.layer.Message.MessagePackage
import com.calnevio.socket.client.surface.ClientApi
import com.calnevio.socket.client.surface.MessageResponse
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.socket.client.surface.Requester
import com.calnevio.socket.client.timeout.CallTimeout
import com.calnevio.socket.client.timeout.DeferredTimeout
import com.calnevio.socket.client.timeout.TimeoutScheduler
import com.calnevio.utils.expand.isNullOrEmpty
import com.calnevio.utils.expand.toHexString
import com.blankj.utilcode.util.GsonUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.EncryptedMessageContent
import com.dorlarix.basic.bean.GeneratedKeyEntity
import com.dorlarix.basic.bean.MsgMeta
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.LanguageUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbSys
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * 【Im】请求类
 */
class MsgApi private constructor() : Requester() {

    /**
     * The constructor is private, so the lazy API value in this companion is the only way to
     * obtain an MsgApi. All five accessors below return that same object, so state held by
     * Requester is shared by every caller.
     */
    companion object INSTANCE {
        /**
         * SYNCHRONIZED mode makes concurrent first accesses create exactly one MsgApi. Later reads
         * return the cached value without locking again or building another instance.
         */
        val API: MsgApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MsgApi() }

        /**
         * Function form of the shared instance, for callers that prefer a getter call to a
         * property.
         */
        fun getInstance(): MsgApi = API

        /** [getInstance] under the other names callers use. */
        val instance: MsgApi @JvmName("instanceValue") get() = API
        /**
         * As with instance above, JvmName gives this getter a JVM name other than getApi. The
         * getApi function below already uses that name, so without the annotation the property
         * getter and the function would compile to the same signature and clash.
         */
        val api: MsgApi @JvmName("apiValue") get() = API
        fun getApi(): MsgApi = API
        /**
         * One more alias; instance, api, getInstance, getApi and get all resolve to the one API
         * object.
         */
        fun get(): MsgApi = API
    }

    /**
     * 请求: 用户登录(PbUser.UserLoginQuery / 257)
     * 响应: 用户登录(PbUser.UserLoginQueryResponse)
     * @param msg PbUser.UserLoginQuery
     * @param callback 用户登录(PbUser.UserLoginQueryResponse)
     */
    fun sendUserLogin(msg: PbUser.UserLoginQuery, callback: OnRequestCallback<PbUser.UserLoginQueryResponse>) {
        // The caller builds the UserLoginQuery and this method only serializes it. Inside the
        // builder lambda, mid is read once from the receiver and used both for the CallTimeout and
        // for the MessagePackage, so the pending timeout and the outgoing packet carry the same
        // id. The body matches requestUserLogin further down.
        this.request(257, callback = callback) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            // The timeout is scheduled before the lambda returns the package. The CallTimeout
            // stores the mid, the value 8, the response class, the callback and a null extra.
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid, 8,
                    PbUser.UserLoginQueryResponse::class.java, callback, null
                )
            )
            // The command number is written twice, once as the request argument and once inside
            // the package. Anyone changing the command must change both, because nothing ties the
            // two literals together.
            MessagePackage(
                0,
                mid,
                257,
                0,
                msgIdle,
            )
        }
    }


    /**
     * 请求: 用户退出登录(PbUser.UserSignOutQuery / 305)
     * 响应: 用户退出登录(PbUser.UserSignOutQueryResponse)
     */
    suspend fun signOut(): MessageResponse<PbUser.UserSignOutQueryResponse> {
        // No fields are set, so the query serializes to the default empty message.
        val msg = PbUser.UserSignOutQuery.newBuilder().build()
        // The same CompletableDeferred is handed to request as its callback and to the
        // DeferredTimeout. A CompletableDeferred completes only once, so whichever path completes
        // it first decides what await returns.
        val deferred = CompletableDeferred<MessageResponse<PbUser.UserSignOutQueryResponse>>()
        this.request(305, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserSignOutQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                305,
                0,
                msgIdle,
            )
        }
        // await suspends until the deferred is completed. If the calling coroutine is cancelled,
        // await throws CancellationException, but the deferred itself stays uncancelled.
        return deferred.await()
    }


    /**
     * 请求: 第三方用户信息(PbUser.UserBasicInfoThirdSignQuery / 260)
     * 响应: 第三方用户信息(PbUser.UserBasicInfoThirdSignQueryResponse)
     */
    suspend fun requestThirdSignInfo(
        tid: String,
        td: String,
        ud: String,
    ): MessageResponse<PbUser.UserBasicInfoThirdSignQueryResponse> {
        // The three strings are copied into the query unchanged; the parameters are non-null, so
        // the protobuf setters get no null to reject.
        val msg = PbUser.UserBasicInfoThirdSignQuery.newBuilder()
            .setTid(tid)
            .setTd(td)
            .setUd(ud)
            .build()

        val deferred = CompletableDeferred<MessageResponse<PbUser.UserBasicInfoThirdSignQueryResponse>>()
        // Same deferred-and-timeout pattern as signOut, here under command 260 with no extra.
        this.request(260, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserBasicInfoThirdSignQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                260,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: 消息回执状态查询(PbMsg.MsgStatusReceiptQuery / 514)
     * 响应: 消息回执状态查询(PbMsg.MsgStatusReceiptQueryResponse)
     */
    fun queryReceiptStatus(
        flags: Int,
        mid: ByteArray,
        encrypt: Any?,
        onRequestCallback: OnRequestCallback<PbMsg.MsgStatusReceiptQueryResponse>?
    ) {

        // The query always uses status MRS_Received and mid type MRMT_Mid, whatever the caller
        // wants. Only flags vary. Exactly one mid is added, taken from the parameter.
        val msgBuilder = PbMsg.MsgStatusReceiptQuery.newBuilder()
        msgBuilder.flags = flags
        msgBuilder.status = PbMsg.MsgReceiptStatus.MRS_Received
        msgBuilder.midt = PbMsg.MsgReceiptMidTypes.MRMT_Mid
        // ByteString.copyFrom copies the array, so the caller may reuse or change its mid array
        // after this call without affecting the query.
        msgBuilder.addMids(ByteString.copyFrom(mid))

        val msg = msgBuilder.build()

        // With a callback, encrypt goes both to request as extra and into the CallTimeout, so
        // either completion path sees the same value. Without a callback, the packet is sent with
        // encrypt as extra and no timeout is scheduled.
        if (onRequestCallback != null) {
            this.request(
                514, callback = onRequestCallback, extra = encrypt
            ) {
                // Inside the lambda this local mid shadows the ByteArray parameter. It is the
                // request id from the receiver, while the parameter was already copied into the
                // query above. Renaming either one changes which value reaches the package.
                val mid = this.mid
                val msgIdle = msg.toByteArray()
                TimeoutScheduler.instance.schedule(
                    CallTimeout(
                        mid, 8,
                        PbMsg.MsgStatusReceiptQueryResponse::class.java, onRequestCallback, encrypt
                    )
                )
                MessagePackage(
                    0,
                    mid,
                    514,
                    0,
                    msgIdle,
                )
            }
        } else {
            // No-callback branch: request receives null, and the package is built without
            // scheduling any timeout.
            this.request(
                514, callback = null, extra = encrypt
            ) {
                val mid = this.mid
                val msgIdle = msg.toByteArray()
                MessagePackage(
                    0,
                    mid,
                    514,
                    0,
                    msgIdle,
                )
            }
        }
    }


    /** [verifyPhoneCheck] under the name other callers use. */
    suspend fun checkPhoneModify(how: PbUser.UserPhoneCheckModifyHows, byteArray: ByteArray) = verifyPhoneCheck(how, byteArray)

    /**
     * 请求: 手机校验确认(PbUser.UserPhoneCheckOKQuery / 415)
     * 响应: 手机校验确认(PbUser.UserPhoneCheckOKQueryResponse)
     */
    suspend fun verifyPhoneCheck(
        how: PbUser.UserPhoneCheckModifyHows,
        sign: ByteArray,
    ): MessageResponse<PbUser.UserPhoneCheckOKQueryResponse> {

        // Only how and a copy of the sign bytes are set; copyFrom makes the query independent of
        // later changes to the caller's array.
        val msg = PbUser.UserPhoneCheckOKQuery.newBuilder()
            .setHow(how)
            .setSign(ByteString.copyFrom(sign))
            .build()

        val deferred = CompletableDeferred<MessageResponse<PbUser.UserPhoneCheckOKQueryResponse>>()
        // Command 415 under the deferred pattern; checkPhoneModify forwards here unchanged.
        this.request(415, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserPhoneCheckOKQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                415,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: 上传Apns/Fcm(PbUser.UserApnsSetTokenQuery / 309)
     * 响应: 上传Apns/Fcm(PbUser.UserApnsSetTokenQueryResponse)
     */
    suspend fun setApnsToken(token: String): MessageResponse<PbUser.UserApnsSetTokenQueryResponse> {

        // The device maker string from FeatureUtil is logged at WTF level and then sent unchanged
        // as firm.
        val firm = FeatureUtil.getDeviceFirm()
        LogUtil.logWtf("==> Rom:$firm")

        // The language is resolved from the stored tag language on every call, so a token upload
        // made after a language change carries the new value.
        val msg = PbUser.UserApnsSetTokenQuery.newBuilder()
            .setFirm(firm)
            .setToken(token)
            .setLang(LanguageUtils.resolveLanguage(SpHoldHelper.getTagLanguage()))
            .build()

        val deferred = CompletableDeferred<MessageResponse<PbUser.UserApnsSetTokenQueryResponse>>()
        // Command 309 under the deferred pattern; the token goes out exactly as given, with no
        // check for empty.
        this.request(309, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserApnsSetTokenQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                309,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }

    /**
     * 请求: (PbMsg.MsgOfflineQuery / 515)
     * 响应: (PbMsg.MsgOfflineQueryResponse)未读取离线消息
     */
    fun queryOfflineMessages(
        max: Int, isNewer: Boolean,
        mida: ByteArray?, midb: ByteArray?
    )
            : Deferred<MessageResponse<PbMsg.MsgOfflineQueryResponse>> {

        // The query type is fixed to MOQT_ToMe. isNewer true maps to order 1 and false to 0, and
        // max goes straight into cnt without range checks. For example, max 50 with isNewer false
        // gives cnt 50 and order 0.
        val msgBuilder = PbMsg.MsgOfflineQuery.newBuilder()
            .setQt(PbMsg.MsgOfflineQueryTypes.MOQT_ToMe)
            .setOrder(if (isNewer) 1 else 0).setCnt(max)
        // mida and midb are each set only when non-null; otherwise those fields keep their
        // protobuf defaults, and the two are independent of each other.
        if (mida != null)
            msgBuilder.mida = ByteString.copyFrom(mida)
        if (midb != null)
            msgBuilder.midb = ByteString.copyFrom(midb)

        val msg = msgBuilder.build()

        val deferred = CompletableDeferred<MessageResponse<PbMsg.MsgOfflineQueryResponse>>()
        // The timeout is scheduled inside the lambda as in the other methods, before this method
        // returns the deferred.
        this.request(515, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbMsg.MsgOfflineQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                515,
                0,
                msgIdle,
            )
        }
        // Unlike the other deferred methods, this returns the deferred without awaiting, so a
        // non-suspending caller decides when and where to await the offline batch.
        return deferred
    }


    /**
     * 请求: 获取群消息计数(PbMsg.MsgGroupMsgCountQuery / 529)
     * 响应: 获取群消息计数(PbMsg.MsgGroupMsgCountQueryResponse)
     */
    suspend fun queryGroupMsgCount(
        hint: Int,
        groups: Collection<PbMsg.MsgGroupMsgInfo>
    ): MessageResponse<PbMsg.MsgGroupMsgCountQueryResponse> {

        // tm is the server time from ServerSync, read while the query is built, before request
        // runs. groups are added as a whole collection, and an empty collection sends a query with
        // no groups.
        val msg = PbMsg.MsgGroupMsgCountQuery.newBuilder()
            .setHint(hint)
            .setTm(ServerSync.getServerTime())
            .addAllGroups(groups)
            .build()

        val deferred = CompletableDeferred<MessageResponse<PbMsg.MsgGroupMsgCountQueryResponse>>()
        // Command 529 under the deferred pattern.
        this.request(529, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbMsg.MsgGroupMsgCountQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                529,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: 客服信息(PbUser.UserCustomerServiceHelpQuery / 290)
     * 响应: 客服信息(PbUser.UserCustomerServiceHelpQueryResponse)
     */
    suspend fun queryCustomerServiceHelp(
        gender: Int,
        version: Long,
    ): MessageResponse<PbUser.UserCustomerServiceHelpQueryResponse> {

        // gender and version are copied unchanged; the method does not compare version with
        // anything locally.
        val msg = PbUser.UserCustomerServiceHelpQuery.newBuilder()
            .setGender(gender)
            .setVersion(version)
            .build()

        val deferred = CompletableDeferred<MessageResponse<PbUser.UserCustomerServiceHelpQueryResponse>>()
        this.request(290, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserCustomerServiceHelpQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                290,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: 基础信息序列化签名(PbUser.UserBasicInfoSignQuery / 259)
     * 响应: 基础信息序列化签名(PbUser.UserBasicInfoSignQueryResponse)
     */
    suspend fun awaitBasicInfoSign(
        msg: PbUser.UserBasicInfoSignQuery
    ): MessageResponse<PbUser.UserBasicInfoSignQueryResponse> {

        // The caller supplies the whole UserBasicInfoSignQuery. This suspend form and
        // requestBasicInfoSign below send the same command 259; this one awaits a deferred, the
        // other reports through a callback.
        val deferred = CompletableDeferred<MessageResponse<PbUser.UserBasicInfoSignQueryResponse>>()
        this.request(259, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserBasicInfoSignQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                259,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }

    /**
     * Callback form of command 259, with a CallTimeout and a null extra; the query is serialized
     * inside the lambda, as in the suspend form.
     */
    fun requestBasicInfoSign(
        request: PbUser.UserBasicInfoSignQuery,
        callback: OnRequestCallback<PbUser.UserBasicInfoSignQueryResponse>
    ) {
        this.request(259, callback = callback) {
            val mid = this.mid
            val msgIdle = request.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid, 8,
                    PbUser.UserBasicInfoSignQueryResponse::class.java, callback, null
                )
            )
            MessagePackage(
                0,
                mid,
                259,
                0,
                msgIdle,
            )
        }
    }


    /**
     * Group-only recall. idt is IT_Group, all is false, ver is 1, and range is the default
     * MidRange instance, so no explicit span of mids is sent.
     */
    fun requestBilateralRecall(
        id: Long,
        executor: PbTypes.GroupRole,
        executed: PbTypes.GroupRole,
        recallAll: Boolean,
        callback: OnRequestCallback<PbMsg.MsgBilateralRecallQueryResponse>
    ) {
        val range = PbTypes.MidRange.getDefaultInstance()

        // recallAll selects flags 10, otherwise 2. 10 is 0x0A, which is 2 with bit 0x08 also set.
        val recallFlags = if (recallAll) 10 else 2 //双边撤回 ：Group管理员撤回其他人消息
        val msgBuilder = PbMsg.MsgBilateralRecallQuery.newBuilder()
            .setId(id)
            .setIdt(PbTypes.IdTypes.IT_Group)
            .setAll(false)
            .setVer(1)
            .setExecutor(executor)
            .setExecutee(executed)
            .setFlags(recallFlags)
            .setRange(range)

        // The RecallExtra is built from false, a type-three Qid made from the group id, and the
        // executed role. The same instance goes to request and to the CallTimeout, so both
        // completion paths get one object.
        val entityExtra = RecallExtra(false, Qid.createTypeThree(id), executed)
        val msg = msgBuilder.build()
        this.request(517, callback = callback, extra = entityExtra) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbMsg.MsgBilateralRecallQueryResponse::class.java,
                    callback,
                    entityExtra
                )
            )
            // Command 517, with the package built inline from the serialized query.
            MessagePackage(0, mid, 517, 0, bytes)
        }
    }

    /**
     * 请求: 信回执状态上报(PbMsg.MsgStatusReceiptQuery / 514)
     * 响应: 消息回执状态查询(PbMsg.MsgStatusReceiptQueryResponse)
     * 带请求id的
     */
    fun sendReceiptStatus(
        idType: Int,
        uid: Long,
        state: PbMsg.MsgReceiptStatus,
        mid: ByteArray,
        rr: Boolean = false,
        noLock: Boolean = false,
        encrypt: Any?,
        onRequestCallback: OnRequestCallback<PbMsg.MsgStatusReceiptQueryResponse>?,
        msgRecall: Boolean = false
    ) {
        // Builds a receipt report whose target depends on idType, then sends it with or without a
        // callback, like queryReceiptStatus.
        val msgBuilder = PbMsg.MsgStatusReceiptQuery.newBuilder()
        // idType 1 and 2 put the id into uid with idt 1 or 2, and idType 3 puts it into gid with
        // idt 3. Any other idType leaves both the target and idt unset, while the rest of the
        // query is still built and sent.
        if (1 == idType) {
            msgBuilder.uid = uid
            msgBuilder.idtValue = 1
            // 单聊消息撤回设置ufs = 1
            if (msgRecall && state == PbMsg.MsgReceiptStatus.MRS_Recall)
                // ufs is set to 1 only on the idType 1 branch, and only when msgRecall is true and
                // state is MRS_Recall. A recall with idType 3 never sets it.
                msgBuilder.ufs = 1
        } else if (3 == idType) {
            msgBuilder.gid = uid
            msgBuilder.idtValue = 3
        } else if (2 == idType) {
            msgBuilder.uid = uid
            msgBuilder.idtValue = 2
        }

        // Flags start at 0x08 unless noLock is true, then gain 0x02 for MRS_Recall. For example,
        // noLock false with MRS_Recall gives 0x08 or 0x02 = 0x0A, and noLock true with
        // MRS_Received gives 0.
        var flags: Int = if (!noLock) 0x08 else 0x00
        flags = if (state == PbMsg.MsgReceiptStatus.MRS_Recall) flags or 0x02 else flags
        // rr, flags, status, mid type and the single copied mid are set the same way for every
        // idType.
        msgBuilder.rr = rr
        msgBuilder.flags = flags
        msgBuilder.status = state
        msgBuilder.midt = PbMsg.MsgReceiptMidTypes.MRMT_Mid
        msgBuilder.addMids(ByteString.copyFrom(mid))

        val msg = msgBuilder.build()

        // With a callback, encrypt is both the request extra and the CallTimeout extra; without
        // one, no timeout is scheduled.
        if (onRequestCallback != null) {
            this.request(
                514, callback = onRequestCallback, extra = encrypt
            ) {
                // The local mid shadows the ByteArray parameter here as well; the package gets the
                // receiver's mid, not the receipt mid.
                val mid = this.mid
                val msgIdle = msg.toByteArray()
                TimeoutScheduler.instance.schedule(
                    CallTimeout(
                        mid, 8,
                        PbMsg.MsgStatusReceiptQueryResponse::class.java, onRequestCallback, encrypt
                    )
                )
                MessagePackage(
                    0,
                    mid,
                    514,
                    0,
                    msgIdle,
                )
            }
        } else {
            this.request(
                514, callback = null, extra = encrypt
            ) {
                val mid = this.mid
                val msgIdle = msg.toByteArray()
                MessagePackage(
                    0,
                    mid,
                    514,
                    0,
                    msgIdle,
                )
            }
        }
    }


    /**
     * 请求: 双边撤回开关协商(PbMsg.MsgBilateralRecallSwitchQuery / 520)
     * 响应: 双边撤回开关协商(PbMsg.MsgBilateralRecallSwitchQueryResponse)
     */
    suspend fun negotiateBilateralRecallSwitch(
        enable: Boolean,
        id: Long,
        old: PbMsg.MsgBilateralRecallSwitchNegotiation
    ): MessageResponse<PbMsg.MsgBilateralRecallSwitchQueryResponse> {

        // Switch queries always use IT_Uid with the given id, so this negotiation addresses a
        // user, never a group.
        val msgBuilder = PbMsg.MsgBilateralRecallSwitchQuery.newBuilder()
            .setId(id)
            .setIdt(PbTypes.IdTypes.IT_Uid)


        // enable maps to MBRSBS_OK, otherwise MBRSBS_Refuse. The same status goes into opt and
        // replaces the status in a copy of old. The copy keeps every other field of old, and old
        // itself is unchanged because protobuf messages are immutable.
        val ps = if (enable) PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_OK else PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_Refuse
        val build = old.toBuilder().setStatus(ps).build()

        msgBuilder.setOpt(ps)
        msgBuilder.setNego(build)
        val msg = msgBuilder.build()

        val deferred =
            CompletableDeferred<MessageResponse<PbMsg.MsgBilateralRecallSwitchQueryResponse>>()
        // Command 520 under the deferred pattern, the same command as updateBilateralRecallSwitch.
        this.request(520, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbMsg.MsgBilateralRecallSwitchQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                520,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    fun requestVoipCall(uid: Long, ackId: String, info: PbMsg.MsgVoipInfo?,
                        callback: OnRequestCallback<PbMsg.MsgVoipQueryResponse>) {

        // info is set only when non-null, since protobuf setters reject null; the also block
        // assigns it on the builder in the middle of the chain. ver is fixed at 1, and ackId is
        // sent as given.
        val msg = PbMsg.MsgVoipQuery.newBuilder()
            .setUid(uid)
            .setAckid(ackId)
            .also { if (info != null) it.info = info }
            .setVer(1)
            .build()

        // Command 1025 with a CallTimeout and a null extra.
        this.request(1025, callback = callback) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbMsg.MsgVoipQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(0, mid, 1025, 0, bytes)
        }
    }


    fun requestVoipAck(uid: Long, ackId: String, callback: OnRequestCallback<PbMsg.MsgVoipAckQueryResponse>) {
        // Only uid and ackId are sent; the acknowledgement carries no media info.
        val msg = PbMsg.MsgVoipAckQuery.newBuilder()
            .setUid(uid)
            .setAckid(ackId)
            .build()

        // Command 1024 with a CallTimeout and a null extra.
        this.request(1024, callback = callback) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbMsg.MsgVoipAckQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(0, mid, 1024, 0, bytes)
        }
    }


    /**
     * 请求: 上报IM消息(PbMsg.MsgMessageToQuery / 513)
     * 响应: 上报IM消息(PbMsg.MsgMessageToQueryResponse)
     */
    fun sendMessage(
        idType: Int,
        tid: Long,
        content: EncryptedMessageContent,
        meta: MsgMeta,
        flagsSilent: Boolean,
        bundle: SendExtra,
        callback: OnRequestCallback<PbMsg.MsgMessageToQueryResponse>,
        timeout: Int,
        extraBytes: ByteArray?,
        to: PbTypes.MsgToFlags?,
    ) {
        // The meta builder is passed to setMeta without build(). The protobuf builder overload
        // builds it at that point, so later changes to msgMeta would not reach the query.
        val msgMeta = PbMsg.MsgMessageToQueryMeta.newBuilder()
            .setGender(meta.gender)
            .setName(meta.name)
            .setApns(meta.pushToken)

        // The encryption block carries the content's encryption type as a raw number plus its
        // version.
        val msgEncr = PbMsg.MsgMessageEncryption.newBuilder()
            .setEncryptionValue(content.encryptedType)
            .setVer(content.version)
            .build()

        //默认信息传0
        var flags: Int
        // When to is given, its number becomes the flags as-is and every rule in this block is
        // skipped. Otherwise the bits are OR'd together: 0x08 when silent, 2 when requestFid is
        // 32771, 0x100 for countMsg or decoded msgType 6, 0x200 for non-empty extraBytes, and
        // 0x1000 for positive burnSeconds. Example: silent with requestFid 32771, msgType 6,
        // extraBytes present and burnSeconds 0 gives 8 or 2 or 0x100 or 0x200 = 0x30A (778).
        if (to == null) {
            flags = if (flagsSilent) (1 shl 3) else 0
            //加好友消息
            if (bundle.requestFid == 32771)
                flags = flags or 2
            //计算消息数量
            val mcFromMt = IdUtils.decodeMt(bundle.content.mt).msgType
            // The msgType from IdUtils.decodeMt on the content's mt is compared with 6.
            // Either that match or bundle.countMsg sets 0x100.
            if (bundle.countMsg || mcFromMt == 6)
                flags = flags or 0x100
            //是否包含扩展字段
            if (!extraBytes.isNullOrEmpty()) {
                flags = flags or 0x200
            }
            //阅后即焚（消失）消息
            if (bundle.burnSeconds > 0)
                // A burnSeconds of zero or below leaves 0x1000 clear.
                flags = flags or 0x1000
        } else {
            flags = to.number
        }

        // The mc bytes are serialized here only for the hex log line; the query carries
        // content.content itself.
        val build = content.content.mc.toByteArray()
        LogUtil.logInfo("==> Encrypted mc:${build.toHexString(false)}")

        // anonymous is always copied from the bundle here, even when it is zero. idType is written
        // as the raw idt number.
        val msgBuilder = PbMsg.MsgMessageToQuery.newBuilder()
            .setTid(tid)
            .setFlags(flags)
            .setMeta(msgMeta)
            .setEncrypt(msgEncr)
            .setIdtValue(idType)
            .setAnonymous(bundle.anonymous)
            .setMsg(content.content)//PbMsg.MsgMessageTo
        //出扣签名
        val simpleComponent = SpHoldHelper
        // The token is attached only when SpHoldHelper holds a non-empty issueSign and
        // ConversationHelper reports idType as a group chat. In any other case the token field
        // stays unset.
        if (simpleComponent.issueSign.isNotEmpty()) {
            if (ConversationHelper.isGroupChat(idType))
                msgBuilder.token = simpleComponent.issueSign
        }
        //@列表
        val appoints = bundle.appoints
        if (!appoints.isNullOrEmpty()) {
            // If any appointed entry has uid -1, only -1 is sent in ats and the other uids are
            // dropped; otherwise every uid is added in list order. For example, uids [5, -1, 7]
            // send [-1], and [5, 7] send [5, 7]. A null or empty list adds nothing.
            val firstOrNull = appoints.firstOrNull { it.uid == -1L }
            firstOrNull?.let { msgBuilder.addAts(-1) } ?: msgBuilder.addAllAts(appoints.map { it.uid })
        }
        val msg = msgBuilder.build()

        // bundle serves as the extra for both request and the CallTimeout. timeout comes from the
        // caller, not from the fixed 8 the other methods use.
        this.request(513, callback = callback, extra = bundle) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    timeout,
                    PbMsg.MsgMessageToQueryResponse::class.java,
                    callback,
                    bundle
                )
            )
            MessagePackage(0, mid, 513, 0, bytes)
        }
    }

    /**
     * 请求: 发送不带回调的消息(PbMsg.MsgMessageToQuery / 513)
     * 响应: 上报IM消息(PbMsg.MsgMessageToQueryResponse)
     */
    fun sendMessageSimple(
        idType: Int,
        tid: Long,
        content: EncryptedMessageContent,
        meta: MsgMeta,
        baseFlags: Int,
        ext: SendExtra?,
        onRequestCallback: OnRequestCallback<PbMsg.MsgMessageToQueryResponse>?,
    ) {
        // Sends a message using the caller's base flags instead of computing them, with an
        // optional callback.
        val msgMeta = PbMsg.MsgMessageToQueryMeta.newBuilder()
            .setGender(meta.gender)
            .setName(meta.name)
            .setApns(meta.pushToken)

        val msgEncr = PbMsg.MsgMessageEncryption.newBuilder()
            .setEncryptionValue(content.encryptedType)
            .setVer(content.version)
            .build()

        // Starting from baseFlags, 0x100 is added only when ext is non-null and its requestFid is
        // 32773; a null ext makes the comparison false. Example: baseFlags 0x08 with requestFid
        // 32773 gives 0x108. None of sendMessage's other flag rules apply.
        var flags = baseFlags
        flags = if (ext?.requestFid == 32773) flags or 0x100 else flags

        // anonymous is set only when ext exists and its value is nonzero. ats and token are never
        // set on this path.
        val msgBuilder = PbMsg.MsgMessageToQuery.newBuilder()
            .setTid(tid)
            .setFlags(flags)
            .setMeta(msgMeta)
            .setEncrypt(msgEncr)
            .setIdtValue(idType)
            .setMsg(content.content)//PbMsg.MsgMessageTo
            .also { if (ext != null && ext.anonymous != 0L) it.anonymous = ext.anonymous }

        // With a callback, a CallTimeout using 8 and ext as extra is scheduled; without one, the
        // package goes out with no timeout. Both branches build the same query.
        if (onRequestCallback != null) {
            val msg = msgBuilder.build()
            this.request(513, callback = onRequestCallback, extra = ext) {
                val mid = this.mid
                val bytes = msg.toByteArray()
                TimeoutScheduler.instance.schedule(
                    CallTimeout(
                        mid,
                        8,
                        PbMsg.MsgMessageToQueryResponse::class.java,
                        onRequestCallback,
                        ext
                    )
                )
                MessagePackage(
                    0,
                    mid,
                    513,
                    0,
                    bytes
                )
            }
        } else {
            val msg = msgBuilder.build()
            this.request(513, callback = null, extra = ext) {
                val mid = this.mid
                val bytes = msg.toByteArray()
                MessagePackage(
                    0,
                    mid,
                    513,
                    0,
                    bytes
                )
            }
        }
    }


    /**
     * 请求: 设置自动回复(PbMsg.MsgSetAutoReplyQuery / 518)
     * 响应: 设置自动回复(PbMsg.MsgSetAutoReplyQueryResponse)
     */
    suspend fun setAutoReply(
        enable: Boolean,
        str: CharSequence,
        startTime: Long,
        endTime: Long
    ): MessageResponse<PbMsg.MsgSetAutoReplyQueryResponse> {
        // Each repeated field gets exactly one element, so open, start time, expire and text line
        // up at index 0. The CharSequence is converted to a String first.
        val msg = PbMsg.MsgSetAutoReplyQuery.newBuilder()
            .addOpen(enable)
            .addStartTime(startTime)
            .addExpire(endTime)
            .addTxt(str.toString())
            .build()

        val deferred = CompletableDeferred<MessageResponse<PbMsg.MsgSetAutoReplyQueryResponse>>()
        // Command 518 under the deferred pattern.
        this.request(518, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbMsg.MsgSetAutoReplyQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                518,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: 设置消息免打扰(PbUser.UserApnsSetQuietQuery / 311)
     * 响应: 设置消息免打扰(PbUser.UserApnsSetQuietQueryResponse)
     */
    suspend fun setApnsQuiet(enable: Boolean): MessageResponse<PbUser.UserApnsSetQuietQueryResponse> {

        // enable true sends global [0] and enable false sends [1]; on is always true. Only the
        // global list is filled, and no ids are set.
        val msg = PbUser.UserApnsSetQuietQuery.newBuilder()
            .addAllGlobal(listOf((if (enable) 0 else 1).toLong()))
            .setOn(true)
            .build()

        val deferred = CompletableDeferred<MessageResponse<PbUser.UserApnsSetQuietQueryResponse>>()
        this.request(311, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserApnsSetQuietQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                311,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: 设置群免打扰(PbUser.UserApnsSetQuietQuery / 311)
     * 响应: 设置群免打扰(PbUser.UserApnsSetQuietQueryResponse)
     */
    suspend fun setApnsQuietGroup(
        value: Int,
        gid: Long,
    ): MessageResponse<PbUser.UserApnsSetQuietQueryResponse> {

        // value is written as a raw enum number through setValValue, together with flags 1 and
        // exactly one gid.
        val msg = PbUser.UserApnsSetQuietQuery.newBuilder()
            .setFlags(1)
            .setValValue(value)
            .addGids(gid)
            .build()

        val deferred = CompletableDeferred<MessageResponse<PbUser.UserApnsSetQuietQueryResponse>>()
        this.request(311, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserApnsSetQuietQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                311,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: 设置target免打扰状态(PbUser.UserApnsSetQuietQuery / 311)
     * 响应: 设置target免打扰状态(PbUser.UserApnsSetQuietQueryResponse)
     */
    suspend fun setApnsQuietTarget(
        enable: Boolean,
        qid: Qid,
    ): MessageResponse<PbUser.UserApnsSetQuietQueryResponse> {
        // enable maps to value 2 and disable to 0, with flags 1.
        val msgBuilder = PbUser.UserApnsSetQuietQuery.newBuilder()
            .setFlags(1)
            .setValValue(if (enable) 2 else 0)
        // A type-three Qid puts its id into gids; any other type puts it into uids, so exactly one
        // id list gets one entry.
        if (qid.isTypeThree())
            msgBuilder.addGids(qid.id)
        else
            msgBuilder.addUids(qid.id)

        val msg = msgBuilder.build()

        val deferred = CompletableDeferred<MessageResponse<PbUser.UserApnsSetQuietQueryResponse>>()
        this.request(311, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserApnsSetQuietQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                311,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: 更新双边撤回开关协商状态(PbMsg.MsgBilateralRecallSwitchQuery / 520)
     * 响应: 双边撤回开关协商(PbMsg.MsgBilateralRecallSwitchQueryResponse)
     */
    suspend fun updateBilateralRecallSwitch(
        enable: Boolean,
        id: Long
    ): MessageResponse<PbMsg.MsgBilateralRecallSwitchQueryResponse> {

        // Same target form as negotiateBilateralRecallSwitch, but without a previous negotiation.
        // enable sends opt OK and no nego; disable sends opt Refuse plus a fresh nego whose status
        // is MBRSBS_Wait.
        val msgBuilder = PbMsg.MsgBilateralRecallSwitchQuery.newBuilder()
            .setId(id)
            .setIdt(PbTypes.IdTypes.IT_Uid)

        // ps is a val assigned once on each branch; Kotlin's definite-assignment check keeps both
        // branches setting it before setOpt reads it.
        val ps: PbMsg.MsgBilateralRecallSwitchNegotiationStatus
        if (enable)
            ps = PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_OK
        else {
            ps =
                PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_Refuse
            msgBuilder.setNego(
                PbMsg.MsgBilateralRecallSwitchNegotiation.newBuilder()
                    .setStatus(PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_Wait)
                    .build()
            )
        }

        msgBuilder.setOpt(ps)
        val msg = msgBuilder.build()

        val deferred =
            CompletableDeferred<MessageResponse<PbMsg.MsgBilateralRecallSwitchQueryResponse>>()
        // Command 520 under the deferred pattern, the same command as the negotiation call above.
        this.request(520, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbMsg.MsgBilateralRecallSwitchQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                520,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }

    /**
     * 请求: 设置会话免打扰状态(PbUser.UserApnsSetQuietQuery / 311)
     * 响应: 设置会话免打扰状态(PbUser.UserApnsSetQuietQueryResponse)
     */
    suspend fun setApnsQuietSession(
        enable: Boolean
    ): MessageResponse<PbUser.UserApnsSetQuietQueryResponse> {

        // Same shape as setApnsQuietTarget, with enable giving 2 and disable 0, but it targets
        // sids with the fixed id 16 instead of a user or group.
        val msg = PbUser.UserApnsSetQuietQuery.newBuilder()
            .setFlags(1)
            .setValValue(if (enable) 2 else 0)
            .addSids(16L)
            .build()

        val deferred = CompletableDeferred<MessageResponse<PbUser.UserApnsSetQuietQueryResponse>>()
        this.request(311, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserApnsSetQuietQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                311,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    fun updateVoipSdp(uid: Long, ackid: String, info: PbMsg.MsgVoipInfo,
                      callback: OnRequestCallback<PbMsg.MsgVoipUpdateSdpQueryResponse>) {
        // Unlike requestVoipCall, info is required here and always set.
        val msg = PbMsg.MsgVoipUpdateSdpQuery.newBuilder()
            .setUid(uid)
            .setAckid(ackid)
            .setInfo(info)
            .build()

        // Command 1027 with a CallTimeout and a null extra.
        this.request(1027, callback = callback) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbMsg.MsgVoipUpdateSdpQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(0, mid, 1027, 0, bytes)
        }
    }


    /**
     * 请求: 上传Key(PbMsg.MsgDRMsgKeysUpdateQuery / 561)
     * 响应: 上传Key(PbMsg.MsgDRMsgKeysUpdateQueryResponse)
     */
    suspend fun updateMsgKeys(entity: GeneratedKeyEntity): MessageResponse<PbMsg.MsgDRMsgKeysUpdateQueryResponse> {

        // signedEntity is turned into JSON by Gson and sent as that string's UTF-8 bytes, while
        // the identity public key is copied raw. The log records only the key's size, not its
        // bytes.
        val signedKeyStr: String = GsonUtils.toJson(entity.signedEntity)
        LogUtil.logInfo("==> identityPublicKey. size:${entity.identityPublicKey.size}.")
        // platform is fixed at 1, matching getMsgKeys, getPreKeys and createPreKeys.
        val info = PbMsg.MsgDRMsgKeysInfo.newBuilder()
            .setPlatform(1)
            .setIdentity(ByteString.copyFrom(entity.identityPublicKey))
            .setSigned(ByteString.copyFrom(signedKeyStr.toByteArray()))
            .build()

        val msg = PbMsg.MsgDRMsgKeysUpdateQuery.newBuilder()
            .setKey(info)
            .build()

        val deferred =
            CompletableDeferred<MessageResponse<PbMsg.MsgDRMsgKeysUpdateQueryResponse>>()
        this.request(561, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(
                    deferred,
                    PbMsg.MsgDRMsgKeysUpdateQueryResponse::class.java,
                    mid,
                    8,
                    null
                )
            )
            MessagePackage(
                0,
                mid,
                561,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: VideoToAudio异常回调(PbMsg.MsgVoipUpdateSetsQuery / 1029)
     * 响应: VideoToAudio异常回调(PbMsg.MsgVoipUpdateSetsQueryResponse)
     */
    fun updateVoipSets(uid: Long, ackId: String,
                       callback: OnRequestCallback<PbMsg.MsgVoipUpdateSetsQueryResponse>) {
        // The setting id is fixed to MVUSI_Video2Audio, so the caller chooses only uid and ackId.
        val msg = PbMsg.MsgVoipUpdateSetsQuery.newBuilder()
            .setUid(uid)
            .setAckid(ackId)
            .setI(PbMsg.MsgVoipUpdateSetsIds.MVUSI_Video2Audio)
            .build()

        // Command 1029 with a CallTimeout and a null extra.
        this.request(1029, callback = callback) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbMsg.MsgVoipUpdateSetsQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(
                0, mid, 1029, 0,
                bytes
            )
        }
    }


    /**
     * 请求: 加密消息撤回(PbMsg.MsgBilateralRecallQuery / 517)
     * 响应: 双边撤回(PbMsg.MsgBilateralRecallQueryResponse)
     */
    fun requestBilateralRecallNegotiation(
        qid: Qid,
        recallAll: Boolean,
        executor: PbTypes.GroupRole?,
        executed: PbTypes.GroupRole?,
        isOnline: Boolean,
        isSend: Boolean,
        id: ByteArray?,
        key: ByteArray?,
        negoStatus: PbMsg.MsgBilateralRecallNegotiationStatus,
        callback: OnRequestCallback<PbMsg.MsgBilateralRecallQueryResponse>
    ) {

        val range = PbTypes.MidRange.getDefaultInstance()
        // Qid type 3 selects IT_Group, and any other type selects IT_Uid.
        val idt = if (qid.type == 3) PbTypes.IdTypes.IT_Group else PbTypes.IdTypes.IT_Uid

        // isOnline chooses flags 10, otherwise 2. These are the same two values as
        // requestBilateralRecall, but chosen by a different argument.
        val flags = if (isOnline) 10 else 2

        val msgBuilder = PbMsg.MsgBilateralRecallQuery.newBuilder()
            .setId(qid.id)
            .setIdt(idt)
            .setAll(recallAll)
            .setVer(1)
            .setFlags(flags)
            .setRange(range)
        // Both roles are optional; a null role leaves executor or executee unset rather than
        // failing.
        if (null != executor) msgBuilder.setExecutor(executor)
        if (null != executed) msgBuilder.setExecutee(executed)

        // This extra keeps the real recallAll, the given qid, the possibly null executed role and
        // isSend, and the same instance goes to request and the CallTimeout.
        val extra = RecallExtra(recallAll, qid, executed, isSend)
        // Only a type-one Qid gets a negotiation block. Its mid and key are copied when present,
        // and its status is always set. For other types nego is left out entirely.
        if (qid.isTypeOne()) {
            val negoBuild = PbMsg.MsgBilateralRecallNegotiation.newBuilder()
            if (null != id) negoBuild.mid = ByteString.copyFrom(id)
            if (null != key) negoBuild.key = ByteString.copyFrom(key)
            negoBuild.status = negoStatus
            msgBuilder.nego = negoBuild.build()
        }



        val msg = msgBuilder.build()
        // Command 517, shared with requestBilateralRecall.
        this.request(517, callback = callback, extra = extra) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbMsg.MsgBilateralRecallQueryResponse::class.java,
                    callback,
                    extra
                )
            )
            MessagePackage(
                0,
                mid, 517, 0,
                bytes
            )
        }

    }


    fun cancelVoipCall(uid: Long, ackId: String, mediaTypes: Int,
                       callback: OnRequestCallback<PbMsg.MsgVoipCancelCallQueryResponse>) {
        // mediaTypes is sent as the plain int the caller passes.
        val msg = PbMsg.MsgVoipCancelCallQuery.newBuilder()
            .setUid(uid)
            .setAckid(ackId)
            .setMediatypes(mediaTypes)
            .build()

        // Command 1028 with a CallTimeout and a null extra.
        this.request(1028, callback = callback) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbMsg.MsgVoipCancelCallQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(
                0, mid, 1028, 0,
                bytes
            )
        }
    }


    /**
     * 请求: 创建PreKeys(PbMsg.MsgDRPreKeyCreateQuery / 563)
     * 响应: 创建PreKeys(PbMsg.MsgDRPreKeyCreateQueryResponse)
     */
    suspend fun createPreKeys(
        version: Long,
        entity: GeneratedKeyEntity
    ): MessageResponse<PbMsg.MsgDRPreKeyCreateQueryResponse> {

        // Each pre-key becomes one MsgDRPreKeyInfo, with its id as tid and its serialized public
        // key as key. Order follows entity.preKeys, and an empty list sends a query with no keys.
        val msgList = arrayListOf<PbMsg.MsgDRPreKeyInfo>()
        for (preKey in entity.preKeys) {
            val keyInfo = PbMsg.MsgDRPreKeyInfo.newBuilder()
                .setTid(preKey.id)
                .setKey(ByteString.copyFrom(preKey.keyPair.publicKey.serialize()))
                .build()
            msgList.add(keyInfo)
        }

        // version and platform 1 are set once for the whole batch, not per key.
        val msg = PbMsg.MsgDRPreKeyCreateQuery.newBuilder()
            .setVer(version)
            .setPlatform(1)
            .addAllKeys(msgList)
            .build()

        // The log line serializes the whole query once just to measure its size, and the lambda
        // serializes it again.
        LogUtil.logInfo("==>  Create Key. size:${msg.toByteArray().size}")

        val deferred = CompletableDeferred<MessageResponse<PbMsg.MsgDRPreKeyCreateQueryResponse>>()
        this.request(563, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbMsg.MsgDRPreKeyCreateQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                563,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: 获取自动回复(PbMsg.MsgGetAutoReplyQuery / 519)
     * 响应: 获取自动回复(PbMsg.MsgGetAutoReplyQueryResponse)
     */
    suspend fun getAutoReply(): MessageResponse<PbMsg.MsgGetAutoReplyQueryResponse> {

        // The query has no fields, so only the command number selects what the server returns.
        val msg = PbMsg.MsgGetAutoReplyQuery.newBuilder().build()
        val deferred = CompletableDeferred<MessageResponse<PbMsg.MsgGetAutoReplyQueryResponse>>()
        this.request(519, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbMsg.MsgGetAutoReplyQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                519,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * 请求: FCM/APNS(PbUser.UserApnsInfoAllV2Query / 310)
     * 响应: FCM/APNS(PbUser.UserApnsInfoAllV2QueryResponse)
     */
    suspend fun getApnsInfoAll(): MessageResponse<PbUser.UserApnsInfoAllV2QueryResponse> {

        // An empty V2 query; the response type alone differs from the other push calls.
        val msg = PbUser.UserApnsInfoAllV2Query.newBuilder().build()
        val deferred = CompletableDeferred<MessageResponse<PbUser.UserApnsInfoAllV2QueryResponse>>()
        this.request(310, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserApnsInfoAllV2QueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                310,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    /**
     * Both outcomes report true to the listener. onError passes the error code and message, and
     * onResponse passes packId in the code slot with an empty message. The callback is an
     * anonymous object, created on each ping.
     */
    override fun sendPing(pingPongListener: ClientApi.OnPingPongListener) {
        val callback = object : OnRequestCallback<PbSys.SysPingQueryResponse> {
            override fun onError(
                code: Long,
                message: String,
                extra: Any?,
                bytes: ByteArray?
            ) {
                pingPongListener.onPingPong(true, code, message)
            }

            override fun onResponse(
                packId: Long,
                message: PbSys.SysPingQueryResponse?,
                isEncrypt: Boolean,
                extra: Any?
            ) {
                pingPongListener.onPingPong(true, packId, "")
            }
        }

        val msg = PbSys.SysPingQuery.newBuilder().build()
        // Command 1 is sent with a CallTimeout holding the same callback, so a timeout reaches the
        // listener through onError if CallTimeout reports failures that way.
        this.request(1, callback = callback) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbSys.SysPingQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(0, mid, 1, 0, bytes)
        }
    }


    /**
     * 请求: 获取Key(PbMsg.MsgDRMsgKeysGetQuery / 562)
     * 响应: 获取Key(PbMsg.MsgDRMsgKeysGetQueryResponse)
     */
    fun getMsgKeys(uid: Long, callback: OnRequestCallback<PbMsg.MsgDRMsgKeysGetQueryResponse>) {

        // The uid is the user whose keys are requested; platforms is fixed at 1.
        val msg = PbMsg.MsgDRMsgKeysGetQuery.newBuilder()
            .setUid(uid)
            .setPlatforms(1)
            .build()
        this.request(562, callback = callback) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbMsg.MsgDRMsgKeysGetQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(0, mid, 562, 0, bytes)
        }
    }


    /**
     * 请求: 获取PreKeys(PbMsg.MsgDRPreKeyGetQuery / 564)
     * 响应: 获取PreKeys(PbMsg.MsgDRPreKeyGetQueryResponse)
     */
    fun getPreKeys(uid: Long, version: Long, callback: OnRequestCallback<PbMsg.MsgDRPreKeyGetQueryResponse>) {

        // platform is fixed at 1, and version is passed through for the server to compare.
        val msg = PbMsg.MsgDRPreKeyGetQuery.newBuilder()
            .setUid(uid)
            .setPlatform(1)
            .setVer(version)
            .build()
        this.request(564, callback = callback) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbMsg.MsgDRPreKeyGetQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(0, mid, 564, 0, bytes)
        }
    }


    /**
     * 请求: 群解散(PbGroup.GroupDismissQuery / 772)
     * 响应: 群解散(PbGroup.GroupDismissQueryResponse)
     */
    suspend fun dismissGroup(msg: PbGroup.GroupDismissQuery): MessageResponse<PbGroup.GroupDismissQueryResponse> {
        // The caller builds the dismiss query; this method only serializes it and awaits command
        // 772.
        val deferred = CompletableDeferred<MessageResponse<PbGroup.GroupDismissQueryResponse>>()
        this.request(772, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbGroup.GroupDismissQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                772,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }


    fun acceptVoipCall(approveTypes: PbMsg.MsgVoipApproveTypes, uid: Long, info: PbMsg.MsgVoipInfo?,
                       auth: PbMsg.MsgVoipAuth?, ackId: String,
                       callback: OnRequestCallback<PbMsg.MsgVoipAcceptQueryResponse>) {
        // approve, uid and ackId are always set. info and auth are each set only when non-null, so
        // either can be omitted independently.
        val msgBuilder = PbMsg.MsgVoipAcceptQuery.newBuilder()
            .setApprove(approveTypes)
            .setUid(uid)
            .setAckid(ackId)

        if (info != null) {
            msgBuilder.info = info
        }

        if (auth != null) {
            msgBuilder.auth = auth
        }

        val msg = msgBuilder.build()

        // Command 1026 with a CallTimeout and a null extra.
        this.request(1026, callback = callback) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbMsg.MsgVoipAcceptQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(0, mid, 1026, 0, bytes)
        }
    }


    /**
     * 请求: WEB踢下线(PbUser.UserKickOutWebQuery / 306)
     * 响应: WEB踢下线(PbUser.UserKickOutWebQueryResponse)
     */
    suspend fun kickOutWeb(msg: PbUser.UserKickOutWebQuery): MessageResponse<PbUser.UserKickOutWebQueryResponse> {
        // Caller-built query awaited under command 306.
        val deferred = CompletableDeferred<MessageResponse<PbUser.UserKickOutWebQueryResponse>>()
        this.request(306, callback = deferred) {
            val mid = this.mid
            val msgIdle = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                DeferredTimeout(deferred, PbUser.UserKickOutWebQueryResponse::class.java, mid, 8, null)
            )
            MessagePackage(
                0,
                mid,
                306,
                0,
                msgIdle,
            )
        }
        return deferred.await()
    }

    /**
     * 请求: 用户登录(PbUser.UserLoginQuery / 257)
     * 响应: 用户登录(PbUser.UserLoginQueryResponse)
     */
    fun requestUserLogin(
        request: PbUser.UserLoginQuery,
        callback: OnRequestCallback<PbUser.UserLoginQueryResponse>
    ) {
        // Behaves the same as sendUserLogin: the same command 257, the same CallTimeout with 8 and
        // a null extra, and the same package shape.
        this.request(257, callback = callback) {
            val mid = this.mid
            val bytes = request.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbUser.UserLoginQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(0, mid, 257, 0, bytes)
        }
    }

    /**
     * 请求: 二维码登录(PbUser.UserWSQrCodeAllowLoginQuery / 263)
     * 响应: 二维码登录(PbUser.UserWSQrCodeAllowLoginQueryResponse)
     */
    fun allowQrLogin(
        msg: PbUser.UserWSQrCodeAllowLoginQuery,
        callback: OnRequestCallback<PbUser.UserWSQrCodeAllowLoginQueryResponse>
    ) {
        // The caller builds the QR approval query, which is sent under command 263 with a
        // CallTimeout and a null extra.
        this.request(263, callback = callback) {
            val mid = this.mid
            val bytes = msg.toByteArray()
            TimeoutScheduler.instance.schedule(
                CallTimeout(
                    mid,
                    8,
                    PbUser.UserWSQrCodeAllowLoginQueryResponse::class.java,
                    callback,
                    null
                )
            )
            MessagePackage(0, mid, 263, 0, bytes)
        }
    }

}
