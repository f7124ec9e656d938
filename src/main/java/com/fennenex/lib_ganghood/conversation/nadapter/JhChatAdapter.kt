/*
 * Builds the chat list as a multi-provider adapter. The init block registers one provider per row
 * type plus click and long-click ids for the header. For each position, getItemType maps a
 * message's msgType and direction to one of the TYPE_ constants. The adapter then binds the row
 * with the provider whose itemViewType equals that constant, so every constant and provider pair
 * must stay in step.
 */
package com.fennenex.lib_ganghood.conversation.nadapter

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.bean.NMsgDirection
import com.fennenex.lib_ganghood.conversation.message.NMsgTypes
import com.chad.library.adapter.base.BaseProviderMultiAdapter

/**
 * 目前消息类型：
 * 1. 发送文本
 * 2. 发送语音
 * 3. 接收文本
 * 4. 接收语音
 * 5. 发送-攻击信息
 * 6. 接收-攻击信息
 *
 * 系统消息
 */
class JhChatAdapter : BaseProviderMultiAdapter<NMessageContent>() {
    /**
     * View type ids; each must equal the itemViewType of exactly one registered provider.
     */
    companion object {
        const val TYPE_UNKNOWN = -1
        const val TYPE_TEXT_SENT = 0
        const val TYPE_TEXT_RECEIVED = 1
        const val TYPE_VOICE_SENT = 2
        const val TYPE_VOICE_RECEIVED = 3
        const val TYPE_ATTACK_SENT = 4
        const val TYPE_ATTACK_RECEIVED = 5

        const val TYPE_SYS = 9

        const val TYPE_RANDOM = 10
    }

    init {
        // Taps and long presses on layout_header inside any row reach the adapter's child click
        // listeners.
        addChildClickViewIds(R.id.layout_header)
        addChildLongClickViewIds(R.id.layout_header)
        addItemProvider(TextMessageSentProvider())
        addItemProvider(TextMessageReceivedProvider())
        addItemProvider(VoiceMessageSentProvider())
        addItemProvider(VoiceMessageReceivedProvider())
        addItemProvider(SysMessageProvider())
        addItemProvider(AttackMessageSentProvider())
        addItemProvider(AttackMessageReceivedProvider())
        addItemProvider(RandomMessageProvider())
    }

    /**
     * System and map messages are checked before direction, so they get one view type whether sent
     * or received. Example: msgType FIGHT with direction equal to RECEIVED.ordinal returns
     * TYPE_ATTACK_RECEIVED (5).
     */
    override fun getItemType(data: List<NMessageContent>, position: Int): Int {
        val msg = data[position];
        if (msg.msgType == NMsgTypes.SYSTEM) {
            return TYPE_SYS
        }
        if (msg.msgType == NMsgTypes.MAP) {
            return TYPE_RANDOM
        }
        // direction is stored as an int and compared with enum ordinals, so reordering
        // NMsgDirection would change how stored messages are routed.
        if (msg.direction == NMsgDirection.SENT.ordinal) {
            when (msg.msgType) {
                NMsgTypes.TEXT -> {
                    return TYPE_TEXT_SENT
                }
                NMsgTypes.VOICE -> {
                    return TYPE_VOICE_SENT
                }
                NMsgTypes.FIGHT -> {
                    return TYPE_ATTACK_SENT
                }
            }
        } else if (msg.direction == NMsgDirection.RECEIVED.ordinal) {
            when (msg.msgType) {
                NMsgTypes.TEXT -> {
                    return TYPE_TEXT_RECEIVED
                }
                NMsgTypes.VOICE -> {
                    return TYPE_VOICE_RECEIVED
                }
                NMsgTypes.FIGHT -> {
                    return TYPE_ATTACK_RECEIVED
                }
            }
        }
        // Reached for a direction matching neither ordinal, or a sent or received msgType other
        // than TEXT, VOICE or FIGHT.
        return TYPE_UNKNOWN
    }

}
