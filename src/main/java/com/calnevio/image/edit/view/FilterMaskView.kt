package com.calnevio.image.edit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.calnevio.image.edit.R

/**
 * Rounded border drawn over the selected filter's preview.
 */
class FilterMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var roundRadius = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterMaskView)
        try {
            paint.color = typedArray.getColor(R.styleable.FilterMaskView_borderColor, -1)
            paint.strokeWidth = typedArray.getDimension(R.styleable.FilterMaskView_borderWidth, 4f)
            roundRadius = typedArray.getDimension(R.styleable.FilterMaskView_roundRadius, 0f)
        } finally {
            typedArray.recycle()
        }
    }

    /** 设置边框颜色 */
    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, roundRadius, roundRadius, paint)
    }
}
