/*
 * Receives raw socket packages for the conversation channel and parses each body as an
 * EqMsgMessageToEvent inside the main-thread coroutine scope. Only messages whose Mid idType is 5
 * are forwarded to the shared NMessageObservable as type 1. Packages with no body, unparsable
 * bytes or a missing msg are dropped with a log line.
 */
package com.fennenex.lib_ganghood.conversation.message

import com.calnevio.jh.PbjhMsg
import com.calnevio.socket.direct.dispatch.NDispatcher
import com.calnevio.socket.direct.dispatch.NMessageObservable
import com.calnevio.socket.direct.dispatch.NMsgObservable
import com.calnevio.socket.direct.dispatch.NMsgObserver
import com.calnevio.socket.direct.layer.NMessage
import com.fennenex.lib_ganghood.tools.Mid
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Vector
import kotlin.LazyThreadSafetyMode

class NConversationDispatcher:NDispatcher,CoroutineScope by MainScope() {

    override fun dispatch(pack: NMessage.MessagePackage, dispatched: Vector<NMsgObserver>?) {
        LogUtils.d("派发消息")
        // Empty packages are discarded before any coroutine is started.
        if (pack.body == null)return

        // MainScope runs parsing on the main thread, after dispatch has already returned.
        launch {
            parseAndDispatch(pack, dispatched)
        }
    }


    override fun dispatchToObservers(
        type: Int,
        message: NMessage.MessagePackage,
        observable: NMsgObservable,
        delegate: Vector<NMsgObserver>?
    ) {
        super.dispatchToObservers(type, message, observable, delegate)
    }

    /**
     * Resolved once, on the first forwarded message.
     */
    private  val observable: NMsgObservable by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NMessageObservable.getInstance()
    }

    private fun parseAndDispatch(pack: NMessage.MessagePackage, dispatched: Vector<NMsgObserver>?){
        // A parse exception becomes null, so a bad package is logged and skipped instead of
        // escaping the coroutine.
        val event = try {
            PbjhMsg.EqMsgMessageToEvent.parseFrom(pack.body)
        } catch (e: Exception) {
            null
        }
        if (event == null) {
            LogUtils.w("==> Received conversation message, but parse data failed.")
            return
        }
        val msg = event.msg
        if (msg == null) {
            LogUtils.w("==> Received conversation message, but msg be null.")
            return
        }
        val mid = Mid.parse(msg.mid.toByteArray())
        val mt = msg.mt
        dispatchByMid( msg, mid, pack, dispatched)
    }

    private fun dispatchByMid(
        content: PbjhMsg.MsgMessageContent,
        mid: Mid,
        pack: NMessage.MessagePackage,
        dispatched: Vector<NMsgObserver>?
    ) {
        LogUtils.d("msg->${mid.idType}")
        // The raw package, not the parsed content, is forwarded; any idType other than 5 stops
        // here after the debug log.
        when (mid.idType) {
            5 -> {
                dispatchToObservers(1, pack, observable, dispatched)
            }
        }
    }
}
