/*
 * Shows a modal confirmation for forwarding messages: a six-column grid of recipient avatars, a
 * message count and a remark input. showForwardMessages copies the given lists into internal lists
 * that the adapter reads directly, stores the callback, shows the dialog, and then either closes
 * it at once when either list is empty or calls prepare to refresh the grid, count text and
 * keyboard. Send reads the trimmed remark, closes the dialog through _dismissDialog (keyboard
 * hidden, lists cleared) and then passes the remark to the callback. initView configures the
 * window and grid and wires the button and layout events.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.databinding.DialogForwardMessageLayoutBinding
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.adapter.SimpleViewHolder
import com.dorlarix.basic.view.components.SquareImageFilterView
import com.dorlarix.basic.view.components.decoration.GridSpaceItemDecoration
import com.dorlarix.basic.view.dialog.BaseDialog

/**
 * 转发消息弹窗
 */
class ForwardMessageDialog(context: Context) :
    BaseDialog<DialogForwardMessageLayoutBinding>(context) {

    /**
     * Replaced on each showForwardMessages call and not cleared on dismiss; it receives the
     * trimmed remark text.
     */
    private var callback: ((String) -> Unit)? = null
    /**
     * The adapter keeps a reference to this same list, so clear and addAll here change what the
     * grid shows; prepare then calls notifyDataSetChanged.
     */
    private val forwardList by lazy { mutableListOf<SelectedUser>() }
    private val messageList by lazy { mutableListOf<MessageContent>() }

    private val adapter by lazy {
        Adapter(context, forwardList)
    }

    /**
     * Order: drop focus and hide the keyboard (errors there are only logged), dismiss, then empty
     * both lists.
     */
    private fun _dismissDialog() {
        tryLogOnly {
            binding.inputMessage.clearFocus()
            KeyboardUtils.hideSoftInput(binding.inputMessage)
        }
        dismiss()
        forwardList.clear()
        messageList.clear()
    }

    private fun initEvent() {
        binding.btnCancel.singleClick {
            _dismissDialog()
        }
        binding.btnSend.singleClick {
            // The remark is read before _dismissDialog runs; null text becomes an empty string.
            val remark = binding.inputMessage.text?.toString()?.trim() ?: ""
            _dismissDialog()
            callback?.invoke(remark)
        }
        // One-shot listener: it removes itself after the first layout and caps the grid at 200dp,
        // so a 260dp grid becomes 200dp tall while a 150dp one keeps its size.
        binding.userList.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.userList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (binding.userList.height > UiUtil.dpIntToPx(200)) {
                        val layoutParams = binding.userList.layoutParams
                        layoutParams?.let {
                            it.height = UiUtil.dpIntToPx(200)
                            binding.userList.layoutParams = it
                        }
                    }
                }
            })
    }

    /**
     * The count shown is the number of messages, not the number of recipients.
     */
    private fun prepare() {
        // 数据初始化
        adapter.notifyDataSetChanged()
        // 初始化dialog的内容样式表现
        binding.contentText.text = UiUtil.getFormattedString(
            R.string.forward_message_count,
            messageList.count()
        )
        binding.inputMessage.setText("")
        // Focus and the keyboard request are posted so they run after the current show has been
        // handled, since the window starts with the keyboard hidden.
        binding.inputMessage.post {
            tryLogOnly {
                binding.inputMessage.requestFocus()
                KeyboardUtils.showSoftInput(binding.inputMessage)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val padding = UiUtil.dpToPx(30.0f)
        window?.decorView?.setPadding(padding, 0, padding, 0)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.inputMessage.clearFocus()
        // Back press and outside touches don't close the dialog; only the two buttons do, and both
        // go through _dismissDialog.
        setCancelable(false)
        // Six columns, matching the span count given to the spacing decoration.
        binding.userList.layoutManager = GridLayoutManager(context, 6)
        binding.userList.addItemDecoration(GridSpaceItemDecoration(6, UiUtil.dpToPx(10.0f), true))
        binding.userList.adapter = adapter
        initEvent()
    }

    /**
     * Both lists must be non-empty: the dialog is shown first, so an empty list makes it appear
     * and close at once without invoking the callback.
     */
    fun showForwardMessages(
        forwardList: List<SelectedUser>,
        messageList: List<MessageContent>,
        callback: (String) -> Unit
    ) {
        this.forwardList.clear()
        this.messageList.clear()
        this.forwardList.addAll(forwardList)
        this.messageList.addAll(messageList)
        this.callback = callback
        super.show()
        if (forwardList.isEmpty() || messageList.isEmpty()) {
            _dismissDialog()
            return
        }
        prepare()
    }

    override fun createBinding(): DialogForwardMessageLayoutBinding {
        return DialogForwardMessageLayoutBinding.inflate(layoutInflater)
    }

    /**
     * 显示被转发对象的头像列表
     */
    private class Adapter(
        private val context: Context,
        private val forwardList: List<SelectedUser>
    ) :
        RecyclerView.Adapter<SimpleViewHolder>() {

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            // Out-of-range positions leave the cell as it is instead of throwing.
            if (!forwardList.isIndexValidFor(position)) return
            val item = forwardList[position]
            val iv = holder.itemView as ImageFilterView
            // A group chat is checked first and loads a group avatar, the user's own id gets a
            // fixed image, and anyone else gets an avatar loaded from avatar, nickname and id.
            with(ConversationHelper) {
                when {
                    isGroupChat(item.type) -> {
                        SimpleUtils.loadGroupAvatar(context, item.id, iv, item.avatar, item.showName, true)
                    }

                    isSelf(item.id) -> {
                        iv.setImageResource(R.mipmap.img_battra)
                    }

                    else -> {
                        SimpleUtils.loadAvatar(
                            context,
                            item.avatar,
                            item.nickname,
                            iv,
                            item.id
                        )
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            // Square image with 5dp rounded corners; its width fills the grid cell.
            val iv = SquareImageFilterView(context)
            iv.setRound(UiUtil.dpToPx(5.0f).toFloat())
            iv.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return SimpleViewHolder(iv)
        }

        override fun getItemCount(): Int {
            return forwardList.size
        }
    }
}
