/*
 * Binds one row for a friend request that has been answered, showing the sender, an accepted or
 * rejected label, the request source, the last change time and a collapsible message. convert
 * reads userPb for the avatar and name, then reads friendDb for the status, the time and the sm
 * bytes, which are parsed as a FriendApplyStatement. The message goes to ExpandTextView, whose
 * callback sets the arrow icon. The arrow's click flips item.isExpand, so the open state is kept
 * on the entity.
 */
package com.calnevio.conversation.ui.notice.adapter

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.entity.NotificationCenterEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.DateUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.text.ExpandTextView
import com.dorlarix.im.PbFriend.FriendApplyStatement

class AddMeHandleProvider : BaseItemProvider<NotificationCenterEntity>() {
    /**
     * Returns 1, the view type the multi-item adapter uses to send entities to this provider;
     * AddMeProvider uses 0.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_notification_add_me_handle

    override fun convert(helper: BaseViewHolder, item: NotificationCenterEntity) {
        val user = item.userPb
        user?.let {
            helper.getView<ConversationAvatarView>(R.id.imgHead)
                    .loadUserAvatar(it, 0)
        }


        helper.getView<PrettyVipNameView>(R.id.tvName).bindDataWithBytes(
                user?.showNameId ?: "",
                user?.prettyExpireTm ?: 0,
                user?.vip ?: 0,
                showVipIcon = true,
                showPrettyFlag = true,
                userBytes = user?.sets,
                flags = user?.official ?: 0,
                showOnlyIcon = user?.isUni ?: false,
                showSfzIcon = user?.isVefSfz ?: false,
        )
        val f = item.friendDb
        // Only status 2 shows as accepted; any other value, or a null friendDb, shows the rejected
        // text.
        helper.setText(R.id.tvState, UiUtil.instance.getString2(if (f?.status == 2) R.string.have_accept else R.string.rejected))
        //来源
        var sourceTv = UiUtil.instance.getFormattedString(R.string.add_friends_from, UiUtil.instance.getString2(R.string.unKnow))
        // These defaults stay when friendDb or sm is null, or when parsing throws, because the
        // catch below swallows the exception.
        var expandContent = UiUtil.instance.getString2(R.string.request_to_add_as_a_friend)
        try {
            val sm = f?.sm
            // A null result from getFriendApplySource keeps the unknown-source text; this runs
            // before the message parse, so a later failure does not undo it.
            sm?.let { sourceTv = SimpleUtils.getFriendApplySource(FriendApplyStatement.parseFrom(it)) ?: sourceTv }
            sm?.let {
                val statement = FriendApplyStatement.parseFrom(it)
                // The first reply takes priority over the original statement; if its fid is the
                // logged-in uid, it is wrapped in the me_def format.
                if (statement.repliesCount > 0) {
                    val first = statement.repliesList.first()
                    expandContent = if (first.fid == SpUserHelper.instance.getUid()) {
                        context.getString(R.string.me_def, first.content)
                    } else {
                        first.content
                    }
                } else if (!statement.statement.isNullOrEmpty()) {
                    expandContent = FriendApplyStatement.parseFrom(it).statement
                }
            }
        } catch (e: Exception) {
        }
        helper.setText(R.id.tvSource, sourceTv)

        // When friendDb is null or modifyTime is 0, tvTime is cleared.
        helper.setText(R.id.tvTime, if (f != null && f.modifyTime != 0L) DateUtil.instance.formatRelativeDate(f.modifyTime) else "")
        val expandTv = helper.getView<ExpandTextView>(R.id.expandTv)
        val imgExpand = helper.getView<AppCompatImageView>(R.id.imgExpand)
        // This resets the arrow because the callback below can set this view to GONE, and a
        // recycled holder would stay hidden.
        imgExpand.visibility = View.VISIBLE
        // The callback gives 0 for the close icon, 1 for the expand icon and 2 to hide the arrow.
        expandTv.updateContent(expandContent, item.isExpand) {
            when (it) {
                0 -> {
                    imgExpand.visibility = View.VISIBLE
                    imgExpand.setImageResource(UiUtil.instance.getThemeDrawableRes(context, R.attr.add_image_close_resource))
                }
                1 -> {
                    imgExpand.visibility = View.VISIBLE
                    imgExpand.setImageResource(UiUtil.instance.getThemeDrawableRes(context, R.attr.add_image_expand_resource))
                }
                2 -> {
                    imgExpand.visibility = View.GONE
                }
            }
        }
        imgExpand.forbidAccessibility()
        // Ignores repeated clicks within 800 ms
        imgExpand.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // With the last click at 1000 ms, a click at 1500 ms (gap 500) is ignored and one at
            // 1900 ms (gap 900) toggles.
            if (currentTimeMillis - imgExpand.getLastClickTime() > 800L || imgExpand is Checkable) {
                imgExpand.setLastClickTime(currentTimeMillis)
                item.isExpand = !item.isExpand
                expandTv.setChanged(item.isExpand)
            }
        }
    }

}
