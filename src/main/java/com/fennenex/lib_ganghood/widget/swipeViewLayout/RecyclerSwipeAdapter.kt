package com.fennenex.lib_ganghood.widget.swipeViewLayout

import androidx.databinding.ViewDataBinding
import com.fennenex.lib_ganghood.adapter.BaseAdapter

/**
 * A [BaseAdapter] of swipe rows where opening one row closes the others.
 */
abstract class RecyclerSwipeAdapter<T, BD : ViewDataBinding>(layoutId: Int, dataList: ArrayList<T>) :
    BaseAdapter<T, BD>(layoutId, dataList), SwipeItemMangerInterface, SwipeAdapterInterface {

    private val boundLayouts = mutableMapOf<Int, CustomSwipeLayout>()

    private val closer = object : SimpleSwipeListener() {
        override fun onStartOpen(layout: CustomSwipeLayout?) {
            boundLayouts.values.filter { it !== layout }.forEach { it.close() }
        }
    }

    fun getSwipeItemManger(): SwipeItemMangerInterface = this

    override fun bind(layout: CustomSwipeLayout, position: Int) {
        if (boundLayouts.values.none { it === layout }) layout.addSwipeListener(closer)
        boundLayouts.entries.removeAll { it.value === layout }
        boundLayouts[position] = layout
    }

    /**
     * Positions whose row is open.
     */
    fun getOpenPositions(): List<Int> = boundLayouts.filterValues { it.isOpen() }.keys.toList()

    /**
     * Closes every row except layout; null closes them all.
     */
    fun closeLayout(layout: CustomSwipeLayout?) {
        boundLayouts.values.filter { it !== layout }.forEach { it.close() }
    }

    override fun notifyDataChanged() {
        notifyDataSetChanged()
    }
}
