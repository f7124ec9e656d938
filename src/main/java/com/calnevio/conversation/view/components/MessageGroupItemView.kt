/*
 * Shows one message group row and forwards its taps to onEvent. bind stores the wrapper and sets
 * up edit or normal mode. In edit mode the delete and drag icons show and long press is off;
 * otherwise the icons are hidden and long press is reported. The listeners read chatGroup when
 * they fire, so a view rebound to another item reports the newest one.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.conversation.databinding.ItemViewMessageGroupBinding
import com.dorlarix.basic.bean.serialize.MessageGroupWrapper
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.im.PbChatGroup

class MessageGroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private var binding =
        ItemViewMessageGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * When null, clicks, long presses and deletes are dropped.
     */
    var onEvent: OnEvent? = null

    private lateinit var chatGroup: MessageGroupWrapper
    fun bind(item: MessageGroupWrapper) {
        chatGroup = item
        binding.ivDelete.visibility = if (item.isEdit) VISIBLE else GONE
        binding.ivDrag.visibility = if (item.isEdit) VISIBLE else GONE
        binding.name.text = chatGroup.chatGroup.name
        this@MessageGroupItemView.forbidAccessibility()
        this.setOnClickListener {

            val currentTime = System.currentTimeMillis()
            // Row taps are debounced against the last accepted tap. After one accepted at 1000 ms,
            // a tap at 1500 is dropped, and one at 1900 passes because the stored time is still
            // 1000.
            if (currentTime - this.getLastClickTime() > 800 || this is Checkable) {
                this.setLastClickTime(currentTime)
                onEvent?.onItemClick(chatGroup.chatGroup)
            }
        }
        this.setOnLongClickListener(if (item.isEdit) {
            null
        } else {
            View.OnLongClickListener { _ ->
                onEvent?.onItemLongClick(chatGroup.chatGroup)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        })

        binding.ivDelete.forbidAccessibility()
        binding.ivDelete.setOnClickListener {

            val currentTime = System.currentTimeMillis()
            // Same 800 ms debounce, timed against the delete icon's last click time instead of the
            // row's.
            if (currentTime - binding.ivDelete.getLastClickTime() > 800 || binding.ivDelete is Checkable) {
                binding.ivDelete.setLastClickTime(currentTime)
                onEvent?.onDelete(chatGroup.chatGroup)
            }
        }
    }

    /**
     * Each callback gets the ChatGroup held by the bound wrapper, not the wrapper itself.
     */
    interface OnEvent {
        fun onItemClick(group: PbChatGroup.ChatGroup)
        fun onItemLongClick(group: PbChatGroup.ChatGroup)
        fun onDelete(group: PbChatGroup.ChatGroup)
    }
}
