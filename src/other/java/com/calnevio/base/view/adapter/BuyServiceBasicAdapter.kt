/*
 * Base for service-purchase lists whose row layout each subclass picks; it adds a selection
 * callback and a lookup of the checked bean.
 */
package com.calnevio.base.view.adapter

import androidx.annotation.LayoutRes

import com.calnevio.base.bean.serialize.BuyServiceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BuyServiceBasicAdapter(@LayoutRes private val layoutRes: Int) :
    BaseQuickAdapter<BuyServiceBean, BaseViewHolder>(layoutRes) {

    var onSelectedListener: ((BuyServiceBean) -> Unit)? = null

    //获取最终被选中的对象
    fun getCheckedItem(): BuyServiceBean? {
        var item: BuyServiceBean? = null
        // Returns the first checked bean in data order, or null when none is checked or data is
        // empty.
        for (datum in data) {
            if (datum.isChecked) {
                item = datum;
                break;
            }
        }
        return item
    }

}
