/*
 * Runs one one-to-one audio or video call as a service that is started, not bound. It shows a call
 * notification, keeps the call's init data and a SingleCallModule, and answers the
 * CallTransmitInterface methods by forwarding them to that module. Status strings from the call
 * layer arrive through accept(String). They stop or play sounds, detach video, or tear the call
 * down, and each one is posted again on the bus. Two ProxyVideoSink objects carry the remote and
 * local frames, and showFloatView points them at the floating window's small renderer. initCall
 * has to run before the other call methods do anything, and disconnect clears all call state and
 * then stops the service.
 */
package com.calnevio.conversation.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.util.Consumer

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Router
import com.calnevio.conversation.R
import com.calnevio.conversation.manager.CallTransmitInterface
import com.calnevio.conversation.manager.SingleCallManager
import com.calnevio.conversation.ui.activity.SingleCallActivity
import com.calnevio.conversation.ui.model.SingleCallModule
import com.calnevio.utils.common.SystemServiceUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dalsanor.webrtclib.IViewCallback
import com.dalsanor.webrtclib.PhoneStateReceiver
import com.dalsanor.webrtclib.ProxyVideoSink
import com.dalsanor.webrtclib.RtcAudioManager
import com.dalsanor.webrtclib.WebRTCManager
import com.dalsanor.webrtclib.utils.SoundUtils
import com.orhanobut.logger.Logger
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.bean.CallInitDataBean
import com.dorlarix.basic.constans.RTCConstants
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SdkVersionUtil
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.floatview.FloatWindowManager
import com.dorlarix.im.PbMeta

import org.webrtc.EglBase
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.RendererCommon
import org.webrtc.RtpReceiver
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * 视频音频通话服务 - 对整个过程进行管理
 */
@Route(path = "/conversation/SingleCallService")
class SingleCallService : Service(), CallTransmitInterface, Consumer<String> {
    /**
     * Binding is not offered, so other code reaches this service only by starting it and using it
     * through CallTransmitInterface.
     */
    override fun onBind(intent: Intent?): IBinder? = null
    /**
     * The same string is the notification channel id and, after toInt(), the notification id used
     * by startForeground, notify and the cancel in onDestroy. It must therefore stay a numeric
     * string, or toInt() throws NumberFormatException.
     */
    private val channelId = "156"
    private val smallIconRes: Int = com.dorlarix.basic.R.drawable.ic_notification_small
    private val largeIconRes: Int = com.dorlarix.basic.R.drawable.ic_notification_large
    /**
     * Set only by initCall. Until then the helpers fall back to toUid 0 and callType 2, and
     * getState returns 0.
     */
    private var callInitData: CallInitDataBean? = null
    private var callModule: SingleCallModule? = null
    private var phoneStateListener: PhoneStateReceiver.PhoneStateListener? = null
    /**
     * True only when callType is 1. disposeVideoSinks sets it back to false when a call is
     * switched to audio.
     */
    private var videoCall: Boolean = false
    /**
     * Both sinks exist only for video calls; prepareSinks creates them, and disconnect and
     * disposeVideoSinks clear their targets and drop them.
     */
    private var remoteVideoSink: ProxyVideoSink? = null
    private var localVideoSink: ProxyVideoSink? = null
    /**
     * A wall-clock time in milliseconds taken when "iceConnected" arrives, and 0 before that.
     * getCallDuration returns it unchanged, so the caller works out the duration from the current
     * time.
     */
    private var iceConnectedTime: Long = 0 //录ice连接的时间   为了计算通话时长

    /**
     * Kept so that disposeVideoSinks can later detach and remove the first video track of each
     * stream.
     */
    private var remoteStream: MediaStream? = null
    private var localStream: MediaStream? = null
    /**
     * Inflated lazily by switchCamera and set back to null by closeFloatView, so the next
     * switchCamera builds a fresh view.
     */
    private var floatView: View? = null
    private var smallRenderer: SurfaceViewRenderer? = null
    private var callIcon: ImageView? = null
    /**
     * Registered with the WebRTCManager only on "createPeer" during a video call. Each handler
     * attaches the first video track it gets to a sink, enables the track if the call is a video
     * call, and posts "call_swapped_feeds".
     */
    private val onVideoViewCallback: IViewCallback = object : IViewCallback {
        override fun onAddRtpReceiver(rtpReceiver: RtpReceiver?, socketId: String?) {
            val track: MediaStreamTrack? = rtpReceiver?.track()
            if (track is VideoTrack) {
                track.addSink(localVideoSink)
                if (videoCall) {
                    track.setEnabled(true)
                    BusProxy.post("call_swapped_feeds", false, true)
                }
            }
        }

        override fun onAddRemoteStream(mediaStream: MediaStream, socketId: String) {
            remoteStream = mediaStream
            // The sinks are null in audio calls, so this guard attaches nothing unless the call
            // has video and the stream has at least one video track.
            if (mediaStream.videoTracks.size > 0 && remoteVideoSink != null) {
                Logger.d("====添加本地流    mediaStream=${GsonUtils.toJson(mediaStream)}")
                mediaStream.videoTracks[0].addSink(remoteVideoSink)
                if (videoCall) {
                    mediaStream.videoTracks[0].setEnabled(true)
                    BusProxy.post("call_swapped_feeds", true, true)
                }
            }
        }

        // The stream given here is kept as localStream, and its first video track feeds
        // localVideoSink, which disposeVideoSinks later detaches.
        override fun onRemoveRemoteStream(mediaStream: MediaStream, socketId: String) {
            localStream = mediaStream
            if (mediaStream.videoTracks.size > 0 && localVideoSink != null) {
                Logger.d("===添加远程流===  mediaStream=${GsonUtils.toJson(mediaStream)}")
                mediaStream.videoTracks[0].addSink(localVideoSink)
                if (videoCall) {
                    mediaStream.videoTracks[0].setEnabled(true)
                    BusProxy.post("call_swapped_feeds", false, true)
                }
            }
        }

        override fun onPeerDisconnected(socketId: String) {
            val t = tag
            Logger.t(t).d("===关闭stream===  socketId=$socketId")
        }
    }


    companion object {
        /**
         * The log tag that every Logger.t call in this service uses.
         */
        private val tag = SingleCallService::class.java.simpleName
    }


    /**
     * On Android O and later, the channel is created once, with high importance and its sound and
     * vibration turned off. The notification is then built, and tapping it opens the call screen
     * through attachContentIntent. It is posted as a foreground notification only on API 26 to 30;
     * for example, API 29 calls startForeground, while API 33 or API 24 only calls notify.
     */
    private fun createNotification() {
        val manager = SystemServiceUtil.getNotificationManager(this) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var notificationChannel: NotificationChannel? = manager.getNotificationChannel(channelId)
            if (notificationChannel == null) {
                val desc = UiUtil.getString2(R.string.media_call_notify)
                notificationChannel = NotificationChannel(channelId, desc, NotificationManager.IMPORTANCE_HIGH)
                val text = UiUtil.getString2(R.string.media_call)
                notificationChannel.name = text
                notificationChannel.setSound(null, null)
                notificationChannel.enableVibration(false)
                manager.createNotificationChannel(notificationChannel)
            }
        }
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(UiUtil.getString2(R.string.calling))
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setSmallIcon(smallIconRes)
            .setWhen(System.currentTimeMillis())
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_notification_large))
        val notification = builder.build()
        attachContentIntent(notification)
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            startForeground(channelId.toInt(), notification)
        } else {
            manager.notify(channelId.toInt(), notification)
        }
    }

    /**
     * The notification is posted before super.onCreate, so on API 26 to 30 the service enters the
     * foreground as soon as it is created.
     */
    override fun onCreate() {
        Logger.t(tag).d("===service    onCreate====")
        createNotification()
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.t(tag).d("===service    onStartCommand====")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Cancels the notification and resets the global call flags. The finally block makes sure
     * SingleCallManager.clearState and the ring stop still run if the earlier steps throw.
     */
    override fun onDestroy() {
        try {
            Logger.t(tag).d("===service    onDestroy===")
            SystemServiceUtil.getNotificationManager(this)?.cancel(channelId.toInt())
            RTCConstants.rtcActive = false
            RTCConstants.updateP2pStatus(RTCConstants.P2pStatus.NONE)
        } catch (ignored: Exception) {
        } finally {
            SingleCallManager.clearState()
            tryLogOnly {
                SoundUtils.getInstance().stopRing()
            }
        }
        super.onDestroy()
    }

    override fun init(context: Context?) {
    }

    /**
     * Stores the init data, marks the status as IN_CALL and sets rtcActive only when this side is
     * the caller. It creates the module once and prepares the sinks. As an example, with isCaller
     * true and callType 1 the call is a video call, the sinks are created, a ring plays with
     * false, and requestCall receives toUid and 1. A callee only plays the ring with true and
     * waits.
     */
    override fun initCall(requestBean: CallInitDataBean) {
        callInitData = requestBean
        RTCConstants.updateP2pStatus(RTCConstants.P2pStatus.IN_CALL)
        // Comparing true with the nullable isCaller turns a null value into false.
        RTCConstants.rtcActive = true == callInitData?.isCaller
        videoCall = callInitData?.callType == 1
        if (callModule == null) callModule = SingleCallModule(this@SingleCallService)
        prepareSinks()
        if (RTCConstants.rtcActive) {
            SoundUtils.getInstance().playRing(false)
            callModule?.requestCall(callInitData?.toUid ?: 0L, callInitData?.callType ?: 2)
        } else {
            SoundUtils.getInstance().playRing(true)
        }
    }

    /**
     * Any signalling bytes in contentMc go to the module first. The sinks are created only if they
     * are missing, so calling this again reuses the existing ones.
     */
    private fun prepareSinks() {
        // 呼叫数据中带有信令内容时先交给通话模块处理
        if (callInitData?.contentMc != null) {
            callModule?.handleEventBytes(callInitData!!.contentMc!!)
        }
        if (videoCall) {
            if (remoteVideoSink == null) remoteVideoSink = ProxyVideoSink()
            if (localVideoSink == null) localVideoSink = ProxyVideoSink()
            BusProxy.post("call_swapped_feeds", true, true)
        }
    }

    /**
     * Closes the RTC manager and posts closeFloatView to the UI thread, ignoring any exception so
     * the rest of the teardown still runs. It then clears the phone listener, releases the module,
     * resets RTCConstants, detaches and drops both sinks and streams, and finally stops the
     * service.
     */
    override fun disconnect() {
        try {
            callModule?.getRtcManager()?.close()
            if (floatView != null) {
                UiUtil.postTask { closeFloatView() }
            }
        } catch (ignored: Exception) {
        }
        phoneStateListener = null
        PhoneStateReceiver.listener = null
        callModule?.release()
        callModule = null
        RTCConstants.resetHostInfos()
        RTCConstants.rtcActive = false
        RTCConstants.updateP2pStatus(RTCConstants.P2pStatus.NONE)
        // The target is cleared before the reference is dropped, so the sink stops sending frames
        // to a renderer that may still be on screen.
        remoteVideoSink?.setTarget(null)
        remoteVideoSink = null
        localVideoSink?.setTarget(null)
        localVideoSink = null
        remoteStream = null
        localStream = null
        SingleCallManager.stopService2()
    }

    /**
     * ackId is ignored here; the only effect is the module's switchVideoToAudio.
     */
    override fun setUserId(ackId: String) {
        callModule?.switchVideoToAudio()
    }

    /**
     * Builds the floating window once, and sets up the small renderer with the module's EGL
     * context only for video calls. On each call it updates which child is visible and then shows
     * the window. If overlay permission is missing, it shows a toast and asks for it; if granted
     * the window appears, and if denied a notice is shown. Any exception ends in a long toast.
     */
    override fun switchCamera() {
        if (floatView == null) {
            floatView = LayoutInflater.from(UiUtil.getAppContext()).inflate(R.layout.view_call_float, null)
            smallRenderer = floatView?.findViewById(R.id.rendererSmall)
            callIcon = floatView?.findViewById(R.id.ivCall)
            if (videoCall) {
                smallRenderer?.init(callModule?.getRootEglBase()?.eglBaseContext, null)
                smallRenderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)  //选择一种方式显示画面
                smallRenderer?.setZOrderMediaOverlay(true)
            }
            FloatWindowManager.getInstance().initFloatView(UiUtil.getAppContext(), floatView)
            FloatWindowManager.getInstance().getFloatView().setAVCallFloatViewClickListener { onFloatViewClick() }
        }
        // Visibility is set on every call, so a call that has been switched to audio shows the
        // call icon instead of the renderer.
        smallRenderer?.visibility = if (videoCall) View.VISIBLE else View.GONE
        callIcon?.visibility = if (videoCall.not()) View.VISIBLE else View.GONE
        try {
            if (FloatWindowManager.getInstance().checkPermission(UiUtil.getAppContext())) {
                showFloatView()
            } else {
                UiUtil.showResourceToast(R.string.please_give_float_window_permission)
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() = showFloatView()
                    override fun onDenied() =
                        UiUtil.showResourceToast(R.string.need_float_window_permission_notice)

                })
            }
        } catch (ex: java.lang.Exception) {
            UiUtil.showToast(R.string.please_open_float_window_permission_self, Toast.LENGTH_LONG)
        }
    }

    /**
     * While the status is CALLING, the remote sink draws into the small renderer. In any other
     * status the remote sink is detached and the local sink draws there instead. The window is
     * placed at screen size minus 125 dp across and 225 dp down; for example, 1080 px wide at
     * density 3 gives x = 1080 − 375 = 705. After that, the call activity is told to finish.
     */
    private fun showFloatView() {
        if (videoCall) {
            if (RTCConstants.p2pStatus == RTCConstants.P2pStatus.CALLING) {
                remoteVideoSink?.setTarget(smallRenderer)
            } else {
                remoteVideoSink?.setTarget(null)
                localVideoSink?.setTarget(smallRenderer)
            }
        }
        try {
            FloatWindowManager.getInstance().showWindow(
                UiUtil.getAppContext(),
                UiUtil.getScreenWidth(UiUtil.getAppContext()) - UiUtil.dpToPx(125f),
                UiUtil.getScreenHeight(UiUtil.getAppContext()) - UiUtil.dpToPx(225f)
            )
            BusProxy.post("call_finish_activity", null, true)
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Does nothing while the app is in the background. Otherwise it hides the window if the call
     * activity starts, and also if SingleCallActivity is already the top activity.
     */
    private fun onFloatViewClick() {
        if (AppUtils.isAppForeground().not()) {
            return
        }
        if (SingleCallManager.startCallActivity(callInitData)) {
            if (FloatWindowManager.getInstance().isWindowShowing())
                FloatWindowManager.getInstance().hideWindow()
        }
        val topActivity = AppManager.getTopActivity()
        if (topActivity != null && topActivity is SingleCallActivity) {
            FloatWindowManager.getInstance().hideWindow()
        }
    }

    /**
     * Clearing floatView makes the next switchCamera inflate and register a new view.
     */
    private fun closeFloatView() {
        FloatWindowManager.getInstance().dismissWindow()
        floatView = null
    }

    /**
     * Both arguments are ignored, and the call is cancelled through the module.
     */
    override fun sendCommand(ackId: String, code: Int) {
        callModule?.cancelCall()
    }

    /**
     * Null or empty strings return early. Every other string, including ones not listed below, is
     * posted on the bus after being handled. For "oppositeCancelCall" and "oppositeBusy", the ring
     * stops and the close sound starts before disconnect tears things down.
     */
    override fun accept(socketId: String?) {
        if (TextUtils.isEmpty(socketId)) return

        when (socketId) {
            "createPeer" -> {
                // The view callback is attached only for video calls, while the phone-state
                // listener is set for every call.
                if (videoCall) attachViewCallback()
                listenPhoneState()
            }
            "disposeVideo2Audio" -> disposeVideoSinks()
            "oppositeApproveCall" -> {}
            "acceptCallSuccess" -> {}
            "acceptCallFail" -> {}
            "oppositeCancelCall" -> {
                SoundUtils.getInstance().stopRing()
                playCloseSound()
                disconnect()
            }
            "oppositeRefuseCall" -> {
                disconnect()
                SoundUtils.getInstance().stopRing()
            }
            "oppositeNotFriend" -> {
                disconnect()
                SoundUtils.getInstance().stopRing()
            }
            "selfInBlackList" -> {
                disconnect()
                SoundUtils.getInstance().stopRing()
            }
            "oppositeBusy" -> {
                SoundUtils.getInstance().stopRing()
                playCloseSound()
                disconnect()
            }
            "cancelCallSuccess" -> {
                SoundUtils.getInstance().stopRing()
                disconnect()
            }
            "refuseSuccess" -> {
                disconnect()
                SoundUtils.getInstance().stopRing()
            }
            "iceConnected" -> {
                // This timestamp is what getCallDuration later returns.
                iceConnectedTime = System.currentTimeMillis()
                SoundUtils.getInstance().stopRing()
            }
            "onPeerConnectionError" -> disconnect()
            "iceDisconnected" -> disconnect()
        }
        // socketId cannot be null here because of the early return, so the elvis operator only
        // satisfies the type.
        BusProxy.post("call_status_and_dispose", socketId ?: "", true)
    }

    /**
     * ackId is ignored, and the call is refused through the module.
     */
    override fun setRoomId(ackId: String) {
        callModule?.refuseCall()
    }

    override fun setAudioEnabled(enabled: Boolean) {
        callModule?.switchMute(enabled)
    }

    /**
     * The flag goes to the module's speaker switch.
     */
    override fun setCameraEnabled(enabled: Boolean) {
        callModule?.switchSpeaker(enabled)
    }

    /**
     * The ring is stopped before the module accepts the call.
     */
    override fun setSessionId(ackId: String) {
        SoundUtils.getInstance().stopRing()
        callModule?.acceptCall()
    }

    override fun getRemoteSink(): ProxyVideoSink? = remoteVideoSink

    override fun getLocalSink(): ProxyVideoSink? = localVideoSink

    override fun getEglBase(): EglBase? = callModule?.getRootEglBase()

    /**
     * Returns 0 before initCall, and 2 after disposeVideoSinks has changed callType.
     */
    override fun getState(): Int = callInitData?.callType ?: 0

    /**
     * Returns the global RtcAudioManager.speakerEnabled flag.
     */
    override fun isVideoCall(): Boolean = RtcAudioManager.speakerEnabled

    override fun getCallDuration(): Long = iceConnectedTime

    /**
     * Returns the module's mute state, or false when there is no module.
     */
    override fun isConnected(): Boolean = callModule?.isMuted() ?: false
    /**
     * Removes the view callback from the manager, so the handlers in onVideoViewCallback stop
     * receiving streams.
     */
    override fun release() {
        callModule?.getRtcManager()?.setViewCallback(null)
    }

    override fun getWebRtcManager(): WebRTCManager? = callModule?.getRtcManager()


    /**
     * Builds an explicit intent from the class name that the router gives for the call activity
     * route, and puts in the current callInitData. With request code 0 and FLAG_UPDATE_CURRENT, a
     * later PendingIntent for the same intent replaces its extras. Android 12 and later require a
     * mutability flag, so FLAG_IMMUTABLE is added there.
     */
    private fun attachContentIntent(notification: Notification) {
        val intent = Intent()
        val uri = Router.getClassName("/conversation/SingleCallActivity2")
        intent.setClassName(UiUtil.getAppContext(), uri)
        intent.putExtra("singleCallBean", callInitData)
        val requestCode = 0
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (SdkVersionUtil.isAndroid12OrLater()) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        notification.contentIntent = PendingIntent.getActivity(UiUtil.getAppContext(), requestCode, intent, flags)
    }

    /**
     * PendingStateReceiver keeps one static listener, so this replaces any earlier one. disconnect
     * clears it.
     */
    private fun listenPhoneState() {
        phoneStateListener = PhoneStateReceiver.PhoneStateListener {
            cancelCallOnPhoneCall()
        }
        PhoneStateReceiver.listener = phoneStateListener
    }

    /**
     * The call is cancelled only while the status is CALLING, using the same 0 and 2 fallbacks as
     * initCall.
     */
    private fun cancelCallOnPhoneCall() {
        if (RTCConstants.p2pStatus == RTCConstants.P2pStatus.CALLING) {
            SingleCallManager.cancelCall(
                callInitData?.toUid ?: 0L,
                callInitData?.callType ?: 2,
                voipCancelStatus = PbMeta.VoipCalledStatus.VCS_Cancel
            )
        }
    }

    //释放掉视频绑定
    private fun disposeVideoSinks() {
        // Marks the call as audio so later callType readers, getState among them, see 2.
        callInitData?.callType = 2
        // With videoCall false, the next switchCamera shows the call icon and showFloatView leaves
        // the sinks alone.
        videoCall = false
        // Only the first video track of each stream is handled. It is detached from its sink,
        // disabled and removed from the stream, and then both sinks are cleared and dropped.
        remoteStream?.let {
            if (it.videoTracks.size > 0) {
                it.videoTracks[0].let { track ->
                    track.removeSink(remoteVideoSink)
                    track.setEnabled(false)
                    remoteStream?.removeTrack(track)
                }
            }
        }
        localStream?.let {
            if (it.videoTracks.size > 0) {
                it.videoTracks[0].let { track ->
                    track.removeSink(localVideoSink)
                    track.setEnabled(false)
                    localStream?.removeTrack(track)
                }
            }
        }
        remoteVideoSink?.setTarget(null)
        remoteVideoSink = null
        localVideoSink?.setTarget(null)
        localVideoSink = null
    }

    private fun attachViewCallback() {
        // If there is no module or no manager yet, this does nothing.
        val manager = getWebRtcManager()
        manager?.setViewCallback(onVideoViewCallback)
    }

    /**
     * Errors here are caught by tryLogOrNull. The player releases itself in its completion
     * listener, so each close sound frees its own MediaPlayer after it finishes.
     */
    private fun playCloseSound() {
        tryLogOrNull {
            var mp: MediaPlayer? = MediaPlayer.create(UiUtil.getAppContext(), R.raw.completed).apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
            }
            mp?.start()
            mp?.setOnCompletionListener {
                mp?.release()
                mp = null
            }
        }
    }

}
