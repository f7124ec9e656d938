/*
 * Draws a progress indicator: a square background as wide as the view, a colour fill that rises
 * from the bottom of a band spanning 31%–71% of the width, and a themed bitmap scaled to that
 * square painted over it. Below the square it draws a bordered pill badge with the number
 * right-aligned and the unit left-aligned, meeting at one point so the pair sits centred. The
 * setters store text or progress and call invalidate, and onDraw reads that state. The bitmap and
 * badge width are computed inside onDraw and kept for later draws.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

import kotlin.jvm.JvmOverloads
import kotlin.math.ceil

/**
 * 进度视图 + 底部显示数字、单位
 * 可以切换 数字、单位
 */
class BatRingProgressView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * bottom_ring_bg_height
     */
    private val bottomBgRingHeight: Int by lazy { UiUtil.dpToPx(20f) }

    /**
     * ring_progress_width
     */
    private val bRingWidth:Int by lazy { UiUtil.dpToPx(2f) }

    /**
     * text-color
     */
    private val textColor by lazy { ContextCompat.getColor(context!!, R.color.white) }

    /**
     * bgColor
     */
    private val bgColor by lazy { UiUtil.getAttrColor(context!!, R.attr.color_DFEEFF_1D3651) }

    /**
     * bottom_bg_ring
     */
    private val bottomRingBgColor by lazy {
        // Fills the whole pill; the inner fill is inset by bRingWidth, so this colour shows as a
        // border.
        UiUtil.getAttrColor(context!!, R.attr.option_item_color)
    }
    /**
     * bottom_inside_bg
     */
    private val bottomBgColor by lazy { ContextCompat.getColor(context!!, R.color.color_007EFA) }

    /**
     * progress-color
     */
    private val progressColor by lazy { ContextCompat.getColor(context!!, R.color.color_007EFA) }

    /**
     * Built on the first onDraw, once the measured width is known, and reused after that.
     */
    private var scaledBitmap: Bitmap? = null

    private val progressRect: RectF by lazy {
        RectF()
    }

    private val bgRect: Rect by lazy {
        Rect()
    }
    private val paint: Paint by lazy {
        Paint()
    }
    private val btPaint: Paint by lazy {
        Paint()
    }

    private var progressTop = 0f
    private var progressBottom = 0f

    /**
     * The setters cap this at 1; any value of 0 or less draws no fill.
     */
    private var progress = 0f

    private  var numText = "0"

    /**
     * Stored with a leading space, so the measured unit width includes the gap after the number.
     */
    private var unitText = ""

    /**
     * 初始宽度，后续根据 文字 宽度动态加宽
     */
    private var bottomRingWidth = UiUtil.dpToPx(58f)

    /**
     * onDraw can lower this to unitTextSize when the badge would be wider than the view, and
     * nothing raises it again.
     */
    private var numTextSize = UiUtil.dpToPx(14f)

    private var unitTextSize = UiUtil.dpToPx(10f)

    /**
     * The unit always gets a leading space, so a missing attribute is stored as " ".
     */
    init {
        paint.isAntiAlias = true
        if (attrs != null && context != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.BatRingProgressView
            )
            val unitStr =
                typedArray.getString(R.styleable.BatRingProgressView_brp_unitString)
            unitText = withLeadingSpace(unitStr?:"")
            progress = typedArray.getFloat(R.styleable.BatRingProgressView_brp_Progress, 0f)
            typedArray.recycle()
        }
    }

    /**
     * Adds up the rounded-up width of each character, so the result is never below the true width.
     * For example, widths 7.2 and 7.5 give 8 + 8 = 16. Null or empty text gives 0.
     */
    private fun measureTextWidth(textPaint: Paint, str: String?): Int {
        var i = 0
        var j = 0
        if (!str.isNullOrEmpty()) {
            val len = str.length
            val widths = FloatArray(len)
            textPaint.getTextWidths(str, widths)
            while (i < len) {
                j += ceil(widths[i++].toDouble()).toInt()
            }
        }
        return j
    }

    private fun withLeadingSpace(unitStr:String):String {
        return " $unitStr"
    }

    /**
     * 设置数字、单位
     */
    fun setNumAndUnit(numStr: String, unitStr: String) {
        numText = numStr
        unitText = withLeadingSpace(unitStr)
        invalidate()
    }



    /**
    * 设置数字、进度
    */
   fun setNumAndProgress(numStr: String, progress: Float) {
        numText = numStr
        var realProgress =  progress
       //  进度在 (0, 0.5] 之间时额外加 0.05
       realProgress = if (realProgress >= 1f) {
           1f
       } else if (realProgress > 0f && realProgress <= 0.5f) {
           realProgress + 0.05f
       } else {
           realProgress
       }
       this.progress = realProgress
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }

        if (scaledBitmap == null){
            // 获取原始Bitmap
            val originalBitmap = BitmapFactory.decodeResource(
                context.resources,
                UiUtil.getAttrDrawableRes(context, R.attr.grade_progress_bitmap)
            )
            val scaleMatrix =  Matrix()
            // Each axis is scaled separately to reach measuredWidth, so any source becomes a
            // width×width square. A 300×150 source in a 600 px view is scaled by 2 and by 4.
            scaleMatrix.postScale(measuredWidth.toFloat() / originalBitmap.width, measuredWidth.toFloat() / originalBitmap.height)
            // 缩放 Bitmap
            scaledBitmap = Bitmap.createBitmap(
                originalBitmap, 0, 0,
                originalBitmap.width, originalBitmap.height, scaleMatrix, true
            )
        }

        val scaledBitmap = this.scaledBitmap ?: return
        bgRect.set(0, 0, measuredWidth, measuredWidth)
        paint.color = bgColor
        canvas.drawRect(bgRect, paint)


        // The fill is drawn before the bitmap, so the bitmap is painted over it.
        if (progress <= 0f) {
            canvas.drawBitmap(scaledBitmap, 0f, 0f, btPaint)
        } else {
            // 进度可用区域：宽度的 31% ~ 71%
            progressTop = measuredWidth * 0.31111112f
            progressBottom = measuredWidth * 0.7111111f
            val rightAreaHeight = (progressBottom - progressTop).toFloat()

            progressRect.set(
                0f, progressBottom - rightAreaHeight * progress,
                measuredWidth.toFloat(), progressBottom.toFloat()
            )

            paint.color = progressColor
            canvas.drawRect(progressRect, paint)
            canvas.drawBitmap(scaledBitmap, 0f, 0f, btPaint)
        }

        paint.textSize = numTextSize.toFloat()
        val rightNumWidth = measureTextWidth(paint, numText)
        paint.textSize = unitTextSize.toFloat()
        val validTextWidth = rightNumWidth + measureTextWidth(paint, this.unitText)
        // Padding is four border widths. The badge widens when text plus padding is more than its
        // inner width. With a 58dp badge and 2dp border the limit is 54dp, so 50dp of text + 8dp
        // padding makes the badge 58dp wide.
        val endUnitWidth = bRingWidth * 4
        val totalWidth = validTextWidth + endUnitWidth
        if (totalWidth > bottomRingWidth - bRingWidth*2) {
            var realTotalWidth = totalWidth
           // The badge is capped at the view width. The smaller number size is used by drawText
           // below, but the widths above were measured at the old size.
           if (realTotalWidth > measuredWidth) {
               numTextSize = unitTextSize
               realTotalWidth = measuredWidth
           }
            bottomRingWidth = realTotalWidth
        }

        // 底部圆环区域
        val l = ((measuredWidth - bottomRingWidth) / 2)
        val left = l.toFloat()
        val top = (measuredHeight - bottomBgRingHeight).toFloat()
        val right = (l + bottomRingWidth).toFloat()
        val bottom = measuredHeight.toFloat()
        paint.color = bottomRingBgColor
        canvas.drawRoundRect(
            left, top, right, bottom,
            bottomBgRingHeight / 2f, bottomBgRingHeight / 2f, paint
        )

        paint.color = bottomBgColor
        canvas.drawRoundRect(
            left + bRingWidth, top + bRingWidth, right - bRingWidth, bottom - bRingWidth,
            bottomBgRingHeight / 2f, bottomBgRingHeight / 2f, paint
        )

        // 数字右对齐、单位左对齐，以 startX 为分界
        paint.color = textColor

        val viewCenter = measuredWidth / 2f
        // The split point is placed so the number fills [centre − total/2, startX] and the unit
        // fills [startX, centre + total/2]. For a number 30 wide, a unit 20 wide and a centre of
        // 100, startX is 105, so the number spans 75–105 and the unit 105–125.
        val halfValidWidth = rightNumWidth - validTextWidth/2
        val startX = viewCenter + halfValidWidth
        val centerY = bottom - (bottom - top) / 2
        paint.textSize = numTextSize.toFloat()
        paint.textAlign = Paint.Align.RIGHT
        // Both texts share one baseline, lowered from the badge's middle by unitTextSize / 2.1.
        canvas.drawText(numText, startX, centerY + unitTextSize / 2.1f, paint)
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = unitTextSize.toFloat()
        canvas.drawText(unitText, startX, centerY + (unitTextSize /2.1f), paint)
    }

    fun setProgress(progress: Float) {
        // Unlike setNumAndProgress, this only caps at 1 and adds no 0.05 boost.
        this.progress = if (progress >= 1f) 1f else progress
        invalidate()
    }

    fun setText(numStr: String) {
        // Only the number changes; the unit and progress stay as they were.
        this.numText = numStr
        invalidate()
    }

    fun reset() {}
}
