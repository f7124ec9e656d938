/*
 * Draws a countdown overlay on top of an image. While a countdown runs, a filled rounded rectangle
 * covers the content area, except for a pie slice that grows clockwise from the start angle.
 * startCountdown posts the view itself as a Runnable, and run reposts every 50 ms, updating
 * progress until the remaining time reaches zero. onSizeChanged must run before any draw, because
 * it computes the center, radius, start point, rectangles and clip path that onDraw and
 * buildSectorPath dereference. reset stops the loop and hides the overlay.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.SizeUtils

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class CircleProgress : AppCompatImageView, Runnable {
    /**
     * Fraction of the full turn, from 0 to 1 during a countdown; onDraw turns it into 360 *
     * progress degrees.
     */
    private var progress = 0.0f //设置进度条的总进度
    private var viewWidth = 0
    private var viewHeight = 0
    private var center: PointF? = null //中心点
    private var startPoint: PointF? = null
    private var radius = 0f // 半径
    private var contentRect //内容绘制区域
            : RectF? = null
    private var arcRect: RectF? = null
    /**
     * True only between startCountdown and the end of the loop or a reset; onDraw draws nothing
     * while it is false.
     */
    private var isCd = false
    /**
     * Both are in milliseconds; run lowers remainingMillis by 50 on each tick and leaves
     * durationMillis fixed.
     */
    private var remainingMillis = 0f
    private var durationMillis = 0f
    private var cornerRadius = SizeUtils.dp2px(10f)
    /**
     * In degrees, measured clockwise from the positive x axis as Canvas angles are, so -90 starts
     * at the top.
     */
    private var startAngle = -90

    private var backgroundColor = Color.parseColor("#1F007EFF") //背景颜色
    private val sectorPath = Path()
    private val clipPath = Path()
    private val paint = Paint()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    //根据当前的扇形比例绘制 PATH
    private fun buildSectorPath(sweepAngle: Float): Path {
        // The path is a triangle from the center to the start point and to the point at the end
        // angle, plus an arc from startAngle sweeping sweepAngle - startAngle degrees, so the
        // parameter is the absolute end angle. Example: startAngle -90 and progress 0.25 give
        // sweepAngle 0, so the end point lies right of center and the arc sweeps 90 degrees.
        sectorPath.reset()
        //0.移动到中心点
        sectorPath.moveTo(center!!.x, center!!.y)
        // 1. 连线到起始点
        sectorPath.lineTo(startPoint!!.x, startPoint!!.y)

        // 2. 绘制直线到达弧线的终点
        sectorPath.lineTo(
            (center!!.x + radius * cos(sweepAngle * Math.PI / HALF_TURN_DEGREES)).toFloat(),
            (center!!.y + radius * sin(sweepAngle * Math.PI / HALF_TURN_DEGREES)).toFloat()
        )

        // 3. 终点到中心点
        sectorPath.close()

        // 4. 创建一个弧线
        sectorPath.addArc(arcRect!!, startAngle.toFloat(), sweepAngle - startAngle)
        return sectorPath
    }

    private fun init() {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = backgroundColor
    }

    /**
     * 重置进度条
     */
    fun reset() {
        isCd = false
        setProgress(0f)
        // Drops any pending tick so the countdown loop does not go on after the reset.
        removeCallbacks(this)
    }

    fun release() {}

    fun startCountdown(start: Float, time: Float) {
        // A second call while counting is ignored, and the running countdown keeps its times.
        if (isCd) {
            return
        }
        // Example: start 3 and time 10 give remaining 3000 and duration 10000, so the first tick
        // shows progress 0.7.
        remainingMillis = start * 1000f
        durationMillis = time * 1000f
        isCd = true
        postDelayed(this, 0)
    }

    // 是否正在倒计时
    fun getIsCd(): Boolean = isCd

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isCd) {
            canvas.save()
            canvas.clipPath(clipPath)
            // The slice is cut out of the clip, so the drawn rectangle covers everything inside
            // the rounded corners except the elapsed part.
            canvas.clipPath(buildSectorPath(360 * progress + startAngle), Region.Op.DIFFERENCE)
            canvas.drawRoundRect(contentRect!!, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        //1. 计算半径
        val halfWidth = (viewWidth - paddingStart - paddingEnd) / 2f
        val halfHeight = (viewHeight - paddingTop - paddingBottom) / 2f
        // The radius is half the content diagonal, so the slice reaches every corner; for 100 by
        // 60 content it is sqrt(50*50 + 30*30), about 58.3.
        radius = sqrt((halfWidth * halfWidth + halfHeight * halfHeight).toDouble()).toFloat()

        //2.计算几何中心
        center = PointF(halfWidth + paddingStart, halfHeight + paddingTop)

        //3.起始点
        startPoint = PointF(
            (center!!.x + radius * cos(startAngle * Math.PI / HALF_TURN_DEGREES)).toFloat(),
            (center!!.y + radius * sin(startAngle * Math.PI / HALF_TURN_DEGREES)).toFloat()
        )
        //4.设置内容绘制区域
        contentRect = RectF(
            paddingStart.toFloat(),
            paddingTop.toFloat(),
            (viewWidth - paddingEnd).toFloat(),
            (viewHeight - paddingBottom).toFloat()
        )
        //5.弧线的外接矩形
        arcRect = RectF(
            center!!.x - radius,
            center!!.y - radius,
            center!!.x + radius,
            center!!.y + radius
        )
        //裁剪区域：圆角矩形
        clipPath.reset()
        clipPath.addRoundRect(
            contentRect!!,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )
    }

    //刷新进度条
    override fun run() {
        // When the time has run out, progress is set to 1 and isCd is cleared, so the next draw
        // shows no overlay and no further tick is posted.
        if (!isCd || remainingMillis <= 0) {
            setProgress(1f)
            isCd = false
            return
        }
        val elapsed = durationMillis - remainingMillis
        setProgress(elapsed / durationMillis)
        remainingMillis -= 50f
        postDelayed(this, 50)
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        // Requests a layout as well as a redraw; postInvalidate may be called from any thread.
        requestLayout()
        postInvalidate()
    }

    /**
     * 设置背景颜色
     */
    override fun setBackgroundColor(@ColorInt backgroundColor: Int) {
        // Only the field is stored and the superclass is not called, so the view background stays
        // as it is.
        this.backgroundColor = backgroundColor
    }

    /**
     * 设置圆角
     */
    fun setCorner(dp: Int) {
        // Stored as is and used as the corner radius in pixels; the clip path takes it up at the
        // next onSizeChanged.
        cornerRadius = dp
    }

    /**
     * 设置起始角度
     */
    fun setStartAngle(mStartAngle: Int) {
        // The start point is derived from this angle in onSizeChanged, while the arc reads it on
        // every draw.
        startAngle = mStartAngle
    }

    companion object {
        // 半圆的度数
        const val HALF_TURN_DEGREES = 180
    }
}
