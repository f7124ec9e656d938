/*
 * Handles a choice in the bottom dialog by item tag. "friend" shares the bound coupon gift and
 * "id" asks the fragment for ID input. Any other tag is ignored.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.Coupon
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.view.dialog.BottomPushDialogV2

/**
 * 修改绑定的选项点击
 */
internal class ModifyBindItemClickListener(private val bind: Coupon.ModifyBind, private val fragment: CouponFragment): BottomPushDialogV2.OnDialogItemClickListener {

    override fun onItemClick(clickedBean: BottomPushDialogBean) {
        when (clickedBean.tag) {
            "friend" -> ArouterUtils.shareCouponGift(bind.userCoupon, bind.itemDetail)
            "id" -> fragment.dispatchModifyBindInput(bind)
        }
    }
}
