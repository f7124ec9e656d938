/*
 * Binds each group join-application record to a list row: it loads the applicant's avatar, fills
 * in the name, target group, inviter line and relative time, and shows either the action buttons
 * or a status label depending on the record's status. The reject, accept and blacklist buttons
 * each report a click through actionListener, passing an action code, the row's adapter position
 * and the record.
 */
package com.calnevio.conversation.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.calnevio.base.bean.serialize.GroupApplyBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.UiUtil

class GroupApplyListAdapter :
    BaseQuickAdapter<GroupApplyBean, BaseViewHolder>(R.layout.item_group_apply_list) {

    /**
     * These codes are passed as the first argument of actionListener after being converted from
     * Long to Int, so the listener sees 4 for accept, 8 for reject and -1 for blacklist.
     */
    companion object {
        // 同意和拒绝的APPLYTYPE
        // 确认
        const val JOIN_GROUP_WITH_CONFIRM = 4L
        const val JOIN_GROUP_WITH_REJECTED = 8L

        // 加入黑名单
        const val JOIN_GROUP_WITH_BLACK = -1L
    }

    /**
     * The arguments are the action code, the holder's absoluteAdapterPosition read at click time,
     * and the bound record; while this is null, button clicks do nothing.
     */
    var actionListener: ((Int, Int, GroupApplyBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: GroupApplyBean) {
        val groupState = holder.getView<Group>(R.id.groupState) // 动作按钮状态
        val imgHead = holder.getView<RoundedImageView>(R.id.imgHead) // 头像
        val tvStatus = holder.getView<AppCompatTextView>(R.id.tvStatus) // 状态
        val tvReject = holder.getView<AppCompatTextView>(R.id.tvReject) // 拒绝按钮
        val tvAccept =
            holder.getView<AppCompatTextView>(R.id.tvAccept) // 同意按钮
        val btnJoinToBlack =
            holder.getView<AppCompatTextView>(R.id.btnJoinToBlack)// 拉黑

        SimpleUtils.loadAvatar(
            context,
            item.applyUserAvatar,
            item.applyUserName,
            imgHead,
            item.uid
        )

        /**
         * 申请人、申请人群、邀请人、申请人与邀请人相同的邀请人置空
         */
        holder.setText(R.id.tvName, "${item.applyUserName}")
        holder.setText(
            R.id.tvApplyJoin,
            UiUtil.getFormattedString(R.string.apply_join_def, item.groupName)
        )
        // When the applicant and inviter names are equal, including when both are null, the source
        // line is hidden; otherwise it is shown, filled with an empty first argument and the
        // inviter name.
        if (item.applyUserName == item.inviterName) {
            holder.setGone(R.id.tvSource, true)
        } else {
            holder.setGone(R.id.tvSource, false)
            holder.setText(
                R.id.tvSource,
                UiUtil.getFormattedString(
                    R.string.apply_join_source_def,
                    "",
                    "${item.inviterName}"
                )
            )
        }
        holder.setText(
            R.id.tvTime,
            DateUtil.formatRelativeDate(item.mtm)
        )

        // A status of 0 shows the action button group; any other value hides it and shows tvStatus
        // instead.
        if (item.status == 0L) {
            groupState.visibility = View.VISIBLE
            tvStatus.visibility = View.GONE
        } else {
            groupState.visibility = View.GONE
            tvStatus.visibility = View.VISIBLE
        }
        tvReject.forbidAccessibility()
        // The position is read when the click happens rather than at bind time, so it reflects
        // where the row sits in the adapter at that moment.
        tvReject.singleClick {
            (it as AppCompatTextView).run {
                actionListener?.invoke(
                    JOIN_GROUP_WITH_REJECTED.toInt(),
                    holder.absoluteAdapterPosition,
                    item
                )
            }
        }
        tvAccept.forbidAccessibility()
        tvAccept.singleClick {
            (it as AppCompatTextView).run {
                actionListener?.invoke(
                    JOIN_GROUP_WITH_CONFIRM.toInt(),
                    holder.absoluteAdapterPosition,
                    item
                )
            }
        }
        btnJoinToBlack.forbidAccessibility()
        btnJoinToBlack.singleClick {
            (it as AppCompatTextView).run {
                actionListener?.invoke(
                    JOIN_GROUP_WITH_BLACK.toInt(),
                    holder.absoluteAdapterPosition,
                    item
                )
            }
        }
    }
}
