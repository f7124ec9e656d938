/*
 * A single-choice list of lock delays. Each row is a checkbox labelled with the formatted
 * duration. Checking a row shows a toast and makes that bean the only selected one, and
 * selectedBean reads the current choice back.
 */
package com.calnevio.user.adapter

import android.widget.CheckBox
import com.calnevio.base.bean.LockDelayBean
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.utils.UiUtil

/**
 * 锁屏延时
 */
class LockDelayAdapter : BaseQuickAdapter<LockDelayBean, BaseViewHolder>(R.layout.item_lock_screen_delay) {

    private fun selectOnly(target: LockDelayBean) {
        // Clearing every other bean and redrawing the whole list keeps at most one checkbox
        // ticked.
        data.forEach { it.isSelected = (it == target) }
        notifyDataSetChanged() // 刷新所有项，确保单选
    }

    private fun updateCheckBox(cb: CheckBox, item: LockDelayBean) {
        cb.isChecked = item.isSelected
        // A checked row is drawn in the fixed blue colour. An unchecked row uses the theme title
        // text colour.
        if (cb.isChecked) cb.setTextColor(UiUtil.getColor(R.color.color_007EFA)) else cb.setTextColor(UiUtil.getThemeColor(context, R.attr.title_bar_text_color))
    }

    override fun convert(helper: BaseViewHolder, item: LockDelayBean) {
        val cb = helper.getView<CheckBox>(R.id.cb)
        cb.text = UiUtil.formatDuration(item.delayTime)
        updateCheckBox(cb, item)

        // The CheckBox toggles itself before this runs, so isChecked already holds the new state.
        cb.setOnClickListener {
            val checked = cb.isChecked
            cb.isClickable = !checked

            // If the tap unchecked the box, this restores it from isSelected. Tapping the selected
            // row therefore leaves it checked.
            updateCheckBox(cb, item)
            if (checked) {
                UiUtil.showToast(UiUtil.getFormattedString(R.string.app_enter_background_delay_time_def, UiUtil.formatDuration(item.delayTime)))
                selectOnly(item)
            }

        }
    }

    /**
     * Returns null when nothing is selected, and the first selected bean if several are.
     */
    val selectedBean: LockDelayBean?
        get() = data.firstOrNull { it.isSelected }
}
