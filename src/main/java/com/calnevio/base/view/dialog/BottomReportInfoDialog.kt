/*
 * Shows a bottom sheet where the user ticks which parts of a group's or user's profile to report
 * (avatar, name, intro, label) and then submits the choice. initViews sets the title and the four
 * checkbox captions from the target's type and wires the buttons and listeners. Each checkbox
 * change rebuilds a summary line of the ticked captions. On commit, the ticked boxes become
 * ReportTag values that are passed with the target to ContactProxy.reportInfo. The checkboxes' own
 * checked states are the only selection state.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.databinding.DialogReportInfoBinding
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.dialog.BaseBottomDialog

class BottomReportInfoDialog(
    context: Context,
    // 被举报的对象：群组(GroupInfoTable)或用户
    private val target: Any,
) : BaseBottomDialog<DialogReportInfoBinding>(context) {

    /**
     * Values handed to ContactProxy.reportInfo; the list is built in collectReportTags order
     * (AVATAR, NICKNAME, INTRO, LABEL), not in declaration order.
     */
    enum class ReportTag {
        NICKNAME,
        INTRO,
        LABEL,
        AVATAR,
    }

    /**
     * Reads the captions of the ticked boxes in head, name, intro, label order and shows them in
     * the summary button; with nothing ticked the button is hidden and its old text is left as is.
     */
    private fun updateSelectedTagText() {
        val tags = mutableListOf<CharSequence>()
        if (binding.boxHead.isChecked) tags.add(binding.boxHead.text)
        if (binding.boxName.isChecked) tags.add(binding.boxName.text)
        if (binding.boxIntro.isChecked) tags.add(binding.boxIntro.text)
        if (binding.boxLabel.isChecked) tags.add(binding.boxLabel.text)

        if (tags.isEmpty()) {
            binding.btnSelectedBox.isVisible = false
            return
        }
        binding.btnSelectedBox.isVisible = true
        val tagBuffer = StringBuffer("")
        val len = tags.size
        // The separator goes only between items: head and label ticked gives "caption1、caption2",
        // with no trailing separator, before it is put into the formatted string.
        for (i in 0 until len) {
            tagBuffer.append(tags[i])
            if (i < tags.size - 1) {
                tagBuffer.append("、")
            }
        }
        binding.btnSelectedBox.text =
            UiUtil.getFormattedString(R.string.report_selected_tag, tagBuffer.toString())
    }

    private fun collectReportTags(): List<ReportTag> {
        val tags = mutableListOf<ReportTag>()
        // The avatar counts only when its box is also visible; the other three need only be
        // ticked.
        if (binding.boxHead.isChecked && binding.boxHead.isVisible) {
            tags.add(ReportTag.AVATAR)
        }
        if (binding.boxName.isChecked) {
            tags.add(ReportTag.NICKNAME)
        }
        if (binding.boxIntro.isChecked) {
            tags.add(ReportTag.INTRO)
        }
        if (binding.boxLabel.isChecked) {
            tags.add(ReportTag.LABEL)
        }
        return tags
    }

    override fun initViews() {
        // A GroupInfoTable target gets the group labels, anything else the user labels.
        val isGroup = target is GroupInfoTable
        binding.btnTitle.text = UiUtil.getString(if (isGroup) R.string.report_info_group_title else R.string.report_info_user_title)
        binding.boxHead.text = UiUtil.getString(if (isGroup) R.string.group_head_img else R.string.avatar)
        binding.boxName.text = UiUtil.getString(if (isGroup) R.string.change_nickname_in_group else R.string.alias_name)
        binding.boxIntro.text = UiUtil.getString(if (isGroup) R.string.group_subm else R.string.personal_profile)
        binding.boxLabel.text = UiUtil.getString(if (isGroup) R.string.group_tip else R.string.str_user_tag)

        // With no tag selected, a toast is shown and the dialog stays open; otherwise the report
        // is sent and the dialog closes.
        binding.btnCommit.singleClick {
            val tags = collectReportTags()
            if (tags.isEmpty()) {
                UiUtil.showToast(R.string.report_must_selected_one)
            } else {
                ContactProxy.reportInfo(target, tags)
                dismiss()
            }
        }
        binding.btnCancel.singleClick {
            dismiss()
        }

        // Every listener ignores the new state and re-reads all four boxes, so the summary always
        // matches the current set.
        binding.boxHead.setOnCheckedChangeListener { _, isChecked ->
            updateSelectedTagText()
        }
        binding.boxName.setOnCheckedChangeListener { _, isChecked ->
            updateSelectedTagText()
        }
        binding.boxIntro.setOnCheckedChangeListener { _, isChecked ->
            updateSelectedTagText()
        }
        binding.boxLabel.setOnCheckedChangeListener { _, isChecked ->
            updateSelectedTagText()
        }
    }

    override fun createBinding(): DialogReportInfoBinding {
        return DialogReportInfoBinding.inflate(layoutInflater)
    }
}
