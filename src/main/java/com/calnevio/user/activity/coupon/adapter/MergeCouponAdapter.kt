/*
 * Binds each Rebate to a MergeCouponView row and forwards row taps to an optional callback. It can
 * also overwrite every row's count in one pass.
 */
package com.calnevio.user.activity.coupon.adapter

import com.calnevio.base.work.bean.Rebate
import com.calnevio.base.work.view.MergeCouponView
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.tryLogOnly

class MergeCouponAdapter : BaseQuickAdapter<Rebate, BaseViewHolder>(R.layout.item_merge_rebate) {

    /**
     * When null, tapping a row does nothing.
     */
    var itemClickCallback: ((Rebate) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, rebate: Rebate) {
        holder.getView<MergeCouponView>(R.id.mergeView).setData(rebate) {
            this.itemClickCallback?.invoke(rebate)
        }
    }

    /**
     * Sets num on every loaded item to the given count and redraws the whole list. The update is
     * wrapped in tryLogOnly.
     */
    fun setUserCountAndRefresh(count: Int) {
        tryLogOnly {
            data.forEach { it.num = count.toLong() }
            notifyDataSetChanged()
        }
    }

}
