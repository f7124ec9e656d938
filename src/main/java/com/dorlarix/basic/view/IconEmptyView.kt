/*
 * A ConstraintLayout that inflates an icon-and-hint layout into itself and fills it from its
 * IconEmptyView XML attributes. The init block reads ieIcon and ieText, recycles the TypedArray,
 * and then sets the image and the hint text on the inflated children.
 */
package com.dorlarix.basic.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R

@SuppressLint("Recycle")
class IconEmptyView @JvmOverloads constructor(
     context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
     init {
          // 填充布局
          val rootView = LayoutInflater.from(context).inflate(R.layout.view_icon_empty, this, true)

          val ta = context.obtainStyledAttributes(attrs, R.styleable.IconEmptyView)
          // 注意：资源类型和返回值类型要对应上
          val iconResId = ta.getResourceId(
               R.styleable.IconEmptyView_ieIcon, R.mipmap.icon_mk_gift
          )
          // If ieText is missing, the hint is empty rather than null.
          val iconText = ta.getString(R.styleable.IconEmptyView_ieText) ?: ""
          // Both values are already copied out, so recycling here does not affect the steps below.
          ta.recycle()

          // 设置布局数据
          rootView.findViewById<AppCompatImageView>(R.id.emptyIcon).setImageResource(iconResId)
          rootView.findViewById<AppCompatTextView>(R.id.tvEmptyHint).text = iconText
     }
}
