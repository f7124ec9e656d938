/*
 * A compound view made of one icon and one text label. Its layout, ids, styleable and default icon
 * all come from com.dorlarix.basic.R. When XML attributes are present, the constructor reads the
 * icon and text from them. Afterwards only the text can be changed, through setText.
 */
package com.calnevio.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R

/**
 * Layout, ids and styleable come from com.dorlarix.basic.R, not this module's R.
 */
class ShopIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_shop_icon_text, this, true)
        val imageView = view.findViewById<AppCompatImageView>(R.id.icon)
        textView = view.findViewById<TextView>(R.id.text)
        // When the view is built without attributes, neither child is touched, so the icon and
        // text keep whatever the layout gives them.
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ShopIconTextView)
            // Uses a default icon when svIcon is not set, and a missing svText gives empty text.
            val iconId =
                typeArray.getResourceId(R.styleable.ShopIconTextView_svIcon, R.mipmap.img_mk_bvip)
            val text = typeArray.getString(R.styleable.ShopIconTextView_svText).orEmpty()

            imageView.setImageResource(iconId)
            textView.text = text
            typeArray.recycle()
        }
    }

    fun setText(text:String){
        textView.text = text
    }



}
