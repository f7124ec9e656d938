/*
 * A small footer shown inside a message bubble with a time label, a duration label and a
 * read-status icon. XML attributes fix at inflation whether the view belongs to the sender's own
 * side, its default text color and the read icon. The duration label and read icon start hidden;
 * callers reveal them through the setters. setRead shows the icon only for the sender's own
 * messages and not when the view is marked as the file helper. Numeric durations are turned into
 * minute and second marks, or an hour:minute:second string, by formatDuration.
 */
package com.calnevio.conversation.view.components.recorditems

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ComponentConversationBubbleExtraLayoutBinding
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.UiUtil

/**
 * 消息底部的附加View（包括消息时间、时长、阅读状态）
 *
 */
class ConversationBubbleExtraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's children to this view.
     */
    private val binding = ComponentConversationBubbleExtraLayoutBinding.inflate(LayoutInflater.from(this.context), this)
    private var readIcon: Drawable? = null
    private var isSelf = true
    private var defaultColor = UiUtil.instance.getColor(R.color.color_329E0F)
    private var fileHelper = false  // 自己的文件传输助手

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ConversationBubbleExtraView)
            // A missing roles attribute defaults to 1, so the view counts as the sender's side
            // unless told otherwise.
            isSelf = typedArray.getInt(R.styleable.ConversationBubbleExtraView_roles, 1) == 1
            defaultColor = typedArray.getColor(R.styleable.ConversationBubbleExtraView_itemColor, defaultColor)
            if (isSelf) {
                // The read icon is read only for the sender's side; the other side keeps it null.
                readIcon = typedArray.getDrawable(R.styleable.ConversationBubbleExtraView_readIcon)
            }
            typedArray.recycle()
        }
        // In both branches the icon starts hidden; only setRead can make it visible.
        if (isSelf) {
            binding.readIcon.visibility = View.GONE
            binding.readIcon.setImageDrawable(readIcon)
        } else {
            binding.readIcon.visibility = View.GONE
        }
        binding.tvDuration.visibility = View.GONE
        binding.tvTime.setTextColor(defaultColor)
        binding.tvDuration.setTextColor(defaultColor)
    }

    // voice duration in seconds, e.g. 59 -> 59″, 60 -> 1′, 80 -> 1′20”, 3661 -> 1:1:1
    private fun formatDuration(duration: Int) = when {
        duration <= 0 -> ""
        duration < 60 -> "$duration″"
        // Seconds are not zero-padded, so 65 becomes 1′5”.
        60 <= duration && duration < 3600 -> {
            val minutes = duration / 60
            val seconds = duration - minutes * 60
            if (seconds == 0) "$minutes′" else "$minutes′$seconds”"
        }
        else -> {
            val hour = duration / 3600
            val remainderSeconds = duration - hour * 3600
            "$hour:${remainderSeconds / 60}:${remainderSeconds - remainderSeconds / 60 * 60}"
        }
    }

    fun hideTime() {
        binding.tvTime.visibility = View.GONE
    }

    fun setColor(@ColorInt color: Int?) {
        // A null, 0 or -1 value falls back to the XML default color. Unlike setTextColor, this
        // also tints the read icon.
        if (color == null || color == 0 || color == -1) {
            binding.tvDuration.setTextColor(defaultColor)
            binding.tvTime.setTextColor(defaultColor)
            binding.readIcon.imageTintList = UiUtil.instance.getColorStateList(defaultColor)
        } else {
            binding.tvDuration.setTextColor(color)
            binding.tvTime.setTextColor(color)
            binding.readIcon.imageTintList = UiUtil.instance.getColorStateList(color)
        }
    }

    /**
     * Shows a caller-formatted duration string and hides the label when isEmptyText reports the
     * text as empty.
     */
    fun setDuration(duration: String) {
        binding.tvDuration.visibility = if (duration.isEmptyText()) View.GONE else View.VISIBLE
        binding.tvDuration.text = duration
    }

    /**
     * Has no effect for the other side or a file-helper view. setFileHelper(true) must come first,
     * or an icon already shown stays visible.
     */
    fun setRead(isRead: Boolean) {
        if (isSelf && !fileHelper) {
            binding.readIcon.visibility = if (isRead) View.VISIBLE else View.GONE
        }
    }

    fun setTextAttrColor(@AttrRes textColor: Int) {
        setTextColor(UiUtil.instance.getThemeColor(context, textColor))
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.tvTime.setTextColor(color)
        binding.tvDuration.setTextColor(color)
    }

    fun setTime(time: String) {
        binding.tvTime.visibility = if (time.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvTime.text = time
    }

    /**
     * The label shows for any value of 0 or more and hides for negative values. The text comes
     * from formatDuration.
     */
    fun setDuration(duration: Int) {
        binding.tvDuration.visibility = if (duration >= 0) View.VISIBLE else View.GONE
        binding.tvDuration.text = formatDuration(duration)
    }

    /**
     * flag 为 true 时显示当前服务器时间
     */
    fun showCurrentTime(flag: Boolean) {
        // With false nothing changes and any earlier time stays on screen.
        if (flag) {
            setTime(DateUtil.instance.formatDateTime(ServerSync.instance.getServerTime()))
        }
    }

    /**
     * 设置是否为自己的文件传输助手
     */
    fun setFileHelper(isFileHelper: Boolean) {
        fileHelper = isFileHelper
    }
}
