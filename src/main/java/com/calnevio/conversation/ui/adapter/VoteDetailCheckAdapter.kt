/*
 * Lists vote options with their vote counts. Checked options get a prefix tag and blue colouring
 * on both the title and the count. Tapping a row opens that option's voter list unless bit 0 of
 * the vote's switch value is set.
 */
package com.calnevio.conversation.ui.adapter

import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.entity.VoteOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.ItemViewSimple
import com.dorlarix.im.PbRepost

class VoteDetailCheckAdapter(private val vote: PbRepost.GroupVoteContent) : BaseQuickAdapter<VoteOptions, BaseViewHolder>(R.layout.item_vote_options) {

    override fun convert(holder: BaseViewHolder, item: VoteOptions) {
        val v = holder.getView<ItemViewSimple>(R.id.voteItem).apply {
            setLeftTitle(
                if (item.isChecked) this@VoteDetailCheckAdapter.context.getString(
                    R.string.selected_tag
                ) + item.title else item.title, if (item.isChecked) UiUtil.getColor(R.color.color_007EFA) else UiUtil.getThemeColor(this@VoteDetailCheckAdapter.context, R.attr.title_color)

            )
        }
        // The count's colour follows the same checked rule as the title, so a selected option
        // stands out across the whole row.
        v.setContent(context.getString(R.string.vote_count_def, item.count), UiUtil.getColor(if (item.isChecked) R.color.color_007EFA else R.color.color_7F7F7F))
        holder.itemView.forbidAccessibility().singleClick {
            // Bit 0 of the vote switch blocks opening the voter list
            if ((vote.getSwitch() and 1L) <= 0L) {
                ArouterUtils.openVoteUserList(item.gid, item.vid, item.index)
            }
        }
    }
}
