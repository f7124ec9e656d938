/*
 * Draws a ring-style progress gauge: a translucent 290-degree background arc, a centred title and
 * subtitle, and a foreground arc whose sweep animates toward a target. setProgress turns
 * progress/max into targetSweep, starAnimation animates currentSweep from its present value to
 * that target, and each frame stores the value and requests a redraw. onSizeChanged centres the
 * arc rectangles in the view, and the draw steps dereference them, so drawing depends on layout
 * having happened first. Paints and styled attributes are set up once in init.
 */
package com.dorlarix.basic.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.R

class CircleProgressBarView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr) {
    private var size = 0
    private var radius = 0
    private var backgroundRect: RectF? = null
    private var progressRect: RectF? = null
    /**
     * Sweep in degrees that drawProgress draws, rewritten on every animation frame; it starts at
     * 0, so no progress shows until setProgress animates it.
     */
    private var currentSweep = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Degrees the animation heads toward; setProgress keeps it between 0 and START_DEGREE.
     */
    private var targetSweep = START_DEGREE
    private var progressAnimator: ValueAnimator? = null
    /**
     * The setter maps null to "", so the !! in drawTexts cannot fail even when the styled
     * attribute is missing.
     */
    var title: String? = ""
        set(value) {
            field = value ?: ""
        }
    var subTile: String? = ""
        set(value) {
            field = value ?: ""
        }

    private val pos by lazy {FloatArray(2)}
    private val tan by lazy {FloatArray(2)}

    private val matrixs by lazy {Matrix()}

    //自定义属性
    private var configWidth = 0
    private var lineWidth = 0
    private var backgroundLineColor = 0
    private var frontLineColor = 0
    private var titleColor = 0
    private var subTitleColor = 0
    private var titleSize = 0
    private var subTitleSize = 0
    private var backgroundPaint: Paint? = null
    private var titlePaint: Paint? = null
    private var subTitlePaint: Paint? = null
    private var progressPaint: Paint? = null


    /**
     * Any running animator is cancelled first so two animators never write currentSweep at once;
     * starting from currentSweep lets a mid-animation update continue from where the arc is.
     */
    private fun starAnimation() {
        progressAnimator?.cancel()
        val valueAnimator = ValueAnimator.ofFloat(currentSweep, targetSweep)
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.duration = DEFAULT_DURATION
        valueAnimator.addUpdateListener { updateProgress(it) }
        progressAnimator = valueAnimator
        valueAnimator.start()
    }

    private fun updateProgress(valueAnimator: ValueAnimator) {
        currentSweep = valueAnimator.animatedValue as Float
        // postInvalidate schedules onDraw, so each animated value is drawn on the next frame.
        postInvalidate()
    }

    /**
     * An empty subtext keeps the previous subtitle. Progress above max is clamped to max, and a
     * negative result is ignored with no animation. Example: progress 30, max 60 gives 30/60*290 =
     * 145 degrees; progress 80, max 60 clamps to 60 and gives the full 290; max 0 gives 0.
     */
    fun setProgress(progress: Int, max: Int, subtext: String) {

        if (subtext.isNotEmpty())
            subTile = subtext

        var progressVal = progress
        if (progressVal > max)
            progressVal = max

        if (progressVal >= 0){
            targetSweep = if (max == 0) 0f else progressVal.toFloat() / max.toFloat() * START_DEGREE
            starAnimation()
        }

    }

    /**
     * Angles run clockwise from three o'clock: starting at 125 and sweeping 290 ends at 415, i.e.
     * 55 degrees, leaving a 70-degree gap centred on the bottom of the ring.
     */
    private fun drawBackground(canvas: Canvas) {
        canvas.drawArc(backgroundRect!!, START_SWEEP, START_DEGREE, false, backgroundPaint!!)
    }

    /**
     * Both texts are centred horizontally by Paint.Align.CENTER; the title baseline sits 2dp above
     * the view centre and the subtitle's 15dp below it.
     */
    private fun drawTexts(canvas: Canvas) {
        titlePaint!!.textSize = titleSize.toFloat()
        canvas.drawText(title!!, (viewWidth / 2).toFloat(), (viewHeight / 2).toFloat() - SizeUtils.dp2px(2f), titlePaint!!)

        subTitlePaint!!.textSize = subTitleSize.toFloat()
        canvas.drawText(subTile!!, (viewWidth / 2).toFloat(), (viewHeight / 2).toFloat() + SizeUtils.dp2px(15f), subTitlePaint!!)
    }

    /**
     * A new path is built on every draw from the same start angle as the background, so the
     * foreground always begins where the grey arc begins.
     */
    private fun drawProgress(canvas: Canvas) {
        val path = Path()
        path.addArc(checkNotNull(progressRect), START_SWEEP, currentSweep)
        val measure = PathMeasure(path, false)

        // Measuring at the full path length writes the arc's end point into pos and its direction
        // into tan.
        measure.getPosTan(measure.length * 1 , pos, tan)
        matrixs.reset()
        canvas.drawPath(path, progressPaint!!)
    }

    /**
     * The background is drawn before the progress arc so that the coloured arc paints over the
     * grey one.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawTexts(canvas)
        drawProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureSize(widthMeasureSpec, suggestedMinimumWidth)
        val height = measureSize(heightMeasureSpec, suggestedMinimumHeight)
        setMeasuredDimension(width, height)
    }

    /**
     * EXACTLY uses the spec size, AT_MOST takes the smaller of spec size and default, and
     * UNSPECIFIED keeps the default. Example: wrap_content under AT_MOST 500 with a suggested
     * minimum of 0 measures as 0.
     */
    private fun measureSize(measureSpec: Int, defaultSize: Int): Int {
        var result = defaultSize
        val specSize = MeasureSpec.getSize(measureSpec)
        when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.EXACTLY ->
                result = specSize
            MeasureSpec.AT_MOST ->
                result = Math.min(specSize, result)
        }

        return result
    }

    /**
     * The radius comes from configWidth, not from the view size. Example: a 300x200 view with
     * configWidth 100 gets radius 50 and the rect (100, 50, 200, 150). The stroke straddles the
     * rect edge, so half the line width reaches outside it.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewWidth = width
        viewHeight = height
        size = configWidth
        radius = size / 2

        backgroundRect = RectF((viewWidth / 2 - radius).toFloat(), (
                viewHeight / 2 - radius).toFloat(), (viewWidth / 2 + radius).toFloat(), (viewHeight / 2 + radius).toFloat())
        progressRect = RectF((viewWidth / 2 - radius).toFloat(), (viewHeight / 2 - radius).toFloat(), (
                viewWidth / 2 + radius).toFloat(), (viewHeight / 2 + radius).toFloat())
    }

    companion object {
        /**
         * START_DEGREE is the gauge's full sweep and START_SWEEP its starting angle, both in
         * degrees.
         */
        private const val START_DEGREE = 290f
        private const val DEFAULT_DURATION = 1000L
        private const val START_SWEEP = 125f
    }

    /**
     * With attrs, each attribute falls back to a default (100dp width, 3dp line, 20sp and 17sp
     * text); without attrs, every size and colour keeps its value of 0.
     */
    init {
        if (attrs != null) {
            val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.WelfareProgressView)
            configWidth = typedArray.getDimensionPixelSize(
                R.styleable
                    .WelfareProgressView_welViewWidth, SizeUtils.dp2px(100f)
            )
            lineWidth = typedArray.getDimensionPixelSize(
                R.styleable.WelfareProgressView_welViewLineWidth,
                SizeUtils.dp2px(3f)
            )
            backgroundLineColor = typedArray.getColor(
                R.styleable.WelfareProgressView_welViewBackgroundLineColor,
                resources.getColor(android.R.color.darker_gray)
            )
            frontLineColor = typedArray.getColor(
                R.styleable.WelfareProgressView_welViewFrontLineColor,
                resources.getColor(
                    android.R.color.holo_orange_dark
                )
            )
            titleColor = typedArray.getColor(
                R.styleable.WelfareProgressView_welViewTitleColor,
                resources.getColor(android.R.color.holo_orange_dark)
            )
            subTitleColor = typedArray.getColor(
                R.styleable.WelfareProgressView_welViewSubtitleColor,
                resources.getColor(android.R.color.darker_gray)
            )
            titleSize = typedArray.getDimensionPixelSize(
                R.styleable.WelfareProgressView_welViewTitleSize,
                SizeUtils.sp2px(20f)
            )
            subTitleSize = typedArray.getDimensionPixelSize(R.styleable.WelfareProgressView_welViewSubtitleSize, SizeUtils.sp2px(17f))
            title = typedArray.getString(R.styleable.WelfareProgressView_welViewTitleText)
            subTile = typedArray.getString(R.styleable.WelfareProgressView_welViewSubtitleText)
            // The TypedArray is recycled only after every value has been read from it.
            typedArray.recycle()
        }

        if (TextUtils.isEmpty(title)){
            title = ""
        }

        if (TextUtils.isEmpty(subTile)){
            subTile = ""
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = lineWidth.toFloat()
            color = backgroundLineColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            // Alpha is set after color because setting the colour also sets alpha; 90 out of 255
            // leaves the background line translucent.
            alpha = 90
        }

        titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = titleColor
            textAlign = Paint.Align.CENTER
        }
        subTitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = subTitleColor
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        }

        // Same stroke width and round caps as the background paint so the two arcs line up, but
        // fully opaque.
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = lineWidth.toFloat()
            color = frontLineColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }
}
