/*
 * Shows a text that can be collapsed to a set number of lines or expanded to all of its lines.
 * Each measure pass lays out the full text at the content width. If it needs more than
 * maxLineCount lines and the view is not expanded, the view shows only those lines, with the last
 * one ending in "...". Callers pass the text, the start state and a callback through
 * setExpandedText, then switch state with setChanged. Both request a layout, and each measure pass
 * reports one STATE constant to the callback.
 */
package com.calnevio.base.view.text

import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.R

class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    companion object {
        const val STATE_EXPANDED = 0
        const val STATE_COLLAPSED = 1
        const val STATE_FITS = 2
    }

    /**
     * Read from the max_line XML attribute, or 1 when the attribute is absent.
     */
    internal var maxLineCount = 1
    internal val ellipsizeText = "..."
    var onExPandListener: ((Int) -> Unit)? = null
    internal var mExpanded = false
    /**
     * Holds the full text; the text on screen may be a shortened copy built from it.
     */
    internal var mText: String? = null

    init {
        initAttrs(context, attrs)
    }

    //从xml中加载属性值
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val styledAttrs = this.context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView)
            maxLineCount = styledAttrs.getInteger(R.styleable.ExpandTextView_max_line, 1)
            styledAttrs.recycle()
        }
    }

    fun setExpandedText(text: String?, expanded: Boolean?, callback: ((Int) -> Unit)?) {
        this.mText = text
        this.mExpanded = expanded == true
        this.onExPandListener = callback
        setText(text)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (mText == null)
            mText = ""

        // Built from the full mText rather than the current display text, so the line count always
        // describes the untruncated string.
        val layout = StaticLayout(mText, paint, measuredWidth - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL, 1.1F, 1.0F, true)

        var lines = layout.lineCount

        // For example, with maxLineCount 3 and a five-line layout, the collapsed form shows three
        // lines and the expanded form shows all five.
        if (lines > maxLineCount) {
            if (mExpanded) {
                setText(mText)
                onExPandListener?.invoke(STATE_EXPANDED)
            } else {

                val ellipsisWidth = paint.measureText(ellipsizeText)

                val lineStart = layout.getLineStart(maxLineCount - 1)
                val lineEnd = layout.getLineEnd(maxLineCount - 1)
                var newText = mText!!.substring(lineStart, lineEnd)

                // cut the last visible line where its tail is at least as wide as the ellipsis
                var cutIndex = 0
                // Scans backwards from the end of the last visible line for the shortest tail at
                // least as wide as "...". That tail is dropped so the ellipsis fits in its place.
                // If no tail is wide enough, cutIndex stays 0 and the whole last line becomes
                // "...".
                for (i in newText.length - 1 downTo 0) {
                    if (paint.measureText(newText.substring(i, newText.length)) >= ellipsisWidth) {
                        cutIndex = i
                        break
                    }

                }
                newText = newText.substring(0, cutIndex)
                newText += ellipsizeText
                setText(mText!!.substring(0, lineStart) + newText)
                // Limits the height sum below to the visible lines.
                lines = maxLineCount
                onExPandListener?.invoke(STATE_COLLAPSED)
            }
        } else {
            //做文字复位处理
            setText(mText)
            onExPandListener?.invoke(STATE_FITS)
        }

        // Height is the sum of the line bounds from the full-text layout for the counted lines, so
        // it includes the 1.1 spacing multiplier used above.
        var height = 0
        if (lines > 0) {
            var i = 0
            do {
                val r = Rect()
                layout.getLineBounds(i, r)
                height += r.height()
            } while (++i < lines)
        }

        setMeasuredDimension(measuredWidth, height + (paddingTop + paddingBottom))
    }

    /**
     * Changes only the state flag; the text and callback from setExpandedText are kept for the
     * next measure pass.
     */
    fun setChanged(expanded: Boolean) {
        this.mExpanded = expanded
        requestLayout()
    }
}
