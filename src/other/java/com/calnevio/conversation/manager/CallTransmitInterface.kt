/*
 * Declares a call-control contract for use as an ARouter provider. It covers starting a call from
 * a CallInitDataBean, accepting, refusing or disconnecting it, querying its state, and exposing
 * WebRTC and video rendering objects.
 */
package com.calnevio.conversation.manager

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnevio.base.model.bean.serialize.CallInitDataBean
import com.dalsanor.webrtclib.ProxyVideoSink
import com.dalsanor.webrtclib.WebRTCManager
import com.google.protobuf.InvalidProtocolBufferException
import org.webrtc.EglBase

interface CallTransmitInterface: IProvider {

    fun refuse()

    fun disconnect()

    @Throws(InvalidProtocolBufferException::class)
    fun startCall(requestBean: CallInitDataBean)

    fun getStartTime(): Long

    fun isVideoCall(): Boolean

    fun getRoomId(): String

    /**
     * Returns a nullable value, so callers must handle null.
     */
    fun getWebRtcManager(): WebRTCManager?

    fun isConnected(): Boolean

    fun getState(): Int

    fun getCallerId(): String

    fun accept2()

    fun getEglBase(): EglBase?

    fun getLocalSink(): ProxyVideoSink?

    fun getRemoteSink(): ProxyVideoSink?

    fun release()

    fun setMuted(isMuteOn: Boolean)

    fun setSpeakerphone(isSpeakerOn: Boolean)

    fun restore()

    fun minimize()
}
