package com.dorlarix.basic.view.wight.ninePic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose height follows its width in the ratio ratioWidth : ratioHeight; with no
 * ratio set it measures as a plain image view.
 */
class RatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var ratioWidth = 0
        private set
    var ratioHeight = 0
        private set

    fun setRatio(ratioWidth: Int, ratioHeight: Int) {
        this.ratioWidth = ratioWidth
        this.ratioHeight = ratioHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ratioWidth > 0 && ratioHeight > 0) {
            setMeasuredDimension(measuredWidth, measuredWidth * ratioHeight / ratioWidth)
        }
    }
}
