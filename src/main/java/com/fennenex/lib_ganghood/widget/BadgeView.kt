package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * A red badge over the top-right corner of a target view; with no count it is a dot. The target
 * is wrapped in a FrameLayout the first time, so the badge can sit on top of it.
 */
class BadgeView(context: Context?) : AppCompatTextView(context!!) {

    private var margins = IntArray(4)

    init {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        minWidth = (8 * resources.displayMetrics.density).toInt()
        minHeight = minWidth
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
    }

    fun setBadgeMargin(left: Int, top: Int, right: Int, bottom: Int) {
        margins = intArrayOf(left, top, right, bottom)
    }

    fun setBadgeCount(count: Int) {
        text = if (count > 0) count.toString() else ""
    }

    /** Shows the badge on target. */
    fun setTargetView(target: View?) {
        target ?: return
        val holder = holderOf(target) ?: return
        if (parent !== holder) {
            (parent as? ViewGroup)?.removeView(this)
            holder.addView(this, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
            ).apply { setMargins(margins[0], margins[1], margins[2], margins[3]) })
        }
        visibility = View.VISIBLE
    }

    fun bindTarget(target: View?) = setTargetView(target)

    /** Takes the badge off target. */
    fun removeFromTarget(target: View?) {
        if (target != null && parent === target.parent) (parent as ViewGroup).removeView(this)
    }

    private fun holderOf(target: View): FrameLayout? {
        val parent = target.parent as? ViewGroup ?: return null
        if (parent is FrameLayout && parent.tag == HOLDER) return parent
        val index = parent.indexOfChild(target)
        val params = target.layoutParams
        parent.removeView(target)
        val holder = FrameLayout(context).apply { tag = HOLDER }
        holder.addView(target, FrameLayout.LayoutParams(params.width, params.height))
        parent.addView(holder, index, params)
        return holder
    }

    private companion object {
        const val HOLDER = "badge_holder"
    }
}
