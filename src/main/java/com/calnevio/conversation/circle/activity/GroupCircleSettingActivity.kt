/*
 * Shows and edits one circle's avatar, name and intro. The circle id and the user's role come from
 * the intent. Members without the root role see the page read-only. Loading goes through the view
 * model, whose circle info and error live data feed back into the page. The page also registers
 * with CircleObservable so that changes pushed from elsewhere rebind it. Name and intro edits
 * return through onActivityResult and are sent back with setCircleInfo.
 */
package com.calnevio.conversation.circle.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.proxy.circle.CircleInfoObserver
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.view.GroupInfoView
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.databinding.ActivityGroupCircleSettingBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.singleClick

/**
 * 圈子设置页
 */
@Route(path = "/conversation/GroupCircleSetting")
class GroupCircleSettingActivity : BaseMvvmActivity<ActivityGroupCircleSettingBinding>(), CircleInfoObserver {
    @InjectVm
    private lateinit var vm: GroupCircleManagerViewModel
    /**
     * The last circle info that was bound, or null before any arrives. The click handlers read it
     * for the current avatar, name and intro.
     */
    private var table: GroupCircleInfoTable? = null
    /**
     * Stays -1 when the intent has no "group_detail_gid" extra.
     */
    private var gid = -1L
    private var isRoot = false

    /**
     * Stores the table for the click handlers. When it is null, the name and intro are cleared,
     * but the avatar view keeps whatever it showed before.
     */
    private fun bindInfo(table: GroupCircleInfoTable?) {
        this.table = table
        if (table != null) {
            val rightImg = binding.itemAvatar.getRightImg()
            rightImg.visibility = View.VISIBLE
            SimpleUtils.loadGroupAvatar(this, table.gid, rightImg, table.avatar)
        }
        binding.itemName.setRightContentText(table?.name ?: "")
        binding.groupInfoView.setSubm(table?.intro ?: "")
    }

    override fun onGroupInfo(info: GroupCircleInfoTable) {
        // CircleObservable reports changes for every circle, so updates for any circle other than
        // this page's gid are ignored.
        if (info.gid != gid) return
        bindInfo(info)
    }

    override fun initData() {
        gid = intent.getLongExtra("group_detail_gid", -1)

        // 获取群用户角色
        isRoot = GroupMemberType.isRootRole(intent.getIntExtra("group_mem_admin", 0))
        // Without the root role the name row is disabled and loses its arrow, and the intro view
        // stops being editable. The default role value 0 is passed to isRootRole when the extra is
        // missing.
        if (!isRoot) {
            binding.itemName.isEnabled = false
            binding.itemName.setRightArrowShow(false)
            binding.groupInfoView.setEditType(false)
        } else {
            binding.titleBar.setTitle(R.string.group_circle_setting_title)
        }
    }

    override fun initViews() {
        vm.errorLiveData.observe(this, Observer {
            // Errors close the loading dialog that was opened in onActivityResult.
            dismissLoadingDialog()
            showError(it)
        })
        vm.circleInfoLiveData.observe(this, Observer {
            // Only the first element of the pair is used here; the tag page reads the second.
            bindInfo(it?.first)
        })
        // Only the page in front takes it: the app-wide view model hands it the last setting's answer,
        // made on another page (the management page's audit switch, the avatar page).
        vm.circleInfoSettingLiveData.observeInFront {
            dismissLoadingDialog()
            showToast(R.string.setting_success)
        }
    }

    override fun createBinding(): ActivityGroupCircleSettingBinding {
        return ActivityGroupCircleSettingBinding.inflate(layoutInflater)

    }

    override fun initObservers() {
        // Uses the gid read in initData, so it must run after initData; otherwise it would request
        // circle -1.
        vm.loadCircleInfo(gid)
    }

    override fun initListeners() {
        // Paired with removeObserver in onDestroy.
        CircleObservable.instance.addObserver(this)
        applyLightTheme()

        binding.itemAvatar.singleClick {
            // Does nothing until circle info has been bound at least once.
            if (table != null) {
                ArouterUtils.openAvatarPreview(
                    this@GroupCircleSettingActivity,
                    binding.itemAvatar.getRightImg(),
                    table!!.avatar,
                    2,
                    table!!.gid,
                    isRoot
                )
            }
        }

        binding.itemName.singleClick {
            // onActivityResult handles requestCode 10 by reading "ENTER_RESULT" as the new name.
            ArouterUtils.openEditText(this@GroupCircleSettingActivity, EditEnter(10, table?.name ?: ""))
        }

        binding.groupInfoView.setOnInfoClickListener(object : GroupInfoView.OnInfoClickListener {
            override fun onInfoClick() {
                // onActivityResult handles requestCode 7 by reading "edit_send_result_data" as the
                // new intro.
                ArouterUtils.openEditSend(this@GroupCircleSettingActivity, BigEditData(7, table?.intro ?: ""))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled edits and a missing result string both send nothing. When an edit is sent, the
        // loading dialog shown here stays up until the setting-success or error observer dismisses
        // it.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                10 -> {
                    val string = data?.getStringExtra("ENTER_RESULT")
                    string?.also {
                        loadingDialog?.show()
                        vm.setCircleInfo(gid, name = it)
                    }
                }
                7 -> {
                    val string = data?.getStringExtra("edit_send_result_data")
                    string?.also {
                        loadingDialog?.show()
                        vm.setCircleInfo(gid, intro = it)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        CircleObservable.instance.removeObserver(this)
        super.onDestroy()
    }
}
