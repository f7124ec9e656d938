/*
 * Pairs an icon and a label inside one constraint layout. The init block inflates
 * view_shop_icon_text into this view and keeps the label TextView for later setText calls. It
 * applies the icon and text attributes only when the view is created with attributes.
 */
package com.dorlarix.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R

class ShopIconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val textView: TextView

    init {
        // With attachToRoot set to true, inflate returns this view itself, so the lookups below
        // search the children just added.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_shop_icon_text, this, true)
        val appCompatImageView = rootView.findViewById<AppCompatImageView>(R.id.icon)
        textView = rootView.findViewById(R.id.text)
        // Views constructed in code pass null attrs, so their icon and text stay as the layout
        // file defines them.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ShopIconTextView
            )
            // Falls back to R.mipmap.img_mk_bvip when svIcon is absent. A missing svText becomes
            // an empty string.
            val resid =
                typedArray.getResourceId(R.styleable.ShopIconTextView_svIcon, R.mipmap.img_mk_bvip)
            val text = typedArray.getString(R.styleable.ShopIconTextView_svText) ?: ""
            appCompatImageView.setImageResource(resid)
            textView.text = text
            typedArray.recycle()
        }
    }

    fun setText(text: String) {
        textView.text = text
    }

}
