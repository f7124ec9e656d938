/*
 * Shows a non-cancelable dialog that previews the chosen forward targets as avatars in a
 * six-column grid, shows a message count, and takes an optional note to send with them. Callers
 * use showWithData, which copies both lists, stores the callback and shows the dialog. The adapter
 * reads the same forwardList instance the dialog fills and clears. Pressing send reads the trimmed
 * note, dismisses the dialog (clearing both lists) and passes only the note to the callback.
 * Pressing cancel dismisses without calling it.
 */
package com.calnevio.conversation.conversation.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.ext.click
import com.calnevio.base.ext.isValidIndex
import com.calnevio.base.ext.safeRun
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.ImageLoader
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.view.adapter.BaseViewHolder2
import com.calnevio.base.view.components.SquareImageFilterView
import com.calnevio.base.view.components.decoration.GridSpaceDecoration
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.ForwardItem
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.android.synthetic.main.dialog_forward_message_layout.*

class ForwardMessageDialog(context: Context) : BaseDialog(context) {
    // The adapter holds this same ArrayList instance, so clearing or refilling it here changes
    // what the grid shows once it is notified.
    private val forwardList by lazy { ArrayList<ForwardItem>() }
    private val messageList by lazy { ArrayList<MessageContent>() }
    private val adapter by lazy { ForwardAdapter(context, forwardList) }

    // The callback is not cleared on dismiss; each showWithData call replaces it.
    private var callback: ((String) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_forward_message_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        val padding = ResourceUtils.dpToPx(30f)
        window?.decorView?.setPadding(padding,0,padding,0)
        // Back presses and outside taps do not close the dialog, so only the two buttons dismiss
        // it.
        setCancelable(false)
        userList.layoutManager = GridLayoutManager(context, 6)
        userList.addItemDecoration(GridSpaceDecoration(6, ResourceUtils.dpToPx(10f), true))
        userList.adapter = adapter
        bindButtons()
    }

    private fun bindButtons() {
        btnCancel.click {
            dismissFromListener()
        }

        btnSend.click {
            // The text is read before dismissing; null text becomes an empty string, so the
            // callback always gets a non-null value, possibly empty.
            val msg = inputMessage.text?.toString()?.trim() ?: ""
            dismissFromListener()

            callback?.invoke(msg)
        }
    }

    // Hides the keyboard, dismisses the dialog and drops the pending data
    private fun dismissFromListener() {
        safeRun {
            inputMessage.clearFocus()
            KeyboardUtils.hideSoftInput(inputMessage)
        }
        // The lists are cleared after dismiss, so the grid data is gone by the time the send
        // callback runs.
        dismiss()
        forwardList.clear()
        messageList.clear()
    }

    // The lists are copied, so clearing them on dismiss never touches the caller's lists.
    fun showWithData(forwardList: List<ForwardItem>, messageList: List<MessageContent>, callback: (String) -> Unit) {
        this.forwardList.clear()
        this.messageList.clear()
        this.forwardList.addAll(forwardList)
        this.messageList.addAll(messageList)
        this.callback = callback
        super.show()
        // The dialog is shown before this check, so with either list empty it opens and closes at
        // once and the callback is never invoked.
        if (forwardList.isEmpty() || messageList.isEmpty()) {
            dismissFromListener()
        } else {
            refreshContent()
        }
    }

    private fun refreshContent() {
        // 刷新数据
        adapter.notifyDataSetChanged()

        // 刷新内容
        tvContent.text =
            ResourceUtils.getFormattedString(R.string.forward_message_count, messageList.size)

        inputMessage.setText("")
        // Posting delays the focus request and keyboard until the input view has been attached and
        // laid out.
        inputMessage.post {
            safeRun {
                inputMessage.requestFocus()
                KeyboardUtils.showSoftInput(inputMessage)
            }
        }
    }

    private class ForwardAdapter(private val context: Context, private val forwardList: List<ForwardItem>) :
        RecyclerView.Adapter<BaseViewHolder2>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
            val view = SquareImageFilterView(context)
            view.setRound(ResourceUtils.dpToPx(5f))
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each cell fills its
            // grid column.
            view.layoutParams = RecyclerView.LayoutParams(-1, -2)
            return BaseViewHolder2(view)
        }

        override fun getItemCount(): Int {
            return forwardList.size
        }

        override fun onBindViewHolder(holder: BaseViewHolder2, position: Int) {
            // This guards against a position outside the list, since the list can be cleared while
            // the grid is still showing.
            if (!isValidIndex(forwardList, position)) {
                return
            }

            val item = forwardList[position]
            val imageView = holder.itemView as ImageFilterView

            // The checks run in order: group chats get the group avatar, then the special account
            // gets a fixed image, and every other target gets a user avatar.
            when {
                ConversationHelper.isGroupChat(item.type) -> {
                    ImageLoader.loadGroupAvatar(context, item.targetId, imageView, item.avatar, item.groupName, true)
                }
                ConversationHelper.isBattraAccount(item.targetId) -> {
                    imageView.setImageResource(R.mipmap.img_battra)
                }
                else -> {
                    ImageLoader.loadAvatar(
                        context,
                        item.avatar,
                        item.name,
                        imageView,
                        item.targetId,
                    )
                }
            }
        }
    }
}
