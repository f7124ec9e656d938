/*
 * Drives drag-to-reorder for the puzzle tiles. It allows dragging in four directions with swiping
 * disabled, enlarges a tile to 110% while it is held and restores it when released. Each move over
 * another tile is forwarded to OnMoveListener as a pair of adapter positions, and onClearView
 * signals that a drag has ended.
 */
package com.dorlarix.basic.view.wight.imgcode

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义拖动事件
 */
class PuzzleImageCodeDragHelper(private val onMoveListener: OnMoveListener) :
    ItemTouchHelper.Callback() {

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onMoveListener.onClearView()
        // Undoes the enlargement from onSelectedChanged once the drag ends.
        viewHolder.itemView.scaleX = 1.0f
        viewHolder.itemView.scaleY = 1.0f
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only an active state with a holder enlarges the tile; the idle call that ends a drag
        // passes no holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            viewHolder.itemView?.scaleX = 1.1f
            viewHolder.itemView?.scaleY = 1.1f
        }
        super.onSelectedChanged(viewHolder, actionState)
    }



    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Swipe flags are 0, so onSwiped below is never reached.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The listener's Boolean result is ignored; returning true tells ItemTouchHelper the move
        // happened, so it keeps tracking from the target's position.
        onMoveListener.onMove(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    interface OnMoveListener {
        fun onMove(oldPosition: Int, newPosition: Int): Boolean
        fun onClearView()
    }
}
