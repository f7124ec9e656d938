/*
 * Binds a fixed list of group notifications to RecyclerView rows that all share one row layout.
 * The adapter inflates the row and passes each item to GnHolder.onBind. onBind picks a branch by
 * the runtime type of the item's meta. It fills the avatar, name, message and origin text through
 * bindUser, bindFrom and setContentVisibility, and sets the approve/reject/status area through
 * bindStatus. Any override of the status area or status text comes after bindStatus, because
 * bindStatus rewrites those views. Taps on the row and its buttons go to
 * OnNotificationProcessListener with the item or with a group or user id.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.avatar.AvatarLoader
import com.calnevio.base.avatar.LoadType
import com.calnevio.base.bean.serialize.GMAddAdminMeta
import com.calnevio.base.bean.serialize.GMCancelVicinityMeta
import com.calnevio.base.bean.serialize.GMDismissMeta
import com.calnevio.base.bean.serialize.GMInviteApplyMeta
import com.calnevio.base.bean.serialize.GMInviteApplyReviewMeta
import com.calnevio.base.bean.serialize.GMInviteMeta
import com.calnevio.base.bean.serialize.GMInviteReviewMeta
import com.calnevio.base.bean.serialize.GMJoinApplyMeta
import com.calnevio.base.bean.serialize.GMJoinApplyReviewMeta
import com.calnevio.base.bean.serialize.GMRemoveAdminMeta
import com.calnevio.base.bean.serialize.GMRemoveMeta
import com.calnevio.base.bean.serialize.GMTransferMeta
import com.calnevio.base.bean.serialize.GMVicinityApplyMeta
import com.calnevio.base.bean.serialize.GMVicinityApplyReviewMeta
import com.calnevio.base.bean.serialize.GMVicinityMeta
import com.calnevio.base.bean.serialize.GmAtoBProblemMeta
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.bean.serialize.getOpinionString
import com.calnevio.base.ext.singleClick
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.DateUtil
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.makeramen.roundedimageview.RoundedImageView

/**
 * items is only read here, by index and size. If the owner changes the list behind it, the owner
 * must call the RecyclerView notify methods, or the row count and bindings go stale.
 */
class GroupNotificationAdapter(
    private val context: Context,
    private val items: List<GnData>,
    private val onClickListener: OnNotificationProcessListener
) : RecyclerView.Adapter<GroupNotificationAdapter.GnHolder>() {

    /**
     * viewType is ignored, so every notification kind uses the same row layout. The parent is
     * passed so the row gets its layout params, and attachToRoot is false because RecyclerView
     * adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GnHolder {
        return GnHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_group_notification_layout, parent, false)
        )
    }

    /**
     * The row count is the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GnHolder, position: Int) {
        // A position outside the list binds nothing, and the holder keeps whatever it showed last.
        if (position in 0..<items.size) {
            holder.onBind(items[position])
        }
    }

    /**
     * Callbacks for taps on a row. onAddToBlack, onAccept and onReject receive the whole item,
     * while onGroupClick and onUserClick receive only the id chosen by the bound branch.
     */
    interface OnNotificationProcessListener {
        fun onAddToBlack(data: GnData)
        fun onAccept(data: GnData)
        /**
         * This has an empty default body, so an implementation may leave reject taps unhandled.
         * The other four methods must be implemented.
         */
        fun onReject(data: GnData) {}
        fun onGroupClick(gid: Long)
        fun onUserClick(uid: Long)
    }

    /**
     * GnHolder is inner so it can read the adapter's context and onClickListener. It is recycled
     * across items, so every view state it sets in one bind lasts until a later bind sets it
     * again.
     */
    inner class GnHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The views are looked up once per holder, not on every bind.
         */
        private val avatarView = view.findViewById<RoundedImageView>(R.id.imgAvatar)
        private val nameView = view.findViewById<AppCompatTextView>(R.id.tvName)
        private val msgView = view.findViewById<AppCompatTextView>(R.id.tvMsg)
        private val fromView = view.findViewById<AppCompatTextView>(R.id.tvFrom)
        private val rejectView = view.findViewById<AppCompatTextView>(R.id.tvReject)
        private val acceptView = view.findViewById<AppCompatTextView>(R.id.tvAccept)
        private val blackView = view.findViewById<AppCompatTextView>(R.id.btnJoinToBlack)
        private val timeView = view.findViewById<AppCompatTextView>(R.id.tvTime)
        private val statusView = view.findViewById<AppCompatTextView>(R.id.tvStatus)
        private val statusGroup = view.findViewById<ConstraintLayout>(R.id.statusGroup)

        /**
         * Fills the name and avatar together, so the avatar loader also gets the nickname for the
         * same id. isGroup decides which conversation type is asked for.
         */
        private fun bindUser(isGroup: Boolean, id: Long, name: String) {
            nameView.text = name
            AvatarLoader.createBuilder(context)
                .setConversationType(if (isGroup) 3 else 1) //3 群头像，1 用户头像
                .setConversationId(id)
                .setNickname(name)
                .setLoadType(LoadType.AUTO)
                .into(avatarView)
        }

        /**
         * hasFrom alone decides visibility. The text is replaced only when fromContent is
         * non-empty, so a null or empty value leaves the earlier text in place.
         */
        private fun bindFrom(hasFrom: Boolean, fromContent: String?) {
            fromView.isVisible = hasFrom
            if (!TextUtils.isEmpty(fromContent)) {
                fromView.text = fromContent
            }
        }


        /**
         * Maps a status value to the action area: the whole statusGroup, the result label, and the
         * accept/reject buttons. A value that matches no branch changes nothing here.
         */
        private fun bindStatus(status: Int) {
            when (status) {
                // Pending shows accept and reject and hides the result label. blackView is left as
                // the caller set it, so a branch that enabled the blacklist button keeps it only
                // in the pending case.
                GmStatus.PENDING.value -> {
                    statusGroup.isVisible = true
                    statusView.isVisible = false
                    rejectView.isVisible = true
                    acceptView.isVisible = true
                }

                // Every resolved state hides both action buttons and blackView. For example,
                // GMJoinApplyMeta sets blackView visible before calling bindStatus, and APPROVED
                // then hides it again.
                GmStatus.APPROVED.value -> {
                    statusGroup.isVisible = true
                    statusView.isVisible = true
                    rejectView.isVisible = false
                    acceptView.isVisible = false
                    blackView.isVisible = false
                    statusView.setText(R.string.approved)
                }

                GmStatus.REJECTED.value -> {
                    statusGroup.isVisible = true
                    statusView.isVisible = true
                    rejectView.isVisible = false
                    acceptView.isVisible = false
                    blackView.isVisible = false
                    statusView.setText(R.string.rejected)
                }

                // This state means the user has already been put on the group blacklist, so only
                // the label remains.
                GmStatus.HAVEBLACK.value -> {
                    statusGroup.isVisible = true
                    statusView.isVisible = true
                    rejectView.isVisible = false
                    acceptView.isVisible = false
                    blackView.isVisible = false
                    statusView.setText(R.string.have_add_to_group_black)
                }

                // This state shows the label but sets no text. GmAtoBProblemMeta writes the text
                // after this call.
                GmStatus.PROBLEM_FAIL.value -> {
                    statusGroup.isVisible = true
                    statusView.isVisible = true
                    rejectView.isVisible = false
                    acceptView.isVisible = false
                    blackView.isVisible = false//是否显示黑名单
                }

                // Behaves like PENDING, with the accept and reject buttons shown.
                GmStatus.PROBLEM_PENDING.value -> {
                    statusGroup.isVisible = true
                    statusView.isVisible = false
                    rejectView.isVisible = true
                    acceptView.isVisible = true
                }

                GmStatus.PROBLEM_PENDING.value -> {
                    statusGroup.isVisible = true
                    statusView.isVisible = true
                    rejectView.isVisible = false
                    acceptView.isVisible = false
                    blackView.isVisible = false
                    statusView.setText(R.string.rejected)
                }

                // NORMAL hides the whole action area, so the row carries information only.
                GmStatus.NORMAL.value -> {
                    statusGroup.isVisible = false
                }
            }
        }

        /**
         * Name and message are always shown again here, because an earlier bind of the holder may
         * have hidden them. Only the origin line depends on the flag.
         */
        private fun setContentVisibility(isFrom: Boolean) {
            nameView.isVisible = true
            msgView.isVisible = true
            fromView.isVisible = isFrom
        }

        /**
         * The click handlers are set again on every bind so that their lambdas capture the current
         * item, not one from an earlier use of the holder.
         */
        fun onBind(data: GnData) {
            rejectView.singleClick { onClickListener.onReject(data) }
            acceptView.singleClick { onClickListener.onAccept(data) }
            // The time comes from the stored record, data.db, not from the meta.
            timeView.text = DateUtil.formatSmartTime(data.db.time)
            // The blacklist button is reset to hidden first, so only the branches that set it
            // visible below show it.
            blackView.isVisible = false
            //判断通知类型，使用不同视图
            when(data.meta){
                //被邀请申请
                is GMInviteApplyMeta -> {
                    // blackView is set visible before bindStatus, so it survives only when the
                    // status is pending or one bindStatus does not handle.
                    blackView.singleClick { onClickListener.onAddToBlack(data) }
                    blackView.isVisible = true
                    bindStatus(data.meta.status)
                    bindUser(false, data.meta.executed.id, data.meta.executed.name)
                    // The origin line is shown because this branch always fills it below.
                    setContentVisibility(true)
                    msgView.text = UiUtil.getFormattedString(
                        R.string.msg_join_apply,
                        data.meta.group.name
                    )
                    // The origin text includes the question and answer only when both are
                    // non-empty. Otherwise it names only the inviter.
                    if (!TextUtils.isEmpty(data.meta.problem) && !TextUtils.isEmpty(data.meta.answer)) {
                        fromView.text = UiUtil.getFormattedString(
                            R.string.group_search_by_from3,
                            data.meta.executor.name,
                            data.meta.problem,
                            data.meta.answer
                        )
                    } else {
                        fromView.text = UiUtil
                            .getFormattedString(R.string.msg_invitor_from_name, data.meta.executor.name)
                    }
                    // Tapping the row opens the user who was invited (executed), not the inviter.
                    itemView.singleClick { onClickListener.onUserClick(data.meta.executed.id) }
                }
                //被邀请申请回复
                is GMInviteApplyReviewMeta -> {
                    // Unlike the other branches, the status here is read from data.db, not from
                    // the meta.
                    bindStatus(data.db.status) //设置状态
                    bindUser(true, data.meta.group.id, data.meta.group.name) //设置用户
                    // The action area is forced visible after bindStatus, even when the status is
                    // NORMAL.
                    statusGroup.isVisible = true
                    // When the current user is the processor, the origin line is hidden and the
                    // message is the plain join-apply text. Otherwise the message names the
                    // opinion and the invited user, and the origin line names the processor.
                    if (ConversationHelper.isSelf(data.meta.processor.id)) {
                        setContentVisibility(false)
                        msgView.text = UiUtil.getFormattedString(
                            R.string.msg_join_apply, data.meta.group.name
                        )
                    } else {
                        setContentVisibility(true)
                        msgView.text = UiUtil.getFormattedString(
                            R.string.msg_invite_apply_review,
                            getOpinionString(data.meta.status),
                            data.meta.executed.name
                        )
                        fromView.text = UiUtil.getFormattedString(
                            R.string.msg_processor_name, data.meta.processor.name
                        )
                    }
                    // Tapping the row opens the group.
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //邀请通知
                is GMInviteMeta -> {
                    // Avatar and name show the group, and the origin line names the inviter.
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    msgView.text = UiUtil.getString(R.string.msg_invite)
                    fromView.text = UiUtil.getFormattedString(R.string.msg_invitor_name, data.meta.executor.name)
                    setContentVisibility(true)
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //被邀请验证加群
                is GmAtoBProblemMeta -> {
                    // bindStatus runs first because it writes its own label text for APPROVED and
                    // REJECTED. The checks below replace that text, so they must come after it.
                    bindStatus(data.meta.status)
                    // For example, with APPROVED the label first reads approved and is then
                    // changed to the processed text.
                    if (data.meta.status == GmStatus.APPROVED.value || data.meta.status == GmStatus.REJECTED.value) {
                        statusView.setText(R.string.str_processed)
                    }
                    if (data.meta.status == GmStatus.PROBLEM_FAIL.value) {
                        statusView.setText(R.string.join_group_problem_fail)
                    }
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    msgView.text = UiUtil.getString(R.string.msg_invite)
                    // The origin line shows the text the meta builds for its question.
                    fromView.text = data.meta.problemContent()
                    setContentVisibility(true)
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //被邀请回复
                is GMInviteReviewMeta -> {
                    // The avatar and name show the processor as a user, not the group.
                    bindStatus(data.meta.status)
                    bindUser(false, data.meta.processor.id, data.meta.processor.name)
                    // The origin line is hidden because the message already names the processor
                    // and the group.
                    setContentVisibility(false)
                    nameView.text = data.meta.processor.name
                    msgView.text = UiUtil.getFormattedString(
                        R.string.msg_invite_review,
                        data.meta.processor.name, getOpinionString(data.meta.status), data.meta.group.name
                    )
                    // The action area is hidden whatever bindStatus decided, so this reply carries
                    // no actions.
                    statusGroup.isVisible = false
                    itemView.singleClick { onClickListener.onUserClick(data.meta.processor.id) }
                }
                //主动申请加群通知
                is GMJoinApplyMeta -> {
                    // This is the second of the two branches that offer the blacklist button.
                    // bindStatus below hides it again for resolved states.
                    blackView.isVisible = true
                    blackView.singleClick { onClickListener.onAddToBlack(data) }
                    bindStatus(data.meta.status)
                    // The avatar shows the applicant (executor).
                    bindUser(false, data.meta.executor.id, data.meta.executor.name)
                    msgView.text = UiUtil.getFormattedString(
                        R.string.msg_join_apply,
                        data.meta.group.name
                    )
                    // setContentVisibility(false) hides the origin line, and bindFrom below shows
                    // it again. The order matters: swapping the two calls would leave the origin
                    // line hidden.
                    setContentVisibility(false)
                    bindFrom(
                        true,
                        if (!data.meta.answer.isNullOrEmpty()) {
                            UiUtil.getFormattedString(
                                R.string.group_search_by_from2,
                                data.meta.problem,
                                data.meta.answer
                            )
                        } else {
                            UiUtil.getString(R.string.group_search_by_from)
                        }
                    )
                    // Tapping the row opens the applicant's profile.
                    itemView.singleClick { onClickListener.onUserClick(data.meta.executor.id) }
                }
                //主动申请加群回复
                is GMJoinApplyReviewMeta -> {
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    msgView.text = UiUtil.getFormattedString(
                        R.string.msg_join_apply_review, getOpinionString(data.meta.status)
                    )
                    setContentVisibility(false)
                    // The action area is hidden after bindStatus, so the reply is information
                    // only.
                    statusGroup.isVisible = false
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //被踢通知
                is GMRemoveMeta -> {
                    // For removal, dismissal, transfer, admin changes and vicinity cancel, the
                    // action area is hidden after bindStatus.
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    setContentVisibility(true)
                    // When the current user is the executor, the message becomes the exit-group
                    // text with the you string filled in. Otherwise it is the removed text.
                    msgView.text = if (data.meta.executor.id == SpUserHelper.getUid()) {
                        UiUtil.getFormattedString(com.calnevio.base.R.string.notify_exit_group,
                            UiUtil.getString(com.calnevio.base.R.string.you_str))
                    } else {
                        UiUtil.getString(R.string.msg_remove)
                    }
                    // The origin line names the executor.
                    fromView.text = UiUtil.getFormattedString(
                        R.string.msg_processor_name, data.meta.executor.name
                    )
                    statusGroup.isVisible = false
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //解散群通知
                is GMDismissMeta -> {
                    // A dismissed group still shows the group avatar and name, and tapping opens
                    // the group by id.
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    setContentVisibility(true)
                    msgView.text = UiUtil.getString(R.string.msg_dismiss)
                    fromView.text = UiUtil.getFormattedString(
                        R.string.msg_processor_name, data.meta.executor.name
                    )
                    statusGroup.isVisible = false
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //转让
                is GMTransferMeta -> {
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    setContentVisibility(false)
                    // When the current user is the executor, the message names the new owner
                    // (executed). Otherwise it names the executor, who transferred the group to
                    // the current user.
                    if (ConversationHelper.getSelfUid() == data.meta.executor.id) {
                        msgView.text = UiUtil.getFormattedString(
                            R.string.msg_me_transfer, data.meta.executed.name
                        )
                    } else {
                        msgView.text = UiUtil.getFormattedString(
                            R.string.msg_transfer_me, data.meta.executor.name
                        )
                    }
                    statusGroup.isVisible = false
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //群附近通知
                is GMVicinityMeta -> {
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    setContentVisibility(false)
                    msgView.setText(R.string.msg_vicinity)
                    // The origin line is hidden when the current user is the executor or the
                    // executor name is empty. This overrides setContentVisibility(false) above in
                    // both directions.
                    if (data.meta.executor.id == ConversationHelper.getSelfUid() || data.meta.executor.name.isEmpty()) {
                        fromView.isVisible = false
                    } else {
                        fromView.isVisible = true
                        fromView.text = UiUtil.getFormattedString(
                            R.string.msg_processor_name, data.meta.executor.name
                        )
                    }
                    // The action area is forced visible regardless of status.
                    statusGroup.isVisible = true
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //取消群附近通知
                is GMCancelVicinityMeta -> {
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    setContentVisibility(false)
                    // The message comes from a fixed resource, with no names filled in.
                    msgView.setText(R.string.msg_vicinity_cancel)
                    statusGroup.isVisible = false
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //群附近申请通知
                is GMVicinityApplyMeta -> {
                    // There is no override after bindStatus, so the status alone decides whether
                    // accept and reject appear for this apply.
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    setContentVisibility(true)
                    msgView.text = UiUtil.getString(R.string.msg_vicinity_apply)
                    // The origin line names the applicant.
                    fromView.text = UiUtil.getFormattedString(
                        R.string.msg_apply_from_name, data.meta.executor.name
                    )
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //群附近申请回复通知
                is GMVicinityApplyReviewMeta -> {
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    // The origin text set below stays hidden, because setContentVisibility(false)
                    // hid the line and nothing shows it again.
                    setContentVisibility(false)
                    msgView.text = UiUtil.getFormattedString(
                        R.string.msg_vicinity_apply_review, getOpinionString(data.meta.status)
                    )
                    fromView.text = UiUtil.getFormattedString(
                        R.string.msg_processor_name, data.meta.processor.name
                    )
                    // The action area is forced visible after bindStatus.
                    statusGroup.isVisible = true
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //增加管理员
                is GMAddAdminMeta -> {
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    setContentVisibility(true)
                    // When the current user is the one promoted, a fixed message is shown.
                    // Otherwise the message names the promoted member, and the origin line names
                    // who did it.
                    if (ConversationHelper.getSelfUid() == data.meta.executed.id) {
                        msgView.setText(R.string.msg_add_admin)
                    } else {
                        msgView.text = UiUtil.getFormattedString(
                            R.string.msg_add_admin_other, data.meta.executed.name
                        )
                    }
                    fromView.text = UiUtil.getFormattedString(
                        R.string.msg_processor_name, data.meta.executor.name
                    )
                    statusGroup.isVisible = false
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
                //删除管理员
                is GMRemoveAdminMeta -> {
                    bindStatus(data.meta.status)
                    bindUser(true, data.meta.group.id, data.meta.group.name)
                    setContentVisibility(true)
                    // Same as adding an admin: a fixed text when the current user lost the role,
                    // otherwise the demoted member's name.
                    if (ConversationHelper.getSelfUid() == data.meta.executed.id) {
                        msgView.setText(R.string.msg_remove_admin)
                    } else {
                        msgView.text = UiUtil.getFormattedString(
                            R.string.msg_remove_admin_other, data.meta.executed.name
                        )
                    }
                    fromView.text = UiUtil.getFormattedString(
                        R.string.msg_processor_name, data.meta.executor.name
                    )
                    // The action area is hidden, so admin changes show no buttons.
                    statusGroup.isVisible = false
                    itemView.singleClick { onClickListener.onGroupClick(data.meta.group.id) }
                }
            }
        }
    }

}
