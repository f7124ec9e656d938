package com.calnevio.base.widget.popup

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import com.calnevio.base.R

/**
 * Long-press menu of a message row; [type] is the kind of list it serves. Its one item, delete,
 * hands the row's id to [listener].
 */
class ActionHelper(private val activity: Activity, val type: Int, private val listener: OnActionListener) {

    interface OnActionListener {
        fun onDelete(mid: Long)
    }

    /** Shows the menu at [anchor]; picking delete calls onDelete([mid]). */
    fun showMenu(mid: Long, anchor: View) {
        PopupMenu(activity, anchor).apply {
            menu.add(R.string.delete)
            setOnMenuItemClickListener {
                listener.onDelete(mid)
                true
            }
        }.show()
    }
}
