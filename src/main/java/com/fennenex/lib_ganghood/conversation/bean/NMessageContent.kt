/*
 * Models one conversation message (plain or @ chat text, voice, system notice, map or random event
 * with option buttons, fight report) as a mutable bean. The companion factories build instances
 * from protobuf messages, game responses or local sends. The predicates sort a message into a
 * display category. The CharSequence getters build the styled text shown for it. toMcPayload turns
 * it into a list payload chosen by msgType and direction, and toJhTextMc serializes text back to
 * protobuf. Sender direction and @ checks read the current user from UserConfig on every call, so
 * results change if the logged-in user changes.
 */
package com.fennenex.lib_ganghood.conversation.bean

import android.content.Context
import android.text.SpannableString
import androidx.annotation.ColorInt
import com.calnevio.jh.Hall
import com.calnevio.jh.PbjhMeta
import com.calnevio.jh.PbjhMsg
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.bean.Appoint
import com.fennenex.lib_ganghood.conversation.adapter.BtnTypeEvent
import com.fennenex.lib_ganghood.conversation.adapter.MsgOthersVoice
import com.fennenex.lib_ganghood.conversation.adapter.MsgRandomSys
import com.fennenex.lib_ganghood.conversation.adapter.MsgSys
import com.fennenex.lib_ganghood.conversation.adapter.MyselfHurtMsg
import com.fennenex.lib_ganghood.conversation.adapter.OthersHurtMsg
import com.fennenex.lib_ganghood.conversation.adapter.RandomBtnEvent
import com.fennenex.lib_ganghood.conversation.adapter.TextMyselfMsg
import com.fennenex.lib_ganghood.conversation.adapter.TextOthersMsg
import com.fennenex.lib_ganghood.conversation.adapter.VoiceMyselfMsg
import com.fennenex.lib_ganghood.conversation.helper.NConversationHelper
import com.fennenex.lib_ganghood.conversation.message.NMsgTypes
import com.fennenex.lib_ganghood.emotion.EmoticonHandler
import com.fennenex.lib_ganghood.net.MessageTools
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.IdUtils
import com.fennenex.lib_ganghood.tools.Mid
import com.fennenex.lib_ganghood.tools.TimeFormatUtil
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils

/**
 * Chat fields and random-event fields share one class, and each factory fills only the fields its
 * msgType uses. direction is kept as an NMsgDirection ordinal Int, and key stays -1 unless a
 * factory supplies one.
 */
open class NMessageContent(
    var userInfo: UserInfo? = null,
    var key: Long = -1,
    var time: Long = 0,
    var msgType: Int = 60000,
    var voiceUrl: String = "",
    var voiceLocal: String = "",
    var voiceDuration: Int = 0,
    var textMsgContent: String = "",
    var appoint: NAtCollection? = null,//群聊@
    var sendStatus: Int = -1,

    var direction: Int = NMsgDirection.SENT.ordinal,
    var fightBack: Boolean = false,

    // 随机事件
    var qid: Int = 0,
    var qTitle: String = "",
    var btns: List<RandomBtnEvent>? = null,
    var npcType: String = "",
    var isHandle: Boolean = false,//是否已经被点击处理过了
) {
    /**
     * True only when a buffs string exists and is non-empty. A missing userInfo or ext gives null,
     * which the lambda rejects, so the result is false.
     */
    fun hasBuffs(): Boolean = userInfo?.ext?.buffs.let { it != null && it.isNotEmpty() }

    /**
     * Falls back to an empty string, so callers get a non-null value even when hasBuffs() is
     * false.
     */
    val buffs: String get() = userInfo?.ext?.buffs ?: ""

    /**
     * A null collection, a null list and an empty list of @ targets all count as no mention. For
     * example, TEXT with ats = [] gives true, and TEXT with one target gives false here.
     */
    fun isChatMsg() = (msgType == NMsgTypes.TEXT || msgType == NMsgTypes.VOICE) && (appoint?.ats == null || appoint?.ats?.isEmpty() == true)

    /**
     * A text with targets counts only when the current user is mentioned or is the sender. A
     * mention between two other users therefore matches neither this nor isChatMsg.
     */
    fun isChatAtMsg() = msgType == NMsgTypes.TEXT && appoint?.ats?.isNotEmpty() == true && (isChatAtToMe() || isChatAtFromMe())

    fun isVoiceMsg() = msgType == NMsgTypes.VOICE

    /**
     * Returns false when there is no sender or no logged-in user. Otherwise it compares the sender
     * uid with the user id widened to Long.
     */
    private fun isChatAtFromMe(): Boolean {
        val uid = userInfo?.uid ?: return false
        val myId = UserConfig.getUser()?.id
        return myId != null && uid == myId.toLong()
    }

    /**
     * The elvis operator gives false when there are no targets. The current user is read again for
     * each target.
     */
    private fun isChatAtToMe(): Boolean = appoint?.ats?.any {
        val myId = UserConfig.getUser()?.id
        myId != null && it.uid == myId.toLong()
    } ?: false

    /**
     * MAP is included, so a map message is both a system message and a map message.
     */
    fun isSysMsg() = msgType == NMsgTypes.SYSTEM || msgType == NMsgTypes.MAP

    fun isFightMsg() = msgType == NMsgTypes.FIGHT

    fun isMapMsg() = msgType == NMsgTypes.MAP

    /**
     * Sent messages show only the colored text, without a name. Received ones are prefixed with
     * the sender name in bold, colored by its justice state, with black as the fallback.
     */
    val content: CharSequence get() {
        return if (direction == NMsgDirection.SENT.ordinal) {
            textMsgContent.toColoredSpannable()
        } else {
            // The fight-back variant appends a clickable tip that requests a fight against the
            // sender, using its uid converted to Int.
            if (fightBack) {
                SpanUtils().append(userInfo?.showName ?: "").setBold().setForegroundColor(ColorUtils.getColor(UserConfig.getColorForState(userInfo?.ext?.justice, R.color.black)))
                        .append(textMsgContent.toColoredSpannable())
                        .append(StringUtils.getString(R.string.tips_fight_back))
                        .setClickSpan((ColorUtils.getColor(R.color.complete_info_txt_color)), false) {
                            // With no sender the click does nothing.
                            userInfo?.let { u ->
                                NetApiGame.getInstance().fight(u.uid.toInt(), object : MsgResCallBack {
                                    override fun requestSuccess(msgRes: Hall.msgRes) {

                                    }

                                    override fun requestFailed(message: String) {

                                    }
                                })
                            }
                        }
                        .create()
            } else {
                SpanUtils().append(userInfo?.showName ?: "").setBold().setForegroundColor(ColorUtils.getColor(UserConfig.getColorForState(userInfo?.ext?.justice, R.color.black)))
                    .append(textMsgContent.toColoredSpannable()).create()
            }

        }
    }

    /**
     * A non-empty title is followed by a full-width colon, and both are colored blue. An empty
     * title adds nothing before the description.
     */
    val randomDesc: CharSequence get() = SpanUtils().append(if (qTitle.isEmpty()) "" else "$qTitle：").setForegroundColor(ColorUtils.getColor(R.color.color_007EFF))
        .append(textMsgContent.toColoredSpannable()).create()

    /**
     * Unlike randomDesc, the title has no separator, and the body is passed a grey color for
     * toColoredSpannable.
     */
    val sysContent: CharSequence get() = SpanUtils().append(if (qTitle.isEmpty()) "" else qTitle).setForegroundColor(ColorUtils.getColor(R.color.color_007EFF))
        .append(textMsgContent.toColoredSpannable("B9B9B9")).create()

    val showTimes get() = TimeFormatUtil.formatRelativeTime(time)

    /**
     * Steps run in this order: the colored spannable, then mention highlighting in atColor for the
     * @ targets, then emoticon parsing at emotionSize on the highlighted text. The bold,
     * state-colored sender name goes in front.
     */
    fun getChatTextContent(context: Context, emotionSize: Int, @ColorInt atColor: Int): CharSequence {
        val text = SpannableString(textMsgContent.toColoredSpannable())
        val result = NConversationHelper.buildRemindResult(text, atColor, appoint?.ats)
        val ecs = EmoticonHandler.parseEmoticons(context, result.contentText, emotionSize)
        return SpanUtils().append(userInfo?.showName ?: "").setBold()
            .setForegroundColor(ColorUtils.getColor(UserConfig.getColorForState(userInfo?.ext?.justice, R.color.black)))
            .append(ecs)
            .create()
    }

    /**
     * Only the text and the current user's role are written. Voice data and @ targets are not
     * carried.
     */
    fun toJhTextMc(): PbjhMsg.MsgContentJh = PbjhMsg.MsgContentJh.newBuilder().setMt(PbjhMsg.MsgContentJhMts.MCJM_Txt)
        .setTxt(textMsgContent)
        .setRole(UserConfig.getMcJhRole()).build()

    /**
     * Returns null for any msgType outside the five handled, and then no fields are copied. SYSTEM
     * and MAP ignore direction.
     */
    fun toMcPayload(): MsgParentPayload? {
        val payload = when (msgType) {
            NMsgTypes.TEXT -> {
                if (direction == NMsgDirection.SENT.ordinal) TextMyselfMsg(textMsgContent, appoint) else TextOthersMsg(textMsgContent, appoint)
            }
            NMsgTypes.VOICE -> {
                if (direction == NMsgDirection.SENT.ordinal)
                    VoiceMyselfMsg(voiceDuration, voiceLocal, voiceUrl)
                else MsgOthersVoice(voiceDuration, voiceLocal, voiceUrl)
            }
            NMsgTypes.SYSTEM -> {
                MsgSys("", this.textMsgContent)
            }
            NMsgTypes.MAP -> {
                MsgRandomSys(this.qid, this.qTitle, textMsgContent, npcType, btns, isHandle)
            }
            NMsgTypes.FIGHT -> {
                if (direction == NMsgDirection.SENT.ordinal) MyselfHurtMsg(this.textMsgContent) else OthersHurtMsg(this.textMsgContent)
            }
            else -> {
                null
            }
        }
        // The shared fields are set after construction because each payload constructor takes only
        // its type-specific data.
        payload?.let { it.key = this.key }
        payload?.let { it.user = this.userInfo }
        payload?.let { it.msgType = this.msgType }
        payload?.let { it.time = this.time }
        return payload
    }

    companion object {
        /**
         * The sender is the current user, and direction keeps its SENT default. Key and time come
         * from the given mid.
         */
        fun text(mid: Mid, extra: NTextExtra): NMessageContent {
            return NMessageContent(
                userInfo = UserConfig.getCurrentUserInfo2(),
                key = mid.hash,
                time = mid.time,
                msgType = NMsgTypes.TEXT,
                textMsgContent = extra.text,
                appoint = NAtCollection(extra.appoints)
            )
        }

        /**
         * Same pattern as text(): a voice message from the current user, with no @ targets.
         */
        fun voice(url: String, local: String, duration: Int, mid: Mid): NMessageContent {
            return NMessageContent(
                userInfo = UserConfig.getCurrentUserInfo2(),
                key = mid.hash,
                time = mid.time,
                msgType = NMsgTypes.VOICE,
                voiceUrl = url,
                voiceLocal = local,
                voiceDuration = duration
            )
        }

        /**
         * The sender is built from the role with obtainRoleExt flag 0. Without a role the message
         * has no sender. A fresh mid from IdUtils supplies key and time.
         */
        fun parseSysMc(sys: String, role: Hall.EntityDataModel? = null): NMessageContent {
            val m = IdUtils.newMid()
            return NMessageContent(
                userInfo = if (role != null) MessageTools.toUserInfo(role, UserConfig.obtainRoleExt(0, role)) else null,
                key = m.hash,
                time = m.time,
                msgType = NMsgTypes.SYSTEM,
                textMsgContent = sys
            )
        }


        /**
         * Same as the role overload, but the sender comes from the response entity with
         * obtainRoleExt flag 1.
         */
        fun parseSysMc(sys: String, ghMsg: Hall.sysmsgRes? = null): NMessageContent {
            val m = IdUtils.newMid()
            return NMessageContent(
                userInfo = if (ghMsg != null) MessageTools.toUserInfo(ghMsg.entity, UserConfig.obtainRoleExt(1, ghMsg.entity)) else null,
                key = m.hash,
                time = m.time,
                msgType = NMsgTypes.SYSTEM,
                textMsgContent = sys
            )
        }

        /**
         * Each entry in selectList becomes a RANDOM button carrying the event id and -1 as its
         * second id.
         */
        fun parseMapMc(handle: Boolean = false, ghMsg: Hall.randomeventmsgRes): NMessageContent {
            val m = IdUtils.newMid()
            return NMessageContent(
                key = m.hash,
                time = m.time,
                msgType = NMsgTypes.MAP,
                textMsgContent = ghMsg.des,
                qid = ghMsg.id,
                qTitle = ghMsg.title,
                btns = ArrayList<RandomBtnEvent>().apply {
                    ghMsg.selectList.forEach {
                        add(RandomBtnEvent(ghMsg.id, -1, it, BtnTypeEvent.RANDOM))
                    }
                },
                isHandle = handle
            )
        }


        /**
         * Buttons are added in this order: NPC options, missions, mission works, hidden missions.
         * Each id is read by index from the list parallel to its name list. For example, two
         * options and one mission give three buttons, and only the third carries a real id.
         */
        fun parseMapMc(handle: Boolean = false, ghMsg: Hall.selectnpcinfoRes): NMessageContent {
            val m = IdUtils.newMid()
            return NMessageContent(
                key = m.hash,
                time = m.time,
                msgType = NMsgTypes.MAP,
                textMsgContent = ghMsg.desMes,
                qid = ghMsg.id,
                qTitle = ghMsg.name,
                btns = ArrayList<RandomBtnEvent>().apply {
                    ghMsg.seleNameList.forEach {
                        add(RandomBtnEvent(ghMsg.id, -1, it, BtnTypeEvent.NPCS))
                    }
                    ghMsg.missionNameListList.forEachIndexed { index, s ->
                        add(RandomBtnEvent(ghMsg.id, ghMsg.missionIDlistList[index], s, BtnTypeEvent.MISSION))
                    }
                    ghMsg.missionWorkNameListList.forEachIndexed { index, s ->
                        add(RandomBtnEvent(ghMsg.id, ghMsg.missionWorkListList[index], s, BtnTypeEvent.MISSION_WORK))
                    }
                    ghMsg.hideMissionNameListList.forEachIndexed { index, s ->
                        add(RandomBtnEvent(ghMsg.id, ghMsg.hideMissionIDListList[index], s, BtnTypeEvent.HIDE_MISSION))
                    }
                },
                npcType = ghMsg.type,
                isHandle = handle
            )
        }

        /**
         * Gives a SYSTEM message whose title is rendered by sysContent.
         */
        fun parseMcSysStyle(sys: String, title: String): NMessageContent {
            val m = IdUtils.newMid()
            return NMessageContent(
                key = m.hash,
                time = m.time,
                msgType = NMsgTypes.SYSTEM,
                textMsgContent = sys,
                qTitle = title
            )
        }

        /**
         * The result is typed SYSTEM, not MAP, and has an empty title.
         */
        fun parseMapMc(ghMsg: String): NMessageContent {
            val m = IdUtils.newMid()
            return NMessageContent(
                key = m.hash,
                time = m.time,
                msgType = NMsgTypes.SYSTEM,
                textMsgContent = ghMsg,
                qTitle = ""
            )
        }

        /**
         * The time is taken from the clock, not from a mid, so key stays -1. A given ext replaces
         * obtainRoleExt(0, role). The message is SENT only when the role id equals the current
         * user id.
         */
        fun parseFightMc(content: String, role: Hall.EntityDataModel, fightBack: Boolean = false, ext: NmsgExt? = null): NMessageContent {
            return NMessageContent(
                userInfo = MessageTools.toUserInfo(role, ext ?: UserConfig.obtainRoleExt(0, role)),
                time = System.currentTimeMillis(),
                msgType = NMsgTypes.FIGHT,
                textMsgContent = content,
                direction = if (role.id == UserConfig.getUser()?.id) NMsgDirection.SENT.ordinal else NMsgDirection.RECEIVED.ordinal,
                fightBack = fightBack
            )
        }

        /**
         * Direction is left at its SENT default whatever the sender is, and voiceLocal stays
         * empty. msgType takes the raw protobuf value, so a value outside NMsgTypes makes
         * toMcPayload return null.
         */
        fun parseJhContent(mc: PbjhMsg.MsgContentJh, mid: Mid, metaInfo: PbjhMeta.MsgMetaInfo? = null): NMessageContent {
            val role = mc.role
            val u = MessageTools.toUserInfoFromMsg(role)
            val m = mid.hash
            val t = mid.time
            val mt = mc.mtValue
            val url = mc.voice.url
            val du = mc.voice.duration
            val text = mc.txt
            val appoints = Appoint.CREATOR.toNAtCollection(metaInfo?.atsList)
            return NMessageContent(
                userInfo = u,
                key = m,
                time = t,
                msgType = mt,
                voiceUrl = url,
                voiceDuration = du,
                textMsgContent = text,
                appoint = appoints
            )
        }

        /**
         * Same mapping as parseJhContent, but direction is set from mid.fid. It is SENT only when
         * fid equals the current user id as Long. With no logged-in user it is RECEIVED.
         */
        fun parseChatMc(mc: PbjhMsg.MsgContentJh, mid: Mid, metaInfo: PbjhMeta.MsgMetaInfo? = null): NMessageContent {
            val role = mc.role
            val u = MessageTools.toUserInfoFromMsg(role)
            val m = mid.hash
            val t = mid.time
            val mt = mc.mtValue
            val url = mc.voice.url
            val du = mc.voice.duration
            val text = mc.txt
            val from = mid.fid
            val appoints = Appoint.CREATOR.toNAtCollection(metaInfo?.atsList)
            return NMessageContent(
                userInfo = u,
                key = m,
                time = t,
                msgType = mt,
                voiceUrl = url,
                voiceDuration = du,
                textMsgContent = text,
                appoint = appoints,
                direction = if (from == UserConfig.getUser()?.id?.toLong()) NMsgDirection.SENT.ordinal else NMsgDirection.RECEIVED.ordinal
            )
        }


    }
}
