/*
 * Draws a horizontal progress bar: a light track across the view less inset on each side, a blue
 * fill from the left inset in proportion to progress, and a percentage label near the fill's end.
 * setProgress stores the fraction and calls postInvalidate, which can be called from any thread.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fennenex.lib_ganghood.dpToPx

class SplashLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
  : View(context, attrs, defStyleAttr) {


  private val paint = Paint()
  /**
   * Sets the bar thickness; the bar's top sits 2 dp above the vertical centre.
   */
  private var offsetY = dpToPx(5)
  private var inset = dpToPx(17)
  private var label: String = ""
  private var progress: Float = 0f

  private fun getText(): String {
    // The fraction is scaled and truncated, so 0.456 shows "45%".
    return "${(progress * 100).toInt()}%"
  }


  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)

    canvas?.let {
      it.drawRoundRect(0 + inset, (height / 2) - dpToPx(2),
          (width.toFloat() - inset), (height / 2) - dpToPx(2) + offsetY,
          dpToPx(3), dpToPx(3),
          paint.apply { color = Color.parseColor("#E8F3FF") }
      )
    }


    // The fill's right edge is inset + (width - 2 * inset) * progress. For example, width 1000,
    // inset 50 and progress 0.5 give 500.
    canvas?.let {
      it.drawRoundRect(
          0 + inset, (height / 2) - dpToPx(2),
          inset + (width.toFloat() - 2 * inset) * (progress), (height / 2) - dpToPx(2) + offsetY,
          dpToPx(3), dpToPx(3),
          paint.apply { color = Color.parseColor("#007EFF") }
      )
    }


    canvas?.let {
      // The label is drawn 10 dp left of the fill's end, with its baseline 10 dp from the top.
      it.drawText(this.getText(),
          inset + (width.toFloat() - 2 * inset) * (progress) - dpToPx(10),
          dpToPx(10),
          paint.apply {
            color = Color.parseColor("#007EFF")
            this.textSize = dpToPx(10)

          })
    }


  }


  fun setProgress(progress: Float) {
    this.progress = progress
    postInvalidate()

  }

  fun reset() {

  }

}
