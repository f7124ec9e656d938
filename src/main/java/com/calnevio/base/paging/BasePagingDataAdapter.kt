/*
 * Base for paged RecyclerView adapters. Subclasses give a layout id and a convert routine. The
 * adapter inflates that layout into a BaseViewHolder, passes each loaded item to convert, and
 * attaches a throttled row click. The click reports the row's current position to the listener set
 * through setItemListener. Diffing uses the DiffUtil callback passed to the constructor.
 */
package com.calnevio.base.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BasePagingDataAdapter<T : Any>(val callback:DiffUtil.ItemCallback<T>)
    :PagingDataAdapter<T, BaseViewHolder>(callback) {

    private var itemListener: OnItemClickListener? = null

    /** The listener, for subclasses that report span taps. */
    protected val onItemClickListener: OnItemClickListener? get() = itemListener
    var itemLongClickListener: OnItemLongClickListener? = null

    fun setItemListener(listener: OnItemClickListener?) {
        itemListener = listener
    }

    /**
     * Returns null where the item is not loaded yet, such as a placeholder; onBindViewHolder skips
     * those rows entirely.
     */
    open fun getItemData(position: Int): T? = getItem(position)

    abstract fun getLayoutId():Int

    abstract fun convert(data: T, position: Int, holder:BaseViewHolder)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        getItem(position)?.let { item ->
            convert(item, position, holder)
            val itemView = holder.itemView
            itemView.forbidAccessibility()
            itemView.setOnClickListener {
                val triggerTime = System.currentTimeMillis()
                // Taps within 800 ms of the last accepted tap are dropped unless the row is
                // Checkable; a dropped tap leaves the stored time unchanged.
                if (((triggerTime - itemView.getLastClickTime()) > 800) || itemView is Checkable) {
                    itemView.setLastClickTime(triggerTime)
                    // Read when the tap happens, not at bind time, because items may have shifted
                    // since binding.
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        itemListener?.onItemClick(currentPosition, itemView)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = inflater.inflate(getLayoutId(), parent, false)
        return BaseViewHolder(item)
    }
}
