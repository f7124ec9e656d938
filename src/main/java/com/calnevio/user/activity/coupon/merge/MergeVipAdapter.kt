/*
 * Lists merge coupons as checkable rows and tracks the checked ones as a map from item id to
 * monthNum. Tapping a row toggles its checkbox, and the checkbox listener updates the item, the
 * map and the listener. updateData replaces the list and rebuilds the map from each item's checked
 * flag. Binding takes check state from the map, so a recycled row shows its own item's state.
 */
package com.calnevio.user.activity.coupon.merge

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.user.R
import com.dorlarix.basic.bean.serialize.MergeCouponItem
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.components.SimpleCheckBox

class MergeVipAdapter(
    private val context: Context,
    private val data: MutableList<MergeCouponItem>,
    private val onCheckedListener: OnCheckedListener,
) : RecyclerView.Adapter<MergeVipAdapter.ViewHolder>() {
    /**
     * checkedCount and checkedMonthSum hold the last values sent to onCheckedListener, used to
     * skip repeat reports.
     */
    private var checkedCount = 0
    private var checkedMonthSum = 0
    private val checkedList = hashMapOf<Long, Int>()

    interface OnCheckedListener {
        // The first argument gets the number of checked items and the second the sum of their
        // monthNum.
        fun onCheckedChanged(ids: Int, days: Int, checked: Boolean)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: List<MergeCouponItem>) {
        data.clear()
        data.addAll(newData)
        checkedList.clear()
        // The counters are reset to zero, not to the rebuilt map's totals, so the next change that
        // leaves any item checked is always reported.
        checkedCount = 0
        checkedMonthSum = 0
        data.forEach {
            if (it.checked)
                checkedList[it.id] = it.monthNum
        }
        notifyDataSetChanged()
    }

    fun getCheckedIds() = checkedList.keys.toList()

    fun computeCheckedMonthSum() = checkedList.values.sum()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<AppCompatTextView>(R.id.tvName)
        val checkBox = itemView.findViewById<SimpleCheckBox>(R.id.check)

        init {
            itemView.forbidAccessibility()
            itemView.setOnClickListener {
                // ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - itemView.getLastClickTime() > 800L || itemView is Checkable) {
                    itemView.setLastClickTime(currentTimeMillis)
                    checkBox.toggle()
                }
            }
            checkBox.setOnCheckedChangeListener(object : SimpleCheckBox.OnCheckedChangeListener {
              override fun onCheckedChanged(fromUser: Boolean, b: Boolean) {
                // absoluteAdapterPosition looks up the item this holder is bound to at the moment
                // the checkbox changes.
                val item = data[absoluteAdapterPosition]
                item.checked = b
                if (b)
                    checkedList[item.id] = item.monthNum
                else
                    checkedList.remove(item.id)
                // A report goes out only when the count or sum moves; with items of monthNum 3 and
                // 6 checked (2, 9), unchecking the 6 reports (1, 3, false).
                if (checkedCount != checkedList.size || checkedMonthSum != checkedList.values.sum()) {
                    checkedCount = checkedList.size
                    checkedMonthSum = checkedList.values.sum()
                    onCheckedListener.onCheckedChanged(checkedCount, checkedMonthSum, b)
                }
              }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_merge_vip_coupon, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.nameView.text = item.name
        // The map, not item.checked, decides the box's state.
        holder.checkBox.isChecked = checkedList.containsKey(item.id)
    }

    override fun getItemCount(): Int = data.size


}
