/*
 * Draws an open ring gauge: a faint 290-degree background arc with its gap at the bottom, a
 * progress arc on the same circle, and a title and subtitle centred inside. Sizes, colours and
 * texts are read from the WelfareProgressView styleable in the constructor. onSizeChanged then
 * centres a ring of the configured diameter in whatever size the view was given. setProgress turns
 * a value/total pair into a target angle and animates the drawn angle toward it, and each
 * animation frame stores the angle and invalidates so onDraw repaints with it.
 */
package com.calnevio.base.view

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

import com.calnevio.base.R
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.min

class CircleProgressBarView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(mContext, attrs, defStyleAttr) {
    private var viewSize = 0
    private var radius = 0
    private var outerRect: RectF? = null
    private var arcRect: RectF? = null
    /**
     * The angle actually drawn by drawProgress. It starts at 0, so no progress arc shows until
     * setProgress animates it.
     */
    private var animatedSweep = 0f // 当前动画角度
    private var viewWidth = 0
    private var viewHeight = 0
    private var targetSweep = 290f // 目标进度角度
    private var progressAnimator: ValueAnimator? = null

    var title: String? = ""
    var subTile: String? = ""

    private val pos by lazy { FloatArray(2) }
    private val tan by lazy { FloatArray(2) }
    private val arcMatrix by lazy { Matrix() }

    //-----------------------属性值
    private var ringDiameter = 0
    private var lineWidth = 0
    private var backgroundColor = 0
    private var progressColor = 0
    private var titleColor = 0
    private var subtitleColor = 0
    private var titleSize = 0
    private var subtitleSize = 0
    /**
     * All four paints are built once at the end of init and are only read or retuned while
     * drawing.
     */
    private lateinit var backgroundPaint: Paint
    private lateinit var titlePaint: Paint
    private lateinit var subtitlePaint: Paint
    private lateinit var progressPaint: Paint

    /**
     * A null title or subTile, which the public setters accept, is drawn as empty text.
     */
    private fun drawTexts(canvas: Canvas) {
        titlePaint.textSize = titleSize.toFloat()
        // With CENTER alignment the x is the view's horizontal middle, and the y is the baseline,
        // so the title sits just above the centre line and the subtitle's baseline is 15dp below
        // it.
        canvas.drawText(
            title.orEmpty(), (viewWidth / 2).toFloat(), (viewHeight / 2).toFloat() - SizeUtils.dp2px(2f), titlePaint
        )
        subtitlePaint.textSize = subtitleSize.toFloat()
        canvas.drawText(
            subTile.orEmpty(),
            (viewWidth / 2).toFloat(),
            (viewHeight / 2).toFloat() + SizeUtils.dp2px(15f),
            subtitlePaint
        )
    }

    private fun drawBackground(canvas: Canvas) {
        // Relies on onSizeChanged having built outerRect before the first draw.
        canvas.drawArc(outerRect!!, START_ANGLE, SWEEP_ANGLE, false, backgroundPaint)
    }

    private fun drawProgress(canvas: Canvas) {
        val path = Path()
        // The path is rebuilt every frame from the current animated angle, using the same start
        // angle as the background so progress grows clockwise from its left end.
        path.addArc(checkNotNull(arcRect), START_ANGLE, animatedSweep)
        val measure = PathMeasure(path, false)
        measure.getPosTan(1 * measure.length, pos, tan)
        arcMatrix.reset()
        canvas.drawPath(path, progressPaint)
    }

    /**
     * Under AT_MOST (wrap_content) the desired size is capped by the parent's limit, UNSPECIFIED
     * takes the desired size, and EXACTLY takes the spec size. Any other mode leaves 0.
     */
    private fun resolveMeasuredSize(measureSpec: Int, desiredSize: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec) // 最大值
        val specMode = MeasureSpec.getMode(measureSpec)
        var result = 0
        when (specMode) {
            MeasureSpec.AT_MOST -> result = min(
                specSize, desiredSize
            )

            MeasureSpec.UNSPECIFIED -> result = desiredSize
            MeasureSpec.EXACTLY -> result = specSize
        }
        return result
    }

    /**
     * Only a non-empty subtext replaces subTile, and that happens before validation, so a rejected
     * call can still change the subtitle.
     */
    fun setProgress(values: Int, totel: Int, subtext: String = "") {
        if (subtext.isNotEmpty()) {
            subTile = subtext
        }
        var progress = values
        // Values above the total are clamped, for example 10 of 4 becomes 4 of 4, which gives the
        // full 290 degrees.
        if (progress > totel) progress = totel
        // A negative value returns without animating. A negative total also ends here, because the
        // clamp makes the value negative.
        if (progress < 0) return
        // Float division, so for example 3 of 4 gives 0.75 × 290 = 217.5 degrees. A zero total
        // animates back to an empty arc instead of dividing by zero.
        targetSweep = if (totel == 0) 0f else progress.toFloat() / totel * SWEEP_ANGLE
        startAnimation()
    }

    private fun startAnimation() {
        // Cancelling first keeps an older animator from writing its angle between the new one's
        // frames.
        progressAnimator?.cancel()
        // Starting from the currently drawn angle lets a new target continue smoothly from
        // wherever the previous animation stopped.
        val animator = ValueAnimator.ofFloat(animatedSweep, targetSweep).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000L
            addUpdateListener { updateSweep(it) }
        }

        progressAnimator = animator
        animator.start()
    }

    private fun updateSweep(animator: ValueAnimator) {
        animatedSweep = animator.animatedValue as Float
        // postInvalidate requests the repaint in which onDraw picks up the new angle.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawTexts(canvas)
        // Progress is drawn last so it lies on top of the background arc.
        drawProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired size comes from the minimum width and height, not from ringDiameter, so
        // wrap_content gives only that minimum.
        val desiredWidth = suggestedMinimumWidth
        val desiredHeight = suggestedMinimumHeight

        val measuredWidth = resolveMeasuredSize(widthMeasureSpec, desiredWidth)
        val measuredHeight = resolveMeasuredSize(heightMeasureSpec, desiredHeight)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // The ring keeps the configured diameter whatever the view size is, and it is centred in
        // the view. For example, a 200×200 view with a 100px diameter gets the rect 50..150 on
        // both axes. A ring larger than the view is cut off at its edges.
        viewSize = ringDiameter
        radius = viewSize / 2

        // 背景圆弧范围
        outerRect = RectF(
            (viewWidth / 2 - radius).toFloat(),
            (viewHeight / 2 - radius).toFloat(),
            (viewWidth / 2 + radius).toFloat(),
            (viewHeight / 2 + radius).toFloat()
        )

        // 进度圆弧范围
        arcRect = RectF(
            (viewWidth / 2 - radius).toFloat(),
            (viewHeight / 2 - radius).toFloat(),
            (viewWidth / 2 + radius).toFloat(),
            (viewHeight / 2 + radius).toFloat()
        )
    }

    companion object {
        /**
         * Angles run clockwise from 3 o'clock. 125 + 290 ends at 55 degrees, which leaves a
         * 70-degree gap centred at the bottom.
         */
        private const val START_ANGLE = 125f
        private const val SWEEP_ANGLE = 290f
    }

    init {
        // Without attributes, every size and colour keeps its default of 0.
        if (attrs != null) {
            val typedArray =
                mContext.obtainStyledAttributes(attrs, R.styleable.WelfareProgressView)
            ringDiameter = typedArray.getDimensionPixelSize(
                R.styleable.WelfareProgressView_welViewWidth, SizeUtils.dp2px(100f)
            )
            lineWidth = typedArray.getDimensionPixelSize(
                R.styleable.WelfareProgressView_welViewLineWidth, SizeUtils.dp2px(3f)
            )

            // 获取颜色值
            backgroundColor = typedArray.getColor(
                R.styleable.WelfareProgressView_welViewBackgroundLineColor,
                resources.getColor(android.R.color.darker_gray)
            )
            progressColor = typedArray.getColor(
                R.styleable.WelfareProgressView_welViewFrontLineColor,
                resources.getColor(android.R.color.holo_orange_dark)
            )
            titleColor = typedArray.getColor(
                R.styleable.WelfareProgressView_welViewTitleColor,
                resources.getColor(android.R.color.holo_orange_dark)
            )
            subtitleColor = typedArray.getColor(
                R.styleable.WelfareProgressView_welViewSubtitleColor,
                resources.getColor(android.R.color.darker_gray)
            )

            // 获取字体大小
            titleSize = typedArray.getDimensionPixelSize(
                R.styleable.WelfareProgressView_welViewTitleSize, SizeUtils.sp2px(20f)
            )
            subtitleSize = typedArray.getDimensionPixelSize(
                R.styleable.WelfareProgressView_welViewSubtitleSize, SizeUtils.sp2px(17f)
            )

            // 获取文字内容
            title = typedArray.getString(R.styleable.WelfareProgressView_welViewTitleText)
            subTile =
                typedArray.getString(R.styleable.WelfareProgressView_welViewSubtitleText)
            typedArray.recycle()
        }
        // getString returns null for a missing attribute, so both texts are set to empty here.
        if (TextUtils.isEmpty(title)) title = ""
        if (TextUtils.isEmpty(subTile)) subTile = ""

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.strokeWidth = lineWidth.toFloat()
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        // Set after the colour because assigning a colour also replaces the paint's alpha. This
        // value dims the background arc to 90 of 255.
        backgroundPaint.alpha = 90

        titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        titlePaint.color = titleColor
        titlePaint.textAlign = Paint.Align.CENTER

        subtitlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        subtitlePaint.color = subtitleColor
        subtitlePaint.textAlign = Paint.Align.CENTER
        subtitlePaint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.strokeWidth = lineWidth.toFloat()
        progressPaint.color = progressColor
        progressPaint.style = Paint.Style.STROKE
        // Round caps extend each end of the arc by half the line width beyond the swept angle.
        progressPaint.strokeCap = Paint.Cap.ROUND
    }
}
