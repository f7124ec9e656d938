package com.calnevio.base.shop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R

class ShopIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val label: TextView

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_shop_icon_text, this, true)

        val iconView = root.findViewById<AppCompatImageView>(R.id.icon)
        label = root.findViewById(R.id.text)
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.ShopIconTextView)
            val icon = typeArray.getResourceId(
                R.styleable.ShopIconTextView_svIcon,
                R.mipmap.img_mk_bvip
            )
            val text = typeArray.getString(R.styleable.ShopIconTextView_svText) ?: ""
            iconView.setImageResource(icon)
            label.text = text
            typeArray.recycle()
        }
    }

    fun setText(text: String) {
        label.text = text
    }
}
