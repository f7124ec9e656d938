/*
 * Lists score entries by name and score, and forwards a row tap, throttled to one per 800 ms, to
 * itemClickListener.
 */
package com.calnevio.user.adapter

import android.widget.Checkable
import com.calnevio.base.bean.TodayScrollDetailBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class TodayScoreAdapter : BaseQuickAdapter<TodayScrollDetailBean, BaseViewHolder>(R.layout.item_today_score) {
    var itemClickListener: ((TodayScrollDetailBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TodayScrollDetailBean) {
        holder.setText(R.id.tvScoreName, item.scoreName)
        // A non-positive sumScore shows the score alone, for example "3.5". Otherwise the score is
        // followed by the total truncated to an integer, for example "3.5/10".
        if (item.sumScore <= 0.0) {
            holder.setText(R.id.tvScore, SimpleUtils.formatOneDecimal(item.score))
        } else {
            holder.setText(R.id.tvScore, SimpleUtils.formatOneDecimal(item.score) + "/" + item.sumScore.toInt())
        }


        val itemView = holder.itemView
        itemView.forbidAccessibility()
        itemView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val lastTime = itemView.getLastClickTime()
            // 防止快速重复点击，Checkable 视图不受间隔限制
            if (currentTime - lastTime > 800L || itemView is Checkable) {
                // The last click time is stored on the view itself, so after recycling, a new item
                // inherits the previous item's throttle window.
                itemView.setLastClickTime(currentTime)
                itemClickListener?.invoke(item)
            }
        }
    }

}
