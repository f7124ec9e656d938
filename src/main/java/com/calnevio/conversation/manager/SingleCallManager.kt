package com.calnevio.conversation.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.proxy.SingleCallProxy
import com.calnevio.conversation.service.SingleCallService
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.dalsanor.webrtclib.ProxyVideoSink
import com.dalsanor.webrtclib.WebRTCManager
import com.google.protobuf.InvalidProtocolBufferException
import com.dorlarix.basic.bean.CallInitDataBean
import com.dorlarix.basic.constans.RTCConstants
import com.dorlarix.basic.interfaces.CallStartListener
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import org.webrtc.EglBase

/**
 * 一对一通话管理类
 */
object SingleCallManager : CallStartListener {
    /**
     * Holds the state of one call at a time. startCall overwrites these fields, and clearState
     * nulls them.
     */
    private var serviceIntent: Intent? = null
    private var appStatusListener: Utils.OnAppStatusChangedListener? = null
    private var transmitter: CallTransmitInterface? = null

    @Throws(InvalidProtocolBufferException::class)
    @SuppressLint("NewApi")
    override fun start(bean: CallInitDataBean) {
        serviceIntent = Intent(UiUtil.instance.getAppContext(), SingleCallService::class.java)
        // Only API 26 to 30 use startForegroundService. Older versions and API 31 and later use
        // plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            UiUtil.instance.getAppContext()?.startForegroundService(serviceIntent)
        } else {
            UiUtil.instance.getAppContext()?.startService(serviceIntent)
        }
        //前台跳转
        if (AppUtils.isAppForeground()) {
            // In this branch the call screen opens immediately.
            startCallActivity(bean)
        } else {
            // Otherwise the launch waits for a status callback. The listener is stored so
            // clearState can unregister it. Nothing unregisters it before that, so it can launch
            // the screen on each such callback.
            appStatusListener = object : Utils.OnAppStatusChangedListener {
                override fun onBackground(activity: Activity?) {

                }

                override fun onForeground(activity: Activity?) {
                    startCallActivity(bean)
                }
            }
            appStatusListener?.let {
                AppUtils.registerAppStatusChangedListener(it)
            }
        }

        // The cast requires this route to resolve to a CallTransmitInterface. initCall runs after
        // the service has been started.
        transmitter = ARouter.getInstance().build("/conversation/SingleCallService")
            .navigation() as CallTransmitInterface
        transmitter?.initCall(bean)
    }

    /**
     * 无论视频通话还是音频通话 当同意接听或者挂断通知都是同样的接口
     * 当接收到通知以后，通过点击同意或者拒绝按钮，通知服务进行回调
     */
    fun acceptCall(callType: Int, timestamp: Long) {
        transmitter?.setSessionId(SingleCallProxy.callMsgKey)
        SingleCallProxy.callAgreeOrRefuse(
            SingleCallProxy.currentCallId,
            timestamp,
            callType,
            PbMsg.MsgVoipApproveTypes.MVAT_ok,
        )
    }

    /**
     * 当拨打电话取消时候或者已拨出的电话结束或者没有接通电话断开时
     */
    fun cancelCall(
        timestamp: Long,
        callType: Int,
        voipCancelStatus: PbMeta.VoipCalledStatus,
    ) {
        SingleCallProxy.closeCall(
            SingleCallProxy.currentCallId,
            SpUserHelper.userId,
            timestamp,
            callType,
            voipCancelStatus,
            isSelfDispose = true,
        )
        // The close message goes out before the local command is sent.
        transmitter?.sendCommand(SingleCallProxy.callMsgKey, callType)
    }

    /**
     * After this, the delegating getters below return their fallback values, because the
     * transmitter is null.
     */
    fun clearState() {
        RTCConstants.rtcActive = false
        RTCConstants.updateP2pStatus(RTCConstants.P2pStatus.NONE)
        appStatusListener?.let {
            AppUtils.unregisterAppStatusChangedListener(it)
        }
        appStatusListener = null
        transmitter = null
        serviceIntent = null
        SingleCallProxy.reset(false)
    }

    fun disconnect() {
        transmitter?.disconnect()
        // The service is stopped only when some call state exists. Stopping it always ends in
        // clearState.
        if (serviceIntent != null || transmitter != null) {
            stopService2()
        }
    }

    /**
     * 启动通话activity
     */
    fun startCallActivity(bean: CallInitDataBean?): Boolean {
        // A null bean opens nothing and returns false.
        bean ?: return false
        ARouter.getInstance().build("/conversation/SingleCallActivity2").withParcelable(
            "singleCallBean", bean,
        ).navigation()
        return true
    }

    /**
     * 拒绝通话
     */
    fun refuseCall(callType: Int, timestamp: Long) {
        transmitter?.setRoomId(SingleCallProxy.callMsgKey)
        SingleCallProxy.callAgreeOrRefuse(
            SingleCallProxy.currentCallId,
            timestamp,
            callType,
            PbMsg.MsgVoipApproveTypes.MVAT_refuse,
            true,
        )
    }

    fun init() {
        // Registers this object as the CallStartListener, which is the one whose startCall
        // override is above.
        SingleCallProxy.callStartListener = this
        com.dalsanor.webrtclib.utils.Utils.context = UiUtil.instance.getAppContext()
    }

    fun stopService2() {
        try {
            serviceIntent?.let {
                LogUtil.logVerbose("===关闭通话服务===")
                UiUtil.instance.getAppContext()?.stopService(it)
            }
        } catch (e: Exception) {
            LogUtil.logError("===关闭通话服务 Exception===${e.message}")
        } finally {
            // The finally block clears state even when stopService throws or there is no intent to
            // stop.
            clearState()
        }
    }

    /**
     * With no transmitter: the state is 2, the duration is the current time in milliseconds, and
     * the boolean queries return false.
     */
    override fun getCallType(): Int = transmitter?.getState() ?: 2
    fun getCallDuration(): Long = transmitter?.getCallDuration() ?: System.currentTimeMillis()
    fun getEglBase(): EglBase? = transmitter?.getEglBase()
    fun getRemoteSink(): ProxyVideoSink? = transmitter?.getRemoteSink()
    fun getLocalSink(): ProxyVideoSink? = transmitter?.getLocalSink()
    fun getWebRtcManager(): WebRTCManager? = transmitter?.getWebRtcManager()
    fun isRtcReady(): Boolean = getWebRtcManager()?.isReady() ?: false

    fun setAudioEnabled(audioEnabled: Boolean) { transmitter?.setAudioEnabled(audioEnabled) }
    fun isConnected(): Boolean = transmitter?.isConnected() ?: false
    fun setCameraEnabled(cameraEnabled: Boolean) { transmitter?.setCameraEnabled(cameraEnabled) }
    fun isVideoCall(): Boolean = transmitter?.isVideoCall() ?: false
    fun release() { transmitter?.release() }
    fun switchCamera() { transmitter?.switchCamera() }
    fun setUserId() { transmitter?.setUserId(SingleCallProxy.callMsgKey) }

    /** How long an outgoing call rings before it is given up: 60 s. */
    fun getCallTimeoutMillis(): Int = 60000

    /** The voip query is sent again every 5 s while the call rings. */
    fun getPollInterval(): Int = 5000
}
