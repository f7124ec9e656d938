/*
 * Binds rows of a switchable account list with each account's avatar, styled name and formatted
 * ID. An arrow icon appears only on the row whose uid matches the uid in SpUserHelper.
 */
package com.calnevio.user.adapter

import com.calnevio.base.bean.serialize.AccountManageBean
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class AccountManageAdapter : BaseQuickAdapter<AccountManageBean, BaseViewHolder>(R.layout.item_account_manage) {

    override fun convert(holder: BaseViewHolder, item: AccountManageBean) {
        val ivAvatar = holder.getView<ConversationAvatarView>(R.id.ivAvatar)
        // Passes the item's position, found with indexOf in the adapter's list, along with the
        // user.
        ivAvatar.loadUserAvatar(item.user, data.indexOf(item))
        // 设置用户名
        val tvName = holder.getView<PrettyVipNameView>(R.id.tvName)
        val user = item.user
        tvName.bindUser(user, true, true)
        holder.setText(R.id.tvBatId, UiUtil.getFormattedString(R.string.bat_id_format,item.user.batId))

        holder.setImageResource(
            R.id.ivStatus,
            if (item.user.uid == SpUserHelper.uid) {
                R.mipmap.btn_main_arrow
            } else {
                0
            }
        )
    }
}
