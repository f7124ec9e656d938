/*
 * Renders one line of text into a bitmap sized to that text. In oval mode, white text sits on a
 * fully rounded rectangle in the given color, padded 5dp on each side and 3dp taller. Otherwise
 * the text is drawn in the given color on a transparent bitmap.
 */
package com.fennenex.lib_ganghood.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.SizeUtils

object ThemeUtils {
    fun createTextBitmap(
        text: String,
        textSize: Float,
        @ColorInt color: Int,
        oval: Boolean = false
    ): Bitmap {
        val textPaint = Paint().apply {
            isAntiAlias = true
            setTextSize(textSize)
            setTextAlign(Paint.Align.LEFT)
        }
        val fm = textPaint.fontMetricsInt
        val textWidth = textPaint.measureText(text).toInt()
        val strWidth = SizeUtils.dp2px(5f)
        // Height spans ascent to descent from the integer font metrics; width is measureText
        // truncated to an int.
        var textHeight = fm.descent - fm.ascent
        val textBitmap: Bitmap
        if (oval) {
            // 椭圆背景需额外高度
            textHeight += SizeUtils.dp2px(3f)
            textBitmap = Bitmap.createBitmap(
                textWidth + 2 * strWidth,
                textHeight,
                Bitmap.Config.ARGB_8888
            )
        } else {
            // coerceAtLeast(1) keeps an empty string from asking for a zero-width bitmap, which
            // createBitmap rejects. The oval branch is at least 10dp wide anyway.
            textBitmap = Bitmap.createBitmap(
                textWidth.coerceAtLeast(1),
                textHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        val textCanvas = Canvas(textBitmap)
        if (oval) {
            val rect = RectF(
                0f, 0f,
                (textWidth + 2 * strWidth).toFloat(), textHeight.toFloat()
            )
            textPaint.setStyle(Paint.Style.FILL)
            textPaint.setColor(color)
            textCanvas.drawRoundRect(
                rect,
                textHeight / 2f, textHeight / 2f,
                textPaint
            )
            textPaint.setColor(Color.WHITE)
            textCanvas.drawText(
                text, strWidth.toFloat(),
                (fm.leading - fm.ascent).toFloat(), textPaint
            )
        } else {
            textPaint.setColor(color)
            textCanvas.drawText(
                text, 0f,
                (fm.leading - fm.ascent).toFloat(), textPaint
            )
        }
        textCanvas.save()
        return textBitmap
    }
}
