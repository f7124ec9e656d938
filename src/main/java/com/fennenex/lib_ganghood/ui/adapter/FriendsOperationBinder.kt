/*
 * Fills rows of the friends-operation list, each holding a head portrait and an operation label.
 * The binder is typed on RecyclerView.ViewHolder, but onCreateViewHolder narrows its return to
 * FriendsOperationBinderViewHolder, and onBindViewHolder casts back before handing off to
 * bindOperation.
 */
package com.fennenex.lib_ganghood.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.R
import com.drakeet.multitype.ItemViewBinder

class FriendsOperationBinder : ItemViewBinder<Int, RecyclerView.ViewHolder>() {
    class FriendsOperationBinderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headPortrait: View = view.findViewById(R.id.view_head_portrait)
        val operationItem: AppCompatTextView = view.findViewById(R.id.view_operation_item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Int) {
        // The holder cast holds because onCreateViewHolder always creates
        // FriendsOperationBinderViewHolder.
        bindOperation(holder as FriendsOperationBinderViewHolder, item)
    }

    /**
     * The label comes from holder.layoutPosition, not from item: positions 0, 1 and 2 get one of
     * three fixed labels, and any other position leaves the text as it was. Example: the row at
     * layout position 1 gets the second label whatever Int it holds.
     */
    fun bindOperation(holder: FriendsOperationBinderViewHolder, item: Int) {
        when (holder.layoutPosition) {
            0 -> {
                holder.operationItem.text = "新盆友"
            }
            1 -> {
                holder.operationItem.text = "新手引导员"
            }
            2 -> {
                holder.operationItem.text = "屏蔽列表"
            }

        }
    }



    /**
     * Inflated without attaching to parent; RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FriendsOperationBinderViewHolder {
        return FriendsOperationBinderViewHolder(inflater.inflate(R.layout.item_recycle_friends_operation, parent, false))
    }

}
