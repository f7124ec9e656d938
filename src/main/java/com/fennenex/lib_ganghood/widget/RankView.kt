/*
 * Draws an experience bar: a rounded outline, a filled rounded bar scaled by currentExperience
 * over needExperience, and the text "current/need" at the bottom right. setExperience stores both
 * values and requests a redraw. onDraw reuses one Paint for all three parts, setting color and
 * style before each.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.resolveColor

class RankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var currentExperience = 60120L
    private var needExperience = 9000000L
    private val paint = Paint()
    /**
     * Cleared on each getText call, so text never accumulates.
     */
    private val mStringBuilder by lazy { StringBuilder() }

    fun reset(){
    }

    private fun getText():String = mStringBuilder.clear().append(currentExperience).append("/").append(needExperience).toString()

    fun setExperience(currentExperience:Long,needExperience:Long){
        this.currentExperience = currentExperience
        this.needExperience = needExperience
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //最外層框框
        canvas?.apply {
            val left = 3F
            val top = 3F
            val right = this@RankView.width.toFloat() - 3
            val bottom = this@RankView.height.toFloat() - 3
            paint.color = this@RankView.context.resolveColor(R.color.complete_info_txt_color)
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.strokeWidth = dpToPx(1)
            drawRoundRect(left,top,right,bottom,dpToPx(10),dpToPx(10),paint)
        }
        //進度條
        canvas?.apply {
            // Bar end x is (width - 8) times the ratio. With width 508, 60120 of 9000000 gives
            // about 3.3, raised to the 100 px floor. It is not capped at the width. A
            // needExperience of 0 makes the ratio infinite, or NaN if current is also 0, and the
            // floor doesn't catch NaN.
            var _currentExperience = (this@RankView.width - 8F) * (currentExperience.toFloat() / needExperience)
            if(_currentExperience<100) _currentExperience = 100F
            val left = 8F
            val top = 8F
            val right = _currentExperience
            val bottom = this@RankView.height.toFloat() - 8
            paint.color = this@RankView.context.resolveColor(R.color.complete_info_txt_color)
            paint.style = Paint.Style.FILL
            paint.isAntiAlias = true
            drawRoundRect(left,top,right,bottom,dpToPx(10),dpToPx(10),paint)
        }
        // Set before measureText below so the text is measured at its drawn size.
        paint.textSize = dpToPx(10)
            //文字
    canvas?.apply {
        val text = getText()
        // Right-aligns the text 10 dp from the right edge, with its baseline 4 dp above the
        // bottom.
        val left = this@RankView.width - paint.measureText(getText()) - dpToPx(10)
        val top =  this@RankView.height - dpToPx(4)
        paint.textSize = dpToPx(10)
        paint.color = Color.BLACK
        drawText(text,left,top,paint)
    }
    }

}
