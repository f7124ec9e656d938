/*
 * Draws a slider with six evenly spaced ticks for picking a font size level, labelled with a small
 * A, the standard-size text and a large A, plus a round thumb that follows the finger.
 * onSizeChanged lays out the tick points and puts the thumb on defaultPosition, and onDraw reads
 * those points, so a layout pass must come before the first draw. onTouchEvent moves thumbX on
 * each event. On release it snaps thumbX to the tick chosen by findPointAt, which records that
 * tick in selectedIndex before the listener is told. The label sizes come from FontSizeHelper
 * levels 0, 1 and 5.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.calnevio.conversation.R
import com.dorlarix.basic.utils.UiUtil
import kotlin.math.abs

class FontSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * Tick index the thumb is placed on in onSizeChanged, so it must lie in 0 until tickCount or
     * that lookup throws. Setting it tells the listener and redraws, but does not itself move
     * thumbX or change selectedIndex.
     */
    var defaultPosition = 1
        set(value) {
            field = value
            callbackListener?.onPositionChanged(value)
            invalidate()
        }

    /**
     * One point per tick, cleared and rebuilt on each size change; onDraw reads the first, second
     * and last entries directly.
     */
    private val tickPoints: MutableList<Point> = mutableListOf()
    /**
     * Six ticks, one per level 0 to 5 of FontSizeHelper.
     */
    private var tickCount: Int = 6
    private var lineColor: Int = Color.BLACK
    private var strokeWidth: Int = UiUtil.instance.dpToPx(1f)
    private var letterColor: Int = Color.BLACK
    /**
     * Serves both as the inset of the end ticks and as the thumb radius, so a circle centered on
     * an end tick fits inside the view.
     */
    private var horizontalPadding: Int = UiUtil.instance.dpToPx(12f)
    private var circleColor: Int = Color.WHITE
    /**
     * Property initializers run in declaration order, so this is set before the init block calls
     * applyAttribute, which uses it as the fallback line color.
     */
    private val subtitleColor = UiUtil.instance.getThemeColor(context, R.attr.subtitle_color)
    private val defaultCircleColor = Color.WHITE

    private var linePaint: Paint
    private var textPaint: Paint
    private var circlePaint: Paint

    /**
     * One Rect is reused for every label measurement in onDraw instead of allocating one per
     * frame.
     */
    private val textBoundsLazy: Lazy<Rect> = lazy { Rect() }
    private val textBounds: Rect get() = textBoundsLazy.value
    /**
     * Distance of the label baselines above the slider line.
     */
    private val textOffsetYLazy: Lazy<Float> = lazy { UiUtil.instance.dpToPx(20f).toFloat() }
    private val textOffsetY: Float get() = textOffsetYLazy.value

    /**
     * Half the height of each tick mark, drawn this far above and below the line.
     */
    private val calibrationOffsetYLazy = lazy { UiUtil.instance.dpToPx(4f) }
    private val calibrationOffsetY: Int get() = calibrationOffsetYLazy.value

    private var callbackListener: OnChangeCallbackListener? = null
    /**
     * Tick index of the last findPointAt match; it keeps its previous value when no tick matched.
     */
    private var selectedIndex = 0
    private var height: Int = 0
    private var width: Int = 0
    private var stepWidth: Int = 0

    /**
     * Horizontal center of the thumb in pixels; it follows the raw touch x while dragging and is
     * clamped in onDraw.
     */
    private var thumbX: Float = 0f
    private var centerY: Float = 0f

    /**
     * Attributes are read before the paints are built because the paints copy lineColor and
     * circleColor when they are created.
     */
    init {
        strokeWidth = UiUtil.instance.dpToPx(1f)
        val a = context.obtainStyledAttributes(attrs, R.styleable.FontSettingView)
        val count = a.indexCount
        for (i in 0 until count) {
            applyAttribute(a.getIndex(i), a)
        }
        a.recycle()
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = this@FontSettingView.strokeWidth.toFloat()
        }

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = circleColor
            style = Paint.Style.FILL
            // The view is switched to a software layer so the shadow layer set on the circle paint
            // is rendered.
            this@FontSettingView.setLayerType(LAYER_TYPE_SOFTWARE, null)
            setShadowLayer(UiUtil.instance.dpToPx(3f).toFloat(),0f,0f,Color.parseColor("#D1D4D9"))
        }
    }

    /**
     * Returns the first tick within half a step of xValue and stores its index in selectedIndex.
     * Example: w 324 px and padding 12 px give stepWidth 60 and ticks at 12, 72 … 312; x 102 is
     * exactly 30 from 72, so tick 1 wins over tick 2 because the scan stops at the first match.
     */
    private fun findPointAt(xValue: Float): Point? {
        for (i in 0 until tickPoints.size) {
            val point = tickPoints[i]
            // The window is half a step each side, its edge included, so every x between the end
            // ticks matches a tick; x outside them is clamped to the end ticks by the caller.
            if (abs(point.x - xValue) <= stepWidth / 2f) {
                selectedIndex = i
                return point
            }
        }
        return null
    }


    /**
     * Only the three colors are read; any other index of the styleable is ignored.
     */
    private fun applyAttribute(index: Int, array: TypedArray) {
        when (index) {
            R.styleable.FontSettingView_lineColor -> {
                lineColor = array.getColor(index, subtitleColor)
            }
            R.styleable.FontSettingView_circleColor -> {
                circleColor = array.getColor(index, defaultCircleColor)
            }
            R.styleable.FontSettingView_letterColor -> {
                letterColor = array.getColor(index, Color.BLACK)
            }
        }
    }

    /**
     * Indexes the first, second and last tick point directly, so tickPoints must already be filled
     * by onSizeChanged.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        /* draw letter A */
        textPaint.textSize = UiUtil.instance.spToPx(FontSizeHelper.getContentSize(0)).toFloat()
        textPaint.getTextBounds("A", 0, 1, textBounds)
        textPaint.color = letterColor
        // Each label is centered on its tick by shifting it left by half its measured width, with
        // the baseline textOffsetY above the line.
        canvas.drawText(
            "A",
            tickPoints[0].x - (textBounds.width() / 2f),
            (height / 2f - textOffsetY),
            textPaint
        )

        /* draw letter 标准 */
        textPaint.textSize = UiUtil.instance.spToPx(FontSizeHelper.getContentSize(1)).toFloat()
        textPaint.color = lineColor
        // The middle label sits on tick 1, the standard level, drawn in the line color at the
        // level-1 content size.
        val text = UiUtil.instance.getString2(R.string.standard)
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(
            text,
            tickPoints[1].x - (textBounds.width() / 2f),
            (height / 2f - textOffsetY),
            textPaint
        )

        /* draw letter A */
        textPaint.textSize = UiUtil.instance.spToPx(FontSizeHelper.getContentSize(5)).toFloat()
        textPaint.color = letterColor
        textPaint.getTextBounds("A", 0, 1, textBounds)
        canvas.drawText(
            "A",
            tickPoints[tickPoints.size - 1].x - (textBounds.width() / 2f),
            (height / 2f - textOffsetY),
            textPaint
        )

        /* draw horizontal line */
        canvas.drawLine(
            tickPoints[0].x.toFloat(),
            height / 2f,
            tickPoints[tickPoints.size - 1].x.toFloat(),
            height / 2f,
            linePaint
        )

        /* draw ticks line */
        for (point in tickPoints) {
            // Each tick mark spans twice calibrationOffsetY vertically, centered on the line.
            canvas.drawLine(
                point.x + 1f,
                height / 2f - calibrationOffsetY,
                point.x + 1f,
                height / 2f + calibrationOffsetY,
                linePaint
            )
        }

        /* draw circle  */
        if (thumbX < horizontalPadding) {
            thumbX = horizontalPadding.toFloat()
        }
        // Because stepWidth is rounded down, this edge can lie right of the last tick (w 325 gives
        // stepWidth 60, last tick 312, edge 313). A drag can reach it, but a release snaps back to
        // a tick.
        if (thumbX > width - horizontalPadding) {
            thumbX = width - horizontalPadding.toFloat()
        }
        // The radius equals horizontalPadding, so the clamps above keep the whole circle inside
        // the view horizontally.
        canvas.drawCircle((thumbX + 1), centerY, horizontalPadding.toFloat(), circlePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        centerY = height / 2f

        // Integer division by the five gaps; for example w 324 with padding 12 gives (324 - 24) /
        // 5 = 60.
        stepWidth = (w - (horizontalPadding * 2)) / (tickCount - 1)

        // rebuild the ticks for the new size
        tickPoints.clear()
        for (i in 0 until tickCount) {
            val point = Point(horizontalPadding + (stepWidth * i), (height / 2))
            tickPoints.add(point)
        }

        // After every resize the thumb goes back to the defaultPosition tick, which replaces any
        // position chosen by touch.
        thumbX = tickPoints[defaultPosition].x.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
          // Any action moves the thumb to the raw finger x; only down, move and up trigger a
          // redraw.
          thumbX = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // The release x is clamped to the end ticks first, so a release left of the first
                // tick or right of the last one selects that end tick.
                val point = findPointAt(thumbX.coerceIn(tickPoints.first().x.toFloat(), tickPoints.last().x.toFloat()))
                if (point != null) {
                    thumbX = tickPoints[selectedIndex].x.toFloat()
                    invalidate()
                }
                // This fires on every release, even when the index is unchanged.
                callbackListener?.onPositionChanged(selectedIndex)
            }
        }

        // Consuming every event, including the first down, keeps the following move and up events
        // coming to this view.
        return true
    }


    /**
     * Passing null removes the listener, and releases and defaultPosition changes are then not
     * reported.
     */
    fun setChangeCallbackListener(callbackListener: OnChangeCallbackListener?) {
        this.callbackListener = callbackListener
    }

    /**
     * Receives the tick index from releases, and the raw value assigned to defaultPosition.
     */
    interface OnChangeCallbackListener {
        fun onPositionChanged(index: Int)
    }
}
