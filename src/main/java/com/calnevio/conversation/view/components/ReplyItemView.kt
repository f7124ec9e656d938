/*
 * Renders a quoted message inside a conversation item, with an optional expand toggle when the
 * quote is too long for one line. bindQuote builds fullContent by decoding the quoted text,
 * colouring it, stripping newlines, adding mention spans and emoticons, and then waits for a
 * usable width. setQuoteContent ellipsizes to one line into shortContent, and onExpandClick
 * switches between the two using the shared expanded flag. The colour and theme setters restyle
 * the text and the reply lines independently of binding.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ComponentReplyItemLayoutBinding
import com.calnevio.utils.resource.ResHelper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.ClickMovementMethod

/**
 * 回复条目视图
 */
class ReplyItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Single-line ellipsized form of fullContent, computed once a width is known.
     */
    private var shortContent: CharSequence? = null
    private var fullContent: CharSequence? = null
    /**
     * bindQuote does not reset this flag, so a rebound view keeps its previous expand state.
     */
    private var expanded = false
    private var quote: Quote? = null
    private var binding: ComponentReplyItemLayoutBinding

    /**
     * The lazy colours are resolved on first use, after the context's theme is available.
     */
    private val deepColor by lazy {
        UiUtil.instance.getColor(R.color.color_B4E68C)
    }
    private val lightColor by lazy {
        ResHelper.instance.getThemeAttrValue(context, R.attr.conversation_line)
    }

    private val subDefaultColor by lazy {
        ResHelper.instance.getThemeAttrValue(context, R.attr.subtitle_color)
    }

    private val contentDefaultColor by lazy {
        ResHelper.instance.getThemeAttrValue(context, R.attr.title_color)
    }

    init {
        binding = ComponentReplyItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun onExpandClick(view: View) {
        expanded = !expanded
        updateExpandButton()
        if (!expanded) {
            binding.originalContent.text = shortContent
        } else {
            binding.originalContent.text = fullContent
        }
    }

    /**
     * Forces the button visible and picks the close or expand drawable from the theme to match
     * expanded.
     */
    private fun updateExpandButton() {
        binding.btnExpand.visibility = VISIBLE
        binding.btnExpand.background = ResHelper.instance.getThemeDrawable(
            context, if (expanded) {
                R.attr.add_image_close_resource
            } else {
                R.attr.add_image_expand_resource
            }
        )
    }

    /**
     * Counts delayed width checks for the current bind; bindQuote resets it.
     */
    private var layoutAttempts = 0

    private fun applyQuoteWhenLaidOut() {
        // Width is 0 before the first layout pass, so SizeUtils.getMeasuredWidth is used instead.
        val availableWidth = binding.originalContent.width.takeIf { it != 0 }
            ?: SizeUtils.getMeasuredWidth(binding.originalContent)
        if (availableWidth > 0) {
            setQuoteContent(availableWidth)
            return
        }
        // The check happens before incrementing, so up to 10 retries are posted 50ms apart (about
        // 500ms). After that the full text is shown and the expand button is left as it was.
        if (layoutAttempts == 10) {
            binding.originalContent.text = fullContent
            return
        }
        postDelayed({ applyQuoteWhenLaidOut() }, 50)
        layoutAttempts++
    }

    private fun setQuoteContent(maxWidth: Int) {
        // The view's own start and end padding is subtracted, for example 600 minus 16 and 16
        // leaves 568px for the single line.
        val availableWidth = maxWidth - paddingStart - paddingEnd
        shortContent = TextUtils.ellipsize(
            fullContent,
            binding.originalContent.paint,
            availableWidth.toFloat(),
            TextUtils.TruncateAt.END
        )
        // ellipsize returns the input unchanged when it already fits, so equality means no
        // truncation and no expand button.
        if (shortContent == fullContent) {
            binding.btnExpand.visibility = GONE
            binding.originalContent.text = fullContent
            return
        }

        updateExpandButton()
        // The stored expanded state decides which text is shown, so a rebind can open already
        // expanded.
        binding.originalContent.text = if (!expanded) shortContent else fullContent
        binding.btnExpand.setOnClickListener {
            onExpandClick(it)
        }
    }

    fun bindQuote(
        quote: Quote,
        qid: Qid,
        entered: Boolean,
        ignoreRemind: Boolean,
        onQuoteClick: ((Quote) -> Unit)?,
    ) {
        this.quote = quote
        // The name is shown when qid.isTypeThree, or when qid.type is 1003 and entered is false;
        // otherwise it is hidden.
        binding.originalName.visibility = if (!qid.isTypeThree && (qid.type != 1003 || entered)) {
            GONE
        } else {
            VISIBLE
        }
        binding.tvExtra.visibility = GONE
        LogUtils.d("盖楼昵称-->${quote.anonymous}--${quote.name}")
        binding.originalName.text =
            ConversationHelper.instance.getAppointName(qid, quote.uid, quote.anonymous, quote.name)
        val quoteType = quote.mt
        // Raw bytes are decoded as UTF-8 only for text types or type 51; other types pass empty
        // content, and the helper derives the display from the type alone.
        val quoteContent = if (ConversationHelper.instance
                .isTextType(quoteType) || 51 == quoteType
        ) {
            "${String(quote.mc, Charsets.UTF_8)}"
        } else {
            ""
        }
        val text = ConversationHelper.instance.getColoredMessageDisplay(
            0, quoteType, false, false, 0, quoteContent, false, null,
        )
        val contentText = SimpleUtils.removeNewlines(text)
        val result = ConversationHelper.instance.parseRemind(
            qid,
            SpannableString(contentText),
            UiUtil.instance.getColor(R.color.color_007EFA),
            quote.atCollection?.ats
        )
        fullContent = EmoticonHandler.findEmoticons(
            context, result.content, binding.originalContent.textSize.toInt(), false
        )
        // Clears any touch handler left from a previous bind before deciding whether mention spans
        // need one.
        binding.originalContent.setOnTouchListener(null)
        if (result.clickableList.isNotEmpty() && qid.isTypeThree) {
            // Spans whose uid is -1 stay unclickable, and the touch handler is installed only if
            // at least one clickable span remains.
            result.clickableList.filter { it.user.uid != -1L }.let {
                if (it.isEmpty()) {
                    return@let
                }
                binding.originalContent.setOnTouchListener(ClickMovementMethod.create())
                it.forEach { span ->
                    span.setClickListener { user ->
                        openUserProfile(qid, user)
                    }
                }
            }
        }
        // Restarts the retry budget so each bind gets its full set of width checks.
        layoutAttempts = 0
        applyQuoteWhenLaidOut()
        binding.btnNote.forbidAccessibility()
        binding.btnNote.singleClick {
            onQuoteClick?.invoke(quote)
        }
        // The reply button is hidden for the user's own quotes, for qids that are not type three,
        // and when entered or ignoreRemind is set.
        binding.btnNote.visibility = if (ConversationHelper.instance.isSelf(quote.uid)
            || !qid.isTypeThree || entered || ignoreRemind
        ) {
            GONE
        } else {
            VISIBLE
        }
        binding.btnNote.setBackgroundResource(R.drawable.ic_btn_greet_reply)
    }

    fun setExtra(extra: CharSequence) {
        // Empty extra text hides the label instead of leaving an empty gap.
        binding.tvExtra.visibility = if (extra.isNotEmpty()) VISIBLE else GONE
        binding.tvExtra.text = extra
    }

    fun setQuoteBubbleColor(@ColorInt color: Int?) {
        // Null, 0 (transparent) and -1 (opaque white) all count as no bubble colour and restore
        // the themed defaults.
        if (color == null || color == 0 || color == -1) {
            binding.originalContent.setTextColor(contentDefaultColor)
            binding.tvExtra.setTextColor(subDefaultColor)
            binding.originalName.setTextColor(subDefaultColor)
            return
        }
        binding.originalContent.setTextColor(color)
        binding.tvExtra.setTextColor(color)
        // The name uses the same colour at 60% alpha so it reads as secondary to the content.
        binding.originalName.setTextColor(com.calnevio.base.utils.UiUtil.withAlpha(0.6F, color))
    }

    /**
     * Outgoing items use the fixed deep colour for both reply lines; incoming ones use the themed
     * line colour.
     */
    fun setTheme(outgoing: Boolean) {
        if (outgoing) {
            binding.replyVerLine.setBackgroundColor(deepColor)
            binding.replyHorLine.setBackgroundColor(deepColor)
        } else {
            binding.replyVerLine.setBackgroundColor(lightColor)
            binding.replyHorLine.setBackgroundColor(lightColor)
        }
    }

    private fun openUserProfile(qid: Qid, user: NotificationUser) {
        ArouterUtils.instance.openUserProfile(qid.id, user.uid)
    }

    /**
     * Exposes the two reply lines so callers can restyle them directly.
     */
    fun getLineView(): Array<View> {
        return arrayOf(binding.replyVerLine, binding.replyHorLine)
    }

    fun getTextView(): Array<TextView> {
        return arrayOf(binding.originalContent)
    }
}
