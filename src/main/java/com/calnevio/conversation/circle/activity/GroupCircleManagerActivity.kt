/*
 * Circle management screen for one group, identified by the Long extra group_detail_gid, which
 * falls back to -1 when absent. Its rows open other screens by route, passing groupId, and the
 * audit switch forwards each change to setCircleInfo. Circle data reaches showCircleInfo from two
 * sources: circleInfoLiveData after loadCircleInfo is called, and CircleObservable callbacks,
 * which are filtered to this group. The activity registers itself as an observer in initEvent and
 * unregisters in onDestroy, so those two calls must stay paired.
 */
package com.calnevio.conversation.circle.activity

import android.widget.CompoundButton

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.EnterSingle
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.proxy.circle.CircleInfoObserver
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.view.GroupInfoView
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.databinding.ActivityGroupCircleManagerBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick

/**
 * 圈子管理页面
 */
@Route(path = "/conversation/GroupCircleManagerActivity")
class GroupCircleManagerActivity :
    BaseMvvmActivity<ActivityGroupCircleManagerBinding>(),
    CircleInfoObserver {

    @InjectVm
    private lateinit var vm: GroupCircleManagerViewModel

    /**
     * The -1 sentinel stays until initData reads the intent, so any route or load issued before
     * that receives -1.
     */
    private var groupId: Long = -1 // 群id

    override fun initEvent() {
        CircleObservable.instance.addObserver(this)

        initTitleBar(binding.titleBar)

        binding.permissionItem.let {
            it.forbidAccessibility()
            it.singleClick {
                // Tapping does nothing while circleDb is null; otherwise its gid and seti are
                // passed to the mute setting screen.
                binding.infoView.circleDb?.apply {
                    val permissionLevel = EnterSingle(2, gid, seti)
                    ArouterUtils.openGroupMuteSetting(this@GroupCircleManagerActivity, permissionLevel)
                }
            }
        }
        // 当前圈子
        binding.infoView.setOnInfoClickListener(object : GroupInfoView.OnInfoClickListener {
            override fun onInfoClick() {
                ArouterUtils.openGroupCircleSetting(groupId, 12)
            }
        })
        binding.tagItem.let {
            it.forbidAccessibility()
            it.singleClick {
                ArouterUtils.openGroupCircleTagManager(groupId)
            }
        }
        binding.boardItem.let {
            it.forbidAccessibility()
            it.singleClick {
                val d = BigEditData(8, "")
                ArouterUtils.openEditSend(this@GroupCircleManagerActivity, d)
            }
        }
        // 开启审核
        binding.auditSwitch.setCheckedChangeListener { button, isChecked ->
            onAuditChanged(button, isChecked)
        }
    }

    override fun initViews() {
        vm.errorLiveData.observe(this) {
            showError(it)
        }
        // 圈子信息
        vm.circleInfoLiveData.observe(this) { pair ->
            showCircleInfo(pair?.first)
        }
    }

    /**
     * 展示圈子信息
     */
    private fun showCircleInfo(db: GroupCircleInfoTable?) {
        // 圈子信息
        binding.infoView.setCircleInfo(db)
        // With no circle data the row shows the not_set string; otherwise the table maps its seti
        // to a string resource.
        val key = db?.getSetiNameResId() ?: com.dorlarix.basic.R.string.not_set
        binding.permissionItem.setRightContentText(getString(key))
        // 开启审核
        val audit = db?.isAudit ?: false
        binding.auditSwitch.setChecked(audit)
    }

    override fun createBinding(): ActivityGroupCircleManagerBinding {
        return ActivityGroupCircleManagerBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        // 获取圈子信息
        vm.loadCircleInfo(groupId)
    }

    override fun initData() {
        groupId = intent.getLongExtra("group_detail_gid", -1)
    }

    private fun onAuditChanged(button: CompoundButton, isChecked: Boolean) {
        vm.setCircleInfo(
            gid = groupId,
            audit = isChecked
        )
    }

    override fun onGroupInfo(info: GroupCircleInfoTable) {
        // Broadcasts for other groups are ignored: for example, info.gid 42 while groupId is 7
        // leaves the screen untouched.
        if (info.gid != groupId) return
        showCircleInfo(info)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so that a destroyed activity stops receiving callbacks
        // that touch binding.
        CircleObservable.instance.removeObserver(this)
        super.onDestroy()
    }
}
