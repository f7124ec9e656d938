/*
 * Binds user tags, showing each tag's name and, when positive, its count.
 */
package com.calnevio.user.adapter

import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.UserTagBean

class UserTagsAdapter  : BaseQuickAdapter<UserTagBean, BaseViewHolder>(R.layout.item_user_tag) {
    override fun convert(holder: BaseViewHolder, item: UserTagBean) {
        holder.setText(R.id.tvTagName, item.tagName)
        // The count is shown only when it is positive.
        if(item.tagCount>0){
            holder.setText(R.id.tvTagCount, item.tagCount.toString())
            } else {
            // Clearing the text keeps a recycled row from showing the previous tag's count.
            holder.setText(R.id.tvTagCount, "")
            }
    }

}
