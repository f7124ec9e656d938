/*
 * Shows one ItemViewSimple row per UserDeviceInfo in items and forwards row clicks to
 * clickListener. setNewData replaces the list in one step and redraws every row. items and
 * clickListener are also public fields, so callers can change them directly. Each row's click
 * handler keeps the position it was bound at. Both binding and clicking check that position
 * against items.size and redraw the whole list instead when the list has since shrunk.
 */
package com.calnevio.user.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.serialize.UserDeviceInfo
import com.dorlarix.basic.ext.isBlankText
import com.dorlarix.basic.view.components.ItemViewSimple
import com.dorlarix.basic.view.rv.BaseViewHolder

class DeviceManageAdapter : RecyclerView.Adapter<BaseViewHolder<UserDeviceInfo>>() {

    @JvmField val items: MutableList<UserDeviceInfo> = mutableListOf()
    @JvmField var clickListener: ((UserDeviceInfo) -> Unit)? = null

    /**
     * i is the position captured at bind time. If items shrank since then, the click is dropped
     * and the list is redrawn rather than indexing past its end.
     */
    private fun onItemClick(i: Int, adapter: DeviceManageAdapter, view: View) {
        if (i >= adapter.items.size) {
            adapter.notifyDataSetChanged()
            return
        }
        adapter.clickListener?.invoke(adapter.items[i])
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder<UserDeviceInfo>, i: Int) {
        if (i >= items.size) {
            notifyDataSetChanged()
            return
        }
        if (holder.itemView is ItemViewSimple) {
            val itemViewSimple = holder.itemView as ItemViewSimple
            // Rows without deviceInfo show the not-set text and take no clicks.
            val hardInfo = items[i].deviceInfo ?: run {
                itemViewSimple.setContentOrNotSet("")
                itemViewSimple.setOnClickListener(null)
                return
            }
            // A blank model falls back to vendor. For example, model "" with vendor "X" shows X,
            // and a null vendor shows the not-set text through the empty string.
            val text =
                if (hardInfo.model.isBlankText()) hardInfo.vendor else hardInfo.model
            itemViewSimple.setContentOrNotSet(text ?: "")
            itemViewSimple.setOnClickListener {
                onItemClick(i, this, it)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<UserDeviceInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItems(): List<UserDeviceInfo> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): BaseViewHolder<UserDeviceInfo> {
        // Every view type gets an ItemViewSimple, so the type check in onBindViewHolder holds for
        // holders created here.
        val view = ItemViewSimple(viewGroup.context)
        return BaseViewHolder(view)
    }

    fun setClickListener(listener: ((UserDeviceInfo) -> Unit)?) {
        this.clickListener = listener
    }

}
