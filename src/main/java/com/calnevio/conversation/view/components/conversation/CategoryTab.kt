package com.calnevio.conversation.view.components.conversation

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

/**
 * 会话列表里一个分组标签的视图：标题文字加右上角的未读红点。
 * The tab's tag (2048 for the remind tab) is the view's own [getTag] when it is an Int.
 */
class CategoryTab(context: Context) : FrameLayout(context) {

    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val unreadDot = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        visibility = View.GONE
    }

    init {
        val padding = SizeUtils.dp2px(6f)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            setMargins(padding, padding, padding, padding)
        })
        val dotSize = SizeUtils.dp2px(6f)
        addView(unreadDot, LayoutParams(dotSize, dotSize, Gravity.TOP or Gravity.END))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /** The selected tab is drawn bold. */
    fun setTabSelected(selected: Boolean) {
        titleView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        isSelected = selected
    }

    fun setUnreadVisible(visible: Boolean) {
        unreadDot.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getTabTag(): Int = tag as? Int ?: 0
}
