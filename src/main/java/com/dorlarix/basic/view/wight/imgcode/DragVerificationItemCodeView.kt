/*
 * Shows one standalone puzzle tile: a number icon chosen through the countIcon XML attribute,
 * defaulting to img_yz_yi, over a background image that setSrc stretches to 130×60 dp. The layout
 * is inflated straight into this ConstraintLayout, and the icon is applied once, at construction.
 */
package com.dorlarix.basic.view.wight.imgcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil

/**
 * 拖动验证码自定义View
 */
class DragVerificationItemCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val width = UiUtil.instance.dpToPx(130F)
    private val height = UiUtil.instance.dpToPx(60F)

    /**
     * Inflating with attachToRoot true adds the layout as children of this view, which must happen
     * before backImage below is looked up on this.
     */
    private val numberImage: AppCompatImageView =
        LayoutInflater.from(context).inflate(R.layout.view_drag_verification_item, this, true)
            .findViewById(R.id.number)
    private val backImage: AppCompatImageView = findViewById(R.id.ivBack)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DragVerificationItemCodeView)
        numberImage.setImageResource(
            ta.getResourceId(
                R.styleable.DragVerificationItemCodeView_countIcon,
                R.mipmap.img_yz_yi
            )
        )
        ta.recycle()
    }


    fun setSrc(bitmap: Bitmap) {
        val _width = bitmap.width
        val _height = bitmap.height
        val matrix = Matrix()
        // Separate factors fill the tile exactly, so the source's aspect ratio is not preserved.
        matrix.postScale(width.toFloat() / _width, height.toFloat() / _height)
        val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, _width, _height, matrix, true)
        backImage.setImageBitmap(newBitmap)
    }
}
