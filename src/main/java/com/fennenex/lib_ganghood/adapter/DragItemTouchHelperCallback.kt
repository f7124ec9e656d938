/*
 * ItemTouchHelper callback that lets the user long-press a row and drag it up or down, with
 * swiping disabled. Each move is passed to the ItemTouchHelperAdapter as source and target
 * positions. The optional idle listener runs when the touch state returns to idle.
 */
package com.fennenex.lib_ganghood.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 拖拽帮助類 <br/><br/>
 */

class DragItemTouchHelperCallback (private val mAdapter : ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    private var idleListener: (() -> Unit?)? = null
    fun getIdleListener(): (() -> Unit?)? {
        return idleListener
    }

    fun setIdleListener(listener: (() -> Unit)?) {
        this.idleListener = listener
    }

    fun getAdapter(): ItemTouchHelperAdapter {
        return mAdapter
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // Zero swipe flags allow no swipe direction, so onSwiped is not reached.
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        mAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move was applied, so the drag continues from
        // the new position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if(actionState== ItemTouchHelper.ACTION_STATE_IDLE)
            idleListener?.invoke()
    }
}
