package com.fennenex.lib_ganghood.widget.avloading

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.fennenex.lib_ganghood.R

/**
 * Draws its indicator, animated while loading.
 */
class JhAVLoadingIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var indicator: JhRecorderRapidIndicator? = null

    private var loading = false

    fun setIndicator(indicator: JhRecorderRapidIndicator) {
        this.indicator = indicator
        invalidate()
    }

    fun startLoading() {
        loading = true
        invalidate()
    }

    fun stopLoading() {
        loading = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val time = if (loading) SystemClock.uptimeMillis() else 0L
        indicator?.draw(canvas, width, height, context.getColor(R.color.color_007EFF), time)
        if (loading) postInvalidateOnAnimation()
    }
}
