/*
 * Shows a single-select list of named colours. Each row shows the colour's name drawn in that
 * colour, a coloured circle picked by the exact colour value, and a checkbox that mirrors isCheck.
 * Tapping a row that is not checked asks the interceptor set through setSelectInterceptor. Only a
 * true answer makes that row the sole checked item and redraws the list.
 */
package com.calnevio.base.adapter

import android.graphics.Color
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.NameColorBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class NameColorAdapter : BaseQuickAdapter<NameColorBean, BaseViewHolder>(R.layout.item_name_color) {

    /**
     * While this is null the safe call yields null, which is not true, so taps never change the
     * selection.
     */
    private var selectInterceptor: ((NameColorBean) -> Boolean)? = null

    fun setSelectInterceptor(interceptor: (NameColorBean) -> Boolean) { selectInterceptor = interceptor }

    private fun selectOnly(target: NameColorBean) {
        // Matching uses ==, so every item equal to target becomes checked and all others are
        // cleared.
        data.forEach { it.isCheck = (it == target) }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: NameColorBean) {
        val cLayoutParent = helper.getView<ConstraintLayout>(R.id.cLayoutParent)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val cb = helper.getView<CheckBox>(R.id.cb)

        tvName.text = item.colorName

        val textColor = try {
            // 如果是纯黑色 000000，且处于深色模式，则强制设为白色 FFFFFF
            val hexStr = item.colorInt.toString(16).padStart(6, '0')
            // Pure black text is swapped for white only in dark mode, so the name stays readable
            // on a dark background.
            val finalHex = if (hexStr == "000000" && UiUtil.isDarkMode(context)) "FFFFFF" else hexStr
            Color.parseColor("#$finalHex")
        } catch (e: Exception) {
            UiUtil.getThemeColor(context, R.attr.title_bar_text_color)
        }
        tvName.setTextColor(textColor)

        // Only exact matches get a coloured circle. Any other value falls back to the black
        // circle.
        val drawableRes = when (item.colorInt) {
            16754944 -> R.drawable.bg_circel_yellow_exalted // 橘黄
            16711680 -> R.drawable.bg_circel_red_zeal          // 正红
            12728755 -> R.drawable.bg_circel_perple_mystical//紫色
            16741661 -> R.drawable.bg_circel_orange_sunshin// 橙色
            7057521 -> R.drawable.bg_circel_green_youth // 青绿
            else -> R.drawable.bg_circel_black // 默认/纯黑
        }
        // 设置到文字左侧
        tvName.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
        // The checkbox only reflects isCheck. Selection changes happen through the row click
        // below.
        cb.isChecked = item.isCheck

        cLayoutParent.forbidAccessibility()
        cLayoutParent.setOnClickListener {
            // 防止短时间内重复点击
            val currentTime = System.currentTimeMillis()
            // The last click time is stored on the row view itself, so taps on the same row within
            // 800 ms are ignored.
            if (currentTime - cLayoutParent.getLastClickTime() > 800L || cLayoutParent is Checkable) {
                cLayoutParent.setLastClickTime(currentTime)
                // A row that is already checked ignores taps, so tapping it again never clears the
                // selection.
                if (!item.isCheck) {
                    val allow = selectInterceptor?.invoke(item) == true
                    if (allow) selectOnly(item)
                }
            }
        }
    }
}
