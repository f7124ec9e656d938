/*
 * Draws a horizontal progress track with the current count above a marker, a fixed caption under
 * that count, and 0 and the maximum as labels under the track ends. setProgress stores the values
 * and requests a redraw. onDraw maps progress over max onto the span between the side margins,
 * draws the text rows from the top down, then the track, its dots and the filled segment. A single
 * text paint is reconfigured by notice, small and big before each text row, so a row's alignment
 * must be set after its style call.
 */
package com.dorlarix.basic.view.wight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil

/**
 * 进度条 - 显示当前进度数量，以及 0 和最大数量
 */
class ProgressBarNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    //文字的最小字体
    private val sizeSmall = UiUtil.instance.dpToPx(10f)

    //文字的最大字体
    private val sizeBig = UiUtil.instance.dpToPx(14f)

    //提示的文字大小
    private val sizeNotice = UiUtil.instance.dpToPx(12f)

    //进度条最小的宽高
    private val minWidth = UiUtil.instance.dpToPx(300f)
    /**
     * Reported as the view's minimum width and height in init.
     */
    private val minHeight = UiUtil.instance.dpToPx(67f)

    //左右两边的边距 延伸
    private val extend = UiUtil.instance.dpToPx(20f)

    //文字和进度条的小的半径
    private val radiusStart = UiUtil.instance.dpToPx(4f)
    private val radiusCurr = UiUtil.instance.dpToPx(6f)

    //进度条背景颜色
    private val colorBg  by lazy{
        UiUtil.instance.getColor(R.color.color_DCEDFF)
    }

    //进度进度的颜色
    private val colorProgress  by lazy{
        UiUtil.instance.getColor(R.color.color_007EFA)
    }
    private val colorText  by lazy{
        UiUtil.instance.getColor(R.color.black)
    }
    private val colorTextProgress  by lazy{
        UiUtil.instance.getColor(R.color.color_007EFA)
    }

    //画文字笔
    private val paintText = Paint()

    //进度条的画笔
    private val progressPaint = Paint()

    //进度条背景画笔
    private val paintBg = Paint()

    //当前进度
    private var progress = 0

    //最大进度
    private var max = 1000

    init {
        paintText.isAntiAlias = true

        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.FILL
        progressPaint.color = colorProgress
        progressPaint.strokeCap = Paint.Cap.SQUARE
        // The line thickness equals the small dot radius; FILL applies to the circles, while
        // drawLine uses this stroke width.
        progressPaint.strokeWidth = radiusStart.toFloat()

        paintBg.isAntiAlias = true
        paintBg.style = Paint.Style.FILL
        paintBg.color = colorBg
        paintBg.strokeCap = Paint.Cap.SQUARE
        paintBg.strokeWidth = radiusStart.toFloat()

        minimumWidth = minWidth
        minimumHeight = minHeight

    }

    /**
     * Leaves textAlign unchanged, so callers set it explicitly afterwards.
     */
    private fun notice() {
        paintText.typeface = Typeface.DEFAULT
        paintText.color = colorText
        paintText.textSize = sizeNotice.toFloat()
    }

    private fun small() {
        paintText.typeface = Typeface.DEFAULT
        paintText.color = colorTextProgress
        paintText.textSize = sizeSmall.toFloat()
    }

    private fun big() {
        paintText.typeface = Typeface.DEFAULT_BOLD
        paintText.color = colorTextProgress
        paintText.textSize = sizeBig.toFloat()
        paintText.textAlign = Paint.Align.CENTER
    }

    fun setProgress(progress: Int, max: Int) {
        this.max = max
        // Values above max are clamped: setProgress(1200, 1000) stores 1000. Negative values are
        // not clamped.
        this.progress = if (progress > max) max else progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        val left = extend.toFloat()
        val right = width - left
        // The track sits at 62% of the height so the two text rows fit above it.
        val y = height * 0.62f
        // A max of 0 gives ratio 0 instead of dividing by zero.
        val ratio = if (max == 0) 0f else progress.toFloat() / max

        // Example: width 1000 px and a 60 px margin give left 60 and right 940; progress 250 of
        // 1000 gives ratio 0.25, a value of 220 and currX 280.
        val value = (right - left) * ratio
        val currX = left + value

        //进度的位置
        big()
        // big() has already set CENTER alignment, so the count is centred on the marker; its
        // baseline sits at radiusStart + sizeBig from the top.
        canvas.drawText("$progress", currX, (radiusStart + sizeBig).toFloat(), paintText)

        small()
        //提示文字的位置
        val numberY = (sizeBig + sizeSmall) + sizeNotice / 2f
        //提示文字的横向位置和对齐方式
        var currNumberX = currX
        paintText.textAlign = Paint.Align.CENTER
        // Near either end the caption is pinned to the view's edge with matching alignment instead
        // of being centred, so it stays inside the view. Example: ratio 0.05 anchors it
        // left-aligned at x 0.
        if (ratio <= 0.07f) {
            currNumberX = 0f
            paintText.textAlign = Paint.Align.LEFT
        } else if (ratio >= 0.93f) {
            currNumberX = width.toFloat()
            paintText.textAlign = Paint.Align.RIGHT
        }

        canvas.drawText(
            UiUtil.instance.getString2(R.string.this_lottery_group_count),
            currNumberX,
            numberY,
            paintText
        )

        //进度右边的蓝色进度
        canvas.drawLine(left, y, right, y, paintBg)

        //最右边的蓝色圆点
        canvas.drawCircle(right, y, radiusStart.toFloat(), paintBg)

        //左边的圆点
        canvas.drawCircle(left, y, radiusStart.toFloat(), progressPaint)

        //当前的圆点
        canvas.drawCircle(currX, y, radiusCurr.toFloat(), progressPaint)

        //左边的进度线
        canvas.drawLine(left, y, currX, y, progressPaint)

        notice()

        //左右两边数字的位置
        val number2Y = y + UiUtil.instance.dpToPx(8f) + sizeNotice
        paintText.textAlign = Paint.Align.LEFT
        // The "0" label starts one notice text size left of the track start, and the max label is
        // right-aligned to the view's right edge.
        canvas.drawText(UiUtil.instance.formatString(R.string.count_def, 0), left - sizeNotice, number2Y, paintText)
        paintText.textAlign = Paint.Align.RIGHT
        canvas.drawText(UiUtil.instance.formatString(R.string.count_def, max), width.toFloat(), number2Y, paintText)
    }
}
