/*
 * Standalone view showing one puzzle piece. It inflates the same item layout as the adapter rows
 * and takes its number icon from the countIcon attribute. setSrc stretches a given bitmap to the
 * fixed 130 by 60 dp box before showing it.
 */
package com.calnevio.base.view.wight.imgcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

class DragVerificationItemCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val numberView: AppCompatImageView
    private val backView: AppCompatImageView

    private val itemWidth = UiUtil.dpToPx(130f)
    private val itemHeight = UiUtil.dpToPx(60f)

    init {
        // Passing this with attachToRoot true makes the layout's views children of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_drag_verification_item, this, true)
        numberView = view.findViewById(R.id.number)
        backView = view.findViewById(R.id.ivBack)

        // 从 XML 属性中获取数字图标资源
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragVerificationItemCodeView)
        // Without a countIcon value the icon falls back to img_yz_yi; the TypedArray is recycled
        // right after this single read.
        numberView.setImageResource(typedArray.getResourceId(R.styleable.DragVerificationItemCodeView_countIcon, R.mipmap.img_yz_yi))
        typedArray.recycle()
    }

    fun setSrc(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        // Same independent x and y scaling as the adapter rows, so the bitmap fills the box
        // exactly.
        matrix.postScale(itemWidth.toFloat() / width, itemHeight.toFloat() / height)
        val bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        backView.setImageBitmap(bitmap2)
    }

    fun reset() {
    }
}
