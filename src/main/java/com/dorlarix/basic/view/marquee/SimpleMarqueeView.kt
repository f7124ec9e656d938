/*
 * Draws one line of text in a custom View and, when the text is wider than the space between the
 * paddings, scrolls it left in a loop, drawing a second copy one gap behind so the line wraps
 * without a jump. The view starts out GONE, and only a change to VISIBLE runs the posted setup:
 * build the edge gradients from a solid background color, measure the text, choose the scroll
 * mode, then reset the scroll. In scroll mode a ValueAnimator drives scrollOffset from 0 to text
 * width plus gap. Its end listener starts the next pass. cancelAnimator removes the listeners
 * before cancelling, so a cancel cannot restart the loop.
 */
package com.dorlarix.basic.view.marquee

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
import kotlin.math.abs

import com.dorlarix.basic.R

class SimpleMarqueeView : View {

    private val shadowPaint: Paint by lazy { Paint() }   //阴影画笔
    /**
     * Being lazy, the paint reads textColor, textSize and typeface on first use, which comes after
     * initAttributes has set them; later changes to those fields do not reach it.
     */
    private val textPaint: TextPaint by lazy { //文字画笔
        TextPaint().apply {
            color = textColor
            textSize = this@SimpleMarqueeView.textSize
            typeface = this@SimpleMarqueeView.typeface
            isAntiAlias = true
        }
    }

    private var textWidth: Int = 0  //文字内容的宽度
    private var shadowWidth: Float = 0f   //阴影宽度
    private var margin: Float = 0f    //文字与文字的间距
    private var scrollMode: Int = 0  //模式 0:不滚动，1：循环滚动
    private var animator: ValueAnimator? = null //属性动画
    /**
     * Pixels the text is shifted left, from 0 up to textWidth + margin; at the top of that range
     * the second copy stands where the first began.
     */
    private var scrollOffset = 0    //匀速开始位置的偏移量
    private var leftShadow: LinearGradient? = null  //左渐变
    private var rightShadow: LinearGradient? = null //右渐变
    private var density = 2f    //dp密度
    private var scaledDensity = 2f  //缩放密度
    private var gravity = 1 // 1：靠左，其他：不滚动时居中

    private var textSize: Float = 33f   //文本大小
    private var textColor = Color.parseColor("#000000") //文本颜色
    private var typeface: Typeface = Typeface.DEFAULT   //文本字体
    var text: String = ""   //文本内容
        private set
    /**
     * A pass lasts (textWidth + margin) * speed ms, e.g. a 200 px text with a 266 px gap at speed
     * 12 takes 5592 ms.
     */
    private var speed = 12L  //每像素的滚动耗时，值越大，滚动越慢
    private var delay = 1500L  //开始滚动延迟时间

    private var clipBounds: Rect = Rect()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Only a wrap_content (AT_MOST) height is replaced: textSize plus top and bottom padding, each
     * raised to at least 3dp, e.g. 33 px text, no padding and density 2 give 33 + 6 + 6 = 45.
     * Other modes keep the result from super.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        if (heightMode == MeasureSpec.AT_MOST) {
            val defPaddingMiniHeight = dpToPx(3f)
            val paddingTop: Int = if (paddingTop < defPaddingMiniHeight) defPaddingMiniHeight else paddingTop
            val paddingBottom: Int = if (paddingBottom < defPaddingMiniHeight) defPaddingMiniHeight else paddingBottom
            setMeasuredDimension(width, (textSize + paddingTop + paddingBottom).toInt())
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 不滚动且不靠左时居中，否则从左侧按滚动偏移绘制
        val x: Float = when (scrollMode != 1 && gravity != 1) {
            // With width 400, no padding and a 200 px text, x = 100.
            true -> paddingStart + (width - paddingStart - paddingEnd - textWidth) / 2f
            false -> paddingStart - scrollOffset.toFloat()
        }
        clipBounds.set(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)
        canvas?.clipRect(clipBounds)
        // The baseline sits at the bottom of a textSize-high band centred vertically, lifted by
        // 1sp.
        canvas?.drawText(text, x, textSize + (height - textSize) / 2f - spToPx(1f), textPaint)
        if (scrollMode == 1) {
            // When scrollOffset reaches textWidth + margin this copy is at paddingStart, just
            // where the first copy was at offset 0, so restarting from 0 shows no jump.
            canvas?.drawText(text, x + textWidth + margin, textSize + (height - textSize) / 2f - spToPx(1f), textPaint)
            // The left fade is drawn only while the animator reports running, so text at rest at
            // the left edge is not faded.
            if (abs(x) < textWidth - paddingStart) {
                if (animator?.isRunning == true && leftShadow != null) {
                    shadowPaint.shader = leftShadow
                    canvas?.drawRect(paddingStart.toFloat(), 0f, paddingStart + shadowWidth, height.toFloat(), shadowPaint)
                }
            }
            if (rightShadow != null) {
                shadowPaint.shader = rightShadow
                canvas?.drawRect(width - paddingEnd - shadowWidth, 0f, width.toFloat() - paddingEnd, height.toFloat(), shadowPaint)
            }
        }
    }

    /**
     * Density values are read first because the dp and sp defaults below are computed from them.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val metrics = context.applicationContext.resources.displayMetrics
        density = metrics.density
        scaledDensity = metrics.scaledDensity
        // defStyle is passed both as the default style attribute and as the default style
        // resource.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleMarqueeView, defStyle, defStyle)
        textSize = typedArray.getDimension(R.styleable.SimpleMarqueeView_textSize, spToPx(12f).toFloat())
        textColor = typedArray.getColor(R.styleable.SimpleMarqueeView_textColor, Color.parseColor("#000000"))
        val typeValue = typedArray.getInt(R.styleable.SimpleMarqueeView_textStyle, 1)
        // Values 1 to 4 pick a style; any other value keeps the current typeface.
        typeface = when (typeValue) {
            1 -> Typeface.DEFAULT
            2 -> Typeface.DEFAULT_BOLD
            3 -> Typeface.defaultFromStyle(Typeface.ITALIC)
            4 -> Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
            else -> typeface
        }
        text = typedArray.getString(R.styleable.SimpleMarqueeView_text) ?: ""
        shadowWidth = typedArray.getDimension(R.styleable.SimpleMarqueeView_shadow_width, dpToPx(16f).toFloat())
        margin = typedArray.getDimension(R.styleable.SimpleMarqueeView_margin_txt, dpToPx(133f).toFloat())
        speed = typedArray.getInt(R.styleable.SimpleMarqueeView_speed, 12).toLong()
        delay = typedArray.getInt(R.styleable.SimpleMarqueeView_delay, 1500).toLong()
        gravity = typedArray.getInt(R.styleable.SimpleMarqueeView_gravity, 1)
        typedArray.recycle()
        // This goes through the overridden setVisibility, so a later change to VISIBLE is what
        // starts measuring and scrolling.
        visibility = View.GONE
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 12sp at scale 2.625 is 31.5 +
     * 0.5 = 32.
     */
    private fun spToPx(sp: Float): Int = (sp * scaledDensity + 0.5f).toInt()

    private fun dpToPx(dp: Float): Int = (dp * density + 0.5f).toInt()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimator()
    }

    /**
     * Setting the same value passes straight to super without restarting. A change to VISIBLE
     * re-runs updateText with the force flag even if the text is unchanged. Any other value stops
     * the animation.
     */
    override fun setVisibility(visibility: Int) {
        if (this.visibility == visibility) {
            super.setVisibility(visibility)
            return
        }

        super.setVisibility(visibility)
        when (visibility) {
            View.VISIBLE -> updateText(text, true)
            else -> cancelAnimator()
        }
    }

    /**
     * The setup is posted to the view's message queue and visibility is checked again when it
     * runs, since the view may have been hidden in between. The steps run in order:
     * updateScrollMode needs textWidth, and resetScroll needs scrollMode.
     */
    private fun updateText(text: String, needChange: Boolean) {
        if (text != this.text || needChange) {
            this.text = text
            cancelAnimator()
            post {
                if (visibility == View.VISIBLE) {
                    updateGradients()
                    measureTextWidth()
                    updateScrollMode()
                    resetScroll()
                }
            }
        }
    }

    /**
     * Called again from onAnimationEnd, so each new pass waits the start delay before scrolling.
     */
    private fun resetScroll() {
        scrollOffset = 0
        if (scrollMode == 0) {
            invalidate()
        } else {
            invalidate()
            startScrolling()
        }
    }

    private fun startScrolling() {
        cancelAnimator()
        animator = ValueAnimator.ofInt(0, (textWidth + margin).toInt())
        animator?.duration = ((textWidth + margin) * speed).toLong()
        animator?.interpolator = LinearInterpolator()
        // A single pass. Looping comes from the end listener instead of repeatCount, so the delay
        // applies again before every pass.
        animator?.repeatCount = 0
        animator?.addUpdateListener { valueAnimator ->
            scrollOffset = if (scrollMode == 0) {
                valueAnimator.cancel()
                0
            } else {
                valueAnimator.animatedValue as Int
            }
            invalidate()
        }
        animator?.addListener(object : Animator.AnimatorListener {  // 动画结束后重新开始滚动
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                resetScroll()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        animator?.startDelay = delay
        animator?.start()
    }

    private fun updateScrollMode() {
        // Scrolls only when the text plus paddings exceeds the width, e.g. width 300, paddings 10
        // each and a 290 px text give 310 > 300, so it scrolls.
        scrollMode = if (textWidth + paddingStart + paddingEnd > width) 1 else 0
    }

    /**
     * Only a ColorDrawable background produces gradients; otherwise the shadows keep their earlier
     * value (null at first) and nothing is drawn. The coordinates use the current width, so they
     * are rebuilt on each visible pass.
     */
    private fun updateGradients() {
        val drawable = background
        if (drawable is ColorDrawable) {
            val backgroundColor = drawable.color
            // 背景色的不透明与全透明版本，用于两侧渐变阴影
            val dr = ColorDrawable(backgroundColor)
            // setAlpha scales the base color's alpha, so 255 returns the color as given and 0
            // gives the same RGB with zero alpha, letting the fade go to nothing without a shift
            // in hue.
            dr.alpha = 255
            val colorSolid = dr.color
            dr.alpha = 0
            val colorTransparency = dr.color

            if (shadowWidth > 0) {
                leftShadow = LinearGradient(
                    paddingStart.toFloat(), 0f,
                    paddingStart + shadowWidth, 0f,
                    colorSolid, colorTransparency,
                    Shader.TileMode.CLAMP
                )
                rightShadow = LinearGradient(
                    width - paddingEnd - shadowWidth,
                    0f,
                    width - paddingEnd.toFloat(),
                    0f,
                    colorTransparency,
                    colorSolid, Shader.TileMode.CLAMP
                )
            }
        }
    }

    private fun measureTextWidth() {
        textWidth = textPaint.measureText(text).toInt()
    }

    private fun cancelAnimator() {
        // Listeners go first: cancel() runs onAnimationEnd, which would start a new scroll.
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        // Resetting the offset makes the next draw start with the head of the text at
        // paddingStart.
        scrollOffset = 0
    }
}
