/*
 * Lets the user pick the period over which activity is ranked, for either group members or
 * friends. initData reads the group id from the intent and labels the title and the three period
 * rows to match; a missing id means the friend version. Each row's click passes a fixed period
 * code and the stored groupId to ArouterUtils.openActiveActivity.
 */
package com.calnevio.conversation.ui.selected.active

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.databinding.ActivityUserActiveStyleBinding
import com.calnevio.conversation.R
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

/**
 * 群成员活跃排行
 * 选择排行周期
 *
 */
@Route(path = "/conversation/UserActiveStyleActivity")
class UserActiveStyleActivity : BaseMvvmActivity<ActivityUserActiveStyleBinding>()
{
    /**
     * -1 is the marker for "no group", and initData compares against it to choose friend wording.
     */
    private var groupId = -1L
    override fun initEvent()
    {
        super.initEvent()
        setupTitleBar(binding.titleBar)
        // 1: one week, 2: two weeks, 4: one month
        binding.itemWeekView.singleClick {
            // The lambda reads groupId when the row is clicked, so it gets the value set in
            // initData even though it is registered in initEvent.
            ArouterUtils.openActiveActivity(1, groupId)
        }
        binding.item2WeekView.singleClick {
            ArouterUtils.openActiveActivity(2, groupId)
        }
        binding.itemMonthView.singleClick {
            ArouterUtils.openActiveActivity(4, groupId)
        }

    }


    override fun initData()
    {
        // An intent without this extra yields -1, so isGroup is false and the friend title and row
        // wording are used.
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        val isGroup = groupId != -1L
        // memberStr fills the placeholder in all three row subtitles, so one choice sets the
        // wording for every row.
        val memberStr = UiUtil.getString2(if (isGroup) R.string.group_members else R.string.friend)
        val titleStr =
            UiUtil.getString2(if (isGroup) R.string.group_member_active else R.string.friend_active)
        binding.titleBar.setTitleText(titleStr)
        binding.itemWeekView.setLeftSubmit(
            UiUtil.getFormattedString(
                R.string.group_member_active_week_submit,
                memberStr
            )
        )
        binding.item2WeekView.setLeftSubmit(
            UiUtil.getFormattedString(
                R.string.group_member_active_two_week_submit,
                memberStr
            )
        )
        binding.itemMonthView.setLeftSubmit(
            UiUtil.getFormattedString(
                R.string.group_member_active_mouth_submit,
                memberStr
            )
        )
    }

    override fun createBinding(): ActivityUserActiveStyleBinding
    {
        // The binding comes from the activity's own layoutInflater, so the base class supplies the
        // root view.
        return ActivityUserActiveStyleBinding.inflate(layoutInflater)
    }


}
