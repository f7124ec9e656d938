package com.calnevio.conversation.view.components.conversation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.conversation.databinding.ViewSystemNewsTitleBarBinding
import com.dorlarix.basic.utils.UiUtil

/**
 * 系统消息页的标题栏：左侧返回键带未读数，中间是名称和官方标签。
 * The unread-count listener is added on creation and removed in [release].
 */
class SystemNewsTitleBar : ConstraintLayout, MsgUnreadCountBroadcaster.MsgCountBroadcast {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    private val binding = ViewSystemNewsTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        MsgUnreadCountBroadcaster.getInstance().addMsgCountListener(this)
    }

    fun setLeftButtonClickListener(listener: () -> Unit) {
        binding.groupLeft.setOnClickListener { listener() }
    }

    /** Shows the name, and the official tag in the given theme colour when [isOfficial]. */
    fun bindTitle(name: String, @AttrRes colorAttr: Int, isOfficial: Boolean, officialText: String) {
        binding.tvTitle.text = name
        binding.icon.visibility = if (isOfficial) View.VISIBLE else View.GONE
        binding.icon.text = officialText
        binding.icon.setTextColor(UiUtil.getAttrColor(context, colorAttr))
    }

    override fun onMsgCountChanged(num: Int) {
        // Counts above 99 show as "99+"; zero or less hides the badge.
        binding.tvLeft.visibility = if (num > 0) View.VISIBLE else View.GONE
        binding.tvLeft.text = if (num > 99) "99+" else num.toString()
    }

    fun release() {
        MsgUnreadCountBroadcaster.getInstance().removeMsgCountListener(this)
    }
}
