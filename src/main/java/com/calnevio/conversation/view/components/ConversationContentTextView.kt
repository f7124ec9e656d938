/*
 * Message content view built on LinkTextView that adds emoticon replacement, level-based font
 * sizing and rounded span backgrounds. Each non-empty setText swaps emoticon codes for images at
 * emoticonSize, and setFontSize derives the size from the level and the stored type. Unlike
 * ConversationClickableSpanTextView, the emoticon cache is on by default.
 */
package com.calnevio.conversation.view.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import com.calnevio.conversation.R
import com.calnevio.roundedbackgroundtext.TextRoundedBackgroundHelper
import com.calnevio.base.emotion.EmoticonView

/**
 * 功能描述: 消息内容
 *
 */
class ConversationContentTextView : LinkTextView, FontSizeTextView, EmoticonView {

    /**
     * Passed to findEmoticons; stays on unless setUseCache turns it off.
     */
    private var useCache = true
    private var type = 257
    private var emoticonSize = 0
    private var roundedBackgroundHelper: TextRoundedBackgroundHelper? = null

    constructor(context: Context) : super(context, null)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ConversationFontSizeTextView)
        this.type =
            a.getInt(R.styleable.ConversationFontSizeTextView_fontSize, 257)
        // The starting size comes from type alone, before any level is applied.
        super.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            FontSizeHelper.getSizeInCurrentType(type).toFloat()
        )
        a.recycle()
        this.emoticonSize = textSize.toInt()
        roundedBackgroundHelper = TextRoundedBackgroundHelper.getHelper(context, attrs)
    }

    /**
     * Only forwards to LinkTextView, so link colours behave as in the base class.
     */
    override fun setLinkColor(colors: ColorStateList?) {
        super.setLinkColor(colors)
    }

    override fun setEmoticonSize(size: Int) {
        this.emoticonSize = size
        // Re-applies the current text so emoticons are rebuilt at the new size, since this call
        // reaches the setText override.
        super.setText(text)
    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null and empty text skip emoticon lookup and reach the base class unchanged.
        if (text == null || text.isEmpty()) {
            super.setText(text, type)
        } else {
            super.setText(findEmoticons(context, text, emoticonSize, false, useCache), type)
        }
    }

    override fun setEmoticonContent(charSequence: CharSequence) {
        setText(findEmoticons(context, charSequence, emoticonSize, false, useCache))
    }

    override fun setFontSize(level: Int) {
        @Suppress("NAME_SHADOWING")
        var level = level
        // Out-of-range levels become 1: level 3 stays 3, level 9 becomes 1.
        if (level < 0 || level > 5) {
            level = 1
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeHelper.getSize(level, type).toFloat())
    }

    override fun setType(type: Int) {
        // Only stored; the text size changes at the next setFontSize call.
        this.type = type
    }

    override fun setUseCache(useCache: Boolean) {
        this.useCache = useCache
    }

    override fun onDraw(canvas: Canvas) {
        // Rounded backgrounds are painted under the text in layout coordinates, and the canvas is
        // restored even on failure before normal drawing.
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
