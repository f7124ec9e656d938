/*
 * Text view for message text that turns emoticon codes into images on each non-empty setText,
 * sizes text from a font level and a stored type through FontSizeHelper, and paints rounded span
 * backgrounds under the text. The attribute constructor reads the fontSize attribute into type,
 * sets the starting size and takes emoticonSize from that size; the context-only constructor
 * leaves emoticonSize at 0 and has no background helper.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.graphics.Canvas
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import com.calnevio.conversation.R
import com.calnevio.roundedbackgroundtext.TextRoundedBackgroundHelper
import com.calnevio.base.emotion.EmoticonView
import com.dorlarix.basic.view.span.ClickableSpanTextView

/**
 * 功能描述: 消息文字内容专本消息
 *
 */
open class ConversationClickableSpanTextView : ClickableSpanTextView, FontSizeTextView,
    EmoticonView {

    private var useCache = false
    private var type = 257
    private var emoticonSize = 0
    private var roundedBackgroundHelper: TextRoundedBackgroundHelper? = null

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ConversationFontSizeTextView)
        this.type =
            a.getInt(R.styleable.ConversationFontSizeTextView_fontSize, 257)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeHelper.getSizeInCurrentType(type).toFloat())
        a.recycle()
        // Read after setTextSize so emoticons match the text's pixel size.
        this.emoticonSize = textSize.toInt()
        roundedBackgroundHelper = TextRoundedBackgroundHelper.getHelper(context, attrs)
    }

    override fun setEmoticonSize(size: Int) {
        this.emoticonSize = size
        // Re-setting the current text routes through the setText override below, so emoticons are
        // rebuilt at the new size.
        super.setText(text)
    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text == null || text.isEmpty()) {
            super.setText(text, type)
        } else {
            super.setText(findEmoticons(context, text, emoticonSize, false, useCache), type)
        }
    }

    override fun setEmoticonContent(charSequence: CharSequence) {
        // The result passes through setText, which runs findEmoticons once more on it.
        setText(findEmoticons(context, charSequence, emoticonSize, false, useCache))
    }

    override fun setFontSize(level: Int) {
        @Suppress("NAME_SHADOWING")
        var level = level
        // Levels outside 0..5 fall back to 1, e.g. 7 or -1 becomes 1.
        if (level < 0 || level > 5) {
            level = 1
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeHelper.getSize(level, type).toFloat())
    }

    override fun setType(type: Int) {
        this.type = type
    }

    override fun setUseCache(useCache: Boolean) {
        this.useCache = useCache
    }

    override fun onDraw(canvas: Canvas) {
        // The background is drawn before the text so it sits beneath it, shifted by total padding
        // into the layout's coordinates; restoring in finally keeps the canvas balanced if drawing
        // throws.
        if (text is Spanned && layout != null) {
            val dx = totalPaddingLeft.toFloat()
            val dy = totalPaddingTop.toFloat()
            val save = canvas.save()
            canvas.translate(dx, dy)
            try {
                roundedBackgroundHelper?.drawBackground(canvas, text as Spanned, layout)
            } finally {
                canvas.restoreToCount(save)
            }
        }
        super.onDraw(canvas)
    }


}
