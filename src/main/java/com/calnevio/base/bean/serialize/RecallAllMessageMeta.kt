/*
 * RecallAllMessageMeta turns a recall-all-messages event into notification text.
 * toNotificationString returns it as a plain String, and toNotificationSpannable returns it as a
 * SpannableStringBuilder with clickable user names. Both methods walk the same decision: first
 * one-to-one versus group through isGroup, then whether executedUser is missing, has the same uid
 * as user or a different one, and finally level. The span path hands one-to-one chats back to
 * toNotificationString. convertMeta packs the object with the RECALL_ALL_MESSAGE flag.
 */
package com.calnevio.base.bean.serialize

import android.text.SpannableStringBuilder
import com.calnevio.base.message.notification.NotificationHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import java.io.IOException

/**
 * 撤回全部消息
 */
data class RecallAllMessageMeta(
    val gid: Long,
    val isGroup: Boolean,
    val user: NotificationUser,
    /**
     * 执行者
     * 这个字段只有群聊会用
     */
    val executedUser: NotificationUser?,
    val level: Int = 3,
    val negotiationStatus: Int = 0
) : NotificationConvert {

    /**
     * Returns the text together with a click span for each named, non-self user in it. Self users
     * are written as plain text, so they get no click target.
     */
    @Throws(IOException::class)
    override fun toNotificationSpannable(): NotificationSpan? {
        return SpannableStringBuilder().run {
            //单聊时显示系统通知
            if (!isGroup || (executedUser == null && user.uid.isSelf())) {
                append(toNotificationString())
                NotificationSpan(this@run, null)
            } else {
                // In a group with no executedUser and a user who is not self, no case matches and
                // the method returns null. toNotificationString still produces text for that same
                // case.
                when {
                    //撤回者与被撤回者身份一致
                    executedUser != null && user.uid == executedUser.uid -> {
                        // In the same-user case, level 3 puts the show-name span before the group
                        // text. Other levels use a manager-name span built from
                        // getRoleNameByCode(level).
                        if (level == 3) {
                            if (user.uid.isSelf()) {
                                append(UiUtil.instance.getString2(R.string.notify_recall_all_message_for_you2))
                                NotificationSpan(this@run, null)
                            } else {
                                val isolate = gid.isIsolate()
                                // The result of gid.isIsolate() is passed to every show-name
                                // lookup in this class.
                                val showNameSpan = user.getShowNameSpan(isolate)
                                append(showNameSpan.span).append(" ")
                                append(UiUtil.instance.getString2(R.string.notify_recall_all_message_for_group_span2))
                                NotificationSpan(this@run, arrayOf(showNameSpan.clickSpan))
                            }
                        } else {
                            if (user.uid.isSelf()) {
                                append(UiUtil.instance.getString2(R.string.notify_recall_all_message_for_you))
                                NotificationSpan(this@run, null)
                            } else {
                                // managerNameSpan receives the builder itself, and only its
                                // returned click span is kept. This branch has no separate append
                                // of the name.
                                val managerNameSpan = managerNameSpan(
                                    NotificationHelper.instance.getRoleNameByCode(level), user,
                                    this
                                )
                                append(UiUtil.instance.getString2(R.string.notify_recall_all_message_for_group_span))
                                NotificationSpan(this@run, arrayOf(managerNameSpan))
                            }
                        }
                    }

                    //不一致 管理员撤回了成员的消息
                    executedUser != null && user.uid != executedUser.uid -> {
                        // Click spans are collected in the order the names appear. For example, if
                        // user is not self and executedUser is self, the list holds one span for
                        // user, and the plain "you" text sits between the two admin strings.
                        val clickSpans = arrayListOf<NotificationClickSpan>()
                        if (user.uid.isSelf()) {
                            // Kotlin's vararg append adds the "you" string followed by an empty
                            // string, so the current user appears as plain text without a click
                            // span.
                            append(UiUtil.instance.getString2(R.string.you_str), "")
                        } else {
                            clickSpans.add(
                                managerNameSpan(
                                    NotificationHelper.instance.getRoleNameByCode(level),
                                    user, this
                                )
                            )
                        }
                        // Unlike toNotificationString, level here only supplies the role name. It
                        // does not choose between a show name and a manager name.
                        append(UiUtil.instance.getString2(R.string.notify_recall_all_message_for_group_span_admin_span_1))
                        if (executedUser.uid.isSelf()) {
                            append(UiUtil.instance.getString2(R.string.you_str), "")
                        } else {
                            executedUser.getShowNameSpan(gid.isIsolate()).also {
                                append(it.span)
                                clickSpans.add(it.clickSpan)
                            }
                        }
                        append(UiUtil.instance.getString2(R.string.notify_recall_all_message_for_group_span_admin_span_2))
                        NotificationSpan(this@run, clickSpans.toTypedArray())
                    }

                    else -> null
                }
            }
        }
    }

    /**
     * Returns one localized string. One-to-one chats branch on negotiationStatus, and groups
     * branch on whether executedUser has the same uid as user, then on level.
     */
    override fun toNotificationString(): String {
        return if (!isGroup) {
            val isSelf = user.uid.isSelf()
            //协商撤回
            when (negotiationStatus) {
                // Status 1 selects the wait-for-agreement strings and status 3 the refusal
                // strings. The default 0 and every other value fall through to the normal recall
                // text.
                1 -> {
                    //等待对方同意 发起者出现的通知
                    if (isSelf) {
                        UiUtil.instance.getString2(R.string.you_bilateral_recall_wait_agree)
                    } else {
                        UiUtil.instance.getString2(R.string.opposite_bilateral_recall_wait_agree)
                    }
                }

                3 -> {
                    //拒绝协商撤回
                    if (isSelf) {
                        // Here a self user selects opposite_refuse_bilateral_recall and any other
                        // user selects you_refuse_opposite_bilateral_recall. This pairing is the
                        // reverse of the wait branch above.
                        UiUtil.instance.getString2(R.string.opposite_refuse_bilateral_recall)
                    } else {
                        //你拒绝了对面的申请
                        UiUtil.instance.getString2(R.string.you_refuse_opposite_bilateral_recall)
                    }
                }

                else ->
                //正常
                    if (isSelf) {
                        UiUtil.instance.getString2(R.string.notify_recall_all_message_for_you)
                    } else {
                        UiUtil.instance.getString2(R.string.notify_recall_all_message_for_other)
                    }
            }
        } else {
            when {
                //撤回者与被撤回者身份一致
                executedUser != null && user.uid == executedUser.uid -> {
                    // Level 3 uses the group2 format string and other levels use the plain group
                    // format. Both are filled with getManagerName for the role returned by
                    // getRoleNameByCode(level).
                    if (level == 3) {
                        if (user.uid.isSelf()) {
                            UiUtil.instance.getString2(R.string.notify_recall_all_message_for_you2)
                        } else {
                            UiUtil.instance.getString(
                                R.string.notify_recall_all_message_for_group2,
                                getManagerName(
                                    NotificationHelper.instance.getRoleNameByCode(level),
                                    user
                                )
                            )
                        }
                    } else {
                        if (user.uid.isSelf()) {
                            UiUtil.instance.getString2(R.string.notify_recall_all_message_for_you)
                        } else {
                            UiUtil.instance.getString(
                                R.string.notify_recall_all_message_for_group,
                                getManagerName(
                                    NotificationHelper.instance.getRoleNameByCode(level),
                                    user
                                )
                            )
                        }
                    }
                }

                //不一致 管理员撤回了成员的消息
                executedUser != null && user.uid != executedUser.uid -> {
                    // Builds user's name, then a space, then the admin format string filled with
                    // executedUser's name. Either side becomes the localized "you" when that uid
                    // is self.
                    StringBuilder().run {
                        // At level 3, user is shown through getShowName. At any other level, user
                        // is shown through getManagerName with the role from
                        // getRoleNameByCode(level).
                        if (3 == level) {
                            val showName = if (user.uid.isSelf()) {
                                UiUtil.instance.getString2(R.string.you_str)
                            } else {
                                user.getShowName(gid.isIsolate())
                            }
                            append(showName).append(" ")
                            append(
                                UiUtil.instance.getString(
                                    R.string.notify_recall_all_message_for_group_span_admin,
                                    if (executedUser.uid.isSelf()) {
                                        UiUtil.instance.getString2(R.string.you_str)
                                    } else {
                                        executedUser.getShowName(gid.isIsolate())
                                    }
                                )
                            )
                        } else { //管理员*****撤回成员的消息
                            val showName = getManagerName(
                                NotificationHelper.instance.getRoleNameByCode(level),
                                user
                            )
                            append(showName).append(" ")
                            append(
                                UiUtil.instance.getString(
                                    R.string.notify_recall_all_message_for_group_span_admin,
                                    if (executedUser.uid.isSelf()) {
                                        UiUtil.instance.getString2(R.string.you_str)
                                    } else {
                                        executedUser.getShowName(gid.isIsolate())
                                    }
                                )
                            )
                        }
                        toString()
                    }
                }

                else -> {
                    // Reached only in a group with no executedUser. It reuses the non-level-3
                    // same-user text, so level 3 with a non-self user still gives
                    // notify_recall_all_message_for_group.
                    if (user.uid.isSelf()) {
                        UiUtil.instance.getString2(R.string.notify_recall_all_message_for_you)
                    } else {
                        UiUtil.instance.getString(
                            R.string.notify_recall_all_message_for_group,
                            getManagerName(
                                NotificationHelper.instance.getRoleNameByCode(level),
                                user
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Tags this object with MetaFlag.RECALL_ALL_MESSAGE through create.
     */
    override fun convertMeta(): NotificationMeta {
        return create(MetaFlag.RECALL_ALL_MESSAGE, this)
    }
}
