/*
 * Binds one notification-center row of view type 2, which NoticeNewAdapter gives to entries whose
 * friendDb.fid is not positive. Avatar, decorated name and relative time come from userPb and
 * friendDb. friendDb.status then picks a short label for tvState and a longer body for the
 * expandable tvStateStr. The body text is read from the protobuf FriendApplyStatement stored in
 * friendDb.sm. The expanded flag lives on the entity, so a recycled row redraws in the same state.
 */
package com.calnevio.conversation.ui.notice.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.entity.NotificationCenterEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.text.ExpandTextView
import com.dorlarix.im.PbFriend

class MeAddOtherProvider: BaseItemProvider<NotificationCenterEntity>(){
    /**
     * Must equal NoticeNewAdapter.ME_ADD_OTHER, since the adapter routes rows to providers by this
     * number.
     */
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_notification_me_add_other

    override fun convert(
        helper: BaseViewHolder,
        item: NotificationCenterEntity,
    ) {
        item.userPb?.let {
            helper.getView<ConversationAvatarView>(R.id.imgHead).loadUserAvatar(it, 0)
        }
        val tvName = helper.getView<PrettyVipNameView>(R.id.tvName)
        // When userPb is null, the name binds as empty with zero expiry, vip and flags, and both
        // icon switches false.
        tvName.bindDataWithBytes(
            item.userPb?.showNameId ?: "",
            item.userPb?.prettyExpireTm ?: 0L,
            item.userPb?.vip ?: 0L,
            showPrettyFlag = true,
            showVipIcon = true,
            userBytes = item.userPb?.sets,
            flags = item.userPb?.official ?: 0L,
            showOnlyIcon = item.userPb?.isUni ?: false,
            showSfzIcon = item.userPb?.isVefSfz ?: false
        )
        // A zero modifyTime counts as unset and clears tvTime.
        helper.setText(R.id.tvTime, item.friendDb?.modifyTime?.takeIf { it != 0L }?.let {
            DateUtil.formatRelativeDate(it)
        } ?: "")
        // friendDb is required from here on: the !! throws a NullPointerException on a row without
        // it. A positive fid only hides tvState and shows no body.
        if (item.friendDb!!.fid > 0L) {
            helper.setVisible(R.id.tvState,false)
            helper.setText(R.id.tvState, UiUtil.getString2(R.string.unKnow))
        } else {
            val statusField = when (item.friendDb!!.status) {
                2 -> {
                    //是同意的
                    helper.setVisible(R.id.tvState, true)
                    helper.setText(R.id.tvState, UiUtil.getString2(R.string.have_accept))
                    UiUtil.getString2(R.string.notify_friend_apply_from_me_span)
                }
                4 -> {
                    // The refusal, with the reason the other side gave (their last reply) when there is one.
                    val reason = item.friendDb?.sm?.let { PbFriend.FriendApplyStatement.parseFrom(it) }
                        ?.repliesList?.lastOrNull { it.fid != SpUserHelper.getUid() }?.content
                    // The reason is the content of the last reply not written by the current uid;
                    // with replies [me:"hi", them:"no", me:"ok"] it is "no". tvState shows only
                    // when such a reply exists, and the body falls back to the refusal string
                    // otherwise.
                    helper.setVisible(R.id.tvState, reason != null)
                    helper.setText(R.id.tvState, UiUtil.getString2(R.string.me_add_friend_beingore))
                    reason ?: UiUtil.getString2(R.string.me_add_friend_beingore)
                }
                else -> {
                    val text = UiUtil.getString2(R.string.waiting_for_validation)

                    // Body precedence is the first reply (wrapped in me_def when the current uid
                    // wrote it), then a non-empty statement, then the waiting text; with no sm
                    // bytes it is the waiting text too.
                    val statusStr = item.friendDb?.sm?.let { smByteArr ->
                        val applyStatement = PbFriend.FriendApplyStatement.parseFrom(smByteArr)
                        if (applyStatement.repliesCount > 0) {
                            val first = applyStatement.repliesList.first()
                            if (first.fid == SpUserHelper.getUid()) {
                                context.getString(R.string.me_def, first.content)
                            } else {
                                first.content
                            }
                        } else if (!applyStatement.statement.isNullOrEmpty()) {
                            PbFriend.FriendApplyStatement.parseFrom(smByteArr).statement
                        } else {
                            text
                        }
                    } ?: text

                    //等待验证时，文字不同
                    val tvStateStr = helper.getView<TextView>(R.id.tvState)
                    // Comparing with the waiting text keeps it from appearing twice: when the body
                    // already is that text, tvState hides; otherwise tvState shows it next to the
                    // body.
                    if (statusStr == text) {
                        tvStateStr.visibility = View.GONE
                    } else {
                        tvStateStr.visibility = View.VISIBLE
                        tvStateStr.text = text
                    }
                    statusStr
                }
            }

            val tvStateStr = helper.getView<ExpandTextView>(R.id.tvStateStr)
            val imgExpand = helper.getView<AppCompatImageView>(R.id.imgExpand)
            // Shown up front; the callback from updateContent then sets the icon for status 0 or 1
            // and hides it for 2.
            imgExpand.visibility = View.VISIBLE
            // Passing item.isExpand restores the entity's saved state when a recycled holder is
            // rebound.
            tvStateStr.updateContent(statusField, item.isExpand,){
                   status->
                   //根据展开状态切换图标
                   when(status){
                       0->{
                           imgExpand.visibility=View.VISIBLE
                           imgExpand.setImageResource(UiUtil.getThemeDrawableRes(context,
                               R.attr.add_image_close_resource,))
                       }
                       1->{
                              imgExpand.visibility=View.VISIBLE
                           imgExpand.setImageResource(UiUtil.getThemeDrawableRes(context,
                               R.attr.add_image_expand_resource,))
                       }
                       2->{
                           imgExpand.visibility=View.GONE
                       }
                   }
            }
            // The toggle is stored on the entity first, so the next convert of this item renders
            // the same state, and then pushed to the view.
            imgExpand.singleClick {
                item.isExpand= !item.isExpand
                tvStateStr.setChanged(item.isExpand)
            }
        }
    }
}
