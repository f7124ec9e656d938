/*
 * A horizontal progress bar with a percentage bubble above it. Two fields hold the progress:
 * progressFraction (0 to 1) and progress, the pixel x where the filled line ends. updateProgress
 * sets the value directly, and the animator sets it by calling updateProgress on each frame.
 * onMeasure rescales the pixel value when the width changes. onDraw then draws the track, the
 * filled part, the bubble with its arrow, and the text, all from these fields and tipOffset.
 */
package com.calnevio.base.view.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.RequiresApi
import com.calnevio.base.R
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 自定义进度条
 */
class HorizontalProgressBar @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyle: Int = 0) : View(context, attrs, defStyle) {

    //进度条背景的颜色
    private val bgColor = UiUtil.getAttrColor(context, R.attr.option_item_color)

    //进度条的颜色
    private val progressColor = UiUtil.getColor(R.color.color_007FFA)
    //进度条的线宽
    private val strokeWidth = SizeUtils.dp2px(4.0f)
    //进度文字线宽
    private val tipStrokeWidth = SizeUtils.dp2px(1.0f)

    //进度文字大小
    private val tipTextSize: Int = SizeUtils.sp2px(10f)

    //进度条高度
    private val barHeight = SizeUtils.dp2px(15.0f)


    //prgo文字气泡的宽度
    private val tipWidth = SizeUtils.dp2px(30.0f)

    //箭头的高度
    private val tipArrowSize = SizeUtils.dp2px(3.0f)
    //进度条和气泡的竖直偏移量
    private val verticalOffset = SizeUtils.dp2px(8.0f)
    //当前进度
    private var progress = 0f
    // Progress as a fraction of total, scaled to barWidth again on each measure.
    private var progressFraction = 0f
    //进度文字
    private var tipText: String = "0"

    //测量过程中的实际宽度
    private var barWidth = 0
    /**
     * Holds the height that measureHeight returns. This is the view's own field, not
     * View.getMeasuredHeight().
     */
    private var measuredHeight = 0

    //测量的默认高度
    private val defaultHeight = (barHeight + tipStrokeWidth + tipArrowSize +
            strokeWidth + verticalOffset).toInt()
    //文字bounds
    private val tipTextBounds = Rect()
    //气泡的水平偏移量
    private var tipOffset = 0f
    //气泡背景
    private val tipRect = RectF()
    /**
     * The corner radius of the bubble's rounded rectangle.
     */
    private val tipRadius = SizeUtils.dp2px(2.0f).toFloat()

    /**
     * drawTipArrow reuses this path and resets it after each draw.
     */
    private val tipPath = Path()
    //背景画笔
    private val bgPaint by lazy {
        createStrokePaint(strokeWidth, bgColor, Paint.Style.STROKE)
    }
    //进度画笔
    private val proPaint by lazy {
        createStrokePaint(strokeWidth, progressColor, Paint.Style.STROKE)
    }
    //tip背景画笔
    private val tipPaint by lazy {
        // FILL style, so the bubble and the arrow triangle are drawn solid. The stroke width has
        // little effect here.
        createStrokePaint(tipStrokeWidth, progressColor, Paint.Style.FILL)
    }
    //tip文字画笔
    private val tipTvPaint by lazy {
        createTextPaint(tipTextSize, Color.WHITE)
    }



    /**
     * barWidth takes the width offered by the parent in every mode. It is also the pixel length
     * that progress is scaled to, here and on each update.
     */
    private fun measureWidth(mode: Int, width: Int): Int {
        // The measure mode is ignored. A width of 0 (for example under UNSPECIFIED) gives
        // zero-length bars.
        barWidth = width
        progress = barWidth * progressFraction
        // The bubble moves only while its centre can sit over the progress end without leaving the
        // bar. Outside that range, tipOffset keeps its previous value.
        if (progress >= tipWidth / 2 && progress <= barWidth - tipWidth / 2) tipOffset = progress - tipWidth / 2
        return barWidth
    }

    /**
     * When the height is AT_MOST or UNSPECIFIED, the parent's size is ignored and the view reports
     * defaultHeight.
     */
    private fun measureHeight(mode: Int, height: Int): Int {
        when (mode) {
            MeasureSpec.AT_MOST -> measuredHeight = defaultHeight
            MeasureSpec.UNSPECIFIED -> measuredHeight = defaultHeight
            MeasureSpec.EXACTLY -> measuredHeight = height
        }
        return measuredHeight
    }

    /**
     * 更新进度
     * @param progress
     * @param total
     */
     fun updateProgress(progress: Float,total:Int):HorizontalProgressBar {
        // total must not be zero. Example: barWidth 600, progress 30, total 100 gives 180px, a
        // fraction of 0.3 and a tip text of "30".
        val newProgress: Float = barWidth * progress / total

        // The check compares the fraction, so the same input again skips both the text update
        // and the redraw.
        if (progressFraction != progress / total) { //节流
            progressFraction = progress / total
            this.progress = newProgress
            tipText = (progress / total * 100).toInt().toString()

            //校正进度条偏移量
            if (this.progress >= tipWidth / 2 && this.progress <= barWidth - tipWidth / 2)
                // With tipWidth 90px and barWidth 600, the range is 45..555. A progress of 180
                // gives tipOffset 135, so the bubble's centre sits at x = 180.
                this.tipOffset = this.progress - tipWidth / 2
            LogUtils.d("进度条--"+progress+"--"+this.progress+"--"+tipText)
            invalidate()
        }
        return this
    }

    private val animDuration= 1000
    /**开启进度条动画
     *  @param targetProgress 目标进度
     */
    fun animateToProgress(targetProgress: Float):HorizontalProgressBar {
        // Each call restarts the animation from 0, not from the value currently shown.
        this.targetProgress = targetProgress
        startProgressAnimation()
        return this
    }
    private val startDelay= 500
    /**
     * 进度动画
     */
    private val progressAnimator by lazy{
        // The lazy block runs once; startProgressAnimation sets each new target before it starts.
        // If this is first touched by setProgressAnimationState, the animation runs from 0 to 0.
        ValueAnimator.ofFloat(0f, targetProgress).apply {
            duration = animDuration.toLong()
            startDelay = this@HorizontalProgressBar.startDelay.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener {
                // The animated value is a percentage from 0 to 100, not a fraction. That is why it
                // is divided by 100 here and passed with a total of 100 below.
                val objProgress = it.animatedValue as Float
                tipText = objProgress.toInt().toString()
                progress = barWidth * objProgress / 100
                progressListener?.invoke(objProgress)
                //校正进度条偏移量
                if (this@HorizontalProgressBar.progress >= tipWidth / 2 && this@HorizontalProgressBar.progress <= barWidth - tipWidth / 2)
                    tipOffset = this@HorizontalProgressBar.progress - tipWidth / 2

                invalidate()
                // Stores the fraction so that a later onMeasure keeps the same position. It also
                // invalidates again if the value changed.
                updateProgress(objProgress,100)
            }
        }
    }
    fun clearState() {
    }

    /**
     * 绘制进度条和气泡
     *
     * @param canvas
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            //进度条
            val y = (barHeight + verticalOffset).toFloat()
            // The track runs from paddingLeft to the full width, and right padding is ignored.
            // ROUND caps make both lines extend by half the stroke width past their ends.
            drawLine(paddingLeft.toFloat(), y, width.toFloat(), y, bgPaint)
            // progress is an absolute x coordinate. A value below paddingLeft draws a line running
            // backwards.
            drawLine(paddingLeft.toFloat(), y, progress, y, proPaint)
            drawTipWithArrow(this)
             // The text is drawn after the bubble so it sits on top of the fill.
             drawTipText(this, tipText)
        }

    }

    private var targetProgress: Float = 0.toFloat()
    //progress进度监听
    private var progressListener: ((Float) -> Unit)? = null


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                measureWidth(
                        MeasureSpec.getMode(widthMeasureSpec),
                        MeasureSpec.getSize(widthMeasureSpec)
                ),
                measureHeight(MeasureSpec.getMode(heightMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        )
    }

    // state: 0 开始, 1 结束, 2 恢复, 3 暂停
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun setProgressAnimationState(state: Int) {
        // The lazy animator is never null, so the safe call always runs. State codes other than 0
        // to 3 do nothing.
        progressAnimator?.apply {
            when (state) {
                // Start only if the animator is not already running or pending its startDelay, so
                // a repeated call does not restart it.
                0 -> if (!isRunning && !isStarted) start()
                1 -> end()
                // pause and resume need API 19, hence the annotation.
                2 -> resume()
                3 -> pause()
            }
        }
    }

    /**
     * 绘制气泡背景
     *
     * @param canvas
     */
    private fun drawTip(canvas: Canvas) {
        // The bubble spans from the top of the view down to barHeight, leaving the gap below for
        // the arrow and the line.
        tipRect.set(tipOffset, 0f, tipOffset + tipWidth, barHeight.toFloat())
        canvas.drawRoundRect(tipRect, tipRadius, tipRadius, tipPaint)
    }

    /**
     * 绘制进度文字
     *
     * @param canvas
     * @param tip
     */
    private fun drawTipText(canvas: Canvas, tip: String) {
        tipTextBounds.left = tipOffset.toInt()
        tipTextBounds.top = 0
        tipTextBounds.right = (tipOffset + tipWidth).toInt()
        tipTextBounds.bottom = barHeight.toInt()
        val fontMetrics = tipTvPaint.getFontMetricsInt()
        // This centres the text vertically. Example: bounds 0..45 with font top -30 and font
        // bottom 8 gives (45 - 8 + 30) / 2 = 33.
        val baseLine = (tipTextBounds.bottom + tipTextBounds.top - fontMetrics.bottom - fontMetrics.top) / 2
        // Align.CENTER makes x the horizontal centre of the text.
        canvas.drawText(tip + "%", tipTextBounds.centerX().toFloat(), baseLine.toFloat(), tipTvPaint)
    }

    /**
     * 绘制tip 带箭头
     */
    private fun drawTipWithArrow(canvas: Canvas) {
        drawTip(canvas)
        drawTipArrow(canvas)
    }

    /**
     * 绘制气泡的箭头
     *
     * @param canvas
     */
    private fun drawTipArrow(canvas: Canvas) {
        // The triangle's base lies along the bubble's bottom edge, centred on it and 2 ×
        // tipArrowSize wide. Its tip points down by tipArrowSize.
        tipPath.moveTo(tipWidth / 2 - tipArrowSize + tipOffset, barHeight.toFloat())
        tipPath.lineTo(tipWidth / 2 + tipOffset, barHeight.toFloat() + tipArrowSize)
        tipPath.lineTo(tipWidth / 2 + tipOffset + tipArrowSize, barHeight.toFloat())
        canvas.drawPath(tipPath, tipPaint)
        // Without this reset, each frame would add another triangle to the path.
        tipPath.reset()
    }

    /**
     * 创建文本画笔
     *
     * @param tvSize
     * @param color
     * @return
     */
    private fun createTextPaint(tvSize: Int, color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = tvSize.toFloat()
            setColor(color)
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * 创建图形画笔
     *
     * @param strokeW 线的宽度
     * @param color   线的颜色
     * @return
     */
    private fun createStrokePaint(strokeW: Int, color: Int, style: Paint.Style): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = strokeW.toFloat() // 线宽
            setColor(color)
            strokeCap = Paint.Cap.ROUND // 笔触类型
            this.style = style
        }

    }


    /**
     * 开始进度动画
     */
    private fun startProgressAnimation() {
        progressAnimator.apply {
            // Replaces the value range on the single lazy animator, so each new target takes
            // effect.
            setFloatValues(0f, targetProgress)
            start()
        }
    }
}
