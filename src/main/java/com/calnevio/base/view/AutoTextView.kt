/*
 * A text view whose helper can set its line count from the measured height and end cut-off text
 * with an ellipsis; onDraw only sets a flag on the first draw before drawing normally.
 */
package com.calnevio.base.view

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.LogUtils

class AutoTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var hasDrawn = false
    private fun fitLinesToHeight() {
        val h = measuredHeight
        val lineHeight = lineHeight
        // Integer division less one line, e.g. height 100 and line height 20 give 4 lines.
        val lines = h / lineHeight - 1
        LogUtils.d("行数-->$lines")
        setLines(lines)
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onDraw(canvas: Canvas?) {
        if (!hasDrawn) {
            hasDrawn = true
        }
        super.onDraw(canvas)
    }

    fun release() {}
}
