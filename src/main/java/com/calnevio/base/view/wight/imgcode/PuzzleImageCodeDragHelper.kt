/*
 * ItemTouchHelper callback that allows dragging in all four directions and no swiping. Each move
 * reports source and target adapter positions to OnMoveListener, which is left to reorder the
 * data. Picking a view up enlarges it to 1.1, and clearView restores 1.0 and signals the end of
 * the drag.
 */
package com.calnevio.base.view.wight.imgcode

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class PuzzleImageCodeDragHelper(private val listener: OnMoveListener) : ItemTouchHelper.Callback() {

    interface OnMoveListener {
        fun onMove(sourcePosition: Int, targetPosition: Int): Boolean
        fun onDragFinished()  // 拖动完成的回调
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // 拖动完成后通知
        listener.onDragFinished()
        viewHolder.itemView.apply {
            scaleX = 1.0f // 恢复缩放
            scaleY = 1.0f
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        //用于设置拖拽的方向，比如上下左右。
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        val swipeFlags = 0 // 不支持侧边滑动
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The listener's result is not used; returning true tells ItemTouchHelper the move
        // happened. A holder no longer in the adapter gives position -1.
        listener.onMove(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        //会在拖拽进行中被回调。这里我们用来设置拖拽时View的缩放大小。
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder?.itemView?.apply {
                scaleX = 1.1f
                scaleY = 1.1f
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //表示滑动时的回调，不需要实现。
    }
}
