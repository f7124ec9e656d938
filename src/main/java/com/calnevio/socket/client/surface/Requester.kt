/*
 * Gates, sends and routes socket requests for subclasses. A request is sent only if a three-step
 * check passes, and a failure goes to the callback or completes the deferred. A passing request
 * takes the next id from the shared sequence and goes to the configured client API. Send results
 * reach a listener matched by fid. Incoming packages reach a TimeoutScheduler timeout matched by
 * qid, which delivers the reply.
 */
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
     * Returns true only when every check passes. The first failing check calls onError with its
     * code and stops: 4001 for no network or no TCP, 4005 for no login.
     */
    protected fun checkRequest(msgFid: Int, callback: OnRequestCallback<*>?, extra: Any?): Boolean {
        if (!NetworkUtils.isNetworkConnected()) {
            LogUtil.logError("==> 4001. Network not connected")
            callback?.onError(4001L, "Network not connected", extra)
            return false
        }

        // A closed socket blocks the request unless its fid is in IRequestHandler.fids, so
        // requests listed there can go out before login.
        if (!SocketApi.requireConfig().clientApi.isSocketOpen() && !IRequestHandler.fids.contains(msgFid)) {
            LogUtil.logError("==> 4005. Please login first")
            callback?.onError(4005L, "Please login first", extra)
            return false
        }

        if (!SocketApi.requireConfig().clientApi.isConnecting()) {
            LogUtil.logError("==> 4001. Tcp not connected")
            callback?.onError(4001L, "Tcp not connected", extra)
            return false
        }

        return true
    }

    /**
     * Mirrors checkRequest, but on failure it completes the deferred with a payload-free
     * MessageResponse, so an awaiting coroutine resumes with the error code.
     */
    protected fun <T : MessageLite> checkRequestDeferred(msgFid: Int, deferred: CompletableDeferred<MessageResponse<T>>, extra: Any?): Boolean {
        if (!NetworkUtils.isNetworkConnected()) {
            LogUtil.logError("==> 4001. Network not connected")
            deferred.complete(MessageResponse(4001L, "Network not connected", null, null, extra))
            return false
        }

        if (!SocketApi.requireConfig().clientApi.isSocketOpen() && !IRequestHandler.fids.contains(msgFid)) {
            LogUtil.logError("==> 4005. Please login first")
            deferred.complete(MessageResponse(4005L, "Please login first", null, null, extra))
            return false
        }

        if (!SocketApi.requireConfig().clientApi.isConnecting()) {
            LogUtil.logError("==> 4001. Tcp not connected")
            deferred.complete(MessageResponse(4001L, "Tcp not connected", null, null, extra))
            return false
        }

        return true
    }

    private fun autoLogin() {
        val loginLogic = SocketApi.requireConfig().loginLogic
        loginLogic.sendLoginPackage(loginLogic.loginPackage)
    }

    /**
     * Sends the package [block] builds once checkRequest passes. The block reads the request id
     * as mid.
     */
    protected fun request(fid: Int, callback: OnRequestCallback<*>?, extra: Any? = null, block: RequestScope.() -> Message.MessagePackage) {
        if (checkRequest(fid, callback, extra)) {
            // The id is drawn only after the check passes, so rejected requests use no sequence
            // number.
            sendPackage(RequestScope(nextMsgId()).block())
        }
    }

    /**
     * Same as request with a callback, but a failed check completes [callback].
     */
    protected fun <T : MessageLite> request(fid: Int, callback: CompletableDeferred<MessageResponse<T>>, extra: Any? = null, block: RequestScope.() -> Message.MessagePackage) {
        if (checkRequestDeferred(fid, callback, extra)) {
            sendPackage(RequestScope(nextMsgId()).block())
        }
    }

    /**
     * Receiver of a request block; mid is the id the response carries back.
     */
    class RequestScope(val mid: Int)

    protected fun nextMsgId(): Int {
        /**
         * Returns the value from before the increment: a sequence at 7 hands out 7 and moves to 8.
         */
        return IRequestHandler.requestSequence.getAndIncrement()
    }

    override fun onSendResult(success: Boolean, pack: Message.MessagePackage) {
        synchronized(IRequestHandler.requestWriteListeners) {
            val size = IRequestHandler.requestWriteListeners.size()
            if (size == 0) {
                return
            }

            // 关闭当前请求对应的定时器
            var extra: Any? = null
            for (i in 0 until IRequestHandler.requestWriteListeners.size()) {
                val key = IRequestHandler.requestWriteListeners.keyAt(i)
                // Listeners are keyed by fid, while the timeout is found by the package's qid.
                // Only the first matching key is notified before the loop breaks.
                if (pack.header.fid == key) {
                    val listener = IRequestHandler.requestWriteListeners.get(key) as RequestSendStatusListener
                    val timeout = TimeoutScheduler.instance.findTimeout(pack.header.qid)
                    if (timeout is CallTimeout<*>)
                        extra = timeout.attachment
                    else if (timeout is DeferredTimeout<*>)
                        extra = timeout.attachment
                    // The attachment is read before any removal, so the listener still gets it. A
                    // failed send drops the timeout, and a successful one leaves it scheduled to
                    // await the reply.
                    if (!success)
                        TimeoutScheduler.instance.removeTimeout(pack.header.qid)
                    listener.onRequestSendStatus(success, pack, extra)
                    break
                }
            }
        }
    }

    override fun onMessageReceived(pack: Message.MessagePackage) {
        // Code 206 marks a heartbeat reply. Any other code is an ordinary response whose timeout
        // is removed by qid and answered once.
        if (206 != pack.header.code) {
            // 普通请求
            val timeOut = TimeoutScheduler.instance.removeTimeout(pack.header.qid)
            timeOut?.onResponse(pack, 0)
        } else {
            // 心跳请求
            val heartTimeOut = TimeoutScheduler.instance.removeTimeout(pack.header.qid)
            // A heartbeat CallTimeout is scheduled again before its response is delivered, so it
            // keeps watching later pings. Other timeout kinds are answered once.
            if (heartTimeOut != null && heartTimeOut is CallTimeout<*>) {
                TimeoutScheduler.instance.schedule(heartTimeOut)
                heartTimeOut.onResponse(pack, 0)
            } else {
                heartTimeOut?.onResponse(pack, 0)
            }
        }
    }

    override fun scheduleAutoLogin() {
        // Runs autoLogin on the UI thread after 300 ms; it resends the login package held by the
        // config's loginLogic.
        ThreadUtils.postToUiThreadDelayed(300, Runnable { autoLogin() })
    }

    protected fun sendPackage(msg: Message.MessagePackage) {
        SocketApi.requireConfig().clientApi.sendPackage(msg)
    }

    abstract fun sendPing(pingPongListener: ClientApi.OnPingPongListener)
}
