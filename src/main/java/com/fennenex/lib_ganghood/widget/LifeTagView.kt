/*
 * Draws a pill-shaped tag with several layers. A full-width rounded track in the fill colour has a
 * stroke border. A bar in the background colour covers the percent share of the width from the
 * left, and an optional state icon and one line of text sit on top. onDraw hands off to
 * drawContent, which paints these layers in order with one shared Paint, while drawPercentShape
 * fits the bar to the pill's left cap. When width is wrap_content, onMeasure sizes the view from
 * the text, icon and padding fields.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import com.calnevio.utils.expand.spToPxInt
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.conversation.bean.NmsgExt
import com.fennenex.lib_ganghood.dpToPx

class LifeTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {


    /**
     * Set only by setTextState, and recycled and cleared on detach, so it must be set again after
     * re-attaching.
     */
    private var icon: Bitmap? = null

    private var paint = Paint()

    // 填充颜色值
    private var dinsColor = Color.parseColor("#80007EFF")

    //描边颜色值
    private var dinsStokeColor = Color.parseColor("#80007EFF")

    // 背景颜色值
    private var bcgColor = (Color.parseColor("#007EFF"))


    // 圆角边框角度大小
    private var radius = dpToPx(6.5)

    //内容描述信息
    private var text: String = ""

    //0-1.0f
    private var percent = 0.5F

    /**
     * Copied into textPaint only in onMeasure and measureTextHeight, so drawing uses the size from
     * the last measure pass.
     */
    private var textSize = 10.spToPxInt.toFloat()

    private var textColor = Color.WHITE

    /**
     * Layout and drawing read these private padding fields, not the View's own padding.
     */
    private var paddingLeft = dpToPx(5.5)

    private var paddingRight = dpToPx(5.5)

    private var paddingTop = dpToPx(2)

    private var paddingBottom = dpToPx(2)

    private var textPaint = TextPaint()

    private fun drawPercentBar(canvas: Canvas?) {
        if (null == canvas) {
            return
        }
        val per = if (width * percent > 0 && width * percent < radius) radius else width * percent
        val right = per

        val left = 0f
        val top = 0f
        val bottom = height.toFloat()
        val rx = radius
        val ry = radius
        paint.isAntiAlias = true
        paint.color = this.bcgColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(left, top, right, bottom, rx, ry, paint)
    }

    /**
     * Paints back to front: the pill is filled with dinsColor and stroked with dinsStokeColor,
     * then the percent bar is drawn in bcgColor, then the icon and text. The shared paint has its
     * colour and style set again before each shape because the step before leaves them changed.
     * The corner radius is half the height, so both ends are semicircles.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun drawContent(canvas: Canvas?) {

        if (null != canvas) {

            var left = 0f
            var right = width.toFloat()
            var top = 0f
            var bottom = height.toFloat()
            var rx = height.toFloat() / 2
            var ry = height.toFloat() / 2
            paint.isAntiAlias = true
            paint.color = this.dinsColor
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(left, top, right, bottom, rx, ry, paint)
        }

        if (null != canvas) {

            var left = 0f
            var right = width.toFloat()
            var top = 0f
            var bottom = height.toFloat()
            var rx = height.toFloat() / 2
            var ry = height.toFloat() / 2
            paint.isAntiAlias = true
            paint.color =this.dinsStokeColor
            paint.style = Paint.Style.STROKE
            canvas.drawRoundRect(left, top, right, bottom, rx, ry, paint)
        }


        if (null != canvas) {
            paint.isAntiAlias = true
            paint.color = this.bcgColor
            paint.style = Paint.Style.FILL
            drawPercentShape(canvas, paint)
        }

        // The icon sits at paddingLeft, centred vertically: a 20 px icon in a 30 px view is drawn
        // at y = 5.
        if (null != icon) {
            if (null != canvas) {
                val x = paddingLeft
                val y = height / 2f - icon!!.height / 2f
                textPaint.color = this.textColor
                canvas.drawBitmap(icon!!, x.toFloat(), y.toFloat(), textPaint)

            }
        }


        var fontMetrics = textPaint.fontMetrics

        // Moves the baseline so the ascent-to-descent box is centred: ascent -20 and descent 5
        // give 25/2 - 5 = 7.5.
        val offset = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
        var baseX = 0f
        if (null == icon) {
            baseX = paddingLeft + 0
        } else {
            baseX = paddingLeft + 10 + icon!!.width
        }


        // height / 2 is integer division, so a 25 px view gives 12 + 7.5 = 19.5.
        var baseline = (height / 2 + offset)
        if (null != canvas) {
            textPaint.color = this.textColor
            canvas.drawText(
                text, baseX,
                baseline,
                textPaint
            )
        }
    }


    /**
     * Fills a pill of radius r = height/2 from the left up to x = width * percent. If x is at most
     * r, it draws the arc of the left circle cut by a vertical chord at x, and the filled arc
     * closes on that chord. acos((r - x)/r), truncated to whole degrees, is the half-angle about
     * 180°: r = 10, x = 5 gives 60°, an arc from 120° to 240°. If x is between r and 2r, it draws
     * the left half-circle plus a rectangle from r to x. Beyond 2r, both ends are round. At
     * percent 0 the sweep is 0 and nothing shows.
     */
    private fun drawPercentShape(canvas: Canvas, mPaint: Paint) {
        val rect = RectF(0f, 0f, width * percent, height.toFloat())
        val rightX = width * percent
        val radius = (rect.bottom - rect.top) / 2
        val rectF: RectF = RectF()
        rectF.left = rect.left
        rectF.right = rect.left + 2 * radius
        rectF.bottom = rect.bottom
        rectF.top = rect.top
        val d: Double = Math.acos(((radius - rightX) / radius).toDouble())
        val angle = (d * 180 / Math.PI).toInt()
        if (rightX <= radius) {
            canvas.drawArc(rectF, 180 - angle.toFloat(), (2 * angle).toFloat(), false, mPaint)
        } else if (rightX > radius && rightX <= 2 * radius) {
            canvas.drawArc(
                rectF,
                (90).toFloat(),
                (2 * 90).toFloat(),
                false,
                mPaint
            )
            val rectangle = RectF()
            rectangle.left = radius
            rectangle.top = rect.top
            rectangle.right = rightX
            rectangle.bottom = rect.bottom
            canvas.drawRect(rectangle, mPaint)
        } else {
            canvas.drawRoundRect(
                rect, (rect.bottom - rect.top) / 2,
                (rect.bottom - rect.top) / 2, mPaint
            )
        }
    }


    // 计算文本高度（宽度未做计算）
    private fun measureTextHeight(paint: Paint): Float {
        // As a side effect, this writes this.textSize into the paint passed in.
        paint.textSize = this.textSize
        val fm = paint.fontMetrics
        return fm.descent - fm.ascent
    }

    /////////////////////////////////// 覆写View方法区
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Once the icon is recycled and dropped, drawing shows no icon until setTextState runs
        // again.
        if (icon != null) {
            icon!!.recycle()
            icon = null
        }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawContent(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // drawContent depends on this line for textPaint's current size.
        textPaint.textSize = this.textSize

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Only the width mode is checked, and in the wrap_content branch the height is computed
        // whatever its spec. For example, padding 11 on each side, a 20 px icon and 40 px of text
        // give a width of 82.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            // wrap_content
            val textWidth = ((icon?.width ?: 0) + textPaint.measureText(text))
            val textHeight = measureTextHeight(textPaint)

            // 高度需要根据文本和图片的高度确定
            val height = Math.max(textHeight, icon?.height?.toFloat() ?: 0f)
            setMeasuredDimension(
                (paddingLeft + textWidth + paddingRight).toInt(),
                (paddingTop + height + paddingBottom).toInt()
            )
        } else {
            // match_parent或者绝对值
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    ///////////////////////////////////////////////////////////外部访问区
    // 背景颜色值
    public fun setBcgColor(color: Int) {
        // Each setter stores the value and then asks for a new measure and a redraw.
        this.bcgColor = color
        requestLayout()
        postInvalidate()
    }

    // 填充颜色值
    public fun setDinsColor(color: Int) {
        this.dinsColor = color
        requestLayout()
        postInvalidate()
    }

    // 描边颜色值
    public fun setDinsStokeColor(color:Int){
        this.dinsStokeColor = color
        requestLayout()
        postInvalidate()
    }

    // 上下的填充值
    public fun setPaddingTopBottom(padding: Float) {
        this.paddingTop = padding
        this.paddingBottom = padding

        requestLayout()
        postInvalidate()
    }

    // 进度百分比
    public fun setPercent(percent: Float) {
        // Clamps to the range 0..1: 1.3 becomes 1 and -0.2 becomes 0.
        var percentCore = if (percent >= 1F) {
            1F
        } else if (percent <= 0F) {
            0F
        } else {
            percent
        }
        this.percent = percentCore
        requestLayout()
        postInvalidate()
    }


    fun setPercentAndText(nMsgExt: NmsgExt?) {
        // A null NmsgExt gives percent 0 and empty text.
        setPercent(nMsgExt?.hpPercent ?: 0F)
        setText(nMsgExt?.identity ?: "")
    }
    // 圆角大小
    public fun setRadius(radius: Float) {
        this.radius = radius
        requestLayout()
        postInvalidate()
    }

    // 内容
    public fun setText(text: String) {
        this.text = text

        requestLayout()
        postInvalidate()
    }

    // 内容颜色
    public fun setTextColor(color: Int) {
        this.textColor = color
        requestLayout()
        postInvalidate()
    }


    public fun setTextSize(size: Float) {
        this.textSize = size
        requestLayout()
        postInvalidate()
    }

    public fun setTextState(state: Int) {
        // States 0, 3 and 10 each decode a new icon. Any other value keeps the current icon, but
        // layout and redraw are still requested.
        when(state){
            0 ->{
                icon = BitmapFactory.decodeResource(resources, R.mipmap.gh_icon_state_rest)
            }
            3->{
                icon = BitmapFactory.decodeResource(resources, R.mipmap.gh_icon_state_daz)
            }
            10 ->{
                icon = BitmapFactory.decodeResource(resources, R.mipmap.gh_img_gj)

            }
        }
        requestLayout()
        postInvalidate()
    }

    public fun clear() {

    }

}
