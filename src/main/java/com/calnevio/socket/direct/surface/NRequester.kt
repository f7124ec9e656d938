/*
 * Base class for per-client request senders. post and postSync take a request id from the client's
 * handler core, register a timeout task under that id with the client's TimeoutScheduler, and then
 * send the package through the client's NApiDelegate. onResponse later removes the task by qid and
 * gives it the response. notifySendStatus reports the send result to the listener registered for
 * the package's fid and drops the task when the send failed. The task is scheduled before the
 * send, so a response can always find it.
 */
package com.calnevio.socket.direct.surface

import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.socket.direct.timeout.CallTimeout
import com.calnevio.socket.direct.timeout.DeferredTimeout
import com.calnevio.socket.direct.timeout.TimeoutScheduler
import com.calnevio.utils.thread.ThreadUtils
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CompletableDeferred

abstract class NRequester @JvmOverloads constructor(private val clientId: Int = 1) : NRequestHandler {

    /**
     * Default timeout for post and postSync. The post doc reads this value as seconds.
     */
    private val requestTimeout by lazy { 8 }

    protected fun getClientId(): Int {
        return this.clientId
    }

    abstract fun sendPing(pingPongListener: NClientApi.OnPingPongListener)

    open fun scheduleRelogin() {
        ThreadUtils.postToUiThreadDelayed(300L) { this.relogin() }
    }

    open fun notifySendStatus(
        success: Boolean,
        pack: NMessage.MessagePackage
    ) {
        // Listeners are keyed by fid and shared per client, so the loop holds the collection's
        // lock while it runs.
        val sendListeners = NRequestHandler.getSendStatusListeners(getClientId())
        synchronized(sendListeners) {
            if (sendListeners.size() == 0) return
            // The loop walks the listeners by index through keyAt. Only the first key equal to the
            // package's fid is notified, and then the loop breaks.
            for (i in 0..<sendListeners.size()) {// 给指定的请求发送状态通知
                val key = sendListeners.keyAt(i)
                if (pack.getHeader().fid == key) {
                    val listener = sendListeners.get(key)
                    var extra: Any? = null
                    // Extra is read from the pending task for this qid. It is set only for a
                    // CallTimeout or a DeferredTimeout and stays null when no task exists.
                    val timeout =
                        TimeoutScheduler.getScheduler(getClientId()).getTask(pack.getHeader().qid)
                    if (timeout is CallTimeout) {
                        extra = timeout.extra
                    } else if (timeout is DeferredTimeout<*>) {
                        extra = timeout.extra
                    }
                    // A failed send drops its task here. On success the task stays in the
                    // scheduler to wait for the response or the timeout.
                    if (!success) {
                        TimeoutScheduler.getScheduler(getClientId()).removeTask(pack.getHeader().qid)
                    }
                    listener.onSendStatus(success, pack, extra)
                    break
                }
            }
        }
    }

    open fun onResponse(pack: NMessage.MessagePackage) {
        // For code 206 the task is removed as usual. A CallTimeout is then scheduled again under
        // the same qid before it gets the response, so later packages for that qid still reach it.
        // Any other task kind receives the response once and is gone.
        if (pack.getHeader().code == 206) {
            val timeout =
                TimeoutScheduler.getScheduler(getClientId()).removeTask(pack.getHeader().qid)
            if (timeout != null && timeout is CallTimeout) {
                TimeoutScheduler.getScheduler(getClientId()).schedule(timeout)
                timeout.onResponse(pack, 0)
            } else {
                timeout?.onResponse(pack, 0)
            }
        } else {
            val timeout =
                TimeoutScheduler.getScheduler(getClientId()).removeTask(pack.getHeader().qid)
            // A response whose qid has no pending task is ignored.
            timeout?.onResponse(pack, 0) ?: return
        }
    }

    /**
     * Sends [query] under fid with a new request id. [handler] gets the response, or the error
     * when no response comes within [timeout] seconds.
     */
    protected fun post(
        callback: NOnRequestCallback<*>?,
        fid: Int,
        query: MessageLite,
        timeout: Int = requestTimeout,
        extra: Any? = null,
        handler: (NMessage.MessagePackage?, Long, Long, Any?) -> Unit
    ) {
        // The same qid goes into both the CallTimeout and the package header. onResponse and
        // notifySendStatus match the two by this value.
        val qid = NRequestHandler.getHandlerCore(getClientId()).nextSequence()
        TimeoutScheduler.getScheduler(getClientId()).schedule(CallTimeout(qid, timeout, extra, handler))
        NApiDelegate.getDelegate(getClientId()).sendPackage(NMessage.MessagePackage(0, qid, fid, 0, query.toByteArray()))
    }

    /**
     * Reports a post result to [callback] on the UI thread; [transform] parses a response body.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : MessageLite> postResponse(
        pack: NMessage.MessagePackage?,
        resultCode: Long,
        status: Long,
        callback: NOnRequestCallback<T>,
        extra: Any?,
        transform: (NMessage.MessagePackage) -> T
    ) {
        // The callback is cast to the MessageLite form the runnable expects. transform
        // force-unwraps the package, which works because the runnable calls it only when the
        // package is non-null.
        ThreadUtils.runOnUiThread(
            NRequesterApiCallRunnable(status, resultCode, pack, callback as NOnRequestCallback<MessageLite>, extra, this) { transform(it!!) }
        )
    }

    /**
     * Sends [query] under [code]; the deferred completes with the parsed response or the error.
     */
    protected fun <T : MessageLite> postSync(
        code: Int,
        clazz: Class<T>,
        query: MessageLite,
        timeout: Int = requestTimeout,
        extra: Any? = null
    ): CompletableDeferred<NMessageResponse<T>> {
        // The deferred is returned at once and completed later by the DeferredTimeout. That task
        // also holds the clazz used to parse the response.
        val deferred = CompletableDeferred<NMessageResponse<T>>()
        val qid = NRequestHandler.getHandlerCore(getClientId()).nextSequence()
        TimeoutScheduler.getScheduler(getClientId()).schedule(DeferredTimeout(getClientId(), deferred, clazz, qid, timeout, extra))
        NApiDelegate.getDelegate(getClientId()).sendPackage(NMessage.MessagePackage(0, qid, code, 0, query.toByteArray()))
        return deferred
    }

    /**
     * Relogin sends the login package built by the delegate's login logic. It is reached only
     * through scheduleRelogin, 300 ms after that call.
     */
    private fun relogin() {// 自动补登录
        val autoLogin = NApiDelegate.getDelegate(getClientId()).getLoginLogic()
        autoLogin.sendPack(autoLogin.getLoginPack())
    }

    companion object {
        @JvmStatic
        internal fun clientIdOf(requester: NRequester): Int {
            return requester.clientId
        }
    }

}
