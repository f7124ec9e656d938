/*
 * Draws a round-capped arc showing progress from 0 to 100 inside a square view, starting from one
 * of four compass positions. Styled attributes are read once in the constructor into color, border
 * width, padding and start angle, and the paint is built from them. onMeasure keeps the view
 * square, onSizeChanged drops the cached arc rect, and draw paints the arc after the rest of the
 * view.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.calnevio.conversation.R
import com.dorlarix.basic.utils.UiUtil
import kotlin.math.min

class CircleProgressBar: View {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        // The startAngle attribute is read as a StartLocation ordinal; a value matching no
        // constant makes first throw NoSuchElementException.
        startLocation = StartLocation.values().first { it.ordinal == array.getInt(R.styleable.CircleProgressBar_startAngle, 0) }
        progressColor = array.getColor(R.styleable.CircleProgressBar_progressColor, 0xffffffff.toInt())
        borderWidth = array.getDimension(R.styleable.CircleProgressBar_progressBorderWidth, UiUtil.dpToPx(5F).toFloat())
        borderPadding = array.getDimension(R.styleable.CircleProgressBar_progressBorderPadding, UiUtil.dpToPx(5F).toFloat())
        // This passes through the clamping setter, so an attribute of 150 becomes 100.
        progress = array.getInt(R.styleable.CircleProgressBar_progressValue, 0)
        startAngle = when(startLocation) {
            StartLocation.LEFT -> -180F
            StartLocation.TOP -> -90F
            StartLocation.RIGHT -> 0F
            StartLocation.BOTTOM -> 90F
        }
        progressPaint = Paint().apply {
            color = progressColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            strokeCap = Paint.Cap.ROUND
        }
        array.recycle()
    }

    private var progressRect: RectF? = null

    private val startLocation: StartLocation
    @ColorInt
    private val progressColor: Int
    private val borderWidth: Float
    private val borderPadding: Float

    var progress: Int = 0
        set(value) {
            // Clamps instead of ignoring: -5 stores 0 and 150 stores 100, and every assignment
            // triggers a redraw, even when the value is unchanged.
            field = when {
                value < 0 -> 0
                value > 100 -> 100
                else -> value
            }
            invalidate()
        }
    private val startAngle: Float

    private val progressPaint: Paint

    /**
     * The rect is cached until the view's size changes and inset by half the border plus padding. With
     * width 100, border 10 and padding 5, it spans 10..90.
     */
    private fun drawProgress(canvas: Canvas) {
        ((progressRect ?: RectF(
            borderWidth / 2F + borderPadding,
            borderWidth / 2F + borderPadding,
            width - borderWidth / 2F - borderPadding,
            height - borderWidth / 2F - borderPadding
        ).also { progressRect = it }).let { rect ->
            canvas.drawArc(rect,  startAngle, progress * 360F / 100F, false, progressPaint)
        })
    }

    override fun draw(canvas: Canvas) {
        // Overriding draw instead of onDraw puts the arc on top of everything super.draw paints,
        // including the background and any foreground.
        super.draw(canvas)
        drawProgress(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        progressRect = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The smaller spec size wins, so 120 by 80 measures as 80 by 80 and the arc's rect stays a
        // circle.
        val size = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(size, size)
    }
}
