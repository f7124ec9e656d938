/*
 * Shows a single-choice list for either a group's mute mode or a circle's permission level and
 * saves the user's pick. initData reads an EnterSingle from the "extra_data" extra and builds the
 * options from its type and current muteState. The title bar action sends the changed choice to
 * MuteSettingViewModel for type 1 or to GroupCircleManagerViewModel for type 2. The observers then
 * report the outcome and close the screen.
 */
package com.calnevio.conversation.conversation.act

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.EnterSingle
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.conversation.viewmodel.MuteSettingViewModel
import com.calnevio.conversation.databinding.ActivityGroupMuteSettingLayoutBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.SimpleSingleSelectAdapter
import com.dorlarix.basic.view.SingleSelect

@Route(path = "/conversation/GroupMuteSettingActivity")
class GroupMuteSettingActivity : BaseMvvmActivity<ActivityGroupMuteSettingLayoutBinding>() {
    /**
     * Set only in initData. Its type selects the option set and the save path, and its muteState
     * marks the preselected row.
     */
    private lateinit var enter: EnterSingle

    private var adapter: SimpleSingleSelectAdapter? = null

    @InjectVm
    private lateinit var viewModel: MuteSettingViewModel

    @InjectVm
    private lateinit var circleVm: GroupCircleManagerViewModel

    /**
     * Each option's index is the value sent on save. For type 2 the rows are ordered 1, 3, 2, so
     * row position is not the stored value. For example, muteState 3 checks the second row.
     */
    private fun buildSelectList(): List<SingleSelect> {
        return if (enter.type == 2) {
            listOf(
                SingleSelect(
                    title = UiUtil.getString2(R.string.group_circle_setting_permission_all),
                    // an unset state (0) counts as "all"
                    isChecked = 1 == enter.muteState || 0 == enter.muteState,
                    index = 1
                ),
                SingleSelect(
                    title = UiUtil.getString2(R.string.group_circle_setting_permission_admin),
                    isChecked = 3 == enter.muteState,
                    index = 3
                ),
                SingleSelect(
                    title = UiUtil.getString2(R.string.group_circle_setting_permission_admin_root),
                    isChecked = 2 == enter.muteState,
                    index = 2
                )
            )
        }else {
            listOf(
                SingleSelect(
                    title = UiUtil.getString2(R.string.mute_none),
                    isChecked = 0 == enter.muteState,
                    index = 0
                ),
                SingleSelect(
                    title = UiUtil.getString2(R.string.mute_at_only),
                    isChecked = 1 == enter.muteState,
                    index = 1
                ),
                SingleSelect(
                    title = UiUtil.getString2(R.string.mute_all),
                    isChecked = 2 == enter.muteState,
                    index = 2
                )
            )
        }
    }

    override  fun observeLiveData() {
        super.observeLiveData()

        // The triple is read as success flag, a value checked with isTypeThree, and a payload.
        // Only a success that passes isTypeThree returns the payload as the "extra_data" result
        // with RESULT_OK. Other successes just hide the loading dialog.
        viewModel.settingLiveData.observeInFront {
            dismissLoadingDialog()
            if(!it.first) {
                showToast(R.string.setting_failed)
                return@observeInFront
            }

            if (!it.second.isTypeThree()) return@observeInFront

            showToast(R.string.setting_success)

            val intent = Intent()
            intent.putExtra("extra_data", it.third)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        circleVm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }

        // Saving a circle setting finishes without a result, unlike the mute path.
        circleVm.circleInfoSettingLiveData.observeInFront {
            showToast(R.string.setting_success)
            finish()
        }
    }

    override fun initEvent() {
        super.initEvent()

        // Types other than 1 and 2 make this action do nothing.
        setupTitleBar(binding.titleBar) {
            if (enter.type == 1) {
                val select = adapter?.selectedItem
                // Leaves without saving when nothing is selected, the choice equals the current
                // state, or the row is unchecked. For example, muteState 1 with "at only" still
                // chosen just finishes.
                if (null == select || select.index == enter.muteState || !select.isChecked) {
                    finish()
                    return@setupTitleBar
                }

                loadingDialog?.show()
                viewModel.setGroupMuteState(enter.gid, select.index)
            }else if (enter.type == 2){
                val select = adapter?.selectedItem
                // Because an unset state 0 preselects "all" (index 1), keeping that row still
                // compares 1 with 0 and sends an update.
                if (null == select || select.index == enter.muteState || !select.isChecked) {
                    finish()
                    return@setupTitleBar
                }
                loadingDialog?.show()
                circleVm.updateCircleSetting(
                    enter.gid,
                    permission = select.index
                )
            }

        }
    }

    override fun initData() {
        // Without the extra this returns before the list, adapter and title are set up.
        val enter = intent.getParcelableExtra<EnterSingle>("extra_data") ?: return
        this.enter = enter

        binding.selectList.layoutManager = LinearLayoutManager(this)

        adapter = SimpleSingleSelectAdapter(this, buildSelectList())

        binding.selectList.setHasFixedSize(true)
        binding.selectList.adapter = adapter

        binding.titleBar.setTitle(enter.titleResId)
    }

    override fun createBinding(): ActivityGroupMuteSettingLayoutBinding {
        return ActivityGroupMuteSettingLayoutBinding.inflate(layoutInflater)
    }
}
