/*
 * AppCompatTextView for messages that paints rounded span backgrounds behind its text, replaces
 * emoticon codes with images on each non-empty setText, and maps a font level plus type to a text
 * size. type is readable from outside but set only by the fontSize attribute or setType. The
 * emoticon cache is off by default.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.graphics.Canvas
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.conversation.R
import com.calnevio.roundedbackgroundtext.TextRoundedBackgroundHelper
import com.calnevio.base.emotion.EmoticonView

/**
 * 功能描述: 消息专用TextView,这里绘制全局背景
 *
 */
open class ConversationFontSizeTextView : AppCompatTextView, FontSizeTextView, EmoticonView {

    private var useCache = false
    /**
     * Defaults to 257 when the attribute is absent; FontSizeHelper receives it together with the
     * level.
     */
    var type = 257
        private set
    private var emoticonSize = 0
    private var roundedBackgroundHelper: TextRoundedBackgroundHelper? = null

    /**
     * Without attributes, emoticonSize stays 0 and there is no background helper, so onDraw paints
     * no background.
     */
    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ConversationFontSizeTextView)
        this.type =
            a.getInt(R.styleable.ConversationFontSizeTextView_fontSize, 257)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeHelper.getSizeInCurrentType(type).toFloat())
        a.recycle()
        this.emoticonSize = textSize.toInt()
        roundedBackgroundHelper = TextRoundedBackgroundHelper.getHelper(context, attrs)
    }

    override fun setEmoticonSize(size: Int) {
        this.emoticonSize = size
        // Goes through the setText override, rebuilding emoticons at the new size.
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
        setText(findEmoticons(context, charSequence, emoticonSize, false, useCache))
    }

    override fun setFontSize(level: Int) {
        @Suppress("NAME_SHADOWING")
        var level = level
        // Any level below 0 or above 5 is treated as 1.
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
        // Skipped for plain text or before a layout exists; translating by total padding lines the
        // backgrounds up with the laid-out text.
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
