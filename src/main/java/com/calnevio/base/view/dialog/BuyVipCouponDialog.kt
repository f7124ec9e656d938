/*
 * Bottom dialog that shows the dialog_buy_vip_coupon layout unchanged, because doSomething adds no
 * behaviour.
 */
package com.calnevio.base.view.dialog

import com.calnevio.base.R
import com.calnevio.base.view.act.BaseActivity

class BuyVipCouponDialog(private val activity: BaseActivity) : BaseBottomDialog(activity) {
    override fun doSomething() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_buy_vip_coupon
    }
}
