package com.calnevio.socket.client.surface

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.NetworkUtils
import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.timeout.CallTimeout
import com.calnevio.socket.client.timeout.DeferredTimeout
import com.calnevio.socket.client.timeout.ITimeout
import com.calnevio.socket.client.timeout.TimeoutScheduler
import com.calnevio.utils.thread.ThreadUtils
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CompletableDeferred

/**
 * 最基础的一层提供：心跳服务、自动登录等服务
 */
abstract class Requester : IRequestHandler {

    /**
     * Checks run in order and stop at the first failure, which goes once through onError with
     * extra. A null callback means the failure is only logged. Ids in fids skip the socket-open
     * check but never the isConnecting check.
     */
    protected fun checkRequest(msgFid: Int, callback: OnRequestCallback<*>?, extra: Any?): Boolean {
        if (!NetworkUtils.isNetworkConnected()) {
            LogUtil.logError("==> 4001. Network not connected")
            callback?.onError(4001L, "Network not connected", extra)
            return false
        }

        if (!SocketApi.getInstance().socketClient.isSocketOpen && !fids.contains(msgFid)) {
            LogUtil.logError("==> 4005. Please login first")
            callback?.onError(4005L, "Please login first", extra)
            return false
        }

        if (!SocketApi.getInstance().socketClient.isConnecting) {
            LogUtil.logError("==> 4001. Tcp not connected")
            callback?.onError(4001L, "Tcp not connected", extra)
            return false
        }

        return true
    }

    /**
     * These are the same checks as checkRequest, but a failure completes deferred instead. On
     * false, deferred is already completed.
     */
    protected fun <T : MessageLite> checkRequestDeferred(msgFid: Int, deferred: CompletableDeferred<MessageResponse<T>>, extra: Any?): Boolean {
        if (!NetworkUtils.isNetworkConnected()) {
            LogUtil.logError("==> 4001. Network not connected")
            deferred.complete(MessageResponse(4001L, "Network not connected", null, null, extra))
            return false
        }

        if (!SocketApi.getInstance().socketClient.isSocketOpen && !fids.contains(msgFid)) {
            LogUtil.logError("==> 4005. Please login first")
            deferred.complete(MessageResponse(4005L, "Please login first", null, null, extra))
            return false
        }

        if (!SocketApi.getInstance().socketClient.isConnecting) {
            LogUtil.logError("==> 4001. Tcp not connected")
            deferred.complete(MessageResponse(4001L, "Tcp not connected", null, null, extra))
            return false
        }

        return true
    }

    private fun autoLogin() {
        val loginLogic = SocketApi.getInstance().loginLogic
        loginLogic.sendLoginPackage(loginLogic.loginPackage)
    }

    protected fun nextMsgId(): Int {
        return requestSequence.getAndIncrement()
    }

    /**
     * Only the first listener whose key equals the package's msgFid is notified. The timeout is
     * found by msgId without removing it, and its attachment is passed on as extra.
     */
    override fun onSendResult(success: Boolean, pack: Message.MessagePackage) {
        synchronized(requestWriteListeners) {
            val size = requestWriteListeners.size()
            if (size == 0) {
                return
            }

            // 关闭当前请求对应的定时器
            var extra: Any? = null
            for (i in 0 until requestWriteListeners.size()) {
                val key = requestWriteListeners.keyAt(i)
                if (pack.header.msgFid == key) {
                    val listener = requestWriteListeners.get(key) as RequestSendStatusListener
                    val timeout = TimeoutScheduler.scheduler2.findTimeout(pack.header.msgId.toLong())
                    if (timeout is CallTimeout)
                        extra = timeout.attachment
                    else if (timeout is DeferredTimeout)
                        extra = timeout.attachment
                    // On failure the timeout is removed so it cannot fire later. On success it
                    // stays armed for the reply.
                    if (!success)
                        TimeoutScheduler.scheduler2.removeTimeout(pack.header.msgId.toLong())
                    listener.onSendStatus(success, pack, extra)
                    break
                }
            }
        }
    }

    override fun onMessageReceived(pack: Message.MessagePackage) {
        // Code 206 marks a heartbeat reply. Because the timeout is removed before dispatch, each
        // reply is handled at most once. A reply with no pending timeout is dropped.
        if (206L != pack.header.code) {
            // 普通请求
            val timeOut = TimeoutScheduler.scheduler2.removeTimeout(pack.header.msgId.toLong())
            timeOut?.onResponse(pack, 0)
        } else {
            // 心跳请求
            val heartTimeOut = TimeoutScheduler.scheduler2.removeTimeout(pack.header.msgId.toLong())
            // Only a CallTimeout is re-armed, and this happens before its callback runs.
            if (heartTimeOut != null && heartTimeOut is CallTimeout) {
                TimeoutScheduler.scheduler2.schedule2(heartTimeOut as ITimeout)
                heartTimeOut.onResponse(pack, 0)
            }
        }
    }

    override fun scheduleAutoLogin() {
        // Runs autoLogin on the UI thread after 300 ms, resending the stored loginPackage.
        ThreadUtils.postToUiThreadDelayed(300, Runnable { autoLogin() })
    }

    protected fun sendPackage(msg: Message.MessagePackage) {
        SocketApi.getInstance().socketClient.sendPackage(msg)
    }

    abstract fun sendPing(pingPongListener: ClientApi.OnPingPongListener)
}
