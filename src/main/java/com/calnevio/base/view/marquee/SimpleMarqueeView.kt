/*
 * Draws one line of text, shifts it sideways with a ValueAnimator when it is wider than the view,
 * and fades the padded edges using the background colour. applyNotice picks the text from a notice
 * and the current server time, then shows the view. The overridden setVisibility drives the
 * refresh: becoming visible posts a pass that builds gradients, measures the text, decides whether
 * to scroll and restarts the animation, while hiding or detaching stops it. scrollOffset is the
 * state shared between the animator and onDraw, and each finished pass restarts itself through
 * resetScroll.
 */
package com.calnevio.base.view.marquee

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.calnevio.base.R
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.im.PbGroupNB

import kotlin.math.abs

class SimpleMarqueeView : View {

    private var density = 2.0f
    private var scaledDensity = 2.0f
    /**
     * 1 keeps the text at the start; any other value centres it, but only while it fits without
     * scrolling.
     */
    private var gravity = 1
    private var textSize = 33.0f
    private var textColor = Color.parseColor("#000000")
    private var textWidth = 0
    private var typeface: Typeface = Typeface.DEFAULT
    /**
     * Milliseconds of animation per pixel scrolled.
     */
    private var speed = 12L
    /**
     * Pause before each pass starts, used as the animator's startDelay.
     */
    private var delay = 1500L
    /**
     * Used as a flag: 1 when the text plus horizontal padding exceeds the view width, 0 otherwise.
     */
    private var scrollable = 0
    /**
     * Gap in pixels between the end of the text and the start of its repeated copy.
     */
    private var marginText = 0f
    private var shadowWidth = 0f

    private var animator: ValueAnimator? = null
    /**
     * Pixels the text is shifted left; the animator writes it and onDraw reads it.
     */
    private var scrollOffset = 0
    private var leftShader: LinearGradient? = null
    private var rightShader: LinearGradient? = null
    /**
     * Reused on every draw so onDraw allocates no Rect.
     */
    private val clipBounds = Rect()

    private val shadowPaintLazy = lazy { Paint() }
    /**
     * Lazy, so the colour, size and typeface are read on first use, after readAttributes has set
     * them; later changes to those fields do not reach this paint.
     */
    private val textPaintLazy = lazy {
        TextPaint().apply {
            color = textColor
            textSize = this@SimpleMarqueeView.textSize
            typeface = this@SimpleMarqueeView.typeface
            isAntiAlias = true
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs, defStyleAttr)
    }

    private fun dpToPx(dipValue: Float): Int = (dipValue * density + 0.5f).toInt()
    private fun spToPx(sp: Float): Int = (sp * scaledDensity + 0.5f).toInt()

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Densities are read first because the dpToPx and spToPx defaults below depend on them.
        with(context.applicationContext.resources.displayMetrics) {
            this@SimpleMarqueeView.density = this.density
            this@SimpleMarqueeView.scaledDensity = this.scaledDensity
        }

        with(
            context.obtainStyledAttributes(
                attrs,
                R.styleable.SimpleMarqueeView,
                defStyleAttr,
                defStyleAttr
            )
        ) {
            textSize = getDimension(R.styleable.SimpleMarqueeView_textSize, spToPx(12f).toFloat())
            textColor =
                getColor(R.styleable.SimpleMarqueeView_textColor, Color.parseColor("#000000"))

            // Style codes 1 to 4 map to normal, bold, italic and bold italic; any other value
            // keeps the current typeface.
            when (getInt(R.styleable.SimpleMarqueeView_textStyle, 1)) {
                1 -> typeface = Typeface.DEFAULT
                2 -> typeface = Typeface.DEFAULT_BOLD
                3 -> typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
                4 -> typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
            }

            text = getString(R.styleable.SimpleMarqueeView_text) ?: ""

            shadowWidth =
                getDimension(R.styleable.SimpleMarqueeView_shadow_width, dpToPx(16f).toFloat())

            marginText = getDimension(R.styleable.SimpleMarqueeView_margin_txt, dpToPx(133f).toFloat())
            speed = getInt(R.styleable.SimpleMarqueeView_speed, 12).toLong()
            delay = getInt(R.styleable.SimpleMarqueeView_delay, 1500).toLong()
            gravity = getInt(R.styleable.SimpleMarqueeView_gravity, 1)

            recycle()
        }

        // Starts hidden; this goes through the overridden setVisibility, and while nothing is
        // animating it only clears state.
        visibility = GONE
    }

    /**
     * Only a ColorDrawable background yields fades, and only when shadowWidth is positive;
     * otherwise the shaders stay as they were and no fade may be drawn.
     */
    private fun createGradients() {
        background.let { bg ->
            if (bg is ColorDrawable) {
                // The colour is copied into a fresh drawable and read back at drawable alpha 255
                // and 0, giving the two ends of each fade.
                val backgroundColor = bg.color
                val tmp = ColorDrawable(backgroundColor).apply {
                    alpha = 255
                }
                val opaque = tmp.color
                tmp.alpha = 0
                val transparent = tmp.color

                // Positions come from width and padding, so this needs a finished layout, which is
                // why it runs inside the posted block.
                if (shadowWidth > 0f) {
                    leftShader = LinearGradient(
                        paddingStart.toFloat(), 0f,
                        paddingStart.toFloat() + shadowWidth, 0f,
                        opaque, transparent, Shader.TileMode.CLAMP
                    )

                    rightShader = LinearGradient(
                        width.toFloat() - paddingEnd - shadowWidth, 0f,
                        width.toFloat() - paddingEnd, 0f,
                        transparent, opaque, Shader.TileMode.CLAMP
                    )
                }
            }
        }
    }

    private fun measureTextWidth() {
        textWidth = textPaintLazy.value.measureText(text).toInt()
    }

    var text: String = ""
        private set

    /**
     * Unless forced, the same text leaves a running scroll untouched.
     */
    private fun updateText(text: String, force: Boolean = false) {
        // Nothing to change, don't reset.
        if (text == this.text && !force) {
            return
        }

        this.text = text
        stopAnimation()

        // Posted so that width is known when gradients and scrollability are worked out; the work
        // is skipped if the view was hidden in between.
        post {
            if (visibility == VISIBLE) {
                createGradients()
                measureTextWidth()
                updateScrollable()
                resetScroll()
            }
        }
    }

    /**
     * Called at first layout and at the end of every pass, which makes the scroll loop; with no
     * scrolling it only redraws.
     */
    private fun resetScroll() {
        scrollOffset = 0
        if (scrollable == 0) {
            invalidate()
        } else {
            invalidate()
            startScrolling()
        }
    }


    private fun startScrolling() {
        stopAnimation()

        // Animates one full period, text plus gap. Example: textWidth 400, marginText 266, speed
        // 12 gives 0..666 over 7992 ms, after the delay.
        animator = ValueAnimator.ofInt(0, (textWidth + marginText).toInt()).apply {
            duration = ((textWidth + marginText) * speed).toLong()
            interpolator = LinearInterpolator()
            repeatCount = 0
            addUpdateListener { animation ->
                scrollOffset = if (scrollable == 0) {
                    animation.cancel()
                    0
                } else {
                    animation.animatedValue as Int
                }
                invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                // Restarts the next pass, with its delay, when this one ends.
                override fun onAnimationEnd(animation: Animator?) {
                    resetScroll()
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {

                }
            })
            startDelay = delay
            start()
        }
    }

    /**
     * Also zeroes the offset, so the next draw shows the text at its start.
     */
    private fun stopAnimation() {
        animator?.let {
            // Listeners go first: cancel() runs onAnimationEnd, which would start a new scroll.
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }

        animator = null
        scrollOffset = 0
    }

    /**
     * Example: width 300, padding 10 each, textWidth 290 gives 310 > 300, so it scrolls.
     */
    private fun updateScrollable() {
        scrollable = if (textWidth + paddingStart + paddingEnd > width) 1 else 0
    }

    fun onMarqueeReset() {}

    /**
     * Pauses only a running animator; resume acts only on a paused one.
     */
    fun pauseScrolling() {
        animator?.let {
            if (it.isRunning) it.pause()
        }
    }

    fun resumeScrolling() {
        animator?.resume()
    }

    /**
     * Stops the animator so it no longer redraws a detached view or restarts itself.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * The baseline centres the text vertically, less 1sp: height 40, textSize 24, scaledDensity 2
     * gives 24 + 8 - 2 = 30.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val width = width

        val drawOffset: Float = if (scrollable == 1 || gravity == 1) {
            -scrollOffset.toFloat() + paddingStart.toFloat()
        } else {
            // Centred example: width 500, padding 10 each, textWidth 200 gives 10 + 280 / 2 = 150.
            paddingStart + (width - paddingStart - paddingEnd - textWidth) / 2.0f
        }

        // Clip DST
        with(clipBounds) {
            left = paddingStart
            top = paddingTop
            right = width - paddingEnd
            bottom = height - paddingBottom
        }

        // Keeps both text copies and the fades inside the padding.
        canvas?.clipRect(clipBounds)

        // Draw text and 2nd text for looping
        canvas?.drawText(
            text,
            drawOffset,
            textSize + (height - textSize) / 2.0f - spToPx(1f),
            textPaintLazy.value
        )

        // The second copy sits one period to the right, so when scrollOffset reaches textWidth +
        // marginText it lands where the first began and the restart is seamless.
        if (scrollable == 1) {
            canvas?.drawText(
                text,
                drawOffset + textWidth + marginText,
                textSize + (height - textSize) / 2.0f - spToPx(1f),
                textPaintLazy.value
            )

            // Draw shadow
            if ((abs(drawOffset) < textWidth - paddingStart) && (animator?.isRunning == true)) {
                // Drawn only while the animator runs and the offset's magnitude stays below
                // textWidth minus paddingStart.
                leftShader?.let {
                    shadowPaintLazy.value.shader = it

                    canvas?.drawRect(
                        paddingStart.toFloat(),
                        0f,
                        paddingStart.toFloat() + shadowWidth,
                        height.toFloat(),
                        shadowPaintLazy.value
                    )
                }
            }

            // Drawn whenever the text scrolls and a right shader exists.
            rightShader?.let {
                shadowPaintLazy.value.shader = it

                canvas?.drawRect(
                    width.toFloat() - paddingEnd - shadowWidth, 0f,
                    width.toFloat() - paddingEnd, height.toFloat(),
                    shadowPaintLazy.value
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // For wrap_content height, the height is textSize plus padding of at least 3dp each side:
        // textSize 24, padding 0, density 2 gives 24 + 6 + 6 = 36.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            val minVerticalPadding = dpToPx(3f)
            val resultPaddingTop =
                if (paddingTop < minVerticalPadding) minVerticalPadding else paddingTop
            val resultPaddingBottom =
                if (paddingBottom < minVerticalPadding) minVerticalPadding else paddingBottom
            setMeasuredDimension(
                measuredWidth,
                (textSize + resultPaddingTop + resultPaddingBottom).toInt()
            )
        }
    }

    /**
     * Always hides and clears first, so a null or expired notice leaves the view hidden. Setting
     * VISIBLE at the end changes visibility, which forces updateText to start the layout and
     * scroll.
     */
    fun applyNotice(notice: PbGroupNB.GroupNBGatewayNotice?) {
        try {
            stopAnimation()
            visibility = GONE
            text = ""
            if (notice == null) return
            val now = ServerSync.currentServerTime()
            if (now > notice.tme) return
            // Before tms the first text is shown, otherwise the second; past tme the method has
            // already returned.
            val value =
                if (now > notice.tme || now < notice.tms) notice.txt1 else notice.txt2
            if (value.isNullOrEmpty()) return
            text = value
            visibility = VISIBLE
        } catch (e: Exception) {
            visibility = GONE
        }
    }

    /**
     * Only a real change acts: showing forces a refresh of the current text, and any other value
     * stops the animation.
     */
    override fun setVisibility(visibility: Int) {
        if (this.visibility == visibility) {
            super.setVisibility(visibility)
        } else {
            super.setVisibility(visibility)

            if (visibility == VISIBLE) {
                updateText(text, true)
            } else stopAnimation()
        }
    }
}
