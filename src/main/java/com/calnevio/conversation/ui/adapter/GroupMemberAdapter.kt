/*
 * Binds each GUser to a group-member row with an avatar, a role tag, a name line and an ID line,
 * and hands row and remove-button taps to the caller through the nullable lambdas. Row content
 * depends on two flags that are read on every bind: masked hides names, IDs and verification icons
 * and turns row taps into a toast, while removable shows the remove button. delMember removes a
 * row only when its position is in range, and findOwnerTable finds the owner's stored user record.
 */
package com.calnevio.conversation.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

/**
 * 群组成员列表
 */
class GroupMemberAdapter :
    BaseQuickAdapter<GUser, BaseViewHolder>(R.layout.item_group_member_new, null) {

    //是否为脱敏群
    var masked = false

    //是否可移除成员
    var removable = false

    /**
     * Called with the tapped member only when masked is false; in a masked group a tap shows the
     * protection toast instead.
     */
    var onMemberClick: ((GUser) -> Unit)? = null
    /**
     * Gets the item and holder.adapterPosition, read at tap time rather than at bind time, so the
     * caller can pass it on to delMember.
     */
    var onRemoveClick: ((GUser, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: GUser) {
        val imgHead = holder.getView<ConversationAvatarView>(R.id.imgHead)
        val tvAdminTag = holder.getView<AppCompatTextView>(R.id.tvAdminTag)
        val tvNames = holder.getView<PrettyVipNameView>(R.id.tvNames)
        val tvTimes = holder.getView<PrettyVipNameView>(R.id.tvTimes)
        val btnRemove = holder.getView<AppCompatTextView>(R.id.btnRemove)
        // The flags are read only while binding, so changing masked or removable updates rows only
        // after they are bound again.
        holder.setGone(R.id.btnRemove, !removable)
        btnRemove.singleClick { onRemoveClick?.invoke(item, holder.adapterPosition) }
        val user = item.uDb
        imgHead.setAvatarByName(user.uid, item.showName, user.avatar, user.vip, 0)
        // Checked in order of rank: owner first, then super admin, then admin, so a value that
        // passes several checks shows the highest tag.
        if (GroupMemberType.isRoot(item.admin)) {
            tvAdminTag.visibility = View.VISIBLE
            tvAdminTag.background = context.getDrawable(R.drawable.corners_yellow_2dp)
            tvAdminTag.text = UiUtil.getString2(R.string.group_owner)
        } else if (GroupMemberType.isSuperAdmin(item.admin)) {
            tvAdminTag.visibility = View.VISIBLE
            tvAdminTag.background = context.getDrawable(R.drawable.corners_super_admin)
            tvAdminTag.text = UiUtil.getString2(R.string.super_administrator)
        } else if (GroupMemberType.isAdmin(item.admin) && !GroupMemberType.isSuperAdmin(item.admin)) {
            tvAdminTag.visibility = View.VISIBLE
            tvAdminTag.background = context.getDrawable(R.drawable.corners_blue_2dp)
            tvAdminTag.text = UiUtil.getString2(R.string.group_manager)
        } else {
            // Members with no role must hide the tag explicitly, because a recycled view may still
            // show another member's tag.
            tvAdminTag.visibility = View.GONE
        }

        val showName = if (masked) ConversationHelper.maskName(item.showName) else item.showName
        // Both verification icons are suppressed in masked groups, whatever flags the user
        // carries.
        val isUniVerified = user.isUni && !masked
        val isIdCardVerified = user.isVefSfz && !masked
        tvNames.bindData(
            showName,
            user.prettyExpireTm,
            user.vip,
            showPrettyFlag = true,
            showVipIcon = true,
            flags = user.official,
            showSfzIcon = isUniVerified || isIdCardVerified
        )

        // In masked groups the ID is passed through maskWithStars before it is formatted into the
        // ID line.
        val batId = if (masked) SimpleUtils.maskWithStars(user.batId, 1) else user.batId
        // Unlike the name line, which always passes showPrettyFlag = true, the ID line shows the
        // flag only when SpUserHelper allows it for the user's switches and VIP level.
        tvTimes.bindData(
            UiUtil.getFormattedString(R.string.bat_id_format, batId),
            user.prettyExpireTm,
            user.vip,
            showPrettyFlag = SpUserHelper.isAllowedWithVip(user.switches, user.vip)
        )

        holder.itemView.forbidAccessibility()
        // Each bind replaces the listener, so a recycled row never calls back with a previous
        // item.
        holder.itemView.singleClick {
            if (masked) UiUtil.showToastRes(R.string.group_member_protect) else {
                onMemberClick?.invoke(item)
            }
        }
    }

    //移除成员
    fun delMember(position: Int) {
        tryLogOnly {
            // The bounds check drops stale or negative positions such as -1; any exception thrown
            // by removeAt is handled by tryLogOnly.
            if (position >= 0 && position < data.size) {
                removeAt(position)
            }
        }
    }

    /**
     * Returns the first member whose admin value counts as owner, or null when no such member is
     * loaded.
     */
    fun findOwnerTable(): UserTable? {
        return data.find { GroupMemberType.isRoot(it.admin) }?.uDb
    }
}
