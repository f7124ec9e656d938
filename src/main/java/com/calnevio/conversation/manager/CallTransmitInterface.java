/*
 * Declares the call service contract as an ARouter IProvider, so callers obtain it as a routed
 * service. It covers setup from a CallInitDataBean, which is declared to throw
 * InvalidProtocolBufferException. It also covers microphone and camera toggles, state and duration
 * queries, signaling commands, and access to the WebRTC sinks, manager and EglBase used for
 * rendering.
 */
package com.calnevio.conversation.manager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalsanor.webrtclib.ProxyVideoSink;
import com.dalsanor.webrtclib.WebRTCManager;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dorlarix.basic.bean.CallInitDataBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.webrtc.EglBase;

public interface CallTransmitInterface extends IProvider {


    /**
     * 初始化配置
     */
    public void initCall(@NotNull CallInitDataBean initData) throws InvalidProtocolBufferException;

    /**
     * 切换摄像头
     */
    public void switchCamera();

    public void setAudioEnabled(boolean enabled);

    public void setCameraEnabled(boolean enabled);


    /**
     * @return 返回状态
     */
    public int getState();

    /**
     * 释放资源
     */
    public void release();

    /**
     * @return 返回通话时间
     */
    public long getCallDuration();

    public void setRoomId(@NotNull String roomId);

    public void setUserId(@NotNull String userId);

    public void setSessionId(@NotNull String sessionId);

    public void disconnect();

    /**
     * @return 返回是否连接
     */
    public boolean isConnected();

    public boolean isVideoCall();

    /**
     * Both sinks and the objects below are marked Nullable, so callers must check for null before
     * attaching them to a video renderer.
     */
    @Nullable
    public ProxyVideoSink getLocalSink();

    @Nullable
    public ProxyVideoSink getRemoteSink();


    @Nullable
    public WebRTCManager getWebRtcManager();

    @Nullable
    public EglBase getEglBase();

    /**
     * 发送信令
     */
    public void sendCommand(@NotNull String command, int param);
}
