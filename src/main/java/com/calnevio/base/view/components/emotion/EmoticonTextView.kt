/*
 * Replaces text with emoticon-bearing text through findEmoticons and paints rounded span
 * backgrounds beneath the glyphs. Every non-empty setText goes through emoticon lookup using the
 * current size and cache flag, and setEmoticonSize re-applies the shown text so the new size takes
 * effect.
 */
package com.calnevio.base.view.components.emotion

import android.content.Context
import android.graphics.Canvas
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.emotion.EmoticonView
import com.calnevio.roundedbackgroundtext.TextRoundedBackgroundHelper

class EmoticonTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), EmoticonView {

    /**
     * Starts as the text size in pixels at construction; zero makes setText fall back to the live
     * textSize.
     */
    private var emoticonSize = textSize.toInt()

    private var backgroundRenderer: TextRoundedBackgroundHelper = TextRoundedBackgroundHelper.create(context, attrs)

    private var useCache = false

    // Rounded span backgrounds are painted first so the text is drawn on top of them.
    override fun onDraw(canvas: Canvas) {
        val spanned = this.text
        val layout = this.layout
        // Layout is null before the first layout pass, so backgrounds are skipped until then.
        if (spanned is Spanned && layout != null) {
            // Layout coordinates exclude padding, so the canvas is shifted to the text area.
            val translateX = totalPaddingLeft.toFloat()
            val translateY = totalPaddingTop.toFloat()
            val count = canvas.save()
            canvas.translate(translateX, translateY)
            try {
                backgroundRenderer.drawBackground(canvas, spanned, layout)
            } finally {
                // Restoring in finally keeps a throwing renderer from leaving super.onDraw
                // translated.
                canvas.restoreToCount(count)
            }
        }
        super.onDraw(canvas)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text == null || text.isEmpty()) {
            super.setText(text, type)
            return
        }
        super.setText(
            findEmoticons(
                context, text, if (emoticonSize == 0) textSize.toInt() else emoticonSize, useCache = useCache
            ), type
        )
    }

    override fun setEmoticonContent(charSequence: CharSequence) {
        setText(
            findEmoticons(
                context, charSequence, emoticonSize, useCache = useCache
            )
        )
    }

    override fun setUseCache(useCache: Boolean) {
        this.useCache = useCache
    }


    override fun setEmoticonSize(emoticonSize: Int) {
        this.emoticonSize = emoticonSize
        // Re-setting the text re-runs emoticon lookup at the new size.
        super.setText(this.text)
    }

}
