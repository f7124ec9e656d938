/*
 * Binds FriendsLabelsBean rows in a BaseQuickAdapter, one user per row, showing avatar, name with
 * vip and badge icons, formatted batId and online status. Setting deleteMode redraws every row to
 * show or hide its delete button. Clicks on that button reach the adapter's child-click listener
 * through the id registered in init. getUsers turns the rows back into UserTable objects for
 * callers.
 */
package com.calnevio.conversation.ui.label

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.calnevio.base.R
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.utils.UiUtil

class LabelsUserAdapter : BaseQuickAdapter<FriendsLabelsBean, BaseViewHolder>(R.layout.item_gv_filter_img_labels) {

    var deleteMode : Boolean = false
        set(value){
            field = value
            // notifyDataSetChanged rebinds all rows, so each convert call reads the new flag.
            notifyDataSetChanged()
        }

    init {
        addChildClickViewIds(R.id.btnDel)
    }

    override fun convert(holder: BaseViewHolder, item: FriendsLabelsBean) {
        val user = item.userDb
        val headImg = holder.getView<ConversationAvatarView>(R.id.imgHead)
        val delImg = holder.getView<AppCompatImageButton>(R.id.btnDel)
        val tvName = holder.getView<PrettyVipNameView>(R.id.tvNames)
        val tvBatId = holder.getView<PrettyVipNameView>(R.id.tvBatId)
        delImg.visibility = if (deleteMode) View.VISIBLE else View.GONE
        headImg.loadUserAvatar(user,holder.absoluteAdapterPosition)
        // The batId line hides the pretty flag and vip icon, while the name line below shows both
        // plus the official, uni and sfz icons.
        tvBatId.bindDataWithBytes(
            "${UiUtil.instance.getFormattedString(R.string.bat_id_format,user.batId)}",
            user.prettyExpireTm,
            user.vip,
            showPrettyFlag = false,
            showVipIcon = false,
            userBytes = user.sets
        )

        tvName.bindDataWithBytes(
            user.showName,
            user.prettyExpireTm,
            user.vip,
            showPrettyFlag = true,
            showVipIcon = true,
            userBytes = user.sets,
            flags = user.official,
            showOnlyIcon = user.isUni,
            showSfzIcon = user.isVefSfz
        )
        val accountStatusStr =
            SimpleUtils.getOnlineStatusText(user.loginInTime, user.loginOutTime, user.onlineFlag)
        // An empty status text clears tvTimes instead of showing the format string with nothing
        // filled in.
        val timeStr = context.getString(R.string.str_my_id_contacts, accountStatusStr)
        holder.setText(
            R.id.tvTimes, if (accountStatusStr.isEmpty()) "" else timeStr
        )
    }

    /**
     * Returns null, not an empty list, when there are no rows, so callers must null-check. Rows
     * without a user are left out.
     */
    fun getUsers(): List<UserTable>? {
        val usersList = data
        return if (usersList == null || usersList.isEmpty()) {
            null
        } else usersList.mapNotNull { it.userDb }
    }
}
