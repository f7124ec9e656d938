/*
 * Sorts the failed invitees of a group invite into one list per failure reason when the object is
 * built, then renders those lists as notification text. The reason is given by each entry's tag.
 * The spannable version has convertUserToSpan append the names and collect click data. The
 * plain-string version appends names from convertUserToString. Both versions follow each non-empty
 * list with a localized reason and a full-width semicolon, and convertMeta wraps the object as a
 * NotificationMeta.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.im.PbTypes

data class InviteSomebodyIntoGroupFailMeta(
    val gid: Long,
    val failList: List<PbTypes.IdTagName>? = null
) : NotificationConvert {
    /**
     * These lists are filled only in init. They are not constructor properties, so equals,
     * hashCode and copy ignore them, and copy fills them again by running init.
     */
    private val notFounds = arrayListOf<NotificationUser>()
    private val notFriends = arrayListOf<NotificationUser>()
    private val notGroupCounts = arrayListOf<NotificationUser>()
    private val rejects = arrayListOf<NotificationUser>()
    private val notVipsGrades = arrayListOf<NotificationUser>()
    private val inviteEnsures = arrayListOf<NotificationUser>()

    init {
        // A null failList leaves every list empty, so both render methods return empty text. Each
        // entry lands in at most one list, and tags are compared exactly. A tag outside 1, 2, 4,
        // 8, 16, 32 and 64, or a value such as 3, is dropped. Tags 16 and 32 share one list.
        failList?.forEach {
            when {
                // 不是好友
                it.tag == 2L -> {
                    notFriends.add(NotificationUser(it.id, it.name, it.name))
                }
                //拒绝加入群通知
                it.tag == 8L -> {
                    rejects.add(NotificationUser(it.id, it.name, it.name))
                }
                //查无此人
                it.tag == 1L -> {
                    notFounds.add(NotificationUser(it.id, it.name, it.name))
                }
                //群成员过多
                it.tag == 4L -> {
                    notGroupCounts.add(NotificationUser(it.id, it.name, it.name))
                }
                //不是vip用户或vip 等级解锁
                it.tag == 16L || it.tag == 32L -> {
                    notVipsGrades.add(NotificationUser(it.id, it.name, it.name))
                }
                //邀请确认，邀请的用户是白名单用户，需要向用户发送邀请
                it.tag == 64L -> {
                    inviteEnsures.add(NotificationUser(it.id, it.name, it.name))
                }
            }
        }
    }

    /**
     * Sections come out in this order: not friends, not found, member limit, refused, VIP limit,
     * invite confirmation. Empty lists add nothing, and a null result from convertUserToSpan adds
     * no click data but still adds the reason text.
     */
    override fun toNotificationSpannable(): NotificationSpan {
        val span = SpannableStringBuilder()
        val infos = arrayListOf<NotificationClickSpan>()
        if (notFriends.isNotEmpty()) {
            convertUserToSpan(notFriends, span, 0L)?.let {
                infos.addAll(it)
            }
            span.append(UiUtil.instance.getString2(R.string.not_your_friend_only) + "；")
        }
        if (notFounds.isNotEmpty()) {
            convertUserToSpan(notFounds, span, 0L)?.let {
                infos.addAll(it)
            }
            span.append(UiUtil.instance.getString2(R.string.user_not_find) + "；")
        }
        if (notGroupCounts.isNotEmpty()) {
            convertUserToSpan(notGroupCounts, span, 0L)?.let {
                infos.addAll(it)
            }
            span.append(UiUtil.instance.getString2(R.string.pull_group_member_limit) + "；")
        }
        if (rejects.isNotEmpty()) {
            convertUserToSpan(rejects, span, 0L)?.let {
                infos.addAll(it)
            }
            span.append(UiUtil.instance.getString2(R.string.notification_refuse_group_invite) + "；")
        }
        if (notVipsGrades.isNotEmpty()) {
            convertUserToSpan(notVipsGrades, span, 0L)?.let {
                infos.addAll(it)
            }
            span.append(UiUtil.instance.getString2(R.string.group_join_limit) + "；")
        }
        if (inviteEnsures.isNotEmpty()) {
            convertUserToSpan(inviteEnsures, span, 0L)?.let {
                infos.addAll(it)
            }
            span.append(UiUtil.instance.getString2(R.string.apply_sucess_white_user_aggre) + "；")
        }

        // The click data is gathered across sections in the same order as the text it belongs to.
        return NotificationSpan(span, infos.toTypedArray())
    }

    /**
     * This builds the same sections as the spannable version, with no click data, but the
     * not-found section comes before the not-friend section here. For example, one unknown user
     * and one refusal give the names, the not-found text, "；", the names, the refusal text, "；".
     */
    override fun toNotificationString(): String {
        var str = StringBuilder("")
        if (notFounds.isNotEmpty()) {
            str.append(convertUserToString(notFounds, 0L))
            str.append(UiUtil.instance.getString2(R.string.user_not_find) + "；")
        }
        if (notFriends.isNotEmpty()) {
            str.append(convertUserToString(notFriends, 0L))
            str.append(UiUtil.instance.getString2(R.string.not_your_friend_only) + "；")
        }
        if (notGroupCounts.isNotEmpty()) {
            str.append(convertUserToString(notGroupCounts, 0L))
            str.append(UiUtil.instance.getString2(R.string.pull_group_member_limit) + "；")
        }
        if (rejects.isNotEmpty()) {
            str.append(convertUserToString(rejects, 0L))
            str.append(UiUtil.instance.getString2(R.string.notification_refuse_group_invite) + "；")
        }
        if (notVipsGrades.isNotEmpty()) {
            str.append(convertUserToString(notVipsGrades, 0L))
            str.append(UiUtil.instance.getString2(R.string.group_join_limit) + "；")
        }
        if (inviteEnsures.isNotEmpty()) {
            str.append(convertUserToString(inviteEnsures, 0L))
            str.append(UiUtil.instance.getString2(R.string.apply_sucess_white_user_aggre) + "；")
        }
        return str.toString()
    }

    /**
     * The meta is tagged INVITE_FRIEND_INTO_GROUP_FAIL and carries this object as its content.
     */
    override fun convertMeta(): NotificationMeta = create(MetaFlag.INVITE_FRIEND_INTO_GROUP_FAIL, this)
}
