package com.fennenex.lib_ganghood.widget.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fennenex.lib_ganghood.R

/**
 * Title bar: a back button on the left and the title (attribute tb_title) in the middle.
 */
class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val leftView = ImageView(context).apply {
        setImageResource(R.mipmap.btn_p_arro)
        contentDescription = context.getString(R.string.back)
    }

    private val titleView = TextView(context).apply {
        setTextColor(context.getColor(R.color.black))
        textSize = 17f
    }

    private var listener: OnTitleBarListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView)
        titleView.text = a.getString(R.styleable.TitleBarView_tb_title)
        a.recycle()
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        leftView.setOnClickListener { listener?.onLeftClick(it) }
        titleView.setOnClickListener { listener?.onTitleClick(it) }
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener?) {
        this.listener = listener
    }
}
