/*
 * Draws a square progress graphic with a pill-shaped label underneath it. The caller sets the
 * number and the fill level through the three setters, and each setter triggers a redraw. onDraw
 * builds and caches a themed bitmap scaled to the view width, fills a band behind it by progress,
 * and draws the bitmap on top. It then sizes the pill to fit the number plus the unit text and
 * centres the two strings in it. The label sizes chosen in init can be enlarged while drawing, and
 * the enlarged values stay for later draws.
 */
package com.dorlarix.basic.view.wight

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
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.dpToPx
import com.dorlarix.basic.ext.getThemeColor
import com.dorlarix.basic.ext.getThemeResourceId
import kotlin.math.ceil

class BatRingProgressView
@JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Fill level, where 1 means the full band; the setters cap it at 1 but let values below 0
    // through.
    private var progress: Float = 0f

    private var numText = "0"
    private var unitText = ""
    private var numTextSize = 0
    private var unitTextSize = 0
    private val bottomBgRingHeight by lazy {
        this@BatRingProgressView.dpToPx(20f)
    }
    private val bRingWidth by lazy {
        this@BatRingProgressView.dpToPx(2f)
    }
    // Pill width in px. It starts at 58dp and onDraw only ever widens it, so a short label after a
    // long one keeps the wide pill.
    private var ringWidth = 0
    private val textColor by lazy {
        ContextCompat.getColor(
            context!!,
            R.color.white
        )
    }
    private val bgColor by lazy {
        this@BatRingProgressView.getThemeColor(R.attr.color_DFEEFF_1D3651)
    }
    private val bottomRingBgColor by lazy {
        this@BatRingProgressView.getThemeColor(R.attr.option_item_color)
    }
    private val bottomBgColor by lazy {
        ContextCompat.getColor(
            context!!,
            R.color.color_007EFA
        )
    }
    private val progressColor by lazy { ContextCompat.getColor(context!!, R.color.color_007EFA) }
    private val progressRect by lazy { RectF() }
    private var progressTop = 0f
    private var progressBottom = 0f

    private val bgRect by lazy { Rect() }
    private val paint by lazy { Paint() }
    private val btPaint by lazy { Paint() }
    // Scaled copy of the themed bitmap, built on the first draw and then reused, so a later change
    // in view size does not rescale it.
    private var cachedBitmap: Bitmap? = null
    // Puts a space between the number and the unit; a missing attribute therefore gives a single
    // space.
    private fun withLeadingSpace(text: String): String {
        return " $text"
    }

    /**
     * 返回文字宽度
     */
    private fun measureTextWidth(paint: Paint, str: String?): Int {
        // Adds up the rounded-up width of each character, so the total is never below the real
        // text width; null or empty text gives 0.
        var iRet = 0
        if (str != null && str.isNotEmpty()) {
            val len = str.length
            val widths = FloatArray(len)
            paint.getTextWidths(str, widths)
            for (j in 0 until len) {
                iRet += ceil(widths[j]).toInt()
            }
        }
        return iRet
    }

    init {
        paint.isAntiAlias = true
        // Attributes are read only when both attrs and context are present; otherwise the unit
        // stays empty and progress stays 0.
        if (attrs != null && context != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.BatRingProgressView)
            unitText =
                withLeadingSpace(typedArray.getString(R.styleable.BatRingProgressView_brp_unitString)?:"")
            progress = typedArray.getFloat(R.styleable.BatRingProgressView_brp_Progress, 0f)
            typedArray.recycle()
        }
        ringWidth = this@BatRingProgressView.dpToPx(58f)
        numTextSize = this@BatRingProgressView.dpToPx(14f)
        unitTextSize = this@BatRingProgressView.dpToPx(10f)
    }

    fun setTextAndProgress(numStr: String, progress: Float) {
        numText = numStr
        // Values at or above 1 become 1, and values in (0, 0.5] get 0.05 added, so 0.3 becomes
        // 0.35 and 0.5 becomes 0.55, while 0.6 and 0 stay as they are.
        this.progress =
            if (progress >= 1.0f) 1.0f else if (progress > 0 && progress <= 0.5f) progress + 0.05f else progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        if (cachedBitmap == null) {
            val bitmap = BitmapFactory.decodeResource(
                context.resources,
                this@BatRingProgressView.getThemeResourceId(R.attr.grade_progress_bitmap)
            )
            // 创建一个Matrix对象
            val matrix = Matrix()
            // 设置缩放比例
            matrix.postScale(
                measuredWidth.toFloat() / bitmap.width,
                measuredWidth.toFloat() / bitmap.height
            )
            // 调整Bitmap的大小
            cachedBitmap =
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
        }
        //用背景将图片底色填充
        val bt = cachedBitmap ?: return
        // Fills the top measuredWidth square with the background colour, beneath both the progress
        // band and the bitmap.
        bgRect.set(0, 0, measuredWidth, measuredWidth)
        paint.color = bgColor
        canvas.drawRect(bgRect, paint)

        //在图片下层绘制需要显示的进度
        if (progress <= 0f) {
            canvas.drawBitmap(bt, 0f, 0f, btPaint)
        } else {
            // The band runs from 31.1% to 71.1% of the width: for width 90 it spans y 28 to 64, so
            // progress 0.5 fills from y 46 down to 64.
            progressTop = measuredWidth * 0.31111112f
            progressBottom = measuredWidth * 0.7111111f
            progressRect.set(
                0f,
                progressBottom - (progressBottom - progressTop) * progress,
                measuredWidth.toFloat(),
                progressBottom
            )
            paint.color = progressColor
            canvas.drawRect(progressRect, paint)
            // The bitmap is drawn after the band so that it lies on top of the fill.
            canvas.drawBitmap(bt, 0f, 0f, btPaint)
        }
        //底部文字和进度背景也主动适应文字多次调整
        paint.textSize = numTextSize.toFloat()
        val numWidth = measureTextWidth(paint, numText)
        paint.textSize = unitTextSize.toFloat()
        val unitWidth = measureTextWidth(paint, unitText)
        var bgWidth = numWidth + unitWidth
        // Adds padding of twice the border on each side. With 1px per dp, texts of 40 and 20 give
        // 68, which is above 58 - 4 = 54, so ringWidth becomes 68.
        bgWidth += bRingWidth * 4
        if (bgWidth > ringWidth - bRingWidth * 2) {
            if (bgWidth > measuredWidth) {
                bgWidth = measuredWidth
                // Only when the label is wider than the view, the number font drops to the unit
                // size, and it keeps that size from then on.
                numTextSize = unitTextSize
            }
            ringWidth = bgWidth
        }
        val left = (measuredWidth - ringWidth) / 2
        //底部圆环背景
        paint.color = bottomRingBgColor
        canvas.drawRoundRect(
            left.toFloat(),
            (measuredHeight - bottomBgRingHeight).toFloat(),
            (left + ringWidth).toFloat(),
            measuredHeight.toFloat(),
            bottomBgRingHeight / 2f,
            bottomBgRingHeight / 2f,
            paint
        )
        //底部圆环
        paint.color = bottomBgColor
        // The inner pill is inset by bRingWidth on every side, so the outer colour shows as a
        // border.
        canvas.drawRoundRect(
            left + bRingWidth.toFloat(),
            (measuredHeight - bottomBgRingHeight + bRingWidth).toFloat(),
            (left + ringWidth - bRingWidth).toFloat(),
            measuredHeight - bRingWidth.toFloat(),
            bottomBgRingHeight / 2f,
            bottomBgRingHeight / 2f,
            paint
        )
        paint.color = textColor
        val numTextX =
            measuredWidth / 2f + (numWidth - (numWidth + unitWidth) / 2)
        // Works out to measuredHeight minus half the pill height, which is the pill's vertical
        // centre; the baseline is then moved down by unitTextSize / 2.1.
        val numTextY =
            measuredHeight - (measuredHeight - (measuredHeight - bottomBgRingHeight)) / 2f
        paint.textSize = numTextSize.toFloat()
        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText(
            numText,
            numTextX,
            numTextY + unitTextSize / 2.1f,
            paint
        )
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = unitTextSize.toFloat()
        canvas.drawText(
            unitText,
            numTextX,
            numTextY + unitTextSize / 2.1f,
            paint
        )
    }

    fun setProgress(progress: Float) {
        // Only caps the value at 1, without the small-value boost that setTextAndProgress adds.
        this.progress = if (progress >= 1.0f) 1.0f else progress
        invalidate()
    }

    fun setText(numStr: String) {
        numText = numStr
        invalidate()
    }

}
