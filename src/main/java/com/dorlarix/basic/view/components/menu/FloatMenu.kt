/*
 * Shows a popup menu whose content view is a LinearLayout, each child being one item.
 * setOnItemClickListener gives every existing child an ItemOnClickListener that carries the
 * child's index. A click closes the popup and then passes the view and index to the stored
 * listener. The content view must be set and filled before setOnItemClickListener is called.
 * Children added later get no click handler. MenuTouchListener separately records where the last
 * press landed on screen.
 */
package com.dorlarix.basic.view.components.menu

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * 一个“菜单"PopupWindow
 */
class FloatMenu : PopupWindow() {
    /**
     * The popup's content view, whose children are the items. setOnItemClickListener reads this
     * with !!, so the content must be set first or that call throws.
     */
    private val container: LinearLayout?
        get() = contentView as? LinearLayout
    /**
     * Read at click time rather than captured, so replacing it changes what existing item handlers
     * call.
     */
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Raw screen coordinates of the latest ACTION_DOWN passed to MenuTouchListener; both stay 0
     * until one arrives.
     */
    private var touchX = 0
    private var touchY = 0

    /**
     * item点击事件监听器
     */
    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }


    /**
     * 菜单项点击事件监听器
     */
    inner class ItemOnClickListener(
        /**
         * 菜单项所在的position
         */
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The popup is dismissed before the callback, and also when no listener is set.
            dismiss()
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(v, position)
            }
        }

    }

    /**
     * 记录按下时的屏幕坐标
     */
    inner class MenuTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchX = event.rawX.toInt()
                touchY = event.rawY.toInt()
            }
            // Returning false leaves the event unconsumed, so the view's click handling still
            // runs.
            return false
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
        // Passing null clears the stored listener but leaves the existing item handlers in place,
        // so clicks then only dismiss.
        if (onItemClickListener != null) {
            val mCount = container!!.childCount
            for (i in 0 until mCount) {
                val child =
                    container!!.getChildAt(i)
                // The index is the child's order inside the container.
                child.setOnClickListener(ItemOnClickListener(i))
            }
        }
    }

    /**
     * Only delegates to PopupWindow.
     */
    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        super.setOnDismissListener(onDismissListener)
    }

    companion object

}
