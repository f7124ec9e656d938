/*
 * Draws a thick horizontal line with a rounded percentage box and a small downward arrow riding
 * above the progress end. setProgress stores progress as a fraction of max, and measureWidth turns
 * that fraction into a pixel position, progressPx, against the width the parent offers. Both also
 * move tipOffset, which the draw helpers use to place the box, arrow and text. An animator, built
 * the first time setProgressAnimationState runs, sweeps 0 to 100 and passes every frame through
 * setProgress. The paints are made on the first draw.
 */
package com.dorlarix.basic.view.progress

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

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil

/**
 * Horizontal progress bar with an attached progress tip and optional animation.
 *
 * @param context Context used to resolve resources and themes.
 * @param attrs Optional XML attributes for the view.
 * @param defStyleAttr Optional default style attribute.
 */
class HorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // View dimensions, colors and drawing helpers resolved once per instance.
    private val strokeWidth = SizeUtils.dp2px(4f)
    private val tipStrokeWidth = SizeUtils.dp2px(1f)
    private val bgColor = UiUtil.instance.getThemeColor(context, R.attr.option_item_color)
    private val proColor = UiUtil.instance.getColor(R.color.color_007FFA)
    private val tipTextSize = SizeUtils.sp2px(10f)
    private val barHeightPx = SizeUtils.dp2px(15f)
    private val tipWidth = SizeUtils.dp2px(30f)
    private val arrowSize = SizeUtils.dp2px(3f)
    private val lineOffset = SizeUtils.dp2px(8f)
    private val tipRect = RectF()
    private val textBounds = Rect()
    private val tipRadius = SizeUtils.dp2px(2f).toFloat()
    private val arrowPath = Path()
    /**
     * Both values are in milliseconds and feed the lazy animator: a one-second sweep after a
     * half-second delay.
     */
    private val duration = 1000
    private val startDelay = 500
    /**
     * Height needed to stack the tip box, its stroke, the arrow, half a line stroke plus a gap,
     * and the line itself; it is used when the parent does not fix the height.
     */
    private val defaultHeight = barHeightPx + tipStrokeWidth + arrowSize + strokeWidth + lineOffset

    // Progress state is mutable and updated by setters or the lazy animator.
    private var barWidth = 0
    private var barHeight = 0
    private var progressPx = 0f
    // Progress as a fraction of max, scaled to barWidth again on each measure.
    private var progressFraction = 0f
    private var maxProgress = 100f
    private var progressText = "0"
    private var tipOffset = 0f
    private var progressListener: ((Float) -> Unit)? = null

    // Paints and the animator are created lazily on first use.
    private val bgPaint by lazy { createStrokePaint(strokeWidth, bgColor, Paint.Style.STROKE) }
    private val proPaint by lazy { createStrokePaint(strokeWidth, proColor, Paint.Style.STROKE) }
    private val tipPaint by lazy { createStrokePaint(tipStrokeWidth, proColor, Paint.Style.FILL) }
    private val tipTvPaint by lazy { createTextPaint(tipTextSize, Color.WHITE) }
    private val progressAnimator: ValueAnimator by lazy {
        val animator = ValueAnimator.ofFloat(0f, maxProgress)
        animator.apply {
            duration = this@HorizontalProgressBar.duration.toLong()
            startDelay = this@HorizontalProgressBar.startDelay.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                progressText = value.toInt().toString()
                // The animated value is read as a percentage of barWidth whatever maxProgress is.
                // For example, 50 on a 300 px bar gives 150 px, and with a 90 px tip tipOffset
                // becomes 105.
                progressPx = barWidth * value / 100
                progressListener?.invoke(value)
                // The tip only moves while it fits inside the bar. Outside that range tipOffset
                // keeps its last fitting value, so the box stops near an end instead of sticking
                // out.
                if (progressPx >= tipWidth / 2 && progressPx <= barWidth - tipWidth / 2) {
                    tipOffset = progressPx - tipWidth / 2
                }
                invalidate()
                // This stores the frame as a fraction of 100, so a later measure rescales the same
                // position to a new width.
                setProgress(value, 100)
            }
        }
        animator
    }

    private fun drawTip(canvas: Canvas) {
        // The box fills the top barHeightPx of the view, and the line is drawn lineOffset below
        // it.
        tipRect.set(tipOffset, 0f, tipOffset + tipWidth, barHeightPx.toFloat())
        canvas.drawRoundRect(tipRect, tipRadius, tipRadius, tipPaint)
    }

    private fun drawTipText(canvas: Canvas, text: String) {
        textBounds.left = tipOffset.toInt()
        textBounds.top = 0
        textBounds.right = (tipOffset + tipWidth).toInt()
        textBounds.bottom = barHeightPx
        val metrics = tipTvPaint.fontMetricsInt
        // This baseline centres the text vertically in the box. With a box from 0 to 45 and font
        // metrics top -30 and bottom 8, the baseline is (45 + 0 - 8 + 30) / 2 = 33.
        val taxY = (textBounds.bottom + textBounds.top - metrics.bottom - metrics.top) / 2
        canvas.drawText(
            text + "%",
            textBounds.centerX().toFloat(),
            taxY.toFloat(),
            tipTvPaint
        )
    }

    private fun drawTipAndArrow(canvas: Canvas) {
        drawTip(canvas)
        drawArrow(canvas)
    }

    private fun drawArrow(canvas: Canvas) {
        arrowPath.apply {
            // This draws a triangle of width 2 * arrowSize that hangs from the box's bottom edge
            // and points down at the box centre.
            moveTo(tipWidth / 2 - arrowSize + tipOffset, barHeightPx.toFloat())
            lineTo(tipWidth / 2 + tipOffset, barHeightPx.toFloat() + arrowSize)
            lineTo(tipWidth / 2 + tipOffset + arrowSize, barHeightPx.toFloat())
        }
        canvas.drawPath(arrowPath, tipPaint)
        // The path object is reused on every draw, so without the reset each frame would add
        // another triangle to it.
        arrowPath.reset()
    }

    private fun createTextPaint(textSize: Int, color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setTextSize(textSize.toFloat())
            setColor(color)
            textAlign = Paint.Align.CENTER
        }
    }

    private fun createStrokePaint(strokeWidth: Int, color: Int, style: Paint.Style): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setStrokeWidth(strokeWidth.toFloat())
            setColor(color)
            strokeCap = Paint.Cap.ROUND
            setStyle(style)
        }
    }

    private fun measureHeight(mode: Int, height: Int): Int {
        when (mode) {
            // AT_MOST ignores the parent's limit and uses defaultHeight, just like UNSPECIFIED
            // does.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> barHeight = defaultHeight
            MeasureSpec.EXACTLY -> barHeight = height
        }
        return barHeight
    }

    private fun measureWidth(mode: Int, width: Int): Int {
        when (mode) {
            // barWidth takes the width offered by the parent in every mode.
            MeasureSpec.EXACTLY, MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> barWidth = width
        }
        // This rescales the stored fraction, so progress set before the first measure, when
        // barWidth was 0, takes its real position here.
        progressPx = barWidth * progressFraction
        if (progressPx >= tipWidth / 2 && progressPx <= barWidth - tipWidth / 2) {
            tipOffset = progressPx - tipWidth / 2
        }
        return barWidth
    }

    /**
     * Progress is a fraction of max: barWidth 300, progress 2 and max 5 give 120 px and the text
     * "40". Set before the view is measured, it is drawn once the width is known.
     */
    fun setProgress(progress: Float, max: Int): HorizontalProgressBar {
        // With barWidth still 0, newProgressPx is 0 until the next measure recomputes it.
        val newProgressPx = barWidth * progress / max
        // The view redraws only when the progress has actually changed.
        if (progressFraction != progress / max) {
            progressFraction = progress / max
            progressPx = newProgressPx
            // The text is the whole percentage, truncated toward zero, so 2 of 3 shows "66".
            progressText = (progress / max * 100).toInt().toString()
            if (progressPx >= tipWidth / 2 && progressPx <= barWidth - tipWidth / 2) {
                tipOffset = progressPx - tipWidth / 2
            }
            LogUtils.d("进度条--$progress--$newProgressPx--$progressText")
            invalidate()
        }
        return this
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            val y = (barHeightPx + lineOffset).toFloat()
            it.drawLine(
                paddingLeft.toFloat(),
                y,
                width.toFloat(),
                y,
                bgPaint
            )
            // The progress segment is drawn over the background line from the same start point up
            // to progressPx.
            it.drawLine(paddingLeft.toFloat(), y, progressPx, y, proPaint)
            drawTipAndArrow(it)
            drawTipText(it, progressText)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(measureWidth(widthMode, width), measureHeight(heightMode, height))
    }

    /**
     * 0 starts, 1 ends, 2 resumes and 3 pauses the progress animation.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun setProgressAnimationState(animationState: Int) {
        // Reading progressAnimator here creates it the first time, so a view that never calls this
        // method never builds an animator.
        progressAnimator?.run {
            when (animationState) {
                0 -> {
                    // Repeated start requests are ignored while the animation is pending or
                    // running. Once it has ended, state 0 starts it again from 0.
                    if (!isRunning && !isStarted) {
                        start()
                    }
                }
                1 -> {
                    // end() jumps straight to the final value, so the update listener sets the
                    // full 100.
                    end()
                }
                3 -> {
                    pause()
                }
                2 -> {
                    resume()
                }
            }
        }
    }
}
