/*
 * Renders a list of nearby chat room cards from NearbyChatRoomBean items. Each card binds its
 * background, label, name and member count from groupInfo. A row of up to five member avatars is
 * filled by bindAvatars. Taps on the card are passed to clickListener, with a short repeat-tap
 * filter.
 */
package com.calnevio.conversation.nearbychat.adapter

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.serialize.NearbyChatRoomBean
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.RoundImageView
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class NearByChatRoomListAdapter :
    BaseQuickAdapter<NearbyChatRoomBean, BaseViewHolder>(R.layout.item_nearby_chat_room) {

    /**
     * Set by the owner of the adapter; it receives the bound room on a filtered tap. While it is
     * null, taps do nothing.
     */
    var clickListener: ((data: NearbyChatRoomBean) -> Unit)? = null

    /**
     * Runs for every bind, including recycled holders, so all views are fully reassigned each time
     * and no state from a previous room is left behind.
     */
    override fun convert(holder: BaseViewHolder, item: NearbyChatRoomBean) {
        val ivBg = holder.getView<RoundedImageView>(R.id.ivBg)
        val tvTag = holder.getView<TextView>(R.id.tvTag)
        val tvDes = holder.getView<TextView>(R.id.tvDes)
        val tvPersonCount = holder.getView<TextView>(R.id.tvPersonCount)

        item.groupInfo.apply {
            ivBg.setImageResource(FileApiUtil.getNbBackgroundResId(background))
            tvTag.text = label
            tvDes.text = name
            // The member count nMem is inserted into the person_count_format string resource.
            tvPersonCount.text = UiUtil.getFormattedString(
                R.string.person_count_format,
                nMem
            )
        }
        bindAvatars(holder, item)
        val cLayoutParent = holder.getView<ConstraintLayout>(R.id.cLayoutParent)
        cLayoutParent.forbidAccessibility()
        // The listener is replaced on each bind, so the lambda always captures the item currently
        // shown by this holder.
        cLayoutParent.setOnClickListener {
            val curTime = System.currentTimeMillis()
            // The tap is accepted only if more than 800 ms have passed since the last recorded tap
            // on this view, or if the view is Checkable; for example, a second tap 500 ms after
            // the first is dropped.
            if (curTime - cLayoutParent.getLastClickTime() > 800 || cLayoutParent is Checkable) {
                cLayoutParent.setLastClickTime(curTime)
                clickListener?.invoke(item)
            }
        }
    }

    /**
     * Shows one avatar slot per user, up to five, in list order.
     */
    private fun bindAvatars(holder: BaseViewHolder, item: NearbyChatRoomBean) {
        val avatars = listOf(
            holder.getView<RoundImageView>(R.id.ivAvatar1),
            holder.getView<RoundImageView>(R.id.ivAvatar2),
            holder.getView<RoundImageView>(R.id.ivAvatar3),
            holder.getView<RoundImageView>(R.id.ivAvatar4),
            holder.getView<RoundImageView>(R.id.ivAvatar5)
        )
        // Recycled holders may still show avatars from a previous room, so every slot is reset
        // first. INVISIBLE keeps the slot's layout space, so the row width does not change.
        avatars.forEach { imageView ->
            imageView.visibility = View.INVISIBLE
        }
        // With 3 users, slots 1–3 become visible and slots 4–5 stay invisible. With 7 users,
        // indexes 5 and 6 are skipped, because the return continues the loop rather than ending
        // it.
        item.groupInfo.usersList.forEachIndexed { index, user ->
            if (index > avatars.size - 1) return@forEachIndexed
            avatars[index].visibility = View.VISIBLE
            val avatar = user.avatar
            val fileName = user.name
            SimpleUtils.loadAvatar(context, avatar, fileName, avatars[index], user.uid)
        }
    }
}
