/*
 * Builds the display text for group notification events and moves them to and from JSON. A
 * NotificationConvert is stored as a NotificationMeta, which is a flag plus the Gson JSON of the
 * object. toContainer later parses that JSON back into the class that MetaFlag maps the flag to.
 * From it, toContainer produces a plain string and a SpannableStringBuilder that carries one
 * NotificationClickSpan per named user. All name helpers share one masking rule: names are masked
 * when the group has member isolation on and the current user is not a cached group admin.
 */
package com.calnevio.base.bean.serialize

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.isNullOrEmptyText
import java.util.ArrayList

//序列化notification
//群主、管理员、超级管理员
internal inline fun isRootAdmin(role: Int): Boolean =
    1 == role ||
            2 == role ||
            4 == role

/**
 * Returns false when gid is not positive or the group is not in GroupCache. Otherwise it returns
 * the group's member-isolation setting, turned off when the current user's cached member bundle
 * marks them as an admin. A missing bundle leaves isolation on.
 */
internal fun isIsolate(gid: Long): Boolean {
    //群成员隔离
    var isolate = false
    if (gid <= 0) return isolate
    val table: GroupInfoTable? = GroupCache.getCached(gid)
    if (null != table) {
        isolate = table.isGroupMemberHelp()
        if (isolate) {
            //如果为管理员或者群主则不进行隔离
            val bundle: GroupMemberBundle? =
                GroupMemberCache.getFromMemoryCache(gid, ConversationHelper.getSelfUid())
            isolate = !(null != bundle && bundle.isGroupAdmin)
        }
    }
    return isolate
}

/**
 * Produces the Gson form of the whole object, flag and meta string together;
 * NotificationContainer.serialize delegates here.
 */
fun NotificationMeta.serialize():String{
    return GsonUtils.toJson(this)
}

//获取群管理员名字
internal fun getManagerName(isOwner: Boolean): String {
    return UiUtil.getString2(if (isOwner) R.string.group_owner else R.string.group_manager)
}

/**
 * Builds a plain-text label that is never masked: prefix, space, alias or name, trailing space.
 * For s = "Admin" and a user whose alias is "Kai", the result is "Admin Kai ".
 */
internal fun getManagerName(s: String, user: NotificationUser): String {
    val isolate = false
    return s + " " + user.getShowName(isolate) + " "
}

/**
 * Span form of getManagerName: it appends the prefix and a space, then the name covered by a click
 * span over its full length, then a space. The span is returned so the caller can collect it for
 * click handling.
 */
internal fun managerNameSpan(
    s: String,
    user: NotificationUser,
    builder: SpannableStringBuilder,
    isolate: Boolean = false
): NotificationClickSpan {
    builder.append(s)
    builder.append(" ")
    val name = user.getShowName(isolate)
    val span = NotificationClickSpan(user)
    val spannable = SpannableString(user.getShowName(isolate))
    spannable.setSpan(span, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.append(spannable)
    builder.append(" ")
    return span
}

/**
 * Roles 1, 2 and 4 return a localized label, so isIsolate is consulted only for other roles, where
 * the possibly masked name is shown.
 */
internal fun getMemberName(role: Int, user: NotificationUser, gid:Long): String {
    return when (role) {
        1 -> {
            UiUtil.getString2(R.string.group_owner)
        }
        2 -> {
            //管理员
            UiUtil.getString2(R.string.group_manager)
        }
        4 -> {
            //超级管理员
            UiUtil.getString2(R.string.super_administrator)
        }
        else -> user.getShowName(isIsolate(gid))
    }
}

/**
 * Returns null for the three labelled roles because their text carries no span. Any other role
 * appends a clickable, possibly masked name followed by a space.
 */
internal fun memberNameSpan(
    role: Int,
    user: NotificationUser,
    builder: SpannableStringBuilder,
    gid:Long
): NotificationClickSpan? {
    when (role) {
        1 -> {
            builder.append(UiUtil.getString2(R.string.group_owner))
        }
        2 -> {
            //管理员
            builder.append(UiUtil.getString2(R.string.group_manager))
        }
        4 -> {
            //超级管理员
            builder.append(UiUtil.getString2(R.string.super_administrator))
        }
        else -> {
            val isolate = isIsolate(gid)
            val name = user.getShowName(isolate)
            val span = NotificationClickSpan(user)
            val spannable = SpannableString(user.getShowName(isolate))
            spannable.setSpan(span, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(spannable)
            builder.append(" ")
            return span
        }
    }

    return null
}


/**
 * Appends the users separated by 、. The current user is written as you_str without a span, so the
 * returned array can be shorter than the list, or empty when the only user is self. The result is
 * null only for an empty list. Example: users A, self and C append " A、you、 C ".
 */
internal fun convertUserToSpan(
    list: List<NotificationUser>,
    builder: SpannableStringBuilder,
    gid:Long,
    color: Int = UiUtil.getColor(R.color.color_007EFA)
): Array<NotificationClickSpan>? {
    if (list.isEmpty()) return null
    // Isolation is worked out once for the whole list, not per user.
    val isolate = isIsolate(gid)
    val spanList = ArrayList<NotificationClickSpan>()
    if (list.size == 1) {
        builder.append(" ")
        val user = list.first()
        if (isSelf(user.uid)) {
            builder.append(UiUtil.getString2(R.string.you_str))
        } else {
            val name = user.getShowName(isolate)
            val span = NotificationClickSpan(user, textColor = color)
            val spannable = SpannableString(name)
            spannable.setSpan(span, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(spannable)
            spanList.add(span)
        }
        builder.append(" ")
    } else {
        val last = list.size - 1
        for (index in list.indices) {
            val user = list[index]
            if (isSelf(user.uid)) {
                builder.append(UiUtil.getString2(R.string.you_str))
            } else {
                val name = user.getShowName(isolate)
                val span = NotificationClickSpan(user, textColor = color)
                val spannable = SpannableString(name)
                spannable.setSpan(span, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" ").append(spannable)
                spanList.add(span)
            }
            if (index == last) {
                builder.append(" ")
            } else {
                builder.append("、")
            }
        }
    }
    return spanList.toTypedArray()
}

/**
 * Plain-text form of convertUserToSpan with the same separators, except that a leading space is
 * always written first. For example, two users A and B give "  A、 B ". An empty list gives "".
 */
internal fun convertUserToString(
    list: List<NotificationUser>,
    gid:Long
): String {
    if (list.isEmpty()) return ""
    val builder = StringBuilder()
    builder.append(" ")
    val isolate = isIsolate(gid)
    if (list.size == 1) {
        val user = list.first()
        if (isSelf(user.uid)) {
            builder.append(UiUtil.getString2(R.string.you_str))
        } else {
            builder.append(user.getShowName(isolate))
        }
        builder.append(" ")
    } else {
        val last = list.size - 1
        for (index in list.indices) {
            val user = list[index]
            if (isSelf(user.uid)) {
                builder.append(UiUtil.getString2(R.string.you_str))
            } else {
                builder.append(" ")
                    .append(user.getShowName(isolate))
            }
            if (index == last) {
                builder.append(" ")
            } else {
                builder.append("、")
            }
        }
    }
    return builder.toString()
}

/**
 * Maps a GSTValue setting type to its localized label; unknown types give an empty string.
 */
internal fun getSettingName(settingType: Int): String {
    return when (settingType) {
        GSTValue.JOIN_VERIFY -> UiUtil.getString2(R.string.join_verify)
        GSTValue.ANONYMOUS_CHAT -> UiUtil.getString2(R.string.anonymous_chat)
        GSTValue.ALL_SILENT -> UiUtil.getString2(R.string.forbidden_speak_all)
        GSTValue.MEMBER_ISOLATE -> UiUtil.getString2(R.string.member_protect)
        GSTValue.FINDABLE -> UiUtil.getString2(R.string.group_findable)
        GSTValue.JOIN_LEAVE_NOTICE -> UiUtil.getString2(R.string.group_join_leave_notice)
        GSTValue.ALL_AUTO_SILENT -> UiUtil.getString2(R.string.group_silent_auto)
        else -> ""
    }
}

/**
 * The flag stored here is what toConversationContent and toConversationSpan later pass to
 * MetaFlag.obtainJsonClass to choose the class the JSON is parsed back into.
 */
@WorkerThread
inline fun <reified T : NotificationConvert> create(flag: Int, meta: T): NotificationMeta {
    val json = GsonUtils.toJson(meta)
    return NotificationMeta(flag, json)
}

/**
 * Compares against ApiDelegate.getUid(); this decides which users render as you_str.
 */
internal fun isSelf(uid: Long): Boolean {
    return ApiDelegate.getUid() == uid
}

/** Receiver form of [isSelf]. */
@JvmName("isSelfUid")
internal fun Long.isSelf(): Boolean = isSelf(this)

/** Receiver form of [isIsolate]. */
@JvmName("isIsolateGid")
internal fun Long.isIsolate(): Boolean = isIsolate(this)

/**
 * Prefers the alias unless isNullOrEmptyText reports it empty, and never masks, unlike
 * NotificationUser.getShowName.
 */
internal fun getName(user: NotificationUser): String {
    return if (!user.alias.isNullOrEmptyText()) user.alias else user.name
}

/**
 * With toConversation false only the meta is kept. Otherwise the meta is parsed back twice, once
 * for the plain content and once for the span, so both come from the stored JSON.
 */
@WorkerThread
fun NotificationConvert.toContainer(toConversation:Boolean = true):NotificationContainer{
    val meta = convertMeta()
    if (!toConversation){
        return NotificationContainer(meta)
    }
    return NotificationContainer(meta,meta.toConversationContent(),meta.toConversationSpan())
}

/**
 * A container without meta serializes to an empty string.
 */
fun NotificationContainer.serialize():String{
    return meta?.serialize() ?: ""
}

/**
 * Returns an empty string when the flag has no class or when parsing or formatting throws; the
 * exception is logged, not rethrown.
 */
@WorkerThread
fun NotificationMeta.toConversationContent():String{
    val clazz = MetaFlag.obtainJsonClass(this.flag)?:return ""
    var content = ""
    try {
        val convert = GsonUtils.fromJson(meta, clazz) as NotificationConvert
        content = convert.toNotificationString()
    } catch (e: Exception) {
        LogUtil.e(e)
    }
    return content
}

/**
 * Uses the same lookup and parse as toConversationContent; null covers both an unknown flag and
 * any exception.
 */
@WorkerThread
fun NotificationMeta.toConversationSpan():NotificationSpan?{
    val clazz = MetaFlag.obtainJsonClass(this.flag)?:return null
    var span: NotificationSpan? = null
    try {
        val convert = GsonUtils.fromJson(meta, clazz) as NotificationConvert
        span = convert.toNotificationSpannable()
    } catch (e: Exception) {
        LogUtil.e(e)
    }
    return span
}
