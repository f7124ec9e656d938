package com.calnevio.image.edit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.calnevio.image.edit.R

/**
 * Brush size choice drawn as a white dot: [size] of the half side when unchecked, the selected
 * size when checked. [size] is also the value the group reports.
 */
class EditMosaicRadio @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle)
    : AppCompatRadioButton(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    var size: Float = 0f
        private set
    private var selectedSize: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditMosaicRadio)
        try {
            size = typedArray.getFloat(R.styleable.EditMosaicRadio_imageNormalSize, 0.2f)
            selectedSize = typedArray.getFloat(R.styleable.EditMosaicRadio_imageSelectedSize, size)
        } finally {
            typedArray.recycle()
        }
        setButtonDrawable(null)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val radius = minOf(width, height) / 2f * if (isChecked) selectedSize else size
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
