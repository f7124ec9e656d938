/*
 * ItemTouchHelper that by default builds its drag callback from the given move listener.
 * setDragEnabled switches dragging on or off on the same callback it was built with.
 */
package com.calnevio.conversation.view.components.recyclerview

import androidx.recyclerview.widget.ItemTouchHelper

/**
 * 拖动排序
 *
 */
class DragToMoveTouchHelper(
    private val onMoveListener: DragToMoveTouchHelperCallback.OnMoveListener,
    private val callback: DragToMoveTouchHelperCallback = DragToMoveTouchHelperCallback(onMoveListener)
) : ItemTouchHelper(callback) {

    fun setDragEnabled(enabled: Boolean) {
        callback.setDragEnabled(enabled)
    }
}
