/*
 * Filters repeated clicks on a view and opens the merge-rebate screen for action 0 or 3.
 */
package com.calnevio.user.activity.coupon

import android.view.View
import android.widget.Button
import android.widget.Checkable
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

/**
 * 点击事件过滤
 */
internal class CouponRebateClickListener(
    private val target: View,
    private val minInterval: Long,
    private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A click passes only when more than minInterval ms have passed since the last click
        // recorded on target. For example, with a last click at 1000, a click at 1400 and an
        // interval of 500, the click is ignored.
        val current = System.currentTimeMillis()
        //超过最小时间间隔，或目标为checkbox
        if (current - target.getLastClickTime() > minInterval || target is Checkable) {
            //更新上一次的点击时间
            target.setLastClickTime(current)
            val buyButton = target as Button
            // Only actions 0 and 3 navigate. Any other value does nothing, but the click time has
            // already been updated.
            when (action) {
                0 -> {
                    ArouterUtils.openMergeRebate(0)
                }
                3 -> {
                    ArouterUtils.openMergeRebate(3)
                }
            }
        }
    }
}
