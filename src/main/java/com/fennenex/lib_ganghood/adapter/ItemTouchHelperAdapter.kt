/*
 * Callbacks a list adapter implements to apply drag moves and dismissals.
 */
package com.fennenex.lib_ganghood.adapter

/**
 * 拖拽时调用 <br/><br/>
 */

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemDismiss(position: Int)
}
