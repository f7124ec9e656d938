/*
 * Edits how a group appears in nearby listings. onGroupInfoLoaded fills the avatar, name, tags and
 * location views from the group record. onGroupInfoChanged later refreshes only the parts that
 * differ. The title bar action runs submitGroupInfo, which checks the fields in a fixed order and
 * then calls updateGroupLocation. The result then arrives on mApplayNearbyLiveData: 0 shows a
 * toast and keeps the screen open, and 1 shows a toast and closes it. Taps on the intro, avatar,
 * tags and address open the matching editor or picker.
 */
package com.calnevio.conversation.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.view.GroupInfoView
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupNearbyEtBinding
import com.calnevio.conversation.ui.base.EditGroupInfoBaseActivity
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/conversation/GroupNearbyEtActivity")
class GroupNearbyEtActivity : EditGroupInfoBaseActivity<ActivityGroupNearbyEtBinding>() {
    private fun submitGroupInfo() {
        // With no group record bound to infoView yet, submitting silently does nothing.
        val gpDb = binding.infoView.gpDb ?: return
        binding.inputView.hideKeyboard()
        // Checks stop at the first missing field and name it in a toast. The order is avatar,
        // name, location, tags and then intro.
        if (gpDb.groupAvatar.isEmpty()) {
            showToast(UiUtil.getString2(R.string.please_input_group_head_img))
            return
        }
        if (!binding.inputView.checkValidDefault(emptyToastStr = UiUtil.getString2(R.string.please_input_group_name))) {
            return
        }
        if (gpDb.locaddress.isEmpty()) {
            showToast(UiUtil.getString2(R.string.please_input_group_loc))
            return
        }
        // The labels string counts as empty when it is blank, the literal "null", or "[]". For
        // example, a group whose tags were all removed and stored as "[]" still fails here.
        if (gpDb.labels.isEmpty() || gpDb.labels == "null" || gpDb.labels == "[]") {
            showToast(UiUtil.getString2(R.string.please_input_group_labless))
            return
        }
        if (gpDb.intro.isEmpty()) {
            showToast(UiUtil.getString2(R.string.please_input_group_intros))
            return
        }
        // The name is taken from the input field's current text. The coordinates and address come
        // from the bound group record.
        updateGroupLocation(
            binding.inputView.etStr,
            gpDb.latitude,
            gpDb.longitude,
            gpDb.locaddress
        )
    }

    override fun onGroupInfoLoaded(gpDb: GroupInfoTable) {
        binding.infoView.bindGroupInfo(gpDb, true)
        binding.inputView.setEtText(gpDb.groupName, false)
        binding.tipView.setTags(gpDb.labels, true)
        SimpleUtils.loadGroupAvatar(this, groupId, binding.ivNearbyIcon, gpDb.groupAvatar)
        // The address row is filled only when the record has an address or a title. Otherwise it
        // keeps its default text.
        if (gpDb.locaddress.isNotEmpty() || gpDb.loctitle.isNotEmpty()) {
            binding.addressView.setRightContentText(gpDb.loctitle)
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Every result dismisses the loading dialog. Only 0 and 1 also show a toast, and only 1
        // closes the screen.
        viewModel.mApplayNearbyLiveData.observeInFront { result ->
            dismissLoadingDialog()
            when (result) {
                0 -> {
                    showToast(UiUtil.getString2(R.string.group_update_success_again))
                }

                1 -> {//更新成功
                    showToast(UiUtil.getString2(R.string.group_update_success))
                    finish()
                }
            }
        }
    }

    override fun onGroupInfoChanged(info: GroupInfoTable) {
        dismissLoadingDialog()
        // Both comparisons run before updateGroupInfo is handed the new info. The tags and address
        // views are rewritten only when their values differ.
        if(binding.infoView.isLabelsChanged(info.labels)){
            binding.tipView.setTags(info.labels,true)
        }
        if(binding.infoView.isLocationChanged(info.latitude,info.longitude,info.locaddress,info.loctitle)){
            binding.addressView.setRightContentText(info.loctitle)
        }
        binding.infoView.updateGroupInfo(info,binding.ivNearbyIcon)
    }

    override fun onInitData() {
        // The title bar's action is what triggers validation and submission.
        setupTitleBar(binding.titleBar) {
            submitGroupInfo()
        }
    }

    override fun initEvent() {
        binding.infoView.setOnInfoClickListener(object : GroupInfoView.OnInfoClickListener{
            override fun onInfoClick() {
                binding.inputView.hideKeyboard()
                val gpDb = binding.infoView.gpDb ?: return
                // The editor receives the intro currently held by the bound record.
                ArouterUtils.openEditSend(
                    this@GroupNearbyEtActivity,
                    BigEditData(1, gpDb.intro)
                )
            }
        })
        binding.ivNearbyIcon.singleClick {
            binding.inputView.hideKeyboard()
            val gpDb = binding.infoView.gpDb ?: return@singleClick
            ArouterUtils.jumpToSinglePicturePreview(
                this@GroupNearbyEtActivity,
                binding.ivNearbyIcon,
                gpDb.groupAvatar,
                1,
                groupId,
                true
            )
        }
        binding.tipView.singleClick {
            binding.inputView.hideKeyboard()
            // The tag editor opens only after group info is loaded. The address picker below opens
            // even without it.
            if (binding.infoView.gpDb == null) return@singleClick
            ArouterUtils.openGroupTip(groupId)
        }
        binding.addressView.singleClick {
            binding.inputView.hideKeyboard()
            ArouterUtils.openLocationSelect(this@GroupNearbyEtActivity)
        }
    }

    override fun createBinding(): ActivityGroupNearbyEtBinding {
        return ActivityGroupNearbyEtBinding.inflate(layoutInflater)
    }
}
