/*
 * Maps message type codes to the view holder class and layout resources that render them, read
 * from annotations on each holder class. When the object is created, every listed holder class is
 * registered: ConversationContentType supplies its type codes, and its general, sent and received
 * layout annotations become resource ids stored in one Holder per code. Callers look up a Holder
 * with getHolder, pick its content layout with Holder.getLayoutRes, and pick the surrounding
 * bubble with getLayoutResId. Missing annotations raise one of the private
 * IllegalArgumentException subclasses.
 */
package com.calnevio.conversation.conversation.impl

import android.util.SparseArray
import androidx.annotation.LayoutRes
import com.calnevio.base.bean.MsgDirection
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.annotation.ConversationReceivedLayout
import com.calnevio.conversation.annotation.ConversationSentLayout
import com.calnevio.conversation.conversation.holder.CardMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.CircleMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.CustomerServiceAutoMsgViewHolder
import com.calnevio.conversation.conversation.holder.CustomerServiceMoreQuesViewHolder
import com.calnevio.conversation.conversation.holder.EmotionMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.FileMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.ForwardChatRecordViewHolder
import com.calnevio.conversation.conversation.holder.HornMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.ImageMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.LocationMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.conversation.holder.NotificationMessageViewHolder
import com.calnevio.conversation.conversation.holder.ShareCouponMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.ShareGameMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.ShareRpMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.SimpleNotificationMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.TextMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.UnknownMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.VideoMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.VoiceMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.VoipMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.VoteMsgHolder
import com.calnevio.conversation.conversation.holder.WelcomeMessageContentViewHolder
import com.dorlarix.basic.utils.UiUtil

object MessageViewHolderManager {

    /** The object itself, for callers that write MessageViewHolderManager.instance. */
    val instance: MessageViewHolderManager = this

    /**
     * Describes how one message type is shown: the holder class plus three layout ids, where 0
     * means that layout was not given.
     */
    class Holder(
        val holderClass: Class<out MessageContentViewHolder>,
        @LayoutRes val generalLayoutRes: Int,
        @LayoutRes val sentLayoutRes: Int,
        @LayoutRes val receivedLayoutRes: Int
    ) {

        /**
         * Chooses the content layout. If isGeneralNotification is false and a general layout
         * exists, the general layout wins. If neither sent nor received is set, general is used or
         * an exception is thrown. Otherwise a sent message takes sent, falling back to received,
         * and a received message takes received; a 0 result then falls back to general and finally
         * throws. Example: general 0, sent 0, received R, isSent true gives R.
         */
        @LayoutRes
        fun getLayoutRes(isSent: Boolean, isGeneralNotification: Boolean): Int {
            if (!isGeneralNotification && generalLayoutRes != 0) return generalLayoutRes
            if (sentLayoutRes == 0 && receivedLayoutRes == 0) {
                if (generalLayoutRes == 0) throw ResourceAnnotationException(holderClass.simpleName)
                return generalLayoutRes
            }
            return if (isSent) {
                if (sentLayoutRes != 0) sentLayoutRes else receivedLayoutRes
            } else {
                receivedLayoutRes
            }.takeIf { it != 0 }
                ?: generalLayoutRes.takeIf { it != 0 } ?: throw ResourceAnnotationException(
                    holderClass.simpleName
                )
        }

        /**
         * Compares all four fields, so the separate Holder objects built for each type code of one
         * class are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Holder) return false

            if (holderClass != other.holderClass) return false
            if (generalLayoutRes != other.generalLayoutRes) return false
            if (sentLayoutRes != other.sentLayoutRes) return false
            return receivedLayoutRes == other.receivedLayoutRes
        }

        /**
         * Combines the same four fields as equals with the usual multiply-by-31 scheme, so equal
         * Holders hash alike.
         */
        override fun hashCode(): Int {
            var result = holderClass.hashCode()
            result = 31 * result + generalLayoutRes
            result = 31 * result + sentLayoutRes
            result = 31 * result + receivedLayoutRes
            return result
        }

        override fun toString(): String =
            "Holder(holderClass=$holderClass, generalLayoutRes=$generalLayoutRes, sentLayoutRes=$sentLayoutRes, receivedLayoutRes=$receivedLayoutRes)"
    }

    /**
     * Maps each type code to its Holder. It is declared before the init block because Kotlin runs
     * object initializers in order, and the registration below needs this delegate to exist.
     */
    private val holders: SparseArray<Holder> by lazy { SparseArray<Holder>() }

    /**
     * Each call adds entries for every code the class declares. A later class claiming a code
     * already taken replaces the earlier entry, since SparseArray.put overwrites.
     */
    init {
        registerHolder(UnknownMessageContentViewHolder::class.java)
        registerHolder(TextMessageContentViewHolder::class.java)
        registerHolder(ImageMessageContentViewHolder::class.java)
        registerHolder(VideoMessageContentViewHolder::class.java)
        registerHolder(VoipMessageContentViewHolder::class.java)
        registerHolder(VoiceMessageContentViewHolder::class.java)
        registerHolder(CardMessageContentViewHolder::class.java)
        registerHolder(LocationMessageContentViewHolder::class.java)
        registerHolder(FileMessageContentViewHolder::class.java)
        registerHolder(SimpleNotificationMessageContentViewHolder::class.java)
        registerHolder(WelcomeMessageContentViewHolder::class.java)
        registerHolder(EmotionMessageContentViewHolder::class.java)
        registerHolder(ShareCouponMessageContentViewHolder::class.java)
        registerHolder(HornMessageContentViewHolder::class.java)
        registerHolder(CustomerServiceAutoMsgViewHolder::class.java)
        registerHolder(CustomerServiceMoreQuesViewHolder::class.java)
        registerHolder(ForwardChatRecordViewHolder::class.java)
        registerHolder(ShareGameMessageContentViewHolder::class.java)
        registerHolder(CircleMessageContentViewHolder::class.java)
        registerHolder(ShareRpMessageContentViewHolder::class.java)
        registerHolder(VoteMsgHolder::class.java)
    }

    private fun createHolder(
        viewHolderClass: Class<out MessageContentViewHolder>, generalContent: ConversationGeneralLayout?,
        sentContent: ConversationSentLayout?,
        receivedContent: ConversationReceivedLayout?
    ): Holder {
        return Holder(
            viewHolderClass, resolveLayoutRes(generalContent?.layoutName),
            resolveLayoutRes(sentContent?.layoutName),
            resolveLayoutRes(receivedContent?.layoutName)
        )
    }

    /**
     * A null or empty name yields 0, which Holder treats as no layout; otherwise the id is looked
     * up by layout name through UiUtil.
     */
    private fun resolveLayoutRes(layoutName: String?): Int {
        return if (layoutName.isNullOrEmpty()) {
            0
        } else
            UiUtil.instance.getLayoutId(UiUtil.instance.getAppContext(), layoutName)
    }

    /**
     * Stores a Holder under each type code declared by one holder class. A missing
     * ConversationContentType throws ContentAnnotationException, and an empty type list throws
     * TypeParamsException. If none of the three layout annotations is present, it throws
     * ResourceAnnotationException. Annotations with empty names still pass here but can leave all
     * ids at 0, which getLayoutRes reports by throwing.
     */
    private fun registerHolder(viewHolderClass: Class<out MessageContentViewHolder>) {
        viewHolderClass.getAnnotation(ConversationContentType::class.java)?.let { content ->
            if (content.msgTypes.isEmpty()) throw TypeParamsException(viewHolderClass.simpleName)

            val generalContent =
                viewHolderClass.getAnnotation(ConversationGeneralLayout::class.java)
            val sentContent = viewHolderClass.getAnnotation(ConversationSentLayout::class.java)
            val receivedContent =
                viewHolderClass.getAnnotation(ConversationReceivedLayout::class.java)

            if (generalContent == null && sentContent == null && receivedContent == null)
                throw ResourceAnnotationException(viewHolderClass.simpleName)

            // A fresh Holder is built per type code, so the layout-name lookup runs once for each
            // code.
            content.msgTypes.forEach { type ->
                val holder =
                    createHolder(viewHolderClass, generalContent, sentContent, receivedContent)
                holders.put(type, holder)
            }
        } ?: throw ContentAnnotationException(viewHolderClass.simpleName)
    }

    /**
     * Returns the Holder for a code, falling back to the entry under 60000. If that entry is
     * absent too, the unknown holder class is registered again and its entry returned.
     */
    fun getHolder(type: Int): Holder {
        // 60000 is the unknown message type, used as the fallback holder
        return holders[type] ?: holders[60000] ?: run {
            registerHolder(UnknownMessageContentViewHolder::class.java)
            return holders[60000]
        }
    }

    @LayoutRes
    fun getLayoutResId(holder: Holder, direction: Int): Int =
        when {
            // Any subclass of NotificationMessageViewHolder gets the notification bubble
            // regardless of direction. Otherwise direction is compared with the ordinal of
            // MsgDirection.SENT, and every other value gets the received bubble.
            NotificationMessageViewHolder::class.java.isAssignableFrom(holder.holderClass) -> R.layout.component_conversation_bubble_notification
            direction == MsgDirection.SENT.ordinal -> R.layout.component_conversation_bubble_sent
            else -> R.layout.component_conversation_bubble_received
        }

    private class ContentAnnotationException(holderName: String) :
        IllegalArgumentException("Message content ViewHolder($holderName) must has ConversationContentType annotation.")

    private class TypeParamsException(holderName: String) :
        IllegalArgumentException("Message content ViewHolder($holderName) should be at least one MsgType.")

    private class ResourceAnnotationException(holderName: String) :
        IllegalArgumentException("Message content ViewHolder($holderName) must has LayoutResource annotation.")
}
