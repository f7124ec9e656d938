/*
 * Routes incoming conversation packets to observers. The override dispatch hands each package that
 * has a body to a MainScope coroutine, and parseMessage decodes the protobuf event and reads its
 * Mid. The Mid's sys and idType, the message type or a leading integer code then pick a branch
 * method. Each branch maps that value to a numeric event type and calls the four-argument dispatch
 * with the shared observable and the caller's observer list. Packets that fail to parse, have no
 * msg, or match no branch are only logged.
 */
package com.calnevio.base.message

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.dispatch.IDispatcher
import com.calnevio.socket.client.dispatch.MessageObservable
import com.calnevio.socket.client.dispatch.MsgObservable
import com.calnevio.socket.client.dispatch.MsgObserver
import com.calnevio.socket.client.layer.Message
import com.calnevio.utils.expand.toUnsignedShort
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.im.PbMsg
import java.util.Vector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Delegating CoroutineScope to MainScope makes launch run parseMessage on the main dispatcher, not
 * on the caller's thread.
 */
class ConversationDispatcher : IDispatcher, CoroutineScope by MainScope() {

    /**
     * The socket's shared observable, where ConversationMessageObserver listens for the types
     * dispatched here.
     */
    private val observable: MsgObservable get() = MessageObservable.observable

    /**
     * 会话单个消息处理
     */
    private fun dispatchContent(
        message: PbMsg.MsgMessageContent,
        id: Mid,
        msg: Message.MessagePackage,
        list: Vector<MsgObserver>?
    ) {
        // Reached only when the Mid's sys is not 1. For idType 1 the message type picks the event:
        // mt 257 gives event 14, 258 gives 13, and any other mt gives 2.
        when (id.idType) {
            // mt goes through toUnsignedShort before it is compared with 257 and 258.
            1 -> when (toUnsignedShort(message.mt)) {
                257 -> dispatch(14, msg, observable, list)
                258 -> dispatch(13, msg, observable, list)
                else -> {
                    dispatch(2, msg, observable, list)
                }
            }
            2 -> {
                dispatch(23, msg, observable, list)
            }
            3 -> {
                dispatch(5, msg, observable, list)
            }
            else -> {
                // Id types other than 1 to 3 are not dispatched; only an error log with the fid
                // and id type is written.
                LogUtil.logError("==> unDispatch im message. fid:${msg.header.fid}, id type:${id.idType}")
            }
        }
    }

    /**
     * 长度为4的消息，非聊天消息使用。
     */
    private fun dispatchByCode(
        message: PbMsg.MsgMessageContent,
        id: Mid,
        msg: Message.MessagePackage,
        list: Vector<MsgObserver>?
    ) {
        // Reached only for sys 1, mt 36 and a four-byte mm, so readInt at offset 0 covers the
        // whole payload and yields the code mi.
        val array = message.mm.toByteArray()
        val mi = IdUtils.readInt(array, 0)
        when (mi) {
            305 -> {
                dispatch(17, msg, observable, list)
            }
            //系统通知
            514 -> {
                dispatchNotice(msg, id, list)
            }
            //好友关系
            517 -> {
                dispatchGroup(msg, id, list)
            }
            520 -> {
                dispatch(25, msg, observable, list)
            }
            529 -> {
                dispatch(5640, msg, observable, list)
            }
            1537 -> {
                dispatch(18, msg, observable, list)
            }
            1538 -> {
                dispatch(19, msg, observable, list)
            }
            1024, 1025, 1026, 1027, 1028, 1029 -> {
                dispatch(12, msg, observable, list)
            }
            1793 -> {
                dispatch(20, msg, observable, list)
            }
            1794 -> {
                dispatch(24, msg, observable, list)
            }
            1795 -> {
                dispatch(21, msg, observable, list)
            }
            1796 -> {
                dispatch(22, msg, observable, list)
            }
            32786 -> {
                dispatch(9010, msg, observable, list)
            }
            32787 -> {
                dispatch(32787, msg, observable, list)
            }
            // The range 1281..1298 covers eighteen codes, and all of them share event 8 with the
            // six values listed before it.
            772, 1408, 1542, 32779, 32780, 32785, in 1281..1298 -> {
                dispatch(8, msg, observable, list)
            }
            else -> {
                // Codes not matched above are not dispatched; the log includes mi.
                LogUtil.logError("==> 收到未分发的通知 fid:${msg.header.fid}, id type:${id.idType}, mi:$mi")
            }
        }
    }

    /**
     * 通知消息，即通知。
     */
    private fun dispatchNotice(
        msg: Message.MessagePackage,
        id: Mid,
        list: Vector<MsgObserver>?
    ) {
        // A null body returns without a log. Id types other than 1, 2 and 3 also produce no
        // dispatch.
        msg.body ?: return
        when (id.idType) {
            1 -> {
                dispatch(3, msg, observable, list)
            }
            3 -> {
                dispatch(6, msg, observable, list)
            }
            2 -> {
                dispatch(9, msg, observable, list)
            }
        }
    }

    private fun dispatchGroup(
        msg: Message.MessagePackage,
        id: Mid,
        list: Vector<MsgObserver>?
    ) {
        // Uses the same null-body guard. Only id types 1 and 3 dispatch; any other id type is
        // dropped without a log.
        msg.body ?: return
        when (id.idType) {
            //消息审核通知
            1 -> {
                dispatch(4, msg, observable, list)
            }
            //个人签名审核通知
            3 -> {
                dispatch(7, msg, observable, list)
            }
        }
    }

    private fun parseMessage(
        msg: Message.MessagePackage,
        list: Vector<MsgObserver>?
    ) {
        // Any exception from parseFrom becomes null, so a bad body ends in one log line and does
        // not propagate out of the coroutine.
        val event = try {
            PbMsg.EqMsgMessageToEvent.parseFrom(msg.body)
        } catch (e: Exception) {
            null
        }
        if (event == null) {
            LogUtils.e("==> Received conversation message, but parse data failed.")
            return
        }
        val message = event.msg
        if (message == null) {
            LogUtils.e("==> Received conversation message, but msg be null.")
            return
        }
        // The parsed Mid's sys decides the path: any sys other than 1 goes to dispatchContent.
        // With sys 1 the mt and mm size are checked first, then idType 4.
        val id = Mid.parse(message.mid.toByteArray())
        val mt = message.mt.toInt()
        if (1L != id.sys) {
            dispatchContent(message, id, msg, list)
            return
        }
        //消息type为自定义消息sys
        if (36 == mt && 4 == message.mm.size()) {
            //走通知的会话信息
            dispatchByCode(message, id, msg, list)
            return
        }
        //走通知
        if (4 == id.idType) {
            //系统通知
            if (15 == message.sid) {
                // With sys 1 and idType 4, sid 15 gives event 10. Otherwise, a sid equal to the
                // Mid's fid gives event 11.
                dispatch(10, msg, observable, list)
            }
            //若是自己发的公告或通知
            else if (id.fid == message.sid.toLong()) {
                dispatch(11, msg, observable, list)
            } else {
                LogUtil.logError("未分发的News事件。\ncontent:$message\nmid:$id")
            }
            return
        }
        //未处理的消息只打日志
        LogUtils.e("==> 未分发的消息。\nmid:$id\ncontent:$message")
    }

    override fun dispatch(pack: Message.MessagePackage, dispatched: Vector<MsgObserver>?) {
        // A package with a null body is dropped before launch, so no coroutine is started for it.
        pack.body ?: return
        // Parsing runs later in a MainScope coroutine, so dispatch returns before any observer
        // is notified.
        launch {
            parseMessage(pack, dispatched)
        }
    }

}
