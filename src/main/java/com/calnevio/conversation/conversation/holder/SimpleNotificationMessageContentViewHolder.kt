/*
 * Renders notification messages of types 50001 and 50003 as one span-formatted text line whose
 * user names react to taps and long presses. bind reads the message's notification container,
 * stores its meta flag for later routing and attaches a click listener to each span user with a
 * nonzero uid. initViews routes span taps and long presses into the same helpers. A tap on a user
 * carrying score-packet bytes opens a detail screen; otherwise the chat type, the uid, encryption
 * and the stored flag pick the destination. Any dialog shown is held weakly and dismissed in
 * recycle.
 */
package com.calnevio.conversation.conversation.holder

import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.view.View
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NotificationClickSpan
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.DialogUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.view.components.ConversationClickableSpanTextView
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.view.span.IClickableSpan
import com.dorlarix.im.PbScorePacket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

@ConversationClickable(clickable = false, longClickable = false)
@ConversationContentType(msgTypes = [50001, 50003])
@ConversationGeneralLayout("holder_simple_notification_message_content_layout")
class SimpleNotificationMessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    coroutineScope: CoroutineScope
) : NotificationMessageViewHolder(glideManager, itemView, coroutineScope) {

    /**
     * Bound once in initViews; every other method assumes initViews has already run.
     */
    private lateinit var notificationView: ConversationClickableSpanTextView

    /**
     * Held weakly so this recycled holder does not keep a shown dialog alive.
     */
    private var userInfoDialog: WeakReference<Dialog?>? = null
    private var pendingDialog: WeakReference<Dialog?>? = null

    private val scope: CoroutineScope = coroutineScope

    /**
     * Re-read on every bind from the container's meta flag and reset to -1 when the flag is
     * missing, so a recycled holder never keeps a previous message's flag.
     */
    private var notificationFlag = -1

    /**
     * Resolved on first use and then cached for the life of the holder.
     */
    private val myUid: Long by lazy { ConversationHelper.getSelfUid() }

    private fun openUserProfile(uid: Long) {
        // A flag of 24 opens the user page directly; any other flag opens it in the context of
        // this conversation.
        if (24 == notificationFlag) {
            ArouterUser.jumpUserInfo(uid)
        } else {
            ArouterUtils.openUserInfoFromChat(payload.conversationId, uid)
        }
    }

    private fun showUserInfoDialog() {
        // Outside flag 26 nothing is shown. The dialog callback sends its result as a verification
        // message to this conversation.
        if (26 == notificationFlag) {
            val context = notificationView.context
            DialogUtils.createFriendVerificationDialog(context) {
                 ContactProxy.sendVerificationMsgWithCaptcha(payload.conversationId, it)
            }.let {
                userInfoDialog = WeakReference(it)
                userInfoDialog?.get()?.show()
            }
        }
    }

    private fun handleSpanLongClick(span: IClickableSpan) {
        // Long presses only act in group chats, on notification spans, and never for uid 0 or
        // below, the current user or uid 7852.
        if (!ConversationHelper.isGroupChat(payload.conversationType)) {
            return
        }
        if (span !is NotificationClickSpan) return
        val user = span.user
        if (user.uid <= 0) return
        if (user.uid == myUid) return
        if (user.uid == 7852L) {
            return
        }
        onItemEventListener?.onNotificationUserClick(
            payload, user
        )
    }

    /**
     * Always returns true, including for other span types, so the text view treats every span tap
     * as consumed.
     */
    private fun handleSpanClick(span: IClickableSpan): Boolean {
        if (span !is NotificationClickSpan) {
            return true
        }
        val user = span.user
        if (user.uid != 0L && user.uid != myUid) {
            handleUserClick(user, payload)
        }
        return true
    }

    private fun handleUserClick(
        user: NotificationUser,
        payload: MessagePayload
    ) {
        // Score-packet bytes take priority and are checked before the self check, so even the
        // current user's own entry opens the packet detail.
        user.scorePacket?.let {
            showScorePacketDetail(it)
            return
        }
        if (user.uid == myUid) return
        if (user.uid == 7852L) {
            onItemEventListener?.onMessageLongClick(payload)
        } else if (ConversationHelper.isGroupChat(payload.conversationType)) {
            // In a group, a non-positive uid or an encrypted message goes to openAllCoupon with 6
            // instead of a profile.
            if (user.uid <= 0 || payload.message.hasEncryption()) {
                ArouterUtils.openAllCoupon(
                    6,
                    payload.conversationId
                )
            } else {
                openUserProfile(user.uid)
            }
        } else {
            // Outside group chats the outcome depends only on the stored flag (see
            // showUserInfoDialog).
            showUserInfoDialog()
        }
    }

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)

        notificationView = itemView.findViewById(R.id.tvNotification)

        notificationView.setOnSpanLongClickListener {
            handleSpanLongClick(it)
        }

        notificationView.setOnSpanClickListener {
            handleSpanClick(it)
        }
    }

    override fun bind(payload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(payload, position, tags)

        val container: NotificationContainer? = payload.message.notification
        notificationFlag = container?.meta?.flag ?: -1

        val span = container?.span

        // Clears listeners left on the span by an earlier bind before new ones are attached.
        span?.resetSpanClickListener()

        if (span != null) {

            // Without users there is nothing to tap, so link movement is switched off and the text
            // stays plain.
            notificationView.movementMethod = if (span.userArray.isNullOrEmpty()) {
                null
            } else {
                LinkMovementMethod.getInstance()
            }

            notificationView.text = span.span

            // Users with uid 0 get no listener, so tapping their names does nothing.
            span.userArray?.filter {
                it.user.uid != 0L
            }?.apply {
                forEach {
                    it.setClickListener { user ->
                        handleUserSelection(payload, user)
                    }
                }
            }
        } else {
            // No span: falls back to the container's plain content, or an empty string when the
            // container is missing.
            val content = container?.content ?: ""
            notificationView.text = content
        }
    }

    private fun handleUserSelection(payload: MessagePayload, user: NotificationUser) {
        handleUserClick(user, payload)
    }

    override fun recycle() {
        super.recycle()
        // Dismissed when the holder is recycled so no dialog outlives the row it was opened from.
        pendingDialog?.get()?.dismiss()
        pendingDialog = null

        userInfoDialog?.get()?.dismiss()
        userInfoDialog = null
    }

    private fun showScorePacketDetail(bytes: ByteArray) {
        tryOrNull {
            // Parsing happens inside the launched coroutine; payload is read when the coroutine
            // runs, not when it is launched.
            scope.launch {
                val scorePacket = PbScorePacket.ScorePacketGetEvent.parseFrom(bytes) ?: return@launch
                ArouterUtils.openEnvelopeDetail(
                    scorePacket.id,
                    scorePacket.uid,
                    payload.qid
                )
            }
        }
    }

}
