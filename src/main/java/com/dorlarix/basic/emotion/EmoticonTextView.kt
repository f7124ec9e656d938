/*
 * Text view that converts any non-empty text it is given into emoticon spans, as the edit view
 * does. Before the text is drawn, it paints rounded backgrounds from a TextRoundedBackgroundHelper
 * set up from the view's attributes.
 */
package com.dorlarix.basic.emotion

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
    private var backgroundHelper: TextRoundedBackgroundHelper =
        TextRoundedBackgroundHelper.create(context, attrs)
    private var useCache = false
    override fun onDraw(canvas: Canvas) {
        // Backgrounds are drawn only for spanned text, and only once a layout exists.
        if (text is Spanned && layout != null) {
            val translateX = totalPaddingLeft.toFloat()
            val translateY = totalPaddingTop.toFloat()
            val restoreCount: Int = canvas.save()
            // The layout's coordinates start inside the padding, so the canvas is shifted by the
            // total padding before the helper draws.
            canvas.translate(translateX, translateY)
            try {
                val spanned: Spanned = text as Spanned
                backgroundHelper.drawBackground(canvas, spanned, layout)
            } finally {
                canvas.restoreToCount(restoreCount)
            }
        }
        // Drawing the text after the backgrounds keeps it on top of them.
        super.onDraw(canvas)
    }

    fun setEmoticonSize(emoticonSize: Int) {
        this.emoticonSize = emoticonSize
        super.setText(text)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }
        val context = context
        super.setText(findEmoticons(context, text, emoticonSize, true, useCache), type)
    }

    fun setEmoticonContent(charSequence: CharSequence) {
        val context = context
        // setText converts the text again; the earlier spans are removed before the rebuild, so
        // the result is not doubled.
        setText(findEmoticons(context, charSequence, emoticonSize, true, useCache))
    }

    fun setUseCache(useCache: Boolean) {
        this.useCache = useCache
    }

}
