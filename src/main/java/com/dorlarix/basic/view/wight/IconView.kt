/*
 * Draws a small text badge: a filled rounded rectangle, an optional outline, and one line of text
 * inside padding. Its style comes from XML attributes read once when the view is built. The public
 * properties can be changed later, and onDraw reads them again on every pass. onDraw sizes the
 * badge from the measured text width and the paint's font metrics, not from the view's bounds. One
 * lazily created Paint is shared by the fill, outline and text passes, so each pass sets its own
 * style and color before drawing.
 */
package com.dorlarix.basic.view.wight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil

class IconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @ColorInt
    var iconSolidColor: Int = 0
    @ColorInt
    var iconStrokeColor: Int = 0
    var iconRoundRadius: Float = 0f
    var iconStrokeWidth: Float = 0f
    var iconText: String = ""
    @ColorInt
    var iconTextColor: Int = 0
    var iconTextSize: Float = 0f
    var iconStartEndPadding: Float = 0f
    var iconTopBottomPadding: Float = 0f
    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    init {
        // Unset attributes fall back to 0, which means no fill, no outline and square corners.
        // Text defaults to white at 12sp, with 3dp side padding and 2dp top and bottom padding.
        // The array must be recycled after the reads.
        val array = context.obtainStyledAttributes(attrs, R.styleable.IconView)
        iconSolidColor = array.getColor(R.styleable.IconView_iconSolidColor, 0)
        iconStrokeColor = array.getColor(R.styleable.IconView_iconStrokeColor, 0)
        iconRoundRadius = array.getDimension(R.styleable.IconView_iconRoundRadius, 0f)
        iconStrokeWidth = array.getDimension(R.styleable.IconView_iconStrokeWidth, 0f)
        iconText = array.getString(R.styleable.IconView_iconContent) ?: ""
        iconTextColor = array.getColor(R.styleable.IconView_iconContentColor, Color.WHITE)
        iconTextSize =
            array.getDimension(R.styleable.IconView_iconContentSize, UiUtil.instance.spToPx(12).toFloat())
        iconStartEndPadding = array.getDimension(
            R.styleable.IconView_iconStartEndPadding, UiUtil.instance.dpToPx(3f).toFloat()
        )
        iconTopBottomPadding = array.getDimension(
            R.styleable.IconView_iconTopBottomPadding, UiUtil.instance.dpToPx(2f).toFloat()
        )
        array.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            textPaint.textSize = iconTextSize
            val textWidth = UiUtil.instance.measureTextWidth(iconText, iconTextSize, textPaint)
            val fontMetrics = textPaint.fontMetrics
            val textHeight = fontMetrics.bottom - fontMetrics.top
            // Example: with top -12, bottom 4 and padding 2, the height is 16 + 4 = 20. With
            // ascent -11 and descent 3, baseline = 10 - 3 + 7 = 14. The glyphs' middle then sits
            // at 14 - 4 = 10, which is the badge's vertical center.
            val iconHeight = textHeight + 2f * iconTopBottomPadding
            val baseline = iconHeight / 2f - fontMetrics.descent +
                    (fontMetrics.descent - fontMetrics.ascent) / 2f
            // Example: text 30px wide with 3px side padding gives a badge 36px wide.
            val iconWidth: Float = textWidth + 2f * iconStartEndPadding

            textPaint.color = iconSolidColor
            textPaint.style = Paint.Style.FILL
            // Inset by half the stroke width only when a stroke is drawn
            var offset = iconStrokeWidth / 2f
            if (iconStrokeWidth <= 0f || iconStrokeColor == 0) offset = 0f
            it.drawRoundRect(
                offset, offset, iconWidth, iconHeight, iconRoundRadius, iconRoundRadius, textPaint
            )

            if (iconStrokeWidth > 0f && iconStrokeColor != 0) {
                textPaint.apply {
                    style = Paint.Style.STROKE
                    strokeWidth = iconStrokeWidth
                    color = iconStrokeColor
                }
                // The right and bottom edges move in by half the stroke width, so the stroke,
                // which is centered on the path, ends at iconWidth and iconHeight. With a 2px
                // stroke the path runs from 1 to width - 1, and the painted line covers 0 to
                // width.
                it.drawRoundRect(
                    offset,
                    offset,
                    iconWidth - iconStrokeWidth / 2f,
                    iconHeight - iconStrokeWidth / 2f,
                    iconRoundRadius,
                    iconRoundRadius,
                    textPaint
                )
            }

            // The style goes back to FILL because the outline pass left the shared paint in STROKE
            // mode, which would draw hollow text.
            textPaint.apply {
                style = Paint.Style.FILL
                color = iconTextColor
                textSize = iconTextSize
            }
            // Text starts at the side padding measured from x = 0, not from the stroke inset.
            it.drawText(iconText, iconStartEndPadding, baseline, textPaint)
        }
    }
}
