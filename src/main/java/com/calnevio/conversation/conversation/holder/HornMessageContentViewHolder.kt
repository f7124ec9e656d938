/*
 * Displays horn messages (type 4097), with separate layouts for sent and received bubbles.
 * initViews looks up the description and content views and registers the holder as the content
 * view's link-click listener, so it must run before bind. bind decodes the share-content metadata
 * bytes into the content text and re-anchors the bubble through its constraint layout params.
 * Phone, number and email taps open menu dialogs that are held only through weak references, and
 * recycle clears those references when the holder is reused.
 */
package com.calnevio.conversation.conversation.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationReceivedLayout
import com.calnevio.conversation.annotation.ConversationSentLayout
import com.calnevio.conversation.view.components.ConversationContentTextView
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.calnevio.conversation.view.components.LinkTextView
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.MenuDialog
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

@ConversationSentLayout(layoutName = "holder_horn_message_content_send_layout")
@ConversationReceivedLayout(layoutName = "holder_horn_message_content_received_layout")
@ConversationContentType(msgTypes = [4097])
@ConversationClickable(clickable = true, longClickable = true)
class HornMessageContentViewHolder(glideManager: RequestManager,
                                   itemView: View,
                                   coroutineScope: CoroutineScope) :
        NormalMessageViewHolder(glideManager, itemView, coroutineScope), LinkTextView.OnLinkClickListener {
    private val holderScope: CoroutineScope = coroutineScope

    lateinit var contentTextView: ConversationContentTextView
    private lateinit var descriptionTextView: ConversationFontSizeTextView
    /**
     * The 5dp margin is converted to pixels once per holder on first use, then reused on every
     * bind.
     */
    private val timeMarginBottomSize by lazy {
        UiUtil.dpToPx(5F)
    }

    /**
     * Weak references let each dialog be garbage-collected once nothing else holds it; the holder
     * only keeps a way to reach it while it is alive.
     */
    private var emailDialog: WeakReference<MenuDialog>? = null
    private var phoneDialog: WeakReference<MenuDialog>? = null
    private var numberDialog: WeakReference<MenuDialog>? = null

    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        descriptionTextView = itemView.findViewById(R.id.tvDescription)
        contentTextView = itemView.findViewById(R.id.tvContent)
        contentTextView.setOnLinkClickListener(this)
    }

    override fun bind(messagePayload: MessagePayload, position: Int, tags: MutableList<Any>) {
        super.bind(messagePayload, position, tags)
        // The rest of bind runs only when the base class's decrypt-visibility check returns true;
        // otherwise the text and layout are left as they are.
        if (!updateDecryptVisibility()) {
            return
        }
        // bindActive from the base class is a second gate; when it is false, nothing below is
        // applied.
        if (!bindActive) {
            return
        }
        // If shareContent or its meta bytes are null, neither text view is updated on this bind.
        val shareContent = messagePayload.message.shareContent
        shareContent?.let {
            it.meta?.let { bytes ->
                val decodeToString = bytes.decodeToString()
                // decodeToString above reads the bytes as UTF-8, so the content is the raw
                // metadata text, with a fixed horn label above it.
                descriptionTextView.text = UiUtil.getString2(R.string.message_type_horn)
                contentTextView.text = decodeToString
                // Pin the bubble's bottom to the anchor view instead of stacking it below
                val layoutParams = popView.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // -1 is ConstraintLayout's UNSET value, which clears the top-to-bottom
                    // constraint before the bottom one is added.
                    layoutParams.topToBottom = -1
                    layoutParams.bottomToBottom = R.id.anchorView
                    layoutParams.bottomMargin = timeMarginBottomSize
                    // Assigning the params back is what makes the view request a new layout with
                    // the changed constraints.
                    popView.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Clearing and nulling the three references drops the holder's links to dialogs from the
     * previous bind; tryLogOnly keeps any exception here from escaping recycle.
     */
    override fun recycle() {
        super.recycle()
        tryLogOnly {
            phoneDialog?.clear()
            phoneDialog = null
            emailDialog?.clear()
            emailDialog = null
            numberDialog?.clear()
            numberDialog = null
        }
    }

    /**
     * Null or empty values are ignored; otherwise a tel-link dialog is built with the content
     * view's context and shown right away.
     */
    override fun onPhoneClick(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) return
        phoneDialog = WeakReference(DialogUtils.createTelLinkDialog(contentTextView.context, phoneNumber))
        phoneDialog?.get()?.show()
    }

    override fun onUrlClick(url: String?) {
        if (url.isNullOrEmpty()) return
        ArouterUtils.openWebLink(url)
    }

    override fun onEmailClick(email: String?) {
        if (email.isNullOrEmpty()) return
        emailDialog = WeakReference(DialogUtils.createEmailLinkDialog(contentTextView.context, email))
        emailDialog?.get()?.show()
    }

    /**
     * Plain numbers use the same tel-link dialog as phone numbers but are stored in their own
     * reference.
     */
    override fun onNumberClick(number: String?) {
        if (number.isNullOrEmpty()) return
        numberDialog = WeakReference(DialogUtils.createTelLinkDialog(contentTextView.context, number))
        numberDialog?.get()?.show()
    }

}
