/*
 * Shows a group's current member capacity and the available upgrade tiers, and sends capacity
 * upgrades for the group ID passed in the launching intent. initData reads that ID, and finishes
 * the screen if it is missing, before initObservers and the click listeners use it. The observers
 * in initViews then fill the screen: the upgrade-show data sets the text and upgradeNum, and the
 * config list builds the tier dialog. A debounced button tap runs checkAddNum, which either asks a
 * non-VIP to open the VIP center, requests the big-group upgrade, or opens the tier dialog. A tier
 * picked in the dialog either upgrades the group to that tier's cap or prompts for VIP.
 */
package com.calnevio.conversation.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GroupInfoEvent
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.paging.GConfig
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.dialog.GroupUpgradeDialog
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityAddGroupPeopleNumBinding
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.GroupUpgradeShow
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/conversation/AddGroupPeopleNumActivity")
class AddGroupPeopleNumActivity :
    BaseMvvmActivity<ActivityAddGroupPeopleNumBinding>(), BusProxy.OnBusEvent {

    /**
     * Built only when a non-empty config list arrives and null otherwise, so every `?.` call on it
     * does nothing until then.
     */
    private var groupUpgradeDialog: GroupUpgradeDialog? = null

    @InjectVm
    private lateinit var viewModel: GroupManagerViewModel

    /**
     * Stays -1 until bindUpgradeShow copies netCap in, and checkAddNum returns early for values of
     * 0 or less, so taps before the data loads do nothing.
     */
    private var upgradeNum: Int = -1
    private var groupId: Long = -1

    private fun checkAddNum(num: Int) {
        if (num <= 0) {
            return
        }
        if (!SpUserHelper.instance.isVip()) {
            // 非会员
            val hint = UiUtil.getString2(R.string.group_update_vip_hint)
            showGotoVipCenterDialog(hint, true)
        } else {
            // 会员
            val needCap = GConfig.getCapNormal2()
            // For example, with num 200 and a needCap of 500, the group is upgraded straight to
            // 500; with num 500 or more, the tier dialog opens instead.
            if (num < needCap) {
                // Closed again either by a true value on addGroupCapLiveData or by errorLiveData.
                loadingDialog?.show()
                viewModel.upgradeGroupToBig(groupId, needCap)
            } else {
                groupUpgradeDialog?.show()
            }
        }
    }

    private fun showGroupNum(num: Int) {
        binding.tvNum.visibility = View.VISIBLE
        val tip = String.format(UiUtil.getString2(R.string.add_cap_group_num), num)
        val str =
            UiUtil.matchingKeywordsColor(num.toString(), tip, UiUtil.getColor(R.color.color_007EFA))
        binding.tvNum.text = str
    }

    private fun bindUpgradeShow(show: GroupUpgradeShow) {
        binding.stateView.showContent()
        binding.tvHighHint.text = show.hint
        upgradeNum = show.netCap
        // The dialog keeps the net cap it was given when it was built, so an existing dialog is
        // updated here.
        groupUpgradeDialog?.applyNetCap(upgradeNum)
        val adminCount = GConfig.getAdminCap(upgradeNum, show.grade)
        val string = getString(R.string.manager_num_five, adminCount)
        binding.tvTop3.text = string
        showGroupNum(show.cap)
    }

    override fun onEvent(tag: String, value: Any?) {
        when (tag) {
            "me_refresh_vip" -> {
                viewModel.launchOnIoTryCatchPrintTrack {
                    viewModel.queryCapConfigAndInfo(groupId)
                }
            }
        }
    }

    override fun initObservers() {
        viewModel.getGroupCapAndMemNum(groupId)
        viewModel.obtainGroupNearbyInfo(groupId)
    }

    override fun initListeners() {
        // 800ms 内的重复点击被忽略
        binding.btnUpgrade.forbidAccessibility().setOnClickListener {
            val now = System.currentTimeMillis()
            // A tap at 1000 ms after one at 500 ms is a gap of 500, which is not over 800, so it
            // is ignored; a Checkable view always passes.
            val enable = now - it.getLastClickTime() > 800 || it is Checkable
            if (enable) {
                it.setLastClickTime(now)
                checkAddNum(upgradeNum)
            }
        }
        binding.tvNearbyGroup.forbidAccessibility().setOnClickListener {
            val now = System.currentTimeMillis()
            val enable = now - it.getLastClickTime() > 800 || it is Checkable
            if (enable) {
                it.setLastClickTime(now)
                ArouterUtils.instance.openGroupNearbyEt(groupId)
            }
        }
    }

    override fun initData() {
        binding.stateView.showLoading()
        // -1 means no ID was passed; returning here also skips the bus registration.
        groupId = intent.getLongExtra("group_detail_gid", -1)
        if (groupId == -1L) {
            finish()
            return
        }
        BusProxy.instance.register(this, "me_refresh_vip")
        setupTitleBar(binding.titleBar)
    }

    override fun initViews() {
        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        viewModel.hasNearbyGroupLiveData.observe(this) {
            // The nearby-group link is shown only when the group has no nearby group yet.
            binding.tvNearbyGroup.visibility = if (!it) View.VISIBLE else View.GONE
        }
        viewModel.addGroupCapLiveData.observeInFront {
            if (it) {
                // Announces the capacity change to other bus listeners before confirming it with a
                // toast.
                BusProxy.instance.post(
                    "bus_tag_group_info_change", GroupInfoEvent(GroupInfoEventType.GP_UP)
                )
                dismissLoadingDialog()
                showToast(UiUtil.getString2(R.string.add_cap_group_success))
            }
        }
        viewModel.mGroupUpgradeShowLiveData.observe(this) {
            if (it != null) {
                bindUpgradeShow(it)
            } else {
                // Null upgrade data shows the empty state instead of the content.
                binding.stateView.showEmpty()
            }
        }
        viewModel.mGroupConfigLiveData.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                binding.upView.setData(list)
                // A new dialog replaces the old reference on each list, and setDialogListener must
                // run after the assignment because it reads the field.
                val dialog = GroupUpgradeDialog(this, upgradeNum)
                dialog.setUpgradeList(list)
                groupUpgradeDialog = dialog
                setDialogListener()
            } else {
                groupUpgradeDialog = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Only request code 6 with RESULT_OK reloads the capacity; any other result is ignored.
        if (requestCode == 6) {
            binding.stateView.showLoading()
            viewModel.getGroupCapAndMemNum(groupId)
        }
    }

    override fun onDestroy() {
        // Closes the dialog and unregisters from the bus so no dialog or bus event outlives the
        // screen.
        groupUpgradeDialog?.dismiss()
        groupUpgradeDialog = null
        BusProxy.instance.unregister(this)
        super.onDestroy()
    }

    private fun setDialogListener() {
        groupUpgradeDialog?.onUpgradeSelected = {
            if (it.canNum > 0) {
                loadingDialog?.show()
                viewModel.upgradeGroup(groupId, it.cap)
            } else {
                groupUpgradeDialog?.dismiss()
                val vipHint = groupUpgradeDialog?.buildHintText(it)
                    ?: UiUtil.getString2(R.string.add_group_num_svip_hint)
                val upgradeSvip = groupUpgradeDialog?.needsSvipPrompt(it) ?: true
                showGotoVipCenterDialog(vipHint, upgradeSvip)
            }
        }
    }

    override fun createBinding(): ActivityAddGroupPeopleNumBinding {
        return ActivityAddGroupPeopleNumBinding.inflate(layoutInflater)
    }
}
