/*
 * Bottom dialog that lists the users whose ids are in uids, under a title chosen by visibleToAll.
 * When uids is not empty, initViews loads the users through UserCache on an IO thread and then
 * returns to the main thread to hide the loading bar and fill the list. With no uids, the bar is
 * hidden at once and the list stays empty.
 */
package com.calnevio.conversation.circle.dialog

import android.content.Context
import android.view.View
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.view.ConversationAvatarView
import com.calnevio.base.view.PrettyVipNameView
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.DialogCircleVisibleRangeBinding
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.dialog.BaseBottomDialog

class CircleVisibleRangeDialog(
    context: Context, private val visibleToAll: Boolean, private val uids: LongArray
) : BaseBottomDialog<DialogCircleVisibleRangeBinding>(context) {

    /**
     * Each item_user_simple row loads the user's avatar and binds the name view, passing true for
     * both flags.
     */
    private val adapter = object :
        BaseQuickAdapter<UserTable, BaseViewHolder>(R.layout.item_user_simple) {
        override fun convert(holder: BaseViewHolder, item: UserTable) {
            val avatarView = holder.getView<ConversationAvatarView>(R.id.avatarView)
            val namePrettyView = holder.getView<PrettyVipNameView>(R.id.nameView)
            avatarView.loadUserAvatar(item)
            namePrettyView.bindUser(item, true, true)
        }
    }

    override fun createBinding(): DialogCircleVisibleRangeBinding {
        return DialogCircleVisibleRangeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.rvRangeUser.adapter = adapter
        // True selects person_can_see and false selects person_not_see; the same user list is
        // shown in both cases.
        binding.tvTitle.setText(if (visibleToAll) R.string.person_can_see else R.string.person_not_see)
        binding.ivClose.forbidAccessibility()
        binding.ivClose.singleClick {
            dismiss()
        }

        if (uids.isEmpty()) {
            binding.loadBar.visibility = View.GONE
        } else {
            CoroutineTaskHelper.instance.runIoThread {
                // The map's values are nullable. Null entries are dropped before display, so the
                // list can be shorter than uids.
                val users = UserCache.gets(uids.toList())
                // Views may only be changed on the main thread, so the loading bar and list are
                // updated there.
                CoroutineTaskHelper.instance.runMainThread {
                    binding.loadBar.visibility = View.GONE
                    adapter.setList(users.values.filterNotNull())
                }
            }
        }
    }
}
