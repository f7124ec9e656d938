/*
 * Shows a group's profile either as an editable form or as a read-only preview, chosen by an
 * intent extra read in onInitData. The callbacks for loaded and changed group data and every click
 * handler check that mode to decide what can be edited. Most taps read the record held by infoView
 * and do nothing until it has one. The active-grade tap reads the record kept in groupInfo
 * instead. Each tap opens another screen through ArouterUtils.
 */
package com.calnevio.conversation.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.view.GroupInfoView
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityEditingMaterialsBinding
import com.calnevio.conversation.ui.base.EditGroupInfoBaseActivity
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

/**
 * 编辑/预览核对群资料
 */
@Route(path = "/conversation/EditingMaterialsActivity")
class EditingMaterialsActivity : EditGroupInfoBaseActivity<ActivityEditingMaterialsBinding>() {

    //0编辑核对资料Activity,1预览核对资料Activity
    private var enterType = 0
    /**
     * Set only in onGroupInfoLoaded, so until then the active-grade tap does nothing.
     */
    private var groupInfo: GroupInfoTable? = null

    override fun onInitData() {
        // A missing extra gives 0, and any value other than 1 behaves as edit mode.
        enterType = intent.getIntExtra("editsendact_enter_type", 0)
        // Preview mode hides the arrow and makes the name-colour row inert.
        if (enterType == 1) {
            binding.ivArrowRight.visibility = View.GONE
            binding.titleBar.setTitleText(getString(R.string.group_materials))
            binding.itemGroupColor.setEnabled(false)
            binding.itemGroupColor.setRightArrowShow(false)
        } else {
            binding.titleBar.setTitleText(getString(R.string.editing_materials))
        }
    }

    override fun onGroupInfoLoaded(db: GroupInfoTable) {
        groupInfo = db;
        // The second argument is the editable flag, true for every mode except preview.
        binding.infoView.bindGroupInfo(db, enterType != 1)
        binding.itemTip.setTags(db.labels, enterType != 1)
        SimpleUtils.loadGroupAvatar(this, groupId, binding.imgGroupHead, db.groupAvatar)
        // With neither a location title nor an address, edit mode leaves the row as laid out,
        // while preview disables it and shows "not set". Otherwise the location title is shown.
        if (db.loctitle.isEmpty() && db.locaddress.isEmpty()) {
            if (enterType == 1) {
                binding.groupAddress.setEnabled(false)
                binding.groupAddress.setRightContentText(getString(R.string.not_set))
                binding.groupAddress.setRightArrowShow(false)
            }
        } else {
            binding.groupAddress.setRightContentText(db.loctitle)
        }
        // The colour row is shown only for a positive prettyExpireTm, so 0 hides it in both modes.
        binding.itemGroupColor.visibility = if (db.prettyExpireTm > 0) View.VISIBLE else View.GONE
        binding.itemGroupColor.setRightContentText(UiUtil.getColorName(db.nameColor))
        // A level of 0 or below shows nothing, and level 3 shows "Lv.3".
        binding.itemGroupActiveGrade.setContent(if (db.level <= 0) "" else "Lv.${db.level}")
    }

    override fun onGroupInfoChanged(info: GroupInfoTable) {
        dismissLoadingDialog()
        // Each check compares the new values with what infoView holds, so all of them run before
        // updateGroupInfo hands it the new record.
        if (binding.infoView.isNameColorChanged(info.nameColor)) {
            binding.itemGroupColor.setRightContentText(UiUtil.getColorName(info.nameColor))
        }
        if (binding.infoView.isLabelsChanged(info.labels)) binding.itemTip.setTags(info.labels, enterType != 1)
        if (binding.infoView.isLocationChanged(info.latitude, info.longitude, info.locaddress, info.loctitle)) {
            binding.groupAddress.setRightContentText(info.loctitle)
        }
        binding.infoView.updateGroupInfo(info, binding.imgGroupHead)
    }

    override fun createBinding(): ActivityEditingMaterialsBinding {
        return ActivityEditingMaterialsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        initTitleBar(binding.titleBar)
        binding.infoView.setOnInfoClickListener(object : GroupInfoView.OnInfoClickListener {
            override fun onInfoClick() {
                // Without a record in infoView the tap is ignored. Otherwise the current intro is
                // passed along with the type value 1.
                val gpDb: GroupInfoTable = binding.infoView.gpDb ?: return
                ArouterUtils.openEditSend(this@EditingMaterialsActivity, BigEditData(1, gpDb.intro))
            }
        })
        binding.headView.forbidAccessibility()
        binding.headView.singleClick {
            val gpDb = binding.infoView.gpDb
            if (gpDb != null) {
                // The last argument lets the avatar be changed only outside preview mode.
                ArouterUtils.jumpToSinglePicturePreview(this@EditingMaterialsActivity, binding.imgGroupHead, gpDb.groupAvatar, 1, groupId, enterType != 1)
            }
        }

        binding.itemTip.forbidAccessibility()
        binding.itemTip.singleClick {
            val gpDb = binding.infoView.gpDb
            if (gpDb != null) {
                ArouterUtils.openGroupTip(groupId)
            }
        }
        binding.groupAddress.forbidAccessibility()
        binding.groupAddress.singleClick {
            val gpDb = binding.infoView.gpDb
            if (gpDb != null) {
                if (enterType == 1) {
                    // Preview opens navigation only when both coordinates are non-zero and an
                    // address exists. Edit mode always opens the location picker.
                    if (gpDb.latitude != 0.0 && gpDb.longitude != 0.0 && gpDb.locaddress.isNotEmpty()) {
                        ArouterUtils.openNavigationMap(
                            gpDb.latitude,
                            gpDb.longitude,
                            gpDb.loctitle,
                            gpDb.locaddress
                        )
                    }
                } else {
                    ArouterUtils.openSelectLocation(this@EditingMaterialsActivity)
                }
            }
        }
        binding.itemGroupColor.forbidAccessibility()
        binding.itemGroupColor.singleClick {
            // Unlike the other rows, this opens without checking for a loaded record.
            ArouterUtils.openColorSelect(this@EditingMaterialsActivity, groupId, 6)
        }
        binding.itemGroupActiveGrade.forbidAccessibility()
        binding.itemGroupActiveGrade.singleClick {
            // Reads the field set on load rather than infoView's record.
            groupInfo?.let {
                ArouterUtils.openGroupActiveGrade(it)
            }
        }
    }
}
