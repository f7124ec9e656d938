/*
 * Binds message rows in a BaseQuickAdapter list: each row shows the sender's avatar and name, the
 * message time, and text taken from the shared content's meta, whose phone numbers, URLs and email
 * addresses open dialogs or a web page when tapped. Avatar taps are passed out through
 * avatarClickListener with the sender's uid. Dialogs opened from link taps are held in
 * adapter-wide weak references, so only the latest dialog of each kind is tracked across all rows.
 * onViewRecycled drops those references; it overrides nothing, so the owner must call it.
 */
package com.calnevio.conversation.conversation.adapter

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.ConversationLinkTextView
import com.calnevio.conversation.view.components.LinkTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.view.dialog.MenuDialog
import java.lang.ref.WeakReference

class GroupHornAdapter : BaseQuickAdapter<MessagePayload, BaseViewHolder>(R.layout.item_group_horn) {

    /**
     * These fields are shared by every row and overwritten on each matching tap; the weak
     * reference does not keep the dialog alive, so get() can return null once it is collected.
     */
    private var emailDialog: WeakReference<MenuDialog>? = null
    private var phoneDialog: WeakReference<MenuDialog>? = null
    private var numberDialog: WeakReference<MenuDialog>? = null

    /**
     * Set by the owner; while it is null, avatar taps do nothing.
     */
    var avatarClickListener: ((uid: Long) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MessagePayload) {
        val imgHead = holder.getView<RoundedImageView>(R.id.imgHead)
        val tvName = holder.getView<PrettyVipNameView>(R.id.tvNames)
        item.message.user?.let { userInfo ->
            SimpleUtils.loadUserAvatar(context, userInfo.avatar, userInfo.showName, imgHead, userInfo.uid)
            tvName.bindData(userInfo.showName, 0L, 0L)
        }
        imgHead.forbidAccessibility()
        imgHead.singleClick {
            // The user is read at click time, so a row whose message has no user ignores the tap.
            val userInfo = item.message.user ?: return@singleClick
            avatarClickListener?.invoke(userInfo.uid)
        }
        holder.setText(R.id.tvTimes, DateUtil.formatMessageTime(item.message.time))
        // Without share content or its meta, the row stops here with empty content text, and no
        // link listener is set for this item.
        val tvContent = holder.getView<ConversationLinkTextView>(R.id.tvContent)
        // Cleared before the early returns below so that a reused holder never keeps showing the
        // previous item's text.
        tvContent.text = ""
        val content = item.message.shareContent ?: return
        val meta = content.meta ?: return
        val contentStr = String(meta)
        tvContent.text = contentStr

        // The listener is set on every bind that reaches here, and each handler ignores a null or
        // empty link value.
        tvContent.setOnLinkClickListener(object : LinkTextView.OnLinkClickListener {

            override fun onPhoneClick(contactNumber: String?) {
                if (contactNumber.isNullOrEmpty()) return
                phoneDialog = WeakReference(DialogUtils.createTelLinkDialog(context, contactNumber))
                phoneDialog?.get()?.show()
            }

            override fun onUrlClick(what: String?) {
                if (what.isNullOrEmpty()) return
                ArouterUtils.openWebPage(what)
            }

            override fun onEmailClick(what: String?) {
                if (what.isNullOrEmpty()) return
                emailDialog = WeakReference(DialogUtils.createEmailLinkDialog(tvContent.context, what))
                emailDialog?.get()?.show()
            }

            override fun onNumberClick(contactNumber: String?) {
                if (contactNumber.isNullOrEmpty()) return
                numberDialog = WeakReference(DialogUtils.createTelLinkDialog(tvContent.context, contactNumber))
                numberDialog?.get()?.show()
            }
        })
    }

    fun onViewRecycled() {
        // Only the references are cleared; a dialog that is already showing is not dismissed here.
        tryLogOnly {
            phoneDialog?.clear()
            phoneDialog = null

            emailDialog?.clear()
            emailDialog = null

            numberDialog?.clear()
            numberDialog = null
        }
    }

}
