/*
 * Fills in one daily-task row. The task type picks the icon, the notice text, the button label and
 * whether the button is enabled. The two capped types also drive a circular progress view. Button
 * taps are debounced and passed to the single listener set through setOnClickListener. Setting a
 * new listener replaces the old one, and before any is set, taps do nothing.
 */
package com.calnevio.conversation.ui.welfare.adapter

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.DailyTaskBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.CircleProgressBarView
import com.dorlarix.im.PbSignIn

class DailyTaskAdapter : BaseQuickAdapter<DailyTaskBean, BaseViewHolder>(R.layout.item_daily_task) {

    /**
     * One callback shared by every row; it stays null until setOnClickListener is called, and
     * while null, taps reach nothing.
     */
    private var clickListener: ((DailyTaskBean) -> Unit)? = null

    fun setOnClickListener(listener: (DailyTaskBean) -> Unit) {
        clickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: DailyTaskBean) {
        // Inside run, bare names such as taskName and type come from item.task, while counters
        // such as todaySurplusTimes are read from item itself.
        item.task.run {
            val pbTask: CircleProgressBarView = holder.getView(R.id.progressView)
            val tvDispose: TextView = holder.getView(R.id.tvDispose)
            holder.setText(R.id.tvContent, "$taskName")
            // Types not matched here change no icon, notice, visibility or enabled state, so this
            // recycled holder keeps what an earlier bind set.
            when (type) {
                PbSignIn.MomentDailyTask.NewWelfare -> {
                    holder.setImageResource(R.id.iv, R.mipmap.img_mk_turn)
                    holder.setText(R.id.tvNotice, R.string.new_person_welfare)
                    holder.setText(R.id.tvDispose, R.string.get_row_nows)
                    tvDispose.isEnabled = true
                    holder.setGone(R.id.tvNotice, false)
                    holder.setGone(R.id.tagNew, false)
                    holder.setGone(R.id.progressView, true)
                }
                PbSignIn.MomentDailyTask.ScoreByAd -> {
                    holder.setImageResource(R.id.iv, R.mipmap.img_mk_video)
                    holder.setText(R.id.tvNotice, R.string.one_day_can_see_once)
                    // A todaySurplusTimes above zero allows another view today: with 1 the watch
                    // label shows and the button is enabled, with 0 the already-seen label shows
                    // and it is disabled.
                    holder.setText(R.id.tvDispose, if (item.todaySurplusTimes > 0) R.string.see_at_once else R.string.see_already)
                    tvDispose.isEnabled = item.todaySurplusTimes > 0
                    holder.setGone(R.id.tvNotice, false)
                    holder.setGone(R.id.tagNew, true)
                    holder.setGone(R.id.progressView, true)
                }
                PbSignIn.MomentDailyTask.NxExp -> {
                    holder.setImageResource(R.id.iv, R.mipmap.img_mk_liang)
                    holder.setText(R.id.tvNotice, UiUtil.instance.getFormattedString(R.string.three_day_can_see_once, item.everyDayTimes))
                    // The total cap is checked before the daily remainder. With totalSawTimes 3
                    // and totalTimes 3 the next-week label shows and the button is disabled, even
                    // if todaySurplusTimes is 2.
                    holder.setText(R.id.tvDispose, if (item.totalSawTimes >= item.totalTimes) R.string.next_week_continue else if (item.todaySurplusTimes > 0) R.string.see_at_once else R.string.see_already)
                    tvDispose.isEnabled = item.todaySurplusTimes > 0 && item.totalSawTimes < item.totalTimes
                    pbTask.setProgress(item.totalSawTimes, item.totalTimes, UiUtil.instance.getFormattedString(R.string.see_times, item.totalSawTimes))
                    holder.setGone(R.id.tvNotice, false)
                    holder.setGone(R.id.tagNew, true)
                    // The progress view is hidden once the total is reached, for example at 3 of
                    // 3, and shown while below it, for example at 1 of 3.
                    holder.setGone(R.id.progressView, false || item.totalSawTimes >= item.totalTimes)
                }
                // Uses the same counter rules as the NxExp branch and differs only in its icon.
                PbSignIn.MomentDailyTask.VipExp -> {
                    holder.setImageResource(R.id.iv, R.mipmap.img_mk_bvip)
                    holder.setText(R.id.tvNotice, UiUtil.instance.getFormattedString(R.string.three_day_can_see_once, item.everyDayTimes))
                    holder.setText(R.id.tvDispose, if (item.totalSawTimes >= item.totalTimes) R.string.next_week_continue else if (item.todaySurplusTimes > 0) R.string.see_at_once else R.string.see_already)
                    tvDispose.isEnabled = item.todaySurplusTimes > 0 && item.totalSawTimes < item.totalTimes
                    pbTask.setProgress(item.totalSawTimes, item.totalTimes, UiUtil.instance.getFormattedString(R.string.see_times, item.totalSawTimes))
                    holder.setGone(R.id.tvNotice, false)
                    holder.setGone(R.id.tagNew, true)
                    holder.setGone(R.id.progressView, false || item.totalSawTimes >= item.totalTimes)
                }
                else -> {}
            }
            tvDispose.forbidAccessibility()
            // The listener is set again on every bind, so it captures the item now shown in this
            // row.
            tvDispose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // 防止 800ms 内重复点击
                    val curTime = System.currentTimeMillis()
                    // A tap passes only when more than 800 ms have gone by since the last accepted
                    // tap on this view: taps at 1000 and 1500 ms let only the first through. A
                    // Checkable view skips the interval.
                    if (curTime - tvDispose.getLastClickTime() > 800 || tvDispose is Checkable) {
                        (tvDispose.setLastClickTime(curTime))
                        clickListener?.invoke(item)
                    }
                }
            })
        }


    }
}
