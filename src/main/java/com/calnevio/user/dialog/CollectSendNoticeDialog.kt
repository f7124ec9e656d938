/*
 * Confirmation dialog shown before sending a message to a chosen user or group. It shows the
 * target's avatar and name, a shortened preview of the message, and a text input. initView fills
 * these views and then wires the buttons through bindClicks. Send passes the trimmed input to
 * onSend and then closes the dialog. Cancel only closes it.
 */
package com.calnevio.user.dialog

import android.content.Context
import android.os.Bundle
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.databinding.DialogCollectNoticeBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.dialog.BaseDialog

class CollectSendNoticeDialog(
    context: Context,
    private val user: SelectedUser,
    private val msgContent: MessageContent,
    private val onSend: (String) -> Unit
) : BaseDialog<DialogCollectNoticeBinding>(context) {

    override fun createBinding(): DialogCollectNoticeBinding =
        DialogCollectNoticeBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // isPrivateChat on user.type picks the avatar loader. Private chats use loadUserAvatar,
        // and every other type uses loadGroupAvatar, which takes its arguments in a different
        // order.
        if (ConversationHelper.isPrivateChat(user.type)) {
            SimpleUtils.loadUserAvatar(
                context,
                user.avatar,
                user.showName,
                binding.ivAvatar,
                user.id
            )
        } else {
            SimpleUtils.loadGroupAvatar(
                context,
                user.id,
                binding.ivAvatar,
                user.avatar,
                user.showName,
                true
            )
        }
        binding.tvName.text = user.showName

        // The preview comes from truncateByType, using the message type and text with false as the
        // last argument, rather than from the raw text.
        binding.tvContent.text = ConversationHelper.truncateByType(
            msgContent.type,
            msgContent.textMsgContent,
            false
        )



        bindClicks()
    }

    private fun bindClicks() {

        binding.btnCancel.forbidAccessibility().singleClick {
            dismiss()
        }

        binding.btnSend.forbidAccessibility().singleClick {
            // Because the input is trimmed, whitespace-only input reaches onSend as an empty
            // string. onSend runs before the dialog is dismissed.
            onSend.invoke(binding.inputMessage.text.toString().trim())
            dismiss()
        }
    }
}
