/*
 * Paging adapter for a ranking list of group members. convert fills each row with an admin tag,
 * nickname, ID line, active value, avatar and rank badge. When a member is isolated, the name and
 * ID are masked and both verification icons are turned off. The diff callback treats rows with the
 * same uid as the same entry and compares their contents with GUser equality.
 */
package com.calnevio.base.work.adapter

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil

import com.calnevio.base.R
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.paging.BasePagingDataAdapter
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.utils.SpUserHelper

class PagingRankAdapter : BasePagingDataAdapter<GUser>(DIFF_CALLBACK) {

    override fun getLayoutId(): Int {
        return R.layout.item_paging_user_rank
    }

    override fun convert(item: GUser, position: Int, holder: BaseViewHolder) {
        holder.itemView.forbidAccessibility()

        val imgHeadView = holder.getView<ConversationAvatarView>(R.id.imgHead)
        val tvAdminTag = holder.getView<AppCompatTextView>(R.id.tvAdminTag)
        val tvNickView = holder.getView<PrettyVipNameView>(R.id.tvNames)
        val tvIdView = holder.getView<PrettyVipNameView>(R.id.tvTimes)
        val tvValueView = holder.getView<TextView>(R.id.tvScore)
        val tvNumView = holder.getView<TextView>(R.id.tvNum)

        // Profile fields such as VIP, ID and verification come from uDb, while admin, isolate,
        // showName and rightStr are read from the GUser item itself.
        val user = item.uDb

        // The branches are tried in order, so a member that matches the root check shows only the
        // owner tag, even if a later check would also match.
        when {
            GroupMemberType.isRoot(item.admin) -> {
                tvAdminTag.visibility = View.VISIBLE
                tvAdminTag.setBackgroundResource(R.drawable.corners_yellow_2dp)
                tvAdminTag.text = UiUtil.getString2(R.string.group_owner)
            }
            GroupMemberType.isSuperAdmin(item.admin) -> {
                tvAdminTag.visibility = View.VISIBLE
                tvAdminTag.setBackgroundResource(R.drawable.corners_super_admin)
                tvAdminTag.text = UiUtil.getString2(R.string.super_administrator)
            }
            GroupMemberType.isAdmin(item.admin) && !GroupMemberType.isSuperAdmin(item.admin) -> {
                tvAdminTag.visibility = View.VISIBLE
                tvAdminTag.setBackgroundResource(R.drawable.corners_blue_2dp)
                tvAdminTag.text = UiUtil.getString2(R.string.group_manager)
            }
            else -> {
                // The tag is hidden explicitly because a recycled holder may still show the tag of
                // a previous admin row.
                tvAdminTag.visibility = View.GONE
            }
        }

        val userName = if (item.isolate) {
            ConversationHelper.maskName(item.showName)
        } else {
            item.showName
        }
        // Being isolated overrides the user's real and ID verification, so neither icon is shown
        // for a masked member.
        val realVerify = user.isUni && !item.isolate
        val idVerify = user.isVefSfz && !item.isolate

        tvNickView.bindDataWithBytes(userName, user.prettyExpireTm, user.vip, true,
                true, false, false, false, user.sets, false, user.official, false,
                realVerify, showSfzIcon = idVerify)

        val batId = if (item.isolate) {
            SimpleUtils.maskWithStars(user.batId, 1)
        } else {
            user.batId
        }
        // The ID line is bound with the masked or plain batId. It also gets the result of
        // isAllowedWithVip, which is computed from the user's switches and VIP level.
        tvIdView.bindDataWithBytes(UiUtil.getFormattedString(R.string.bat_id_format, batId),
                user.prettyExpireTm, user.vip, false, false, false, false,
                SpUserHelper.isAllowedWithVip(user.switches, user.vip), user.sets)

        // rightStr is shown as given, inside the group_active_value format.
        tvValueView.text = (UiUtil.getFormattedString(R.string.group_active_value, item.rightStr))

        imgHeadView.loadUserAvatar(user, position)

        // Positions 0 to 2 get medal images with empty text. Other rows show the one-based rank,
        // so position 3 shows "4". Their background is cleared so a recycled medal does not linger.
        when (position) {
            0 -> {
                tvNumView.text = ""
                tvNumView.setBackgroundResource(R.mipmap.lev_top1)
            }
            1 -> {
                tvNumView.text = ""
                tvNumView.setBackgroundResource(R.mipmap.lev_top2)
            }
            2 -> {
                tvNumView.text = ""
                tvNumView.setBackgroundResource(R.mipmap.lev_top3)
            }
            else -> {
                tvNumView.text = (position + 1).toString()
                tvNumView.background = null
            }
        }
    }

    companion object {

        /**
         * A row is the same entry when its uid matches. DiffUtil then uses GUser equality to
         * decide whether the row is redrawn through convert.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GUser>() {
            override fun areItemsTheSame(oldItem: GUser, newItem: GUser): Boolean {
                return oldItem.uDb.uid == newItem.uDb.uid
            }

            override fun areContentsTheSame(oldItem: GUser, newItem: GUser): Boolean {
                return oldItem == newItem
            }

        }
    }
}
