/*
 * Binds UserStatusBean rows with icon and name and marks the checked one with a highlight
 * background. Row taps go to onStatusClick through the same 800 ms per-view debounce, which
 * Checkable views skip. The adapter itself never changes isChecked, so the highlight moves only
 * when the caller updates the beans and rebinds.
 */
package com.calnevio.user.adapter

import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.UserStatusBean
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class ChooseStatusAdapter :
    BaseQuickAdapter<UserStatusBean, BaseViewHolder>(R.layout.item_choose_status) {
    var onStatusClick: ((statusBean: UserStatusBean) -> Unit)? = null


    override fun convert(holder: BaseViewHolder, statusBean: UserStatusBean) {
        holder.setImageResource(R.id.iv, statusBean.imgRes)
        holder.setText(R.id.tvName, statusBean.name)

        // Both branches set a background because recycled rows would otherwise keep the previous
        // item's highlight.
        val parentLayout = holder.getView<ConstraintLayout>(R.id.cLayoutParent)
        //设置高亮
        if (statusBean.isChecked) {
            parentLayout.setBackgroundResource(R.drawable.bg_007efa_r5_a12)
        } else {
            parentLayout.setBackgroundResource(R.drawable.bg_adb2ba_r5_a12)
        }

        forbidAccessibility(parentLayout)
        parentLayout.setOnClickListener {
            // A tap 300 ms after the last accepted one is dropped; one 900 ms later is accepted
            // and its time stored.
            val currentTime = System.currentTimeMillis()
            // 检查当前时间和上次点击事件的时间间隔是否小于阈值
            if (currentTime - getLastClickTime(parentLayout) > 800 || parentLayout is Checkable) {
                // 更新上次点击事件的时间
                setLastClickTime(parentLayout, currentTime)
                // Passes the bean captured when this row was bound, not one looked up at tap time.
                onStatusClick?.invoke(statusBean)
            }
        }
    }


}
