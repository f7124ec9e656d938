/*
 * Empty-state layout that inflates an icon and a hint text into itself and fills them from the
 * ieIcon and ieText XML attributes.
 */
package com.calnevio.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R

@SuppressLint("Recycle")
class IconEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // With attachToRoot true the returned view is this layout, so the lookups search its
        // children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_icon_empty, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconEmptyView)
        // Uses R.mipmap.icon_mk_gift when ieIcon is unset; the text falls back to an empty string.
        val iconRes = typedArray.getResourceId(R.styleable.IconEmptyView_ieIcon, R.mipmap.icon_mk_gift)
        val iconEmptyText = typedArray.getString(R.styleable.IconEmptyView_ieText) ?: ""
        // Both values are already copied out, so the array can be recycled before the views are
        // filled.
        typedArray.recycle()
        view.findViewById<AppCompatImageView>(R.id.emptyIcon).setImageResource(iconRes)
        view.findViewById<AppCompatTextView>(R.id.tvEmptyHint).text = iconEmptyText
    }

    fun reset(){

    }
}
