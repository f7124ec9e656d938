package com.calnevio.conversation.view.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * 能识别网址、邮箱和电话号码的文本：点击交给 [OnLinkClickListener]，长按交给 [OnLinkLongClickListener]。
 */
open class LinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnLinkClickListener {
        fun onPhoneClick(contactNumber: String?) {}
        fun onUrlClick(what: String?) {}
        fun onEmailClick(what: String?) {}
        fun onNumberClick(contactNumber: String?) {}
    }

    interface OnLinkLongClickListener {
        fun onLinkLongClick(what: String?) {}
    }

    private var linkClickListener: OnLinkClickListener? = null
    private var linkLongClickListener: OnLinkLongClickListener? = null

    init {
        movementMethod = LinkMovementMethod.getInstance()
        setOnLongClickListener {
            // A long press reports the text's first link; without a link or listener it is left
            // to the parent.
            val listener = linkLongClickListener ?: return@setOnLongClickListener false
            val link = (text as? Spanned)?.getSpans(0, text.length, LinkSpan::class.java)?.firstOrNull()
                ?: return@setOnLongClickListener false
            listener.onLinkLongClick(link.url)
            true
        }
    }

    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        linkClickListener = listener
    }

    fun setOnLinkLongClickListener(listener: OnLinkLongClickListener?) {
        linkLongClickListener = listener
    }

    open fun setLinkColor(colors: ColorStateList?) {
        colors?.let { setLinkTextColor(it) }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        // Each URLSpan becomes a span that reports the link by kind instead of opening it.
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(LinkSpan(span.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }

    private inner class LinkSpan(val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val listener = linkClickListener ?: return
            when {
                url.startsWith("tel:") -> listener.onPhoneClick(url.removePrefix("tel:"))
                url.startsWith("mailto:") -> listener.onEmailClick(url.removePrefix("mailto:"))
                else -> listener.onUrlClick(url)
            }
        }
    }
}
