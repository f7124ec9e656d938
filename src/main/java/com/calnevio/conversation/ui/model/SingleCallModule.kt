package com.calnevio.conversation.ui.model

import android.app.Application
import android.util.Log
import androidx.core.util.Consumer
import com.calnevio.base.bean.serialize.CallIcePath
import com.calnevio.base.bean.serialize.VoipConfigBean
import com.calnevio.base.cache.UserCache
import com.dorlarix.basic.constans.RTCConstants
import com.calnevio.base.ifeatures.VoIpServiceEventListener
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.conversation.R
import com.calnevio.conversation.manager.SingleCallManager
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalsanor.webrtclib.RtcAudioManager
import com.dalsanor.webrtclib.WebRTCManager
import com.dalsanor.webrtclib.bean.CandidateBean
import com.dalsanor.webrtclib.bean.MyIceServer
import com.dalsanor.webrtclib.bean.SdpBean
import com.dalsanor.webrtclib.ws.PeerConnectionEvents
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.orhanobut.logger.Logger
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg.MsgMsgVoipEvent
import com.dorlarix.im.PbMsg.MsgVoipAcceptEvent
import com.dorlarix.im.PbMsg.MsgVoipAcceptQueryResponse
import com.dorlarix.im.PbMsg.MsgVoipAckEvent
import com.dorlarix.im.PbMsg.MsgVoipAckQueryResponse
import com.dorlarix.im.PbMsg.MsgVoipApproveTypes
import com.dorlarix.im.PbMsg.MsgVoipCancelCallEvent
import com.dorlarix.im.PbMsg.MsgVoipCancelCallQueryResponse
import com.dorlarix.im.PbMsg.MsgVoipInfo
import com.dorlarix.im.PbMsg.MsgVoipQueryResponse
import com.dorlarix.im.PbMsg.MsgVoipUpdateSdpEvent
import com.dorlarix.im.PbMsg.MsgVoipUpdateSdpQueryResponse
import com.dorlarix.im.PbMsg.MsgVoipUpdateSetsIds
import com.dorlarix.im.PbMsg.MsgVoipUpdateSetsQueryEvent
import com.dorlarix.im.PbMsg.MsgVoipUpdateSetsQueryResponse
import java.util.UUID
import kotlinx.coroutines.delay
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

/**
 * 负责单聊 P2P 通话的 RTC 逻辑（媒体、信令、事件回调）。
 */
class SingleCallModule(
    private var callback: Consumer<String>? = null
) : VoIpServiceEventListener, PeerConnectionEvents {

    /* ================== 基础信息 ================== */
    private var uid: Long = 0
    private var callId: String = UUID.randomUUID().toString()
    private var callerId: Long = 0
    /** 是否正在振铃 */
    private var ringing = true
    /** 是否静音 */
    private var muted = false
    /** 通话类型 */
    private var mediaType: Int = 2
    private var device: String = ""
    private var lastVoipEvent: MsgMsgVoipEvent? = null
    /**
     * Only requestCall on the VIP path switches this to RELAY. Nothing here sets it back to ALL.
     */
    private var iceTransportsType: PeerConnection.IceTransportsType = PeerConnection.IceTransportsType.ALL

    /* ================== WebRTC ================== */
    private val rootEglBaseLazy = lazy { EglBase.create() }
    private val rootEglBaseHolder by rootEglBaseLazy
    /** 扬声器切换监听回调 */
    private val speakerChangedCallback = object : RtcAudioManager.AudioSpeakerChangeCallback {
        override fun onSpeakerChanged(isSpeaker: Boolean) {
            // Only the event name is forwarded, not isSpeaker.
            callback?.accept("speakerChanged")
        }
    }
    private val rtcManagerHolder by lazy {
        // getContext() must return the Application, because the cast throws otherwise.
        WebRTCManager(UiUtil.instance.getContext() as Application, speakerChangedCallback)
    }

    /**
     * Registration happens on construction, so VoIP events reach this instance until release().
     */
    init {
        // 注册 VoIP 信令监听
        ConversationMessageProcessor.getInstance().addVoIpListener(this)
    }

    /* ================== 公共 API ================== */
    fun setRinging(b: Boolean) { ringing = b }
    fun setMuted(b: Boolean) { muted = b }
    fun isRinging() = ringing
    fun isMuted() = muted
    fun getCallId() = callId
    fun getRootEglBase(): EglBase = rootEglBaseHolder
    fun getRtcManager() = rtcManagerHolder
    fun getCallback() = callback
    /**
     * All results reach the consumer as plain string keys such as "iceConnected" or
     * "cancelCallSuccess".
     */
    fun setCallback(callback: Consumer<String>?) { this.callback = callback }

    /**
     * 切换静音
     */
    fun switchMute(isMute: Boolean) {
        // muted records the requested state, and the manager receives its inverse.
        muted = isMute
        rtcManagerHolder.setAudioEnabled(!isMute)
    }

    /**
     * 切换扬声器
     */
    fun switchSpeaker(isOn: Boolean) {
        rtcManagerHolder.setSpeakerphone(isOn)
    }

    /**
     * 发起 P2P 通话
     */
    fun requestCall(toUid: Long, callType: Int) {
        this.mediaType = callType
        this.uid = toUid

        val builder = MsgVoipInfo.newBuilder()
        builder.mediatypes = callType
        builder.device = DeviceUtils.getUniqueDeviceId()
        builder.callid = callId

        fun loadConfigFail(viewError: ViewError) {
            val stunPath = RTCConstants.stunServer
            val turnPath = RTCConstants.turnServer
            builder.ud = buildUserData(stunPath, turnPath, "TURN_USER", "TURN_PASSWORD").toByteString()
            sendVoipQuery(toUid, builder.build())
        }
        ServiceConfigProxy.obtainServiceConfig<VoipConfigBean>("voip.json",
            Consumer { voipConfig ->
                CoroutineTaskHelper.createTask({
                    val config: VoipConfigBean? = voipConfig
                    // The config is usable only when both path lists exist and normalPath has
                    // entries. vipPath may be empty, in which case VIP users take the normal
                    // path.
                    val useP2pPath = config?.normalPath != null && config.vipPath != null
                            && config.normalPath.isNotEmpty() && config.normalPath.size != 0
                    if (!useP2pPath) {
                        loadConfigFail(ViewError(0, ""))
                        return@createTask
                    }

                    val userTable = UserCache.fromDiskCache(toUid)
                    val icePath: CallIcePath

                    // The VIP path is used if either this user or the callee is VIP and
                    // vipPath has entries. It also forces RELAY transport for the peer built
                    // later.
                    if ((SpUserHelper.instance.hasVipOrHonor() || userTable?.isVip() == true)
                        && voipConfig.vipPath.isNotEmpty()) {
                        iceTransportsType = PeerConnection.IceTransportsType.RELAY
                        val vipPath = voipConfig.vipPath
                        icePath = vipPath[vipPath.indices.random()]
                    } else {
                        val normalPath = voipConfig.normalPath
                        // indices.random() picks one entry uniformly. The useP2pPath check
                        // above ensures normalPath is not empty here.
                        icePath = normalPath[normalPath.indices.random()]
                    }

                    val stunPath = icePath.stun.host
                    val turnPath = icePath.turn.host
                    val name = icePath.turn.name
                    val pwd = icePath.turn.pwd
                    // The chosen STUN/TURN hosts and credentials travel to the callee inside
                    // ud.
                    builder.ud = buildUserData(stunPath, turnPath, name, pwd).toByteString()
                    sendVoipQuery(toUid, builder.build())
                }, { throwable ->
                    val serverError = ViewError(0, "")
                    // Any exception while picking a path falls back to the RTCConstants
                    // addresses.
                    loadConfigFail(serverError)
                })
            },
            Consumer { viewError -> loadConfigFail(viewError) })
    }

    /**
     * 接听通话
     */
    fun acceptCall() {
        // Acceptance is sent 400 ms after this call, not immediately.
        UiUtil.instance.runDelayed(400) {
            acceptCallNow()
        }
    }

    /**
     * 拒绝通话
     */
    fun refuseCall() {
        Logger.d("拒绝call  callerId=$callerId   ackId=${getAckId()}  uid=$uid")
        CoroutineTaskHelper.createTask({
            MsgApi.getInstance().acceptVoipCall(
                MsgVoipApproveTypes.MVAT_refuse, callerId, buildVoipInfo(), null, getAckId(),
                object : OnRequestCallback<MsgVoipAcceptQueryResponse> {
                    override fun onResponse(requestID: Long, value: MsgVoipAcceptQueryResponse?, complete: Boolean, extra: Any?) {
                        // Only status 200 counts as a successful refusal. Any other code is
                        // reported as a peer connection error.
                        if (requestID == 200L) {
                            callback?.accept("refuseSuccess")
                        } else {
                            callback?.accept("onPeerConnectionError")
                        }
                    }
                    override fun onError(requestID: Long, reason: String, msgArray: Any?, extra: ByteArray?) {
                        LogUtil.logWarning("this==     errorCode=$requestID   msg=$reason")
                        callback?.accept("onPeerConnectionError")
                    }
                })
        }, { throwable ->
            LogUtil.logWarning("this==     msg=${throwable.message}")
            callback?.accept("onPeerConnectionError")
        })
    }

    /**
     * 挂断通话
     */
    fun cancelCall() {
        // Cleared first so that a running sendVoipQuery loop stops at its next check.
        ringing = false
        CoroutineTaskHelper.createTask({
            // On the receiving side uid and callerId both hold the caller's id, set in
            // handleEventBytes. On the calling side only uid is set, by requestCall.
            val targetUid = if (RTCConstants.rtcActive) uid else callerId
            MsgApi.getInstance().cancelVoipCall(targetUid,
                getAckId(), mediaType, object : OnRequestCallback<MsgVoipCancelCallQueryResponse> {
                    override fun onResponse(requestID: Long, value: MsgVoipCancelCallQueryResponse?, complete: Boolean, extra: Any?) {
                        // Success, server error and exception all close the peer and report
                        // cancelCallSuccess, so the call always ends locally whatever the server
                        // says.
                        closePeer()
                        callback?.accept("cancelCallSuccess")
                    }
                    override fun onError(requestID: Long, reason: String, msgArray: Any?, extra: ByteArray?) {
                        LogUtil.logWarning("this==      挂断失败 errorCode=$requestID   msg=$reason")
                        closePeer()
                        callback?.accept("cancelCallSuccess")
                    }
                })
        }, { throwable ->
            LogUtil.logWarning("this==      挂断失败  msg=${throwable.message}")
            closePeer()
            callback?.accept("cancelCallSuccess")
        })
    }

    /**
     * 切换视频模式为音频
     */
    fun switchVideoToAudio() {
        CoroutineTaskHelper.createTask({
            MsgApi.getInstance().updateVoipSets(uid, getAckId(),
                object : OnRequestCallback<MsgVoipUpdateSetsQueryResponse> {
                    override fun onResponse(requestID: Long, value: MsgVoipUpdateSetsQueryResponse?, complete: Boolean, extra: Any?) {
                        // The video is dropped only when the server answers 200. Any other code
                        // shows a toast with that code.
                        if (requestID == 200L) {
                            val peerConnection = rtcManagerHolder.getPeerConnectionHelper()
                            peerConnection?.disposeVideo()
                            callback?.accept("disposeVideo2Audio")
                        } else {
                            UiUtil.instance.showToast(requestID.toString() + " " +
                                    UiUtil.instance.getString2(R.string.please_repeat))
                        }
                    }
                    override fun onError(requestID: Long, reason: String, msgArray: Any?, extra: ByteArray?) {
                        UiUtil.instance.showToast(R.string.please_repeat)
                    }
                })
        }, { throwable ->
            UiUtil.instance.showToast(R.string.please_repeat)
        })
    }

    /**
     * 关闭 peer 连接
     */
    fun closePeer() {
        LogUtil.logWarning("this==     ========关闭peer======")
        rtcManagerHolder.close()
    }

    /**
     * Every VoIP event handler that checks ackid compares it with this value, so changing callId
     * mid-call makes later events for the old call be ignored. For example, callId "abc" gives
     * "abc_msgVoip".
     */
    fun getAckId(): String = "${callId}_msgVoip"

    /**
     * 释放资源
     */
    fun release() {
        val rtcMgr = getRtcManager()
        rtcMgr.releaseAudio()
        if (rootEglBaseLazy.isInitialized()) rootEglBaseHolder.release()
        // The message processor is started again after the manager is shut down.
        ConversationMessageProcessor.getInstance().onResume()
        (ConversationMessageProcessor.getInstance() as ConversationMessageProcessor).removeVoIpListener()
    }

    /* ================== VoIP 信令处理 ================== */

    override fun onVoipEvent(event: MsgMsgVoipEvent) {
    }

    @Throws(InvalidProtocolBufferException::class)
    fun handleEventBytes(byteArray: ByteArray) {
        // Malformed bytes throw InvalidProtocolBufferException before any field is changed.
        val event = MsgMsgVoipEvent.parseFrom(byteArray)
        lastVoipEvent = event
        if (event.query == null) return
        // If no info is present, the media type falls back to 2.
        mediaType = if (event.query.info == null) 2 else event.query.info.mediatypes
        device = event.query.info?.device ?: ""
        callId = event.query.info?.callid ?: ""
        // Both ids are set to the sender so that the ack, accept, refuse and SDP replies all go
        // back to the caller.
        callerId = event.uid
        uid = event.uid
        // The ack is sent immediately on receipt, before the user answers.
        responseCall()
    }

    /**
     * 通知服务器已被叫
     */
    private fun responseCall() {
        CoroutineTaskHelper.createTask({
            MsgApi.getInstance().requestVoipAck(
                callerId,
                getAckId(), object : OnRequestCallback<MsgVoipAckQueryResponse> {
                    override fun onResponse(requestID: Long, value: MsgVoipAckQueryResponse?, complete: Boolean, extra: Any?) {
                        Logger.t("SingleCallVM").d(" b 通知服务器成功")
                    }
                    override fun onError(requestID: Long, reason: String, msgArray: Any?, extra: ByteArray?) {
                        Logger.t("SingleCallVM").e(" b 通知服务器失败$reason")
                    }
                })
        }, { throwable ->
            Logger.t("SingleCallVM").e(" b 通知服务器失败${throwable.message}")
        })
    }

    /**
     * 发起 voip 请求，振铃期间每 5 秒重发一次
     */
    private fun sendVoipQuery(toUid: Long, info: MsgVoipInfo) {
        CoroutineTaskHelper.createTask({
            // Integer division gives the number of sends. A 60000 ms timeout with a 5000 ms
            // interval gives 12 sends at 0, 5, … 55 s. A timeout shorter than the interval gives
            // 0, and 1..0 is empty, so no query is sent at all.
            val totalCount = SingleCallManager.getCallTimeoutMillis() / SingleCallManager.getPollInterval()
            for (i in 1..totalCount) {
                // The loop stops once ringing is false. That happens on cancelCall, onAck, a busy
                // reply or any send error.
                if (!isRinging()) return@createTask
                MsgApi.getInstance().requestVoipCall(toUid,
                    getAckId(), info, object : OnRequestCallback<MsgVoipQueryResponse> {
                        override fun onResponse(requestID: Long, value: MsgVoipQueryResponse?, complete: Boolean, extra: Any?) {
                            LogUtil.logWarning("this==     requestCall onSuccess")
                        }
                        override fun onError(requestID: Long, reason: String, msgArray: Any?, extra: ByteArray?) {
                            when (requestID.toInt()) {
                                421 -> {
                                    callback?.accept("selfInBlackList")
                                }
                                403 -> {
                                    callback?.accept("oppositeNotFriend")
                                }
                                else -> {
                                    UiUtil.instance.showToast(SimpleUtils.getErrorMessage(requestID.toInt(), reason))
                                }
                            }
                            // Any error, including 421 and 403, ends the resend loop before the
                            // next iteration.
                            setRinging(false)
                            LogUtil.logWarning("this==     requestCall fail msg=$reason code=$requestID")
                        }
                    })
                // There is no wait after the last send, so the task ends right away.
                if (i >= totalCount) return@createTask
                delay(5000)
            }
        }, { throwable ->
            UiUtil.instance.showToast("${throwable.message}")
            LogUtil.logWarning("this==     requestCall fail msg=${throwable.message}")
        })
    }

    /* ================== PeerConnectionEvents 接口实现 ================== */

    override fun onPeerConnectionError(description: String?, fid: Long) {
        LogUtil.logWarning("this==     通道连接错误  description=$description")
        // A peer connection error always closes the peer before it is reported.
        closePeer()
        callback?.accept("onPeerConnectionError")
    }

    override fun onLocalDescription(sdp: SessionDescription?, fid: Long) {
        LogUtil.logWarning("this==     生成 sdp  ${GsonUtils.toJson(sdp)}")
        sendSdpOrIce(sdp)
    }

    override fun onIceCandidate(candidate: IceCandidate?, fid: Long) {
        LogUtil.logWarning("this==     生成 ice ${GsonUtils.toJson(candidate)}")
        sendSdpOrIce(candidate)
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?, fid: Long) {
        LogUtil.logWarning("this==     onIceCandidatesRemoved")
    }

    override fun onUpdateSetsQuery(event: MsgVoipUpdateSetsQueryEvent) {
        if (event.query == null) return
        if (event.query.ackid != getAckId()) return
        if (event.query.i == MsgVoipUpdateSetsIds.MVUSI_Video2Audio) {
            // A switch started by the peer has the same local effect as a successful
            // switchVideoToAudio.
            rtcManagerHolder.getPeerConnectionHelper()?.disposeVideo()
            callback?.accept("disposeVideo2Audio")
        }
    }

    override fun onIceConnected(fid: Long) {
        LogUtil.logWarning("this==     ====ice  连接成功==========")
        // onIceDisconnected checks for this status before it reports a disconnect.
        RTCConstants.updateP2pStatus(RTCConstants.P2pStatus.CALLING)
        callback?.accept("iceConnected")
    }

    override fun onIceDisconnected(fid: Long) {
        LogUtil.logWarning("this==     =========ice 连接关闭=========")
        // A disconnect is reported only after onIceConnected has set CALLING and while P2P is enabled. A drop
        // before connecting is not reported.
        val p2pEnabled = RTCConstants.p2pStatus == RTCConstants.P2pStatus.CALLING && RTCConstants.rtcActive
        if (p2pEnabled) {
            callback?.accept("iceDisconnected")
        }
    }

    override fun onPeerConnectionStatsReady(reports: Array<out StatsReport>?, fid: Int) {
        LogUtil.logWarning("this==     onPeerConnectionStatsReady")
    }

    override fun onUpdateSdp(event: MsgVoipUpdateSdpEvent) {
        if (event.query == null) return
        if (event.query.ackid != getAckId()) return
        if (event.query.info == null) return
        // Flag 1 means SDP and 2 means ICE, matching sendSdpOrIce. Any other flag is ignored.
        when (event.query.info.flags) {
            2 -> {
                // Unlike the SDP branch, exceptions from parsing or building the candidate here
                // are not caught and reach the caller of onUpdateSdp.
                val iceBean = GsonUtils.fromJson(event.query.info.ice?.toStringUtf8(), CandidateBean::class.java)
                val iceCandidate = IceCandidate(iceBean.id, iceBean.label, iceBean.candidate)
                rtcManagerHolder.getPeerConnectionHelper()?.addRemoteIceCandidate(getCallId(), iceCandidate)
                LogUtil.logWarning("this==    收到ice  uid=${event.uid}  flags=${event.query.info.flags}" +
                        "    ice=${event.query.info.ice?.toStringUtf8()}")
            }
            1 -> {
                try {
                    // The status moves to IN_CALL_UNUNITED before the SDP is parsed, so it changes
                    // even if parsing fails below.
                    RTCConstants.updateP2pStatus(RTCConstants.P2pStatus.IN_CALL_UNUNITED)
                    val sdpBean = GsonUtils.fromJson(event.query.info.sdp?.toStringUtf8(), SdpBean::class.java)
                    // Here the P2P flag decides the role: when it is unset the incoming SDP is
                    // handled as the remote offer, and when it is set it is handled as the reply to
                    // our offer.
                    if (!RTCConstants.rtcActive) {
                        Log.e("this==", "=========createAnswer=========")
                        rtcManagerHolder.getPeerConnectionHelper()?.onReceiveOffer(getCallId(), sdpBean.sdp)
                        LogUtil.logWarning("this==    收到sdp Offer  uid=${event.uid}  flags=${event.query.info.flags}" +
                                "   sdp=${event.query.info.sdp?.toStringUtf8()}}")
                    } else {
                        rtcManagerHolder.getPeerConnectionHelper()?.onReceiveAnswer(getCallId(), sdpBean.sdp)
                        LogUtil.logWarning("this==    收到sdp Answer  uid=${event.uid}  flags=${event.query.info.flags}" +
                                "   sdp=${event.query.info.sdp?.toStringUtf8()}}")
                    }
                } catch (e: Exception) {
                    LogUtil.logWarning("this==     解析对方sdp失败")
                    closePeer()
                    callback?.accept("onPeerConnectionError")
                }
            }
        }
    }

    /**
     * This handler has no ackid check, unlike the others. Any ack stops the resending and moves
     * the status to IN_CALL_UNUNITED.
     */
    override fun onAck(event: MsgVoipAckEvent) {
        ringing = false
        RTCConstants.updateP2pStatus(RTCConstants.P2pStatus.IN_CALL_UNUNITED)
    }

    override fun onAccept(event: MsgVoipAcceptEvent) {
        if (event.query == null) return
        if (event.query.ackid != getAckId()) return
        LogUtil.logWarning("this==     接收方同意或者拒绝或，忙碌  event=${event.query}")
        when (event.query.approve) {
            MsgVoipApproveTypes.MVAT_refuse -> { callback?.accept("oppositeRefuseCall") }
            MsgVoipApproveTypes.MVAT_ok -> {
                callback?.accept("oppositeApproveCall")
                // The session is stored first because buildIceServers, evaluated next, reads its
                // host list from RTCConstants.
                RTCConstants.updateVoipInfo(event.query.info, event.query.auth)
                // The caller side passes true to create the offer. acceptCallNow passes false on
                // the callee side.
                startPeerSetup(true, buildIceServers(), 0)
            }
            MsgVoipApproveTypes.MVAT_busy -> {
                // A busy reply stops the resend loop. A refusal only reports to the callback.
                ringing = false
                callback?.accept("oppositeBusy")
            }
            else -> {}
        }
    }

    override fun onCancelCall(event: MsgVoipCancelCallEvent) {
        if (event.query == null) return
        if (event.query.ackid == getAckId()) {
            // The status is reset to NONE before the peer is closed.
            RTCConstants.updateP2pStatus(RTCConstants.P2pStatus.NONE)
            closePeer()
            callback?.accept("oppositeCancelCall")
        }
    }

    /* ================== 私有辅助方法 ================== */

    private fun acceptCallNow() {
        MsgApi.getInstance().acceptVoipCall(MsgVoipApproveTypes.MVAT_ok, callerId, buildVoipInfo(),
            RTCConstants.voipAuth, getAckId(), object : OnRequestCallback<MsgVoipAcceptQueryResponse> {
                override fun onResponse(code: Long, value: MsgVoipAcceptQueryResponse?, complete: Boolean, extra: Any?) {
                    if (value != null && value.auth != null) {
                        // Only the auth from the reply replaces the stored one. The stored VoIP
                        // info is kept.
                        RTCConstants.updateVoipInfo(RTCConstants.voipInfo, value.auth)
                    }
                    // The peer is set up only when the server accepts with 200.
                    if (code == 200L) {
                        startPeerSetup(false, buildIceServers(), 0L)
                        callback?.accept("acceptCallSuccess")
                    } else {
                        callback?.accept("acceptCallFail")
                    }
                }
                override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                    LogUtil.logWarning("this==     errorCode=$errorCode   msg=$msg")
                    callback?.accept("acceptCallFail")
                }
            })
    }

    /**
     * module is always this, as passed by startPeerSetup.
     */
    private fun createPeerChannel(module: SingleCallModule, servers: List<MyIceServer>, needCreateOffer: Boolean) {
        // A mediaType of 2 gives 0, and any other value, such as 1, gives 1. The same value is
        // passed both as a flag (== 1) and as a type.
        val connectionType = if (module.mediaType == 2) 0 else 1
        // The channel is created with the servers and this module as its event sink. The later
        // getPeerConnectionHelper() calls rely on that channel.
        module.rtcManagerHolder.createPeerConnection(connectionType, servers, module)
        module.callback?.accept("createPeer")
        module.rtcManagerHolder.getPeerConnectionHelper()?.initVideoContext(UiUtil.instance.getContext(), module.getRootEglBase())
        module.rtcManagerHolder.getPeerConnectionHelper()?.createConnection(module.getCallId(), SpUserHelper.instance.getUid2().toString(),
            connectionType == 1, connectionType, needCreateOffer, module.iceTransportsType)
        LogUtil.logWarning("this==  开始创建通道")
    }

    /**
     * Both callers pass a delay of 0.
     */
    private fun startPeerSetup(needCreateOffer: Boolean, pathArray: List<MyIceServer>, delay: Long) {
        val module = this
        UiUtil.instance.runDelayed(delay) {
            createPeerChannel(module, pathArray, needCreateOffer)
        }
    }

    private fun sendSdpOrIce(any: Any?) {
        // A null value sends nothing.
        any ?: return
        var logMsg = ""
        val builder = MsgVoipInfo.newBuilder()
        when (any) {
            is org.webrtc.SessionDescription -> {
                // Flags 1 and 2 must stay in line with the branches of onUpdateSdp.
                builder.flags = 1
                builder.sdp = ByteString.copyFromUtf8(GsonUtils.toJson(SdpBean(any.type.name, any.description)))
                logMsg = "sdp"
            }
            is org.webrtc.IceCandidate -> {
                val iceCandidate = CandidateBean()
                // The candidate fields map sdp to candidate, sdpMLineIndex to label and sdpMid to
                // id. onUpdateSdp rebuilds the IceCandidate in that same order.
                iceCandidate.setCandidate(any.sdp)
                iceCandidate.setLabel(any.sdpMLineIndex)
                iceCandidate.setId(any.sdpMid)
                builder.flags = 2
                builder.ice = ByteString.copyFromUtf8(GsonUtils.getGson().toJson(iceCandidate))
                logMsg = "ice"
            }
        }
        builder.mediatypes = mediaType
        builder.device = device
        builder.callid = callId
        CoroutineTaskHelper.createTask({
            // Upload failures are only logged and not retried.
            MsgApi.getInstance().updateVoipSdp(uid, getAckId(), builder.build(),
                object : OnRequestCallback<MsgVoipUpdateSdpQueryResponse> {
                    override fun onResponse(code: Long, value: MsgVoipUpdateSdpQueryResponse?, complete: Boolean, extra: Any?) {
                        if (code == 200L) {
                            LogUtil.logWarning("this==    上传" + logMsg + "成功")
                        } else {
                            LogUtil.logWarning("this==    上传" + logMsg + "失败  errorCode=" + code)
                        }
                    }
                    override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                        Log.e("SingleCallVM", "上传" + logMsg + "失败  errorCode=" + errorCode + "  msg=" + msg)
                    }
                })
        }, { throwable ->
            Log.e("SingleCallVM", "上传" + logMsg + "失败   exception=" + throwable.message)
        })
    }

    private fun buildIceServers(): List<MyIceServer> {
        val list = mutableListOf<MyIceServer>()
        val infos = RTCConstants.hostInfos
        for (info in infos) {
            list.add(MyIceServer(info.host, info.name, info.pwd))
        }
        return list
    }

    private fun buildUserData(stunPath: String, turnPath: String, name: String, pwd: String): PbMeta.MsgVoipUserData {
        val stunHostInfo = PbMeta.VoipHostInfo.newBuilder().setHost(stunPath).setName(name).setPwd(pwd).build()
        val turnhostInfo = PbMeta.VoipHostInfo.newBuilder().setHost(turnPath).setName(name).setPwd(pwd).build()
        // STUN and TURN entries share the same name and password.
        return PbMeta.MsgVoipUserData.newBuilder().setStun(stunHostInfo).setTurn(turnhostInfo).setFlags(1).build()
    }

    private fun buildVoipInfo(): MsgVoipInfo = MsgVoipInfo.newBuilder()
        .setMediatypes(mediaType).setDevice(DeviceUtils.getUniqueDeviceId()).setCallid(callId).also { builder ->
            RTCConstants.voipInfo?.let { builder.ud = it.ud }
        }.build()
}
