/*
 * Shows a removable bar that previews the message being replied to: attachTo places it along the
 * bottom of a ConstraintLayout and registers the clean listener, and showReply fills in the name
 * and preview text. The current ReplyMessage is held only while the bar is visible, because the
 * setVisibility override drops it whenever the bar is hidden. Tapping the clean button first calls
 * the listener and then hides the bar, so the listener can still read replyMessage before it is
 * cleared.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ComponentReplyInputLayoutBinding
import com.calnevio.utils.expand.isNullOrEmpty
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

/**
 * 回复输入附加视图
 *
 */
class ReplyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: ComponentReplyInputLayoutBinding

    private var cleanListener: OnReplyComponentCleanListener? = null

    companion object {
        fun attachTo(
            context: Context,
            contentView: ConstraintLayout,
            onCleanListener: OnReplyComponentCleanListener
        ): ReplyInputView {
            // The bar spans the full width, sizes to its content and is pinned to the parent's
            // bottom edge; an id is generated so other views can constrain against it.
            return ReplyInputView(context).apply {
                id = View.generateViewId()
                // throws if contentView has no layout params yet
                contentView.layoutParams as ViewGroup.LayoutParams
                id
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                contentView.addView(this, params)
                setOnCleanListener(onCleanListener)
            }
        }
    }

    /**
     * The layout inflates into this view, a themed background and 10dp of bottom padding are
     * applied, and the clean button is excluded from accessibility.
     */
    init {
        binding = ComponentReplyInputLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        setBackgroundColor(
            ResHelper.instance.getThemeAttrValue(
                context,
                R.attr.title_bar_background_color
            )
        )
        setPadding(0, 0, 0, UiUtil.instance.dpToPx(10f))
        binding.btnClean.forbidAccessibility()
        // The listener runs before the bar is hidden; reversing these steps would clear
        // replyMessage before the listener sees it.
        binding.btnClean.singleClick {
            cleanListener?.onClean()
            visibility = GONE
        }
    }

    /**
     * Reply message
     */
    data class ReplyMessage(
        val uid: Long,
        val name: String,
        val alias: String,
        val message: MessageContent,
        val anonymous: Long = 0,
        val isNote: Boolean = false,
        val isCreateNote: Boolean = false,
        val quote: Quote? = null
    )


    /**
     * 清理回调
     */
    interface OnReplyComponentCleanListener {
        fun onClean()
    }

    /**
     * showReply is the only place that sets a non-null value, and any hide resets it to null.
     */
    var replyMessage: ReplyMessage? = null
        private set

    /**
     * The original sender's name is shown only when isPrivate is true, otherwise it is hidden and
     * blanked. The preview text comes from ConversationHelper; for tip messages, non-empty
     * share-content meta bytes decoded as UTF-8 replace that text.
     */
    fun showReply(message: ReplyMessage, isPrivate: Boolean) {
        visibility = VISIBLE
        replyMessage = message
        binding.originalName.visibility = if (isPrivate) VISIBLE else GONE
        binding.originalName.text = if (isPrivate) {
            pickName(message)
        } else {
            ""
        }
        var displayText = ConversationHelper.instance.getMessageDisplay(
            message.message.key,
            message.message.type,
            false,
            false,
            message.message.shareContent?.id ?: 0,
            message.message.textMsgContent,
            raw = null
        )
        if (message.message.isTipMessage()) {
            // Missing meta falls back to an empty array, so the helper preview is kept.
            val meta = message.message.shareContent?.meta ?: ByteArray(0)
            if (!meta.isNullOrEmpty()) {
                displayText = meta.toString(Charsets.UTF_8)
            }
        }
        binding.originalContent.text = displayText
    }

    /**
     * 选择原始名(备注 > 昵称)
     */
    private fun pickName(reply: ReplyMessage): String {
        // An empty alias falls back to the name, for example alias "" and name "Ann" gives "Ann".
        return reply.alias.takeIf { it.isNotEmpty() } ?: reply.name
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Both GONE and INVISIBLE count as hidden here, so either one discards the pending reply.
        if (visibility != VISIBLE) {
            replyMessage = null
        }
    }

    fun setOnCleanListener(onCleanListener: OnReplyComponentCleanListener) {
        cleanListener = onCleanListener
    }
}
