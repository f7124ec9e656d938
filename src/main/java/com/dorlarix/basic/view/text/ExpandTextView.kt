/*
 * Shows a string either cut to a line limit with a trailing ellipsis or, when expanded, in full,
 * and reports which case applied. mText keeps the whole string while the displayed text may be
 * shortened, so each measure pass starts again from the whole string. updateContent and setChanged
 * only store state and request layout; onMeasure then picks the displayed text, calls the listener
 * and sets a height that fits the shown lines.
 */
package com.dorlarix.basic.view.text

import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dorlarix.basic.R

class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {}
    internal var mExpanded = false
    // Receives 0 when shown expanded, 1 when cut with the ellipsis, 2 when the text fits
    var onExPandListener: ((stage: Int) -> Unit)? = null
    internal var mText: String? = null
    internal var maxLineCount = 1
    internal val ellipsizeText = "..."//省略号

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView)
            // Line limit comes from the max_line attribute, 1 when it is absent.
            maxLineCount = typedArray.getInteger(R.styleable.ExpandTextView_max_line, 1)
            typedArray.recycle()
        }
    }

    fun updateContent(text: String?, expanded: Boolean?, listener: ((stage: Int) -> Unit)?) {
        this.mText = text
        this.mExpanded = expanded ?: false
        this.onExPandListener = listener
        setText(this.mText)
        requestLayout()
    }

    init {
        initAttributes(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var text = mText
        if (text == null) {
           text = ""
        }
        this.mText = text
        // Lays out the full string at the content width to count its lines and get each line's
        // bounds.
        val staticLayout =
            StaticLayout(text, paint, (measuredWidth - paddingLeft - paddingRight), Layout.Alignment.ALIGN_NORMAL, 1.1f, 1f, true)
        val realLineCount: Int
        realLineCount = if (staticLayout.lineCount > maxLineCount) {
            if (!mExpanded) {
                val ellipsizeTextWidth = paint.measureText(ellipsizeText)
                val lastLine = maxLineCount - 1
                val lineStart = staticLayout.getLineStart(lastLine)
                val lineEnd = staticLayout.getLineEnd(lastLine)
                val lastLineText = text.substring(lineStart, lineEnd)
                var startIndex = 0
                // Scans back from the end for the shortest tail at least as wide as the ellipsis;
                // with a 12px ellipsis and 5px characters, the last three characters (15px) are
                // dropped. If the whole line is narrower, startIndex stays 0 and the ellipsis
                // replaces the whole line.
                for (index in lastLineText.length - 1 downTo 0) {
                    val line = lastLineText.substring(index, lastLineText.length)
                    if (paint.measureText(line) >= ellipsizeTextWidth) {
                        startIndex = index
                        break
                    }
                }
                val finalLastLineText = lastLineText.substring(0, startIndex) + ellipsizeText
                setText(text.substring(0, lineStart) + finalLastLineText)
                // The listener runs on each measure pass, not only when the stage changes.
                onExPandListener?.let { it(1) }
                maxLineCount
            } else {
                setText(text)
                onExPandListener?.let { it(0) }
                staticLayout.lineCount
            }
        } else {
            setText(text)
            onExPandListener?.let { it(2) }
            staticLayout.lineCount
        }
        // Height is the sum of the shown lines' bounds from this layout plus vertical padding, so
        // truncated text takes exactly maxLineCount lines.
        var totalTextHeight = 0
        for (i in 0 until realLineCount) {
            val mBounds = Rect()
            staticLayout.getLineBounds(i, mBounds)
            totalTextHeight += mBounds.height()
        }
        totalTextHeight += paddingTop + paddingBottom
        setMeasuredDimension(measuredWidth, totalTextHeight)
    }

    fun setChanged(expanded: Boolean) {
        this.mExpanded = expanded
        requestLayout()
    }
}
