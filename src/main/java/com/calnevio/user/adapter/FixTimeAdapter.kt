/*
 * Shows a fixed set of hour options (0.5, 1, 2, 6, 12, 24) as selectable labels and converts the
 * checked option into a duration in milliseconds. reloadOptions builds the rows, and selectValue
 * or setAllFlags then change the check and enable flags on the shared data list and redraw every
 * row. A tap only reports the tapped hours to the listener. The adapter does not mark the row
 * itself, so the highlight changes only after selectValue is called.
 */
package com.calnevio.user.adapter

import android.view.View
import android.widget.Checkable
import com.calnevio.user.R
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

class FixTimeAdapter : BaseQuickAdapter<FixTime, BaseViewHolder>(R.layout.item_fix_timea) {

    private var listener: ((Float) -> Unit)? = null


    private val fixTimeOptions by lazy {
        listOf(
            0.5f, 1f, 2f, 6f, 12f, 24f
        )
    }

    /**
     * Uses the first row with check set, or 0 if none is checked. Values below 1 are turned into
     * whole minutes and the rest into whole hours. For example, 0.5 gives 30 × 60000 = 1,800,000
     * ms, and 6 gives 6 × 3600000 = 21,600,000 ms.
     */
    val selectedDuration: Long
        get() {
            // 根据当前选中的时间长度返回时长
            val h = data.find { it.check }?.fix?:0f
            return if (h<1){
                ConvertUtils.timeSpan2Millis((h*60).toLong(),60000)
            }else{
                ConvertUtils.timeSpan2Millis(h.toLong(),3600000)
            }
        }


    override fun convert(holder: BaseViewHolder, item: FixTime) {
        // Fractions keep their decimal and whole values drop it, so the labels read "0.5h" and
        // "6h".
        holder.setText(R.id.tvTime, (if (item.fix < 1f) "${item.fix}" else "${item.fix.toInt()}") + "h")
        // Resource 0 clears the circle so that a recycled row does not keep an earlier highlight.
        holder.setBackgroundResource(R.id.tvTime, if (item.check) R.drawable.bg_circle_blue else 0)
        if(item.enable){
            holder.setTextColor(
                R.id.tvTime,
                UiUtil.getColor(if (item.check) R.color.color_FFFFFF else R.color.color_007EFA)
            )
        }else{
            holder.setTextColor(R.id.tvTime, UiUtil.getColor(R.color.color_7F7F7F))
        }

        val context = holder.itemView
        context.forbidAccessibility()
        context.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val now = System.currentTimeMillis()
                    // Taps within 800 ms of the last accepted one are ignored, unless the row view
                    // is Checkable. Each bind sets a new listener, so the captured item always
                    // matches the current row.
                    if (now - context.getLastClickTime() > 800 || context is Checkable) {
                        context.setLastClickTime(now)
                        if (isEnabled) {
                            listener?.invoke(item.fix)
                        }
                    }
                }
            }
        )
    }


    fun setListener(listener: ((Float) -> Unit)?) {
        this.listener = listener
    }

    fun getListener(): ((Float) -> Unit)? {
        return listener
    }


    /**
     * Every rebuilt row starts with check set, and only the 0.5 option starts enabled.
     */
    fun reloadOptions() {
        val options = fixTimeOptions
        val validOptions = options.map { option: Float ->
            val isBelowOne =option < 1f
            FixTime(
                option,
                check = true,
                enable = isBelowOne
            )
        }
        setList(validOptions)
    }

    fun selectValue(value: Float) {
        data.forEach { fixTime ->
            // 统一处理：无论 value 是多少，至少把 enable 设为 true，把 check 设为 (fix == value)
            fixTime.enable = true
            // The match uses exact float equality, so a value that is not in the option list
            // leaves every row unchecked.
            fixTime.check = fixTime.fix == value
        }
        notifyDataSetChanged()
    }


    fun setAllFlags(check: Boolean, enable: Boolean) {
        data.forEach { item ->
            item.check = check
            item.enable = enable
        }
        notifyDataSetChanged()
    }


    /**
     * This flag only gates tap delivery in convert. Setting it redraws all rows.
     */
    var isEnabled = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }


}
