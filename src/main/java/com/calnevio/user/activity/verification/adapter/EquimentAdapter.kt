/*
 * Shows equipment entries as rows with a name and a checkbox. Tapping a row flips both the
 * checkbox and the entry's isChecked flag, so getCheckedItems reads the selection straight from
 * the backing list.
 */
package com.calnevio.user.activity.verification.adapter

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatCheckBox
import com.calnevio.user.R
import com.calnevio.user.activity.verification.bean.EquipmentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class EquimentAdapter(private val datas: MutableList<EquipmentBean>) :
    BaseQuickAdapter<EquipmentBean, BaseViewHolder>(R.layout.item_equiment, datas) {
    override fun convert(holder: BaseViewHolder, item: EquipmentBean) {
        holder.setText(R.id.tvEquipmentName, item.name)
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.checkBox)
        // Set on every bind because row views are recycled and may still show another entry's
        // state.
        checkBox.isChecked = item.isChecked
        val view = holder.itemView
        holder.itemView.forbidAccessibility()
        holder.itemView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = view.getLastClickTime()
            // 每 800ms 可以响应一次
            if (currentTime - lastClickTime > 800 || view is Checkable) {
                view.setLastClickTime(currentTime)
                if (checkBox.isChecked) {
                    checkBox.isChecked = false
                    item.isChecked = false
                } else {
                    checkBox.isChecked = true
                    item.isChecked = true
                }
            }
        }
    }

    /**
     * Filters the same list the adapter displays and keeps its order.
     */
    fun getCheckedItems(): List<EquipmentBean> {
        return datas.filter {
            it.isChecked
        }
    }
}
