/*
 * Turns message text plus a list of mention entries (Appoint) into highlighted text with clickable
 * spans, and builds the protobuf payloads that carry those mentions, voice clips and role info.
 * buildRemindResult drives the highlighting: it calls replaceAtMention (which uses
 * replaceNameInRange) and then searches the text for each mention. It marks @All and self mentions
 * with applyRoundedSpan and attaches RemindClickableSpan objects, deduplicated by uid through
 * addUniqueSpan. The remaining functions are independent converters between app beans and the Pbjh
 * message types.
 */
package com.fennenex.lib_ganghood.conversation.helper

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.calnevio.jh.PbjhMeta
import com.calnevio.jh.PbjhMsg
import com.calnevio.jh.PbjhTypes
import com.calnevio.jh.PbjhUser
import com.calnevio.socket.direct.surface.NApiDelegate
import com.calnevio.utils.expand.tryQuietly
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.bean.Appoint
import com.fennenex.lib_ganghood.conversation.bean.NmsgExt
import com.fennenex.lib_ganghood.conversation.bean.UserInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.google.protobuf.ByteString
import java.io.Serializable
import java.util.regex.Pattern

/**
 * 一些Conv的小Helper
 */
internal object NConversationHelper {


    /**
     * A foreground-colour span that also carries the mentioned user, so a click handler can find
     * who the coloured range refers to; as a data class, two spans are equal when both user and
     * colour match.
     */
    data class RemindClickableSpan(
        val user: NotificationUser,
        private val color: Int
    ) : ForegroundColorSpan(color), Serializable

    /**
     * 富文本的提及 结果展示
     * */
    data class RemindResult(
        val contentText: CharSequence,
        val hasRemind: Boolean,
        val clickableList: List<RemindClickableSpan>,
    )
    data class NotificationUser(
        val uid: Long,
        val name: String,
        val alias: String,
    ) {
        fun getSafeName(isolate: Boolean) = if (TextUtils.isEmpty(name)) "" else name
        /**
         * Falls back to name when alias is empty, so a user with alias "" and name "Ann" yields
         * "Ann".
         */
        fun getSafeAlias(isolate: Boolean) = if (!TextUtils.isEmpty(alias)) alias else name
    }


    /**
     * Keeps only the first span seen for each uid; later spans with the same uid are dropped from
     * the list even though they may already be set on the text.
     */
    private fun addUniqueSpan(target: MutableList<RemindClickableSpan>, span: RemindClickableSpan) {
        if (target.find { it.user.uid == span.user.uid } != null) {
            return
        }
        target.add(span)
    }

    fun formatAtTag(name: String): String {
        return "@$name "
    }

    /**
     * Compares against the uid of the current session held by NApiDelegate.
     */
    fun isSelf(uid: Long): Boolean {
        val myUid = NApiDelegate.getDelegate().uid
        return myUid == uid
    }


    /**
     * Pattern.quote makes the name match literally, so characters such as '.' or '(' in a nickname
     * are not treated as regex. Only the first occurrence is handled. Empty atName or no match
     * returns the input untouched with no Appoint.
     */
    fun replaceAtMention(
        spannable: Spannable,
        atName: String,
        uid: Long,
        isSelf: Boolean,
        replace: Boolean
    ): Pair<Spannable, Appoint?> {
        if (TextUtils.isEmpty(atName)) return spannable to null

        var content = spannable
        val matcher = Pattern.compile(Pattern.quote(atName)).matcher(content)

        if (!matcher.find()) return content to null

        val start = matcher.start()
        val end = matcher.end()

        val (replacedText, replacedName) = replaceNameInRange(content, start, end, uid, replace)

        // An Appoint is produced only when replaceNameInRange reports a non-empty name.
        val appoint = if (replacedName.isNotEmpty()) {
            Appoint(replacedName, uid, false)
        } else null

        // 是自己或内容有变化时才生成新的 SpannableStringBuilder
        content = if (isSelf || replacedText != content) {
            SpannableStringBuilder(replacedText)
        } else {
            content
        }

        return content to appoint
    }


    /**
     * 一些特殊情况处理后 标记可点击的位置后 给结果
     * */
    fun buildRemindResult(
        spannable: Spannable,
        @ColorInt atColor: Int,
        appoints: List<Appoint>? = null
    ): RemindResult {
        // With no mention entries the text is returned as is, and hasRemind is false.
        if (appoints.isNullOrEmpty()) {
            return RemindResult(spannable, false, emptyList())
        }

        val remain = appoints.toMutableList()
        // A uid of -1 marks a mention of everyone. When such an entry exists, only the @All branch
        // runs and the per-user loop is skipped entirely.
        val needRemindEmpty = remain.find { it.uid == -1L }
        var containsSelf = false
        var newSpan = spannable
        val mentionedAppoints = mutableListOf<Appoint>()
        if (needRemindEmpty != null) {
            val atAllText = formatAtTag(StringUtils.getString(R.string.appoint_all))
            val (replaced, result) = replaceAtMention(newSpan, atAllText, -1, true, false)
            newSpan = replaced
            // Mentioning everyone always counts as reminding the current user, even if the @All
            // tag is not found in the text.
            containsSelf = true
            result?.let { mentionedAppoints += it }
        } else {
            for (appoint in remain) {
                val atText = "@${appoint.name}"
                val (replaced, result) = replaceAtMention(
                    newSpan,
                    atText,
                    appoint.uid,
                    isSelf(appoint.uid),
                    !appoint.anonymous
                )
                newSpan = replaced
                result?.let { mentionedAppoints += it }
                // containsSelf depends only on the entry list, not on whether the name occurs in
                // the text.
                if (isSelf(appoint.uid)) {
                    containsSelf = true
                }
            }
        }

        val clickableSpans = mutableListOf<RemindClickableSpan>()

        // The search here uses the bare name without '@'. @All and self mentions get the rounded
        // highlight, and only the self mention also gets a clickable span. Other users get a
        // clickable span coloured atColor.
        if (mentionedAppoints.isNotEmpty()) {
            for (appoint in mentionedAppoints) {
                val pattern = Pattern.compile(Pattern.quote(appoint.name))
                val m = pattern.matcher(newSpan)
                if (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    val span = if (-1L == appoint.uid || isSelf(appoint.uid)) {
                        applyRoundedSpan(newSpan, atColor, start, end)
                        if (isSelf(appoint.uid)) {
                            RemindClickableSpan(
                                NotificationUser(
                                    appoint.uid,
                                    appoint.name,
                                    appoint.name
                                ), atColor
                            )
                        } else null
                    } else {
                        RemindClickableSpan(
                            NotificationUser(
                                appoint.uid,
                                appoint.name,
                                appoint.name
                            ), atColor
                        )
                    }
                    remain.find { it.uid == appoint.uid }?.let { remain.remove(it) }
                    span?.let {
                        // setSpan mutates newSpan in place; if no step produced a new builder,
                        // this is the caller's own Spannable.
                        newSpan.setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        addUniqueSpan(clickableSpans, it)
                    }
                }
            }
        }

        // 再按传入的全部 appoints 在当前文本中匹配一次
        for (appoint in appoints) {
            val atText = if (appoint.uid == -1L) "@All " else "@${appoint.name}"
            val pattern = Pattern.compile(Pattern.quote(atText))
            val m = pattern.matcher(newSpan)
            if (m.find()) {
                val start = m.start()
                val end = m.end()
                val span = if (-1L == appoint.uid || isSelf(appoint.uid)) {
                    applyRoundedSpan(newSpan, atColor, start, end)
                    if (isSelf(appoint.uid)) {
                        RemindClickableSpan(
                            NotificationUser(
                                appoint.uid,
                                atText,
                                atText
                            ), atColor
                        )
                    } else null
                } else {
                    RemindClickableSpan(
                        NotificationUser(
                            appoint.uid,
                            atText,
                            atText
                        ), atColor
                    )
                }
                span?.let {
                    newSpan.setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    addUniqueSpan(clickableSpans, it)
                }
            }
        }

        return RemindResult(newSpan, containsSelf, clickableSpans)
    }


    fun replaceNameInRange(
        spannable: Spannable,
        start: Int,
        end: Int,
        uid: Long,
        replaceName: Boolean
    ): Pair<CharSequence, String> {
        var name = ""
        var content: CharSequence = spannable

        fun result(): Pair<CharSequence, String> = Pair(content, name)

        return result()
    }

    /**
     * The Annotation keyed "rounded" marks the range for whatever rendering code looks up
     * Annotation spans. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the highlight.
     */
    fun applyRoundedSpan(builder: Spannable, @ColorInt textColor: Int, start: Int, end: Int) {
        builder.setSpan(Annotation("rounded", "rounded"), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Each entry becomes one IdNameGroup in the meta ats list, in input order. Null or empty
     * appoints yields meta with no ats. The meta is serialized into mm and the raw content bytes
     * are copied into mc.
     */
    fun buildMessageContent(msgContent: ByteArray, appoints: List<Appoint>? = null): PbjhMsg.MsgMessageContent.Builder {
        val metaBuilder = PbjhMeta.MsgMetaInfo.newBuilder()
        if (!appoints.isNullOrEmpty()) {
            for (appoint in appoints) {
                metaBuilder.addAts(
                    PbjhTypes.IdNameGroup.newBuilder()
                        .setId(appoint.uid)
                        .setName(appoint.name)
                        .setAnonymous(appoint.anonymous)
                )
            }
        }
        return PbjhMsg.MsgMessageContent.newBuilder()
            .setOs(18) // OS_ANDROID_VALUE
            .setMm(metaBuilder.build().toByteString())
            .setMc(ByteString.copyFrom(msgContent))
            .setMt(18) // MT_JH_VALUE
    }

    fun buildVoiceContent(url: String, duration: Int): PbjhMsg.MsgContentJh {
        val voice = PbjhMsg.MsgContentJhVoice.newBuilder()
            .setDuration(duration)
            .setUrl(url)
            .build()

        // The sender role comes from UserConfig at the time of the call, not from a parameter.
        return PbjhMsg.MsgContentJh.newBuilder()
            .setMt(PbjhMsg.MsgContentJhMts.MCJM_Voice)
            .setVoice(voice)
            .setRole(UserConfig.getMcJhRole())
            .build()
    }

    /**
     * extra stays null unless the JSON parse of roleInfo.ext inside tryQuietly completes and
     * assigns it; name and avatar are copied straight from the role.
     */
    fun coverToUserInfo(roleInfo: PbjhUser.RoleInfo): UserInfo {
        var extra: NmsgExt? = null
        tryQuietly {
            extra = GsonUtils.fromJson(roleInfo.ext, NmsgExt::class.java)
        }
        return UserInfo(
            name = roleInfo.name,
            avatar = roleInfo.avatar,
            ext = extra
        )
    }
}
