package com.dorlarix.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A vertical wheel of text items three rows high; the middle row holds the selection. When
 * scrolling stops the wheel snaps to the nearest row and reports it to the listener.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    open class OnWheelViewListener {
        open fun onSelected(selectedIndex: Int, item: String?) {}
    }

    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var items: List<String> = emptyList()
    private var itemHeight = 0
    private var listener: OnWheelViewListener? = null

    var selectedIndex = 0
        private set

    private val snapCheck = object : Runnable {
        private var lastY = -1

        override fun run() {
            if (lastY != scrollY) {
                lastY = scrollY
                postDelayed(this, SNAP_DELAY)
                return
            }
            lastY = -1
            snapTo(if (itemHeight > 0) (scrollY + itemHeight / 2) / itemHeight else 0)
        }
    }

    init {
        isVerticalScrollBarEnabled = false
        addView(column)
    }

    fun setItems(list: List<String>) {
        items = list
        column.removeAllViews()
        // An empty row above and below lets the first and last items reach the middle row.
        (listOf("") + list + listOf("")).forEach { text ->
            column.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setPadding(0, ROW_PADDING, 0, ROW_PADDING)
            })
        }
        val row = column.getChildAt(0)
        row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        itemHeight = row.measuredHeight
        layoutParams = layoutParams?.apply { height = itemHeight * 3 }
        selectedIndex = 0
        scrollTo(0, 0)
    }

    fun setOnWheelViewListener(listener: OnWheelViewListener) {
        this.listener = listener
    }

    /**
     * Scrolls so that index is in the middle row and reports it; indexes outside the items are
     * clamped.
     */
    fun snapTo(index: Int) {
        if (items.isEmpty()) return
        selectedIndex = index.coerceIn(0, items.size - 1)
        smoothScrollTo(0, selectedIndex * itemHeight)
        listener?.onSelected(selectedIndex, items[selectedIndex])
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(snapCheck)
            postDelayed(snapCheck, SNAP_DELAY)
        }
        return super.onTouchEvent(ev)
    }

    companion object {
        private const val ROW_PADDING = 24
        private const val SNAP_DELAY = 50L
    }
}
