/*
 * Keeps the image view square by measuring its height with the width's measure spec, so the
 * resulting height follows the width.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {


  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // 高度使用宽度的测量规格，保持正方形
    super.onMeasure(widthMeasureSpec, widthMeasureSpec)
  }

  fun reset() {

  }

}
