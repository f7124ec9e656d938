/*
 * Decides when list items may be dragged and reports each drag step to an OnMoveListener. Dragging
 * is off until setDragEnabled(true) is called. getMovementFlags and onMove both check that flag,
 * so turning it off also stops a drag in progress from moving items. A selected item is scaled to
 * 1.1 in onSelectedChanged and set back to 1.0 in clearView when the interaction ends.
 */
package com.calnevio.conversation.view.components.recyclerview

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 拖动排序帮助类，设置条目是否可拖动
 *
 */
class DragToMoveTouchHelperCallback(private val onMoveListener: OnMoveListener) : ItemTouchHelper.Callback() {

    /**
     * 是否可拖动
     */
    private var isDragEnabled = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val itemView = viewHolder.itemView
        itemView.scaleX = 1.0f
        itemView.scaleY = 1.0f
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 means ItemTouchHelper allows neither drag nor swipe for this item.
        if (!isDragEnabled) {
            return 0
        }
        val lm = recyclerView.layoutManager ?: return 0
        val canDrag: Int
        // Only a vertical LinearLayoutManager gets up and down drag flags. Grids, horizontal lists
        // and other managers get 0. The swipe flags are 0 in every case, which is why onSwiped is
        // empty.
        val scroll = lm is LinearLayoutManager && lm.orientation == LinearLayoutManager.VERTICAL
        canDrag = if (scroll) {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        } else {
            0
        }
        return canDrag
    }

    /**
     * 移动
     *
     * @param recyclerView
     * @param viewHolder from
     * @param target to
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (!isDragEnabled) {
            return false
        }
        // The listener's result goes back to ItemTouchHelper. True means the item was moved to the
        // target position; false leaves the dragged item where it is.
        return onMoveListener.onMove(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        // For ACTION_STATE_IDLE the holder is usually null, so scaling happens only when a drag
        // starts. The reset is done in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            val itemView: View? = holder?.itemView
            itemView?.scaleX = 1.1f
            itemView?.scaleY = 1.1f
        }
        super.onSelectedChanged(holder, actionState)
    }

    /**
     * 排序交换的接口，由前端负责交换位置，若为 true 则更新数据
     */
    interface OnMoveListener {
        /**
         * 交换Item位置
         *
         * @param from 原位置
         * @param to 目标位置
         * @return 若为 true 则更新数据
         */
        fun onMove(from: Int, to: Int):Boolean
    }

    fun isDragEnabled(): Boolean {
        return isDragEnabled
    }

    fun setDragEnabled(dragEnabled: Boolean) {
        isDragEnabled = dragEnabled
    }

}
