/*
 * Filters repeated clicks on a buy button and maps the action code to a screen or dialog for the
 * coupon fragment. Most codes open the score lottery. Code 1 builds and shows a buy-service dialog
 * that is kept on the fragment. Other codes open pretty-number, group or card screens, finish the
 * activity or ask the fragment for a grade card.
 */
package com.calnevio.user.activity.coupon

import android.view.View
import android.widget.Button
import android.widget.Checkable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.dialog.BuyServiceListDialog
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

/**
 * 点击事件过滤
 */
internal class CouponBuyButtonClickListener(
    private val target: View,
    private val minInterval: Long,
    private val action: Int,
    private val fragment: CouponFragment
) : View.OnClickListener {

    /**
     * A click passes when more than minInterval ms have passed since the last click on target. For
     * example, with a last click at 2000, a click at 2600 and an interval of 500, the click
     * passes.
     */
    override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        //超过最小时间间隔，或目标为checkbox
        if (current - target.getLastClickTime() > minInterval || target is Checkable) {
            //更新上一次的点击时间
            target.setLastClickTime(current)
            val buyButton = target as Button
            // Codes that are not listed fall to the empty else branch, so they do nothing beyond
            // updating the click time.
            when (action) {
                // Together with 12 and 13 further down, these codes all open the score lottery.
                0, 3, 4, 5, 6, 9, 10, 11,
                -> {
                    ArouterUtils.openScoreLottery()
                }
                1 -> {
                    // requireActivity throws if the fragment is detached, and the host must be a
                    // BaseActivity. Type 2 with CouponBuyCallback makes a successful purchase
                    // refresh the view model.
                    fragment.buyServiceDialog = BuyServiceListDialog.newBuilder(fragment.requireActivity()
                        as BaseActivity<*>)
                        .setType(2)
                        .setCallback(CouponBuyCallback(fragment))
                        .build()
                    // The dialog is kept in fragment.buyServiceDialog and shown right away.
                    fragment.buyServiceDialog?.show()
                }
                2 -> {
                    ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.BUY)
                }
                7 -> {
                    fragment.requireActivity().finish()
                }
                8 -> {
                    ArouterUtils.openGroupPrettySquare(null)
                }
                12, 13,
                -> {
                    ArouterUtils.openScoreLottery()
                }
                14 -> {
                    ArouterUtils.openMyPretty()
                }
                15 -> {
                    ArouterUtils.openBuyGroupCapUpCard()
                }
                16 -> {
                    fragment.dispatchGetGradeCard()
                }
                else -> {
                }
            }
        }
    }
}
