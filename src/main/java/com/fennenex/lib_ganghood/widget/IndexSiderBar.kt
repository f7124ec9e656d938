/*
 * Draws a column of ten fixed labels ("10" to "100") near the right edge and reports the label
 * under the finger while it drags. dispatchTouchEvent maps the touch y to an index, stores it in
 * chosenIndex and touchY, and invalidates the view. onDraw then paints the unchosen labels and
 * records the chosen label's baseline in letterY, which drawChosenLetter uses to draw that label
 * over a filled circle. drawWave and drawBubble build a bulge and a ball at touchY that are scaled
 * by expandProgress, and they share wavePath and bubbleX with drawChosenLetter.
 */
package com.fennenex.lib_ganghood.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fennenex.lib_ganghood.R
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.PI
import kotlin.math.absoluteValue
import kotlin.math.cos
import kotlin.math.sin


@SuppressLint("CustomViewStyleable")
class IndexSiderBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    private val letterPaint = Paint()
    private var animator: ValueAnimator? = null

    private var listener: OnTouchLetterChangeListener? = null

    fun setListener(listener: OnTouchLetterChangeListener?) {
        this.listener = listener
    }
    private val letters: List<String> = listOf("10", "20", "30", "40", "50", "60", "70", "80", "90", "100")

    private var viewHeight = 0
    private var viewWidth = 0
    private var itemHeight = 0
    private var centerX = 0f
    private var wavePath = Path()
    private var bubblePath = Path()

    private var letterY = 0f
    private var chosenIndex = -1
    private var lastTouchIndex = 0
    private var touchIndex = 0
    private var touchY = 0
    private var expandProgress = 0f

    /**
     * These are defaults that the styled attributes in init may override; chooseTextColor's
     * default of -1 is the int for opaque white.
     */
    private var textColor = Color.parseColor("#007efa")
    private var textSize =
        context.resources.getDimensionPixelSize(R.dimen.sp_10).toFloat()
    private var chooseTextColor = -1
    private var largeTextSize =
        context.resources.getDimensionPixelSize(R.dimen.sp_16).toFloat()
    private var backgroundColor = Color.parseColor("#be007efa")
    private var topOffset = context.resources.getDimension(R.dimen.dp_20).toFloat()
    private var radius = context.resources.getDimensionPixelSize(R.dimen.dp_20)
    private var ballRadius = context.resources.getDimensionPixelSize(R.dimen.dp_24)

    /**
     * textSize, largeTextSize, radius and ballRadius are read with getFloat or getInt, so they are
     * taken as plain numbers and not converted from dp or sp units.
     */
    init {
        if (null != attributeSet) {
            val array =
                context.obtainStyledAttributes(attributeSet, R.styleable.WaveSideBarView)
            textColor = array.getColor(R.styleable.WaveSideBarView_sidebarTextColor, textColor)
            chooseTextColor =
                array.getColor(R.styleable.WaveSideBarView_sidebarChooseTextColor, chooseTextColor)
            textSize = array.getFloat(R.styleable.WaveSideBarView_sidebarTextSize, textSize)
            largeTextSize =
                array.getFloat(R.styleable.WaveSideBarView_sidebarLargeTextSize, largeTextSize)
            backgroundColor = array.getColor(R.styleable.WaveSideBarView_sidebarBackgroundColor, backgroundColor)
            radius = array.getInt(R.styleable.WaveSideBarView_sidebarRadius, radius)
            ballRadius = array.getInt(R.styleable.WaveSideBarView_sidebarBallRadius, ballRadius)
            array.recycle()
        }
    }

    /**
     * Declared after init, so Kotlin's in-order initialisation builds these paints with the
     * colours and sizes that the attributes may have overridden.
     */
    private val circlePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = backgroundColor
    }

    private val textPaint = Paint().apply {
        color = chooseTextColor
        style = Paint.Style.FILL
        textSize = largeTextSize
        textAlign = Paint.Align.CENTER
    }

    /**
     * Both are in radians: leftAngle is 45° and rightAngle is 90°, so sin(rightAngle) is 1 and the
     * wave's bulge reaches 1.8 × radius × expandProgress.
     */
    private val leftAngle = PI / 4
    private val rightAngle = 90 * (PI / 180)

    /**
     * Lazy, so it captures centerX and viewHeight at first access; if read before onMeasure, it
     * would keep their zero values.
     */
    private val lettersRectF: RectF by lazy {
        RectF().apply {
            left = centerX - textSize
            right = centerX + textSize
            top = textSize / 2
            bottom = viewHeight - textSize / 2
        }
    }


    /**
     * Example: a height of 1000 px with topOffset 60 gives itemHeight (1000 − 60) / 10 = 94, and a
     * width of 100 with textSize 30 gives centerX 100 − 48 = 52.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        viewWidth = measuredWidth
        itemHeight = ((viewHeight - topOffset) / letters.size).toInt()
        centerX = viewWidth - textSize * 1.6f

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            drawLetters(it)
            drawChosenLetter(it)
        }
    }

    /**
     * touchIndex spreads the whole view height over the ten labels: y = 250 in a 1000 px view
     * gives 2.5 → 2, the label "30". toInt truncates toward zero, so y down to −99 still gives 0,
     * and the bounds check in MOVE rejects the rest. lastTouchIndex holds the previous choice, so
     * the listener fires only when the index changes.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val x = it.x
            val y = it.y
            lastTouchIndex = chosenIndex
            touchIndex = ((y / viewHeight) * letters.size).toInt()

            when (it.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    chosenIndex = -1
                    invalidate()
                }
                MotionEvent.ACTION_DOWN -> {
                    // Ignore touches that start left of the wave area
                    if (x < viewWidth - radius * 2) {
                        // Returning false on ACTION_DOWN leaves the gesture unconsumed, so this
                        // view receives none of its later events.
                        return false
                    }
                    // DOWN only records touchY; a label is chosen on the first MOVE.
                    touchY = y.toInt()

                }
                MotionEvent.ACTION_MOVE -> {

                    touchY = y.toInt()

                    if (lastTouchIndex != touchIndex && touchIndex >= 0 && touchIndex < letters.size) {
                        chosenIndex = touchIndex
                        if (null != listener) {
                            listener!!.onLetterChanged(letters[touchIndex])
                        }
                    }
                    invalidate()
                }
            }
        }
        return true
    }

    /**
     * Must run before drawChosenLetter, because this is where letterY is set for the chosen index.
     * textHeight is the ascent-to-descent span: for example, top −28 and bottom 7 give 21, and
     * half of that is added to place each baseline.
     */
    private fun drawLetters(canvas: Canvas) {

        letterPaint.reset()
        letterPaint.color = textColor
        letterPaint.setColor(Color.BLACK)
        letterPaint.isAntiAlias = true
        letterPaint.textSize = textSize
        letterPaint.textAlign = Paint.Align.CENTER

        val fontMetrics = letterPaint.fontMetrics
        val textHeight = (-fontMetrics.bottom - fontMetrics.top).absoluteValue
        for (i in letters.indices) {
            val letterY = textHeight / 2 + i * itemHeight + topOffset
            if (i == chosenIndex) {
                this.letterY = letterY
            } else {
                canvas.drawText(letters[i], centerX, letterY, letterPaint)
            }
        }
    }


    private fun drawChosenLetter(canvas: Canvas) {
        if (-1 != chosenIndex) {
            letterPaint.reset()
            letterPaint.color = chooseTextColor
            letterPaint.textSize = textSize
            letterPaint.textAlign = Paint.Align.CENTER

            val fontMetrics = letterPaint.fontMetrics
            val textHeight = (-fontMetrics.bottom - fontMetrics.top).absoluteValue
            canvas.drawCircle(
                centerX,
                letterY - textHeight / 2,
                SizeUtils.dp2px(10f).toFloat(),
                circlePaint
            )
            canvas.drawText(letters[chosenIndex], centerX, letterY, letterPaint)

            // The large label follows the bubble horizontally at bubbleX and is centred on touchY,
            // and it is drawn only once the expansion is nearly complete.
            if (expandProgress >= 0.9f) {
                val fontMetricsTextPaint = textPaint.fontMetrics
                val textHeightTextPaint = (-fontMetricsTextPaint.bottom - fontMetricsTextPaint.top).absoluteValue
                canvas.drawText(letters[chosenIndex], bubbleX, touchY + textHeightTextPaint / 2, textPaint)
            }
        }
    }

    /**
     * Closed path along the right edge from touchY − 3·radius to touchY + 3·radius; with
     * expandProgress 0 every x equals viewWidth and the shape is flat. Example with radius 60 and
     * progress 1: the middle curve's control point sits 108 px in from the edge, and its ends sit
     * about 42 px in.
     */
    private fun drawWave(canvas: Canvas) {
        wavePath.reset()
        wavePath.moveTo(viewWidth.toFloat(), touchY - radius * 3F)
        wavePath.quadTo(
            viewWidth.toFloat(),
            touchY - radius * 2F,
            (viewWidth - radius * cos(leftAngle) * expandProgress).toFloat(),
            (touchY - radius * 2 + radius * sin(leftAngle)).toFloat()
        )
        wavePath.quadTo(
            (viewWidth - radius * 1.8 * sin(rightAngle) * expandProgress).toFloat(),
            touchY.toFloat(),
            (viewWidth - radius * cos(leftAngle) * expandProgress).toFloat(),
            (touchY + radius * 2 - radius * cos(leftAngle)).toFloat()
        )
        wavePath.quadTo(
            viewWidth.toFloat(),
            touchY + radius * 2F,
            viewWidth.toFloat(),
            touchY + radius * 3F
        )
        wavePath.close()
        canvas.drawPath(wavePath, circlePaint)
    }

    /**
     * Needs a current wavePath, so drawWave must run first. bubbleX moves from viewWidth +
     * ballRadius, wholly off the right edge, at progress 0 to viewWidth − 2·radius − ballRadius at
     * progress 1. The DIFFERENCE op cuts away the part of the ball that overlaps the wave.
     */
    private fun drawBubble(canvas: Canvas) {
        bubbleX =
            viewWidth + ballRadius - (radius * 2 + ballRadius * 2f) * expandProgress
        bubblePath.reset()
        bubblePath.addCircle(bubbleX, touchY.toFloat(), ballRadius.toFloat(), Path.Direction.CW)
        bubblePath.op(wavePath, Path.Op.DIFFERENCE)
        bubblePath.close()

        canvas.drawPath(bubblePath, circlePaint)
    }

    /**
     * 用于气泡流动的方向坐标所定义
     */
    private var bubbleX = 0f


    fun release() {
    }


}
