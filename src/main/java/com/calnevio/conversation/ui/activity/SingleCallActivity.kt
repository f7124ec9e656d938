package com.calnevio.conversation.ui.activity

import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.databinding.ActivitySingleCallBinding
import com.calnevio.conversation.manager.SingleCallManager
import com.dorlarix.basic.bean.CallInitDataBean
import com.dorlarix.basic.constans.RTCConstants
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.im.PbMeta
import org.webrtc.RendererCommon

/**
 * 一对一音视频通话界面。通话本身由 SingleCallService 管理，这里只显示对方信息和通话状态，
 * 并把接听、拒绝、挂断、静音、扬声器、转语音和最小化交给 SingleCallManager。
 */
@Route(path = "/conversation/SingleCallActivity2")
class SingleCallActivity : BaseMvvmActivity<ActivitySingleCallBinding>(), BusProxy.OnBusEvent {
    private var callBean: CallInitDataBean? = null
    private val timeHandler = Handler(Looper.getMainLooper())

    /** Refreshes the call time once a second while the call is connected. */
    private val timeTask = object : Runnable {
        override fun run() {
            val seconds = (System.currentTimeMillis() - SingleCallManager.getCallDuration()) / 1000
            binding.callTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            timeHandler.postDelayed(this, 1000)
        }
    }

    override fun createBinding() = ActivitySingleCallBinding.inflate(layoutInflater)

    override fun initData() {
        val bean = intent.getParcelableExtra<CallInitDataBean>("singleCallBean") ?: return finish()
        callBean = bean
        BusProxy.register(this, "call_swapped_feeds", "call_finish_activity", "call_status_and_dispose")
        UserCache.getFromMemory(bean.toUid)?.let {
            binding.oppositeName.text = it.showName
            SimpleUtils.loadAvatar(this, it.avatar, it.showName, binding.avatar, bean.toUid)
        }
        val videoCall = bean.callType == 1
        if (videoCall) {
            binding.bigRenderer.init(SingleCallManager.getEglBase()?.eglBaseContext, null)
            binding.bigRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        }
        binding.bigRenderer.isVisible = videoCall
        binding.changeAudioGroup.isVisible = videoCall
        // The callee answers or refuses; the caller can only hang up until the call connects.
        binding.refuseAgreeGroup.isVisible = !bean.isCaller
        binding.cancelButton.isVisible = bean.isCaller
        if (SingleCallManager.isRtcReady() && RTCConstants.p2pStatus == RTCConstants.P2pStatus.CALLING) showConnected()
    }

    override fun initListeners() {
        binding.agreeButton.setOnClickListener {
            callBean?.let { SingleCallManager.acceptCall(it.callType, it.toUid) }
        }
        binding.refuseButton.setOnClickListener {
            callBean?.let { SingleCallManager.refuseCall(it.callType, it.toUid) }
        }
        binding.cancelButton.setOnClickListener {
            callBean?.let {
                SingleCallManager.cancelCall(it.toUid, it.callType, PbMeta.VoipCalledStatus.VCS_Cancel)
            }
        }
        binding.muteCheckBox.setOnCheckedChangeListener { _, checked -> SingleCallManager.setAudioEnabled(checked) }
        binding.speakerCheckBox.setOnCheckedChangeListener { _, checked -> SingleCallManager.setCameraEnabled(checked) }
        binding.videoToAudioButton.setOnClickListener { SingleCallManager.setUserId() }
        binding.miniButton.setOnClickListener { SingleCallManager.switchCamera() }
    }

    /** Shows the controls of a connected call and starts the call time. */
    private fun showConnected() {
        binding.refuseAgreeGroup.isVisible = false
        binding.cancelButton.isVisible = true
        binding.muteSpeakerGroup.isVisible = true
        timeHandler.removeCallbacks(timeTask)
        timeHandler.post(timeTask)
    }

    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "call_finish_activity" -> finish()
            // true puts the remote feed on the big renderer, false the local preview.
            "call_swapped_feeds" -> {
                val sink = if (data == true) SingleCallManager.getRemoteSink() else SingleCallManager.getLocalSink()
                sink?.setTarget(binding.bigRenderer)
            }
            "call_status_and_dispose" -> when (data) {
                "iceConnected", "acceptCallSuccess" -> showConnected()
                "disposeVideo2Audio" -> {
                    binding.bigRenderer.isVisible = false
                    binding.changeAudioGroup.isVisible = false
                }
                "oppositeCancelCall", "oppositeRefuseCall", "oppositeNotFriend", "selfInBlackList", "oppositeBusy",
                "cancelCallSuccess", "refuseSuccess", "onPeerConnectionError", "iceDisconnected" -> finish()
            }
        }
    }

    override fun onDestroy() {
        timeHandler.removeCallbacks(timeTask)
        BusProxy.unregister(this)
        SingleCallManager.getRemoteSink()?.setTarget(null)
        SingleCallManager.getLocalSink()?.setTarget(null)
        binding.bigRenderer.release()
        super.onDestroy()
    }
}
