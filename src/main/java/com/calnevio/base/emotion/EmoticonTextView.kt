/*
 * A read-only text view that spans emoticons into any non-empty text it is given and paints
 * rounded backgrounds behind spanned text. setText runs the shared EmoticonView parsing at the
 * stored emoticon size. onDraw paints the background helper's shapes before the normal text
 * drawing, so they sit under the glyphs.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.graphics.Canvas
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.roundedbackgroundtext.TextRoundedBackgroundHelper

open class EmoticonTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), EmoticonView {

    private var emoticonSize = textSize.toInt()
    private var useCache: Boolean

    private var backgroundHelper = TextRoundedBackgroundHelper.create(context, attrs)

    fun clearState() {
    }

    override fun onDraw(canvas: Canvas) {
        val text = getText()
        val textLayout = layout
        if (text is Spanned && textLayout != null) {
            val x = totalPaddingLeft.toFloat()
            val y = totalPaddingTop.toFloat()
            val saveCount: Int = canvas.save()
            // Layout coordinates start inside the padding, so the canvas is shifted by it.
            // Restoring in finally keeps the shift out of super.onDraw even if drawing throws.
            canvas.translate(x, y)
            try {
                backgroundHelper.drawBackground(canvas, text, textLayout)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
        super.onDraw(canvas)
    }

    override fun setEmoticonContent(charSequence: CharSequence) {
        // The content is parsed once here and again in the setText override; the second pass
        // removes the first pass's spans before adding its own.
        setText(
            findEmoticons(context, charSequence, emoticonSize, useCache = useCache)
        )
    }

    override fun setEmoticonSize(pixels: Int) {
        this.emoticonSize = pixels
        super.setText(text)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text == null || text.isEmpty()) {
            super.setText(text, type)
            return
        }
        super.setText(findEmoticons(context, text, if (emoticonSize == 0) textSize.toInt() else emoticonSize, useCache = useCache), type)
    }

    override fun setUseCache(useCache: Boolean) {
        this.useCache = useCache
    }

    init {
        this.useCache = false
    }
}
