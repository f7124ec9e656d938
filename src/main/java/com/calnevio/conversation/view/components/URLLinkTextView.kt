/*
 * A TextView that turns web URLs into links and reports link taps to a listener. After the normal
 * setText, each URLSpan range is covered with a URLClickSpan and the result is set again. A
 * listener must be registered before the text is set, or no URLClickSpans are added. Repeated taps
 * are filtered by a per-span stopwatch together with the last url tapped in this view.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.utils.common.Stopwatch
import com.dorlarix.basic.view.ClickableSpannable
import java.lang.ref.WeakReference

class URLLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var listener: OnURLClickListener? = null
    /**
     * The url tapped most recently in this view, shared by all of its URLClickSpans.
     */
    private var url: String

    init {
        autoLinkMask = Linkify.WEB_URLS
        movementMethod = LinkMovementMethod.getInstance()
        url = ""
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        val listener = this.listener ?: return
        val source = getText() ?: return
        if (source !is Spannable) {
            return
        }

        val array = source.getSpans(0, source.length, URLClickSpan::class.java)
        // Text that already carries URLClickSpans, such as getText() being set again, is left as
        // it is, so links are not wrapped twice.
        if (array.size > 0) return

        val spans = source.getSpans(0, source.length, URLSpan::class.java) ?: return
        val value = SpannableStringBuilder(source)
        for (span in spans) {
            val url = span.url
            if (url != null) {
                // Each click span uses the view's default link color and covers the same range as
                // the URLSpan it wraps.
                value.setSpan(
                    URLClickSpan(url, linkTextColors.defaultColor, listener),
                    source.getSpanStart(span), source.getSpanEnd(span),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        super.setText(value, type)
    }

    fun setOnURLClickListener(listener: OnURLClickListener) {
        this.listener = listener
    }

    interface OnURLClickListener {
        fun onUrlClick(url: String)
    }

    inner class URLClickSpan(private val url: String, color: Int, listener: OnURLClickListener) :
        ClickableSpannable(color) {
        /**
         * The span holds the listener only weakly; once the listener is collected, taps do
         * nothing.
         */
        private var listenerRef: WeakReference<OnURLClickListener> = WeakReference(listener)

        private val stopwatch: Stopwatch = Stopwatch()

        override fun onClick(widget: View?) {
            // 判断点击之间的间隔时间
            val elapsedTime = stopwatch.elapsedTime
            // With one stopwatch per span, a tap 300 ms after this span's last accepted tap
            // returns here, while a tap 700 ms later passes.
            if (elapsedTime in 1..599) return
            // 判断点击的链接是否不一样
            if (url != this@URLLinkTextView.url || elapsedTime >= 600) {
                this@URLLinkTextView.url = url
                stopwatch.start()
                listenerRef.get()?.onUrlClick(url)
            }
        }
    }
}
