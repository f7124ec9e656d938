/*
 * Callbacks that message rows raise toward their host: selection, reply, forward, delete, long
 * press, group-note creation and comment, notification-user and media taps, in-content button
 * clicks, problem keys and votes. Members with bodies default to doing nothing, so an implementer
 * overrides only the ones it handles; the rest must be implemented. In both note methods, quote
 * defaults to null.
 */
package com.calnevio.conversation.conversation.adapter

import android.view.View
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.ProblemKey
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.dorlarix.basic.bean.serialize.MediaMeta

interface OnItemEventListener {

    fun onMessageSelect(item: MessagePayload)
    fun onCreateGroupNote(item: MessagePayload, quote: Quote? = null)
    fun onMessageReply(item: MessagePayload)
    fun onCommentGroupNote(item: MessagePayload, quote: Quote? = null)
    fun onMessageForward(payload: MessagePayload) {
    }

    /** 多选消息删除 */
    fun onMessageDelete(payload: MessagePayload) {
    }

    fun onMessageLongClick(payload: MessagePayload) {
    }

    fun onNotificationUserClick(item: MessagePayload, userInfo: NotificationUser)

    /**
     * 内容区域内的按钮/tag点击事件
     */
    fun onContentViewClick(position: Int, view: View, holder: MessageContentViewHolder)
    fun onMediaClick(position: Int, mediaMeta: MediaMeta)

    fun onProblemKeyClick(payload: MessagePayload, clickKey: ProblemKey) {

    }

    /** A vote row's "vote at once" and its details. */
    fun onVoteClick(payload: MessagePayload) {}
    fun onVoteDetailsClick(payload: MessagePayload) {}
}
