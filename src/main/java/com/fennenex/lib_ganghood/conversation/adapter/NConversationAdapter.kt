/*
 * Multi-type RecyclerView adapter for the conversation list that maps each message payload class
 * to the binder that draws it. initAdapter stores the listener, then registers ten binders. Each
 * binder is given this adapter through setAdapter before it is registered for its class. Only the
 * two others-message binders, text and voice, receive the listener.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.conversation.bean.UserInfo
import com.fennenex.lib_ganghood.ui.messageItem.MonsterAttackItem
import com.fennenex.lib_ganghood.ui.messageItem.SystemMessageItem
import com.drakeet.multitype.MultiTypeAdapter

// region Conversation Adapter 初始化与类型绑定
class NConversationAdapter : MultiTypeAdapter() {
    /**
     * Null until initAdapter runs. It is read only while the binders are built, so later changes
     * to this field never reach binders already created.
     */
    private var listener: OnConversationAdapterListener? = null

    interface OnConversationAdapterListener {
        fun onUserInfoClick(info: UserInfo?)
        fun onUserNameClick(info: UserInfo?)
    }

    /**
     * Must run after listener is set. Its value is passed to OthersTxtMessageItem and
     * OthersVoiceMsgItem when they are constructed, so calling this first would hand them null.
     */
    private fun initBinders() {
        // 自己文本
        MyselfTxtMessageItem(R.layout.item_myself_message_txt_layout).apply {
            setAdapter(this@NConversationAdapter)
            register(TextMyselfMsg::class.java, this)
        }
        // 别人文本
        OthersTxtMessageItem(R.layout.item_others_message_txt_layout,listener).apply {
            setAdapter(this@NConversationAdapter)
            register(TextOthersMsg::class.java, this)
        }
        // 系统消息
        MsgItemSys(R.layout.item_msg_sys_layout).apply {
            setAdapter(this@NConversationAdapter)
            register(MsgSys::class.java, this)
        }
        // 随机系统消息
        MsgItemRandomSys(R.layout.item_msg_random_layout).apply {
            setAdapter(this@NConversationAdapter)
            register(MsgRandomSys::class.java, this)
        }
        // 自己拳击
        MyselfAttackItem(R.layout.item_myself_hurt_layout).apply {
            setAdapter(this@NConversationAdapter)
            register(MyselfHurtMsg::class.java, this)
        }
        // 别人拳击
        OthersAttackItem(R.layout.item_others_hurt_layout).apply {
            setAdapter(this@NConversationAdapter)
            register(OthersHurtMsg::class.java, this)
        }
        //TYPE: 系统消息
        SystemMessageItem(R.layout.item_system_message_layout).apply {
            setAdapter(this@NConversationAdapter)
            register(SystemMessageItem.SystemMessageBean::class.java, this)
        }

        //ROUTE: 注册怪物袭击消息绑定
        MonsterAttackItem(R.layout.item_msg_monster_attack_layout).apply {
            setAdapter(this@NConversationAdapter)
            register(MonsterAttackItem.MonsterAttackBean::class.java, this)
        }

        //TYPE: 别人的语音消息绑定
        OthersVoiceMsgItem(R.layout.item_others_voice_layout,listener).apply {
            setAdapter(this@NConversationAdapter)
            register(MsgOthersVoice::class.java, this)
        }

        //TYPE: 自己的语音消息绑定
        MyselfVoiceItem(R.layout.item_myself_voice_layout).apply {
            setAdapter(this@NConversationAdapter)
            register(VoiceMyselfMsg::class.java, this)
        }
    }

    /**
     * Call before items are submitted, because rows of an unregistered class have no binder. A
     * second call builds and registers a fresh set of binders.
     */
    fun initAdapter(listener: OnConversationAdapterListener) {
        this.listener = listener
        initBinders()
    }
}
// endregion
