/*
 * Receives socket messages by numeric type and routes each one to the parser or handler for that
 * type, passing along the shared ConversationMessageProcessor. register must run before any
 * traffic arrives. It subscribes this observer to every type onMessage handles and attaches the
 * dispatchers that sort raw pushes into those types. Most branches run on the calling thread,
 * while types 9010 and 8 move their parsing and storage onto an IO coroutine through the injected
 * CoroutineTask.
 */
package com.calnevio.base.message

import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.dispatch.MessageObservable
import com.calnevio.socket.client.dispatch.MsgObserver
import com.calnevio.socket.client.layer.Message
import com.calnevio.utils.coroutine.CoroutineTask
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMsg

internal class ConversationMessageObserver(
    private val coroutine: CoroutineTask,
    private val messageProcessor: ConversationMessageProcessor
) : MsgObserver {

    /**
     * Built on first use, which only the type 8 branch triggers, because type 9010 calls
     * handleGroupVote on the class and not on this instance.
     */
    private val eventHandler: EventProcessor by lazy { EventProcessor() }

    /**
     * One object is registered both as the type 16 observer and as the fid 1281 dispatcher.
     */
    private val kickOut = KickOutDispatcher()

    /**
     * When decoding fails or metadata is missing, a branch returns early without logging, and only
     * unmatched types reach the error log at the end.
     */
    override fun onMessage(type: Int, pack: Message.MessagePackage) {
        when (type) {
            5640 -> DispatcherSystemSimpleNotice().onMessageReceived(pack)
            9010 -> coroutine.runIoThread {
                val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return@runIoThread
                val msg = event.msg
                EventProcessor.handleGroupVote(msg.mc.toByteArray(), Mid.parse(msg.mid.toByteArray()))
            }

            // Types 18, 19 and 21 follow the same pattern. Each decodes the event, extracts
            // metadata for the given query class and hands it to the shared FriendMessageParse
            // instance, and a null at either step drops the message.
            32787 -> {
                val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return
                val meta = ConversationHelper.parseMsgEventMeta(
                    event, PbFriend.FriendApplyReplyQueryEvent::class.java
                ) ?: return
                FriendMessageParse.instance.onFriendApplyReply(meta)
            }

            2, 5, 23 -> {
                // 在线消息拼装
                OnlineMessageParser.parseMessageAsync(pack, messageProcessor)
            }

            3, 6, 9 -> {
                // 在线消息状态拼装
                OnlineMessageParser.receivedMessageStatus(pack, messageProcessor)
            }

            4, 7 -> {
                // 单双边撤回
                OnlineMessageParser.receivedMessageBrRecall(pack, messageProcessor)
            }

            8 -> {
                LogUtils.d("在线最大-->")
                coroutine.runIoThread {
                    val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return@runIoThread
                    val msgBase = event.msg ?: return@runIoThread
                    // Messages without a mid are dropped before Mid.parse is reached.
                    if (msgBase.mid.isEmpty()) return@runIoThread
                    val mid = Mid.parse(msgBase.mid.toByteArray())
                    // The count table is updated before processMessage runs, so it already holds
                    // this message's tid and time even if processing throws.
                    LargeGroupOfflineCountTable.updateLastTime(mid.tid, mid.time)
                    // Processing uses the fixed type 65521 rather than the incoming type 8.
                    eventHandler.processMessage(msgBase, 65521, messageProcessor)
                }
            }

            // 公告
            10 -> {
                // 在线公告消息拼装
                OnlineMessageParser.receivedAnnouncement(pack, messageProcessor)
            }

            // 新闻消息
            11 -> {
                OnlineMessageParser.receivedNewsMessage(pack, messageProcessor)
            }

            12 -> {
                LogUtils.i("音视频通话")
                // 音视频通话处理
                OnlineMessageParser.handleVoipEvent(
                    pack, messageProcessor, messageProcessor.voIpServiceEventListener
                )
            }

            18 -> {
                LogUtils.d("好友申请收到")
                val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return
                val meta = ConversationHelper.parseMsgEventMeta(
                    event, PbFriend.FriendApplyQueryEvent::class.java
                ) ?: return
                FriendMessageParse.instance.onFriendApply(meta)
            }

            19 -> {
                LogUtils.d("好友回复收到")
                val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return
                val meta = ConversationHelper.parseMsgEventMeta(
                    event, PbFriend.FriendAddQueryEvent::class.java
                ) ?: return
                // Unlike the apply and moment branches, this branch also passes the raw mid bytes.
                FriendMessageParse.instance.onFriendAdd(meta, event.msg.mid.toByteArray())
            }

            // These types are subscribed in register but handled as no-ops, which keeps them out
            // of the error log.
            20, 22, 24 -> {}

            // 朋友圈通知
            21 -> {
                val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return
                val meta = ConversationHelper.parseMsgEventMeta(
                    event, PbMoment.MomentNoticeQueryEvent::class.java
                ) ?: return
                FriendMessageParse.instance.onMomentNotice(meta)
            }

            // 双边撤回开关
            25 -> {
                val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body)
                // The switch payload is decoded from the message content, and the mid is passed on
                // in raw form.
                val switchEvent = PbMsg.MsgBilateralRecallSwitchQueryEvent.parseFrom(event.msg.mc)
                OnlineMessageParser.receiveBrRecallSwitch(switchEvent, event.msg.mid)
            }

            else -> LogUtil.instance.logError("==> 消息代理收到消息事件分发，但是没有处理。")
        }
    }

    fun register() {
        val subject = MessageObservable.Subject

        // The type lists here must match those in unregister, or a type stays subscribed after
        // unregister.
        subject.observable.addObserver(
            this, 2, 3, 9

            , 4, 5
            , 6, 7
            , 8, 23

            , 10, 11, 25, 9010, 5640, 32787
        )

        subject.observable.addObserver(
            this,

            18, 19, 20, 12, 24, 22, 21
        )
        // Conversation pushes (EqMsgMessageToEvent, fid 513) are sorted into the types above.
        subject.observable.addDispatcher(513, ConversationDispatcher(), false)
        // An operator's kick-out or ban (EqIiAdminKickoutQuery, fid 1281) goes to type 16, and a
        // login elsewhere (EqUserLoginQuery, fid 257) to type 15.
        subject.observable.addObserver(kickOut, 16)
        subject.observable.addDispatcher(1281, kickOut, false)
        subject.observable.addDispatcher(257, RemoteLoginDispatcher(), false)
    }

    /**
     * Undoes the observer subscriptions from register, using the same two type lists and the type
     * 16 kick-out entry.
     */
    fun unregister() {
        val subject = MessageObservable.Subject

        subject.observable.removeObserver(
            this,
            2, 3, 9

            , 4, 5
            , 6, 7
            , 8, 23

            , 10, 11, 25, 9010, 5640, 32787
        )

        subject.observable.removeObserver(
            this,

            18, 19, 20, 12, 24, 22, 21
        )
        subject.observable.removeObserver(kickOut, 16)
    }

}
