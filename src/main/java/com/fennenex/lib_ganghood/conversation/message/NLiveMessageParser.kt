/*
 * Turns incoming chat packages and game messages into chat-list entries and EventBus events. Both
 * public receive methods hand their input to one single-thread executor, so parsing runs off the
 * caller's thread and in arrival order. Chat packages are filtered by message id and message type.
 * Game messages are matched by command name to a specific event, and some are also turned into
 * NMessageContent items. Every item built this way goes into JhMsgCache first, and only then is
 * ChatUiObservable notified on the UI thread, so the cache already holds an item when the UI hears
 * about it.
 */
package com.fennenex.lib_ganghood.conversation.message

import com.calnevio.jh.Hall
import com.calnevio.jh.PbjhMeta
import com.calnevio.jh.PbjhMsg
import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.coroutine.CoroutineTask
import com.calnevio.utils.expand.isNullOrEmpty
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.cache.JhMsgCache
import com.fennenex.lib_ganghood.conversation.proxy.ChatUiObservable
import com.fennenex.lib_ganghood.event.UpDateUserInfoSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateAddBagItemSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateBeatTackedSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateBeginAttackSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateBubblePointSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateBuffRoundSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateCancelTargetSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateChangeSectSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateCurrencySucceedEvent
import com.fennenex.lib_ganghood.event.UpdateDeleteBagItemSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateEnterSectSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateFightBackEvent
import com.fennenex.lib_ganghood.event.UpdateFightResultEvent
import com.fennenex.lib_ganghood.event.UpdateFightStartEvent
import com.fennenex.lib_ganghood.event.UpdateFightSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateMapRefreshSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateMapTaskDesEvent
import com.fennenex.lib_ganghood.event.UpdateMapTaskPointEvent
import com.fennenex.lib_ganghood.event.UpdateMapTranslateSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateOperationGuideEvent
import com.fennenex.lib_ganghood.event.UpdatePrizeMsgSucceedEvent
import com.fennenex.lib_ganghood.event.UpdatePropCdEvent
import com.fennenex.lib_ganghood.event.UpdateRandomEventMsgSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateRoomEnterEvent
import com.fennenex.lib_ganghood.event.UpdateRoomLevelEvent
import com.fennenex.lib_ganghood.event.UpdateRoomRefreshEvent
import com.fennenex.lib_ganghood.event.UpdateTaskRewardSucceedEvent
import com.fennenex.lib_ganghood.event.UpdateUpLevelPropEvent
import com.fennenex.lib_ganghood.event.UpdateUserSeatReplySucceedEvent
import com.fennenex.lib_ganghood.ext.runSafely
import com.fennenex.lib_ganghood.model.MessageAtData
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.IdUtils
import com.fennenex.lib_ganghood.tools.Mid
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.common.reflect.TypeToken
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus

object NLiveMessageParser : CoroutineTask() {

    /**
     * One worker thread shared by receivePackage and receiveGameMsg, so chat and game messages are
     * parsed one at a time in the order they were queued; it is created lazily on first use.
     */
    private val threadPool: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * 接收到聊天信息
     */
    fun receivePackage(pack: NMessage.MessagePackage) {
        // Only the handoff happens on the caller's thread; decoding and dispatch run later on the
        // worker.
        threadPool.execute {
            dispatchPackage(pack)
        }
    }

    //解析
    private fun dispatchPackage(pack: NMessage.MessagePackage) {
        // Decodes the raw package body as protobuf; if either this or the nested msg is absent,
        // the package is silently dropped.
        val packBody = PbjhMsg.EqMsgMessageToEvent.parseFrom(pack.body)?.takeUnless { null == it } ?: return
        val packMsg = packBody.msg?.takeUnless { null == it } ?: return
        val midBytes = packMsg.mid.toByteArray()
        // An empty mid, or one whose byte length IdUtils rejects, ends processing here, before
        // Mid.parse ever sees the bytes.
        if (midBytes.isNullOrEmpty() || IdUtils.isValidMidLength(midBytes.size).not()) {
            /**如果没有mid 返回**/
            return
        }
        val mid = Mid.parse(midBytes)
        // Only message types 18 (chat content) and 36 (enter-sect) are handled; any other mt value
        // is ignored after the mid check.
        when (packMsg.mt) {
            18 -> {
                parseChatMessage(packMsg, mid)
            }

            36 -> {
                handleEnterSectMsg(packMsg, mid)
            }
        }
    }

    /**
     * 处理进入宗门消息
     */
    private fun handleEnterSectMsg(msgContent: PbjhMsg.MsgMessageContent, mid: Mid) {
        // Neither the content nor the mid is read; the arrival of a type-36 message alone triggers
        // the event.
        EventBus.getDefault().post(UpdateEnterSectSucceedEvent())
    }

    /**
     * 解析消息
     */
    private fun parseChatMessage(msgContent: PbjhMsg.MsgMessageContent, mid: Mid) {
        // Metadata is optional: an empty mm gives null, and decoding is wrapped in runSafely, so
        // parseChatMc may receive a null meta.
        val meta = msgContent.mm?.takeUnless { it.isEmpty() }?.run {
            runSafely { PbjhMeta.MsgMetaInfo.parseFrom(this) }
        }

        /*解析消息*/
        val chatMessage = PbjhMsg.MsgContentJh.parseFrom(msgContent.mc)

        val mc = NMessageContent.parseChatMc(chatMessage, mid, meta)

        // The item is cached on the worker thread before the UI is told, so observers reading
        // JhMsgCache during notifyIncoming can already find it.
        JhMsgCache.addMessages(mc)

        /*返回消息*/
        ThreadUtils.runOnUiThread { ChatUiObservable.notifyIncoming(mc) }
    }


    /**
     * 收到游戏的信息
     */
    fun receiveGameMsg(msg: Hall.msgRes) {
        // Logged on the caller's thread, before queueing, so the log order reflects arrival rather
        // than processing.
        LogUtils.d("游戏收到", msg.cmd.toString())

        threadPool.execute {
            dispatchGameMsg(msg)
        }

    }

    /**
     * 解析游戏的信息
     */
    private fun dispatchGameMsg(msg: Hall.msgRes) {
        // Each branch compares the cmd string to a JHMsgCmd constant's name, and the first match
        // wins; an unknown cmd produces no event and no chat item. The round and prize branches
        // post an event and also build chat entries.
        if (msg.cmd == NetApiGame.JHMsgCmd.round.name) {
            EventBus.getDefault().post(UpdateFightSucceedEvent(msg.round.bedm))
            parseBattleRound(msg.round.bedm)//解析战斗消息
        } else if (msg.cmd == NetApiGame.JHMsgCmd.beattacked.name) {
            EventBus.getDefault().post(UpdateBeatTackedSucceedEvent(msg.beattacked))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.canceltarget.name) {
            EventBus.getDefault().post(UpdateCancelTargetSucceedEvent(msg.canceltarget))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.beginattack.name) {
            EventBus.getDefault().post(UpdateBeginAttackSucceedEvent(msg.beginattack))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.randomeventmsg.name) {
            /**意外事件消息**/
            EventBus.getDefault().post(UpdateRandomEventMsgSucceedEvent(msg.randomeventmsg))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.prize.name) {
            EventBus.getDefault().post(UpdatePrizeMsgSucceedEvent(msg.prize))
            parsePrizeMsg(msg.prize)//解析奖品消息
        } else if (msg.cmd == NetApiGame.JHMsgCmd.userseatreply.name) {
            EventBus.getDefault().post(UpdateUserSeatReplySucceedEvent(msg.userseatreply))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.sysmsg.name) {
            parseSysMsg(msg.sysmsg)
        } else if (msg.cmd == NetApiGame.JHMsgCmd.addbagitem.name) {
            //添加物品
            EventBus.getDefault().post(UpdateAddBagItemSucceedEvent(msg.addbagitem))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.removebagitem.name) {
            //删除物品
            EventBus.getDefault().post(UpdateDeleteBagItemSucceedEvent())
        } else if (msg.cmd == NetApiGame.JHMsgCmd.currency.name) {
            EventBus.getDefault().post(UpdateCurrencySucceedEvent(msg.currency))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.buffround.name) {
            EventBus.getDefault().post(UpdateBuffRoundSucceedEvent(msg.buffround))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.resetcurscenecell.name) {
            EventBus.getDefault().post(UpdateMapRefreshSucceedEvent())
        } else if (msg.cmd == NetApiGame.JHMsgCmd.movescene.name) {
            EventBus.getDefault().post(UpdateMapTranslateSucceedEvent(msg.movescene))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.missionfinishevent.name) {
            EventBus.getDefault().post(UpdateTaskRewardSucceedEvent(msg.missionfinishevent))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.hookreward.name) {
            // Posted as sticky, so a subscriber that registers after this point still receives the
            // latest bubble-point event.
            EventBus.getDefault().postSticky(UpdateBubblePointSucceedEvent())
        } else if (msg.cmd == NetApiGame.JHMsgCmd.jumpchatroom.name) {
            EventBus.getDefault().post(UpdateChangeSectSucceedEvent(msg.jumpchatroom))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.getuser.name) {
            EventBus.getDefault().post(UpDateUserInfoSucceedEvent())
        } else if (msg.cmd == NetApiGame.JHMsgCmd.battlebegin.name) {
            EventBus.getDefault().post(UpdateFightStartEvent(msg.battlebegin))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.battleend.name) {
            EventBus.getDefault().post(UpdateFightResultEvent(msg.battleend))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.beginbeattack.name) {
            EventBus.getDefault().post(UpdateFightBackEvent(msg.beginbeattack))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.refreshcd.name) {
            EventBus.getDefault().post(UpdatePropCdEvent(msg.refreshcd))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.quicks.name) {
            EventBus.getDefault().post(UpdateUpLevelPropEvent(msg.quicks))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.quickmission.name) {
            EventBus.getDefault().post(UpdateMapTaskDesEvent(msg.quickmission))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.npcblocktips.name) {
            EventBus.getDefault().post(UpdateMapTaskPointEvent(msg.npcblocktips))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.guidance.name) {
            EventBus.getDefault().post(UpdateOperationGuideEvent(msg.guidance))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.room_enter.name) {
            EventBus.getDefault().post(UpdateRoomEnterEvent(msg.roomEnter))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.room_leave.name) {
            EventBus.getDefault().post(UpdateRoomLevelEvent(msg.roomLeave))
        } else if (msg.cmd == NetApiGame.JHMsgCmd.room_update.name) {
            EventBus.getDefault().post(UpdateRoomRefreshEvent(msg.roomUpdate))
        }
    }

    //解析战斗消息
    private fun parseBattleRound(ghMsg: Hall.BattleEntityDataModel) {
        /**解析BUFF**/
        ghMsg.buffRsList.forEachIndexed { _, buffData ->
            if (buffData.isNotEmpty()) {
                // Every non-empty buff string becomes its own chat item, built against the round's
                // entity rather than a per-buff source.
                val mc = NMessageContent.parseFightMc(buffData, ghMsg.entity)
                JhMsgCache.addMessages(mc)
                ThreadUtils.runOnUiThread { postBuffToUi(mc) }
            }
        }

        /**解析战斗结果**/
        ghMsg.battleRsDMsList.forEachIndexed { _, resultData ->
            /**如果战斗结果是有效的**/
            if (resultData.des.isNotEmpty()) {
                // Results whose source is the current user, or the round's target entity, use the
                // two-argument parseFightMc; every other source gets the extra true flag. When no
                // user is logged in, only the target-entity comparison can match.
                val battleResultMc = if (resultData.srcEntityId == UserConfig.getUser()?.id || ghMsg.targetEntity.id == resultData.srcEntityId) {
                    NMessageContent.parseFightMc(resultData.des, resultData.srcEntity)
                } else {
                    NMessageContent.parseFightMc(resultData.des, resultData.srcEntity, true)
                }
                JhMsgCache.addMessages(battleResultMc)
                ThreadUtils.runOnUiThread { postBattleResultToUi(battleResultMc) }
            }
        }

    }

    //解析系统消息
    private fun parseSysMsg(ghMsg: Hall.sysmsgRes) {
        // With an entity, the text is built as a fight message, flagged when fightUserId is above
        // zero; without one, it falls back to a plain system message.
        var sysMc = ghMsg.takeIf { it.hasEntity() }?.let {
            NMessageContent.parseFightMc(ghMsg.strmsg, ghMsg.entity, ghMsg.fightUserId > 0)
        } ?: NMessageContent.parseSysMc(ghMsg.strmsg, ghMsg.entity)

        // This first-built item is the one cached, even when the type switch below later notifies
        // a freshly parsed replacement.
        JhMsgCache.addMessages(sysMc)

        if (ghMsg.atinfo.isNotEmpty()) {
            var isNotify = false
            // The atinfo JSON is read as a list of MessageAtData; a matching uid anywhere in the
            // list sets the flag, so duplicate mentions still give one notification.
            val type = object : TypeToken<ArrayList<MessageAtData>>() {}.type
            val atInfo: ArrayList<*> = GsonUtils.fromJson(ghMsg.atinfo, type)
            atInfo.forEachIndexed { _, atData ->
                if ((atData as MessageAtData).uid == UserConfig.getUser()?.id) {
                    isNotify = true
                }
            }
            if (isNotify) {
                // Snapshots sysMc into a val, because the type 0 and 2 branches reassign sysMc and
                // the UI-thread lambda would otherwise see the new object.
                val atMc = sysMc
                ThreadUtils.runOnUiThread { ChatUiObservable.notifyAtMessage(atMc) }
            }
        }

        // Type 0 notifies a re-parsed system item as a received update. Type 1 announces the
        // cached item as incoming. Type 2 announces it as incoming and then sends a re-parsed item
        // as an update. Other types are only cached and possibly at-notified.
        when (ghMsg.type) {
            0 -> {
                sysMc = NMessageContent.parseSysMc(ghMsg.strmsg, ghMsg.entity)
                ThreadUtils.runOnUiThread { ChatUiObservable.notifyReceivedUpdated(sysMc) }
            }

            1 -> {
                ThreadUtils.runOnUiThread { ChatUiObservable.notifyIncoming(sysMc) }
            }

            2 -> {
                ThreadUtils.runOnUiThread {
                    ChatUiObservable.notifyIncoming(sysMc)
                    // The reassignment happens inside the UI-thread block, so notifyIncoming gets
                    // the cached item first and notifyUpdated gets the new one.
                    sysMc = NMessageContent.parseSysMc(ghMsg.strmsg, ghMsg.entity)
                    ChatUiObservable.notifyUpdated(sysMc)
                }
            }
        }
    }

    private fun postBattleResultToUi(mc: NMessageContent) {
        // Battle results and buffs both reach the UI through notifyReceivedAtMessage, not through
        // notifyIncoming.
        ChatUiObservable.notifyReceivedAtMessage(mc)
    }


    private fun postBuffToUi(mc: NMessageContent) {
        ChatUiObservable.notifyReceivedAtMessage(mc)
    }


    //处理地图消息
    fun handleMapMsg(handle: Boolean = false, ghMsg: Hall.selectnpcinfoRes) {
        val mapMc = NMessageContent.parseMapMc(handle, ghMsg)
        JhMsgCache.addMessages(mapMc)
        ThreadUtils.runOnUiThread { postMapToUi(mapMc) }
    }

    //处理地图文本消息
    fun handleMapText(content: String) {
        // The String overload of parseMapMc builds an item from plain text, with no NPC data.
        val mapMc = NMessageContent.parseMapMc(content)
        JhMsgCache.addMessages(mapMc)
        ThreadUtils.runOnUiThread { postMapTextToUi(mapMc) }
    }

    private fun postMapToUi(mc: NMessageContent) {
        ChatUiObservable.notifyReceivedUpdated(mc)
    }

    private fun postMapTextToUi(mc: NMessageContent) {
        ChatUiObservable.notifyReceivedUpdated(mc)
    }

    //解析奖品消息
    private fun parsePrizeMsg(ghMsg: Hall.prizeRes) {
        // The typed null makes the call resolve against the parseSysMc parameter type
        // Hall.sysmsgRes?, so the prize item is built from its text alone.
        val sysMc = NMessageContent.parseSysMc(ghMsg.msg, null as Hall.sysmsgRes?)
        JhMsgCache.addMessages(sysMc)
        ThreadUtils.runOnUiThread { postPrizeToUi(sysMc) }
    }

    private fun postPrizeToUi(mc: NMessageContent) {
        ChatUiObservable.notifyReceivedUpdated(mc)
    }

    /**处理意外事件消息**/
    fun handleRandomEventMsg(handle: Boolean = false, ghMsg: Hall.randomeventmsgRes) {
        // Random-event messages reuse the parseMapMc overload taking a randomeventmsgRes. Like the
        // map handlers, this is cached and then sent to the UI as a received update.
        val randomMc = NMessageContent.parseMapMc(handle, ghMsg)
        JhMsgCache.addMessages(randomMc)
        ThreadUtils.runOnUiThread { postRandomEventToUi(randomMc) }
    }

    private fun postRandomEventToUi(mc: NMessageContent) {
        ChatUiObservable.notifyReceivedUpdated(mc)
    }
}
