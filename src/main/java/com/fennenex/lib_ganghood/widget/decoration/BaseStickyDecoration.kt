package com.fennenex.lib_ganghood.widget.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Group headers for a list: each run of items with the same group name gets a header of
 * groupHeight above its first item; other items get a divider of height. In sticky mode the
 * current group's header stays at the top. The first headerCount items belong to no group.
 */
abstract class BaseStickyDecoration : RecyclerView.ItemDecoration() {

    @ColorInt
    private var groupColor = 0xFFF4F5F9.toInt()

    @ColorInt
    private var backgroundColor = 0xFFF4F5F9.toInt()

    private var groupHeight = 120
    private var height = 0
    private var headerCount = 0
    private var sticky = true

    private val basePaint = Paint().apply { color = groupColor }

    var mOnGroupClickListener: OnGroupClickListener? = null

    /** Header bottoms of the groups drawn last, for click hit-testing. */
    protected val clickInfos = SparseArray<ClickInfo>()

    class ClickInfo(val bottom: Int)

    abstract fun getGroupName(realPosition: Int): String

    fun getBasePaint(): Paint = basePaint

    fun getBackgroundColor(): Int = backgroundColor

    fun getGroupHeight(): Int = groupHeight

    fun isSticky(): Boolean = sticky

    fun setGroupColorValue(@ColorInt color: Int) {
        groupColor = color
    }

    fun setBackgroundColorValue(@ColorInt color: Int) {
        backgroundColor = color
    }

    fun setHeightValue(height: Int) {
        this.height = height
    }

    fun setGroupHeightValue(height: Int) {
        groupHeight = height
    }

    fun setHeaderCountValue(count: Int) {
        headerCount = count
    }

    fun setStickyValue(sticky: Boolean) {
        this.sticky = sticky
    }

    /** Position in the grouped data of the adapter position. */
    fun getGroupPositionOfChild(position: Int): Int = position - headerCount

    fun getGroupPosition(realPosition: Int): Int = realPosition

    fun isInvalidGroup(groupPosition: Int): Boolean = groupPosition < 0

    /** True when the item starts its group, or is the first visible child (index 0). */
    fun isFirstInGroup(groupPosition: Int, index: Int): Boolean {
        if (groupPosition <= 0 || index == 0) return true
        return getGroupName(groupPosition - 1) != getGroupName(groupPosition)
    }

    fun isSameGroupBelow(parent: RecyclerView, groupPosition: Int): Boolean {
        val count = parent.adapter?.itemCount ?: 0
        if (groupPosition + 1 + headerCount >= count) return false
        return getGroupName(groupPosition) == getGroupName(groupPosition + 1)
    }

    /** Draws the divider above itemView. */
    fun drawItemDecoration(c: Canvas, parent: RecyclerView, itemView: View, groupPosition: Int, left: Int, right: Int) {
        if (isInvalidGroup(groupPosition) || height <= 0) return
        val bottom = itemView.top.toFloat()
        basePaint.color = backgroundColor
        c.drawRect(left.toFloat(), bottom - height, right.toFloat(), bottom, basePaint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val groupPosition = getGroupPositionOfChild(parent.getChildAdapterPosition(view))
        if (isInvalidGroup(groupPosition)) return
        outRect.top = if (isFirstInGroup(groupPosition, -1)) groupHeight else height
    }

    /**
     * Taps on a group header go to mOnGroupClickListener.
     */
    fun bindRecyclerView(recyclerView: RecyclerView?, gridLayoutManager: GridLayoutManager?) {
        recyclerView ?: return
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                for (i in 0 until clickInfos.size()) {
                    val bottom = clickInfos.valueAt(i).bottom
                    if (e.y <= bottom && e.y >= bottom - groupHeight) {
                        mOnGroupClickListener?.onGroupClick(clickInfos.keyAt(i), 0)
                        return true
                    }
                }
                return false
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = detector.onTouchEvent(e)
        })
    }
}
