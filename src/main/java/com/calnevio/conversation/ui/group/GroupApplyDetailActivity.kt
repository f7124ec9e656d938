/*
 * Shows a group's detail screen as a bottom dialog, with actions to apply to join, share the
 * group, open its chat and list its managers. initData reads the group id from the intent and asks
 * GroupManagerViewModel for details, and groupInfoLiveData then fills the info view, tags and
 * bottom bar through bindGroupInfo and the member role. Tapping apply either opens the question
 * page or starts the loading button, whose onStartLoading listener sends the request through
 * GpApplyViewModel. ldInviteInGroupSuc and errorLiveData then finish or stop that loading state.
 * groupId and memberRole are set by these callbacks and read by the others.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.view.act.BaseBottomDialogActivity
import com.calnevio.base.view.act.BottomType
import com.calnevio.base.work.model.group.GpApplyViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupFindDetailBinding
import com.calnevio.conversation.ui.group.utils.ArouterGroup
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.btn.LoadingButton
import com.dorlarix.im.PbGroup

@Route(path = "/conversation/GroupApplyDetailActivity")
class GroupApplyDetailActivity : BaseBottomDialogActivity<ActivityGroupFindDetailBinding>() {

    /**
     * -1 means no group; initData closes the screen in that case, and bindGroupInfo later replaces
     * it with gid from the loaded info.
     */
    private var groupId: Long = -1

    @InjectVm
    private lateinit var viewModel: GroupManagerViewModel
    @InjectVm
    private lateinit var applyModel: GpApplyViewModel

    private var isForceId: Boolean = false

    /**
     * Stays null until group info arrives, so the report dialog falls back to role 0 before then.
     */
    private var memberRole: Int? = null


    // 根据群信息条件，显示按钮文字成对应状态样式
    private fun bindGroupInfo(gpDb: PbGroup.GroupInfo, count: Int) {
        groupId = gpDb.gid
        binding.infoView.setGroupInfo(gpDb,count)
        binding.itemViewTip.setTags(gpDb.labels)
        // When the group's disable time is judged in range, the button shows the disable tip
        // rather than the destroyed text.
        var disableStatus = SimpleUtils.isTimeInValidRange(gpDb.disable)
        // 当前群状态
        val disable = (gpDb.status == 8)
        // Either condition shows bottom child 1 and disables apply; disableStatus takes priority,
        // so a group that is both gets notify_group_disable_tips.
        if (disableStatus || disable) {
            binding.viewBottomStyle.visibility = View.VISIBLE
            binding.viewBottomStyle.displayedChild = 1
            binding.btnApply?.let {
                val stringRes =
                    if (disableStatus) R.string.notify_group_disable_tips else R.string.group_destroy_already
                it.text = getString(stringRes)
                it.isEnabled = false
            }
        }
        // The listed jt values replace any text set above and disable the button, so a disabled
        // group with jt 4352 ends up showing jt_join_root; other jt values leave the button as it
        // was.
        when (gpDb.jt) {
            0, 4096 -> {
                binding.btnApply?.let {
                    it.setText(R.string.jt_none)
                    it.isEnabled = false
                }
            }

            4352 -> {
                binding.btnApply?.let {
                    it.setText(R.string.jt_join_root)
                    it.isEnabled = false
                }
            }

            4368 -> {
                binding.btnApply?.let {
                    it.setText(R.string.jt_join_member)
                    it.isEnabled = false
                }
            }
        }
    }

    override fun initData() {
        intent.apply {
            groupId = getLongExtra("group_detail_gid", -1)
            isForceId = getBooleanExtra("isForceId", false)
            // Without the extra there is nothing to load, so the screen closes before any request
            // is made.
            if (groupId == -1L) {
                finish()
                return
            }
            viewModel.getGroupDetailInfo(groupId, isForceId)
        }
    }

    override fun initEvent() {
        binding.itemViewTip.singleClick {
            ArouterUtils.openGroupTip(groupId)
        }

        // 申请加群
        binding.btnApply.singleClick {
            val gpDb = binding.infoView.gpDb
            val joinType = gpDb?.joinType
            // These two joinType values go to the question page instead of applying directly; when
            // gpDb is null, joinType is null and the else branch runs.
            if (joinType == 1052962 || joinType == 1052961) {
                ArouterGroup.navigateToApplyQuestion(groupId)
            }else {
                // The join request is not sent here. Starting the loading state fires
                // onStartLoading below, which sends it.
                binding.btnApply.doStartLoading()
            }
        }
        binding.btnApply.setOnStatusChangedListener(object :LoadingButton.OnStatusChangedListener{
            override fun onStartLoading() {
                val gpDb = binding.infoView.gpDb
                if (gpDb!=null) {
                    // groupType 1 is passed as the boolean flag, along with the group's joinType
                    // and jtv and an empty message.
                    applyModel.applyJoinGroup(gpDb.gid,gpDb.groupType==1,gpDb.joinType,gpDb.jtv,"")
                }
            }

        })
        // 群聊分享
        binding.tvShareGroupChat.singleClick {
            val gpDb = binding.infoView.gpDb
            if (gpDb != null) {
                // Missing xid, name or avatar are sent as empty strings.
                ArouterUtils.shareBatUser(
                    groupId,
                    gpDb.xid ?: "",
                    gpDb.groupName ?: "",
                    gpDb.groupAvatar ?: "",
                    true,
                    gpDb.prettyExpireTm,
                )
            }
        }

        // 发消息
        binding.tvSendMessage.forbidAccessibility()
        binding.tvSendMessage.singleClick {
            val gpDb = binding.infoView.gpDb
            if (gpDb != null) {
                // The last argument is true only for groupType 2; the same check is used when a
                // direct join succeeds.
                ArouterUtils.openGroupConversation(
                    this@GroupApplyDetailActivity,
                    groupId,
                    gpDb.groupType == 2
                )
            }
        }

        // 群管理员
        binding.tvManager.singleClick {
            ArouterGroup.navigateToManagerList(groupId)
        }
    }

    override fun initView() {
        binding.stateView.showLoading()
        binding.groupFindTitle.setRightVisible(false)
        setupTitleBar(binding.groupFindTitle) {
            // memberRole is read when the title's right action is used, so a tap before info loads
            // reports with role 0.
            showReportDialog(
                BottomType.REPORT_GROUP,
                binding.infoView.gpDb,
                role = memberRole ?: 0
            )
        }
    }

    override fun observeLiveData() {
        viewModel.errorLiveData.observe(this) {
            binding.stateView.showError()
        }

        // Every apply error ends the button's loading and the dialog first; codes 412 and 426 get
        // their own tips, and any other code goes to showError.
        applyModel.errorLiveData.observeInFront {
            binding.btnApply.stopLoading()
            dismissLoadingDialog()
            if (it.code == 412) {
                TipsUtils.showErrorTip(this,ErrorTip.APPLY_GROUP)
                return@observeInFront
            }
            if (it.code == 426) {
                TipsUtils.showErrorTip(this,ErrorTip.APPLY_GROUP_FULL)
                return@observeInFront
            }
            showError(it)
        }

        viewModel.groupInfoLiveData.observe(this) {
            // A failed query posts null and leaves the screen as it is.
            if (it == null) return@observe
            binding.stateView.showContent()
            bindGroupInfo(it.info, it.count)
            // The report action is hidden for the root role, and a null role is checked as 0.
            binding.groupFindTitle.setRightVisible(!GroupMemberType.isRootRole(it.role ?: 0))

            memberRole = it.role
            // A null role leaves the bottom bar as bindGroupInfo set it; a nonzero role shows
            // child 0, and role 0 shows child 1, the same child a disabled group uses.
            if (it.role != null) {
                val b = it.role != 0
                binding.viewBottomStyle.visibility = View.VISIBLE
                binding.viewBottomStyle.displayedChild = if (b) 0 else 1
                // The manager row appears only for a nonzero role with a known admin-and-root
                // count, shown with the group_member_num_all text.
                if (b && it.adminAndRootNum != null) {
                    binding.groupManager.visibility = View.VISIBLE
                    binding.tvManager.setRightContentText(
                        getString(
                            R.string.group_member_num_all,
                            it.adminAndRootNum!!
                        )
                    )
                }
            }
        }

        applyModel.ldInviteInGroupSuc.observeInFront {
            dismissLoadingDialog()
            // first true means the request awaits approval, so the button keeps the waiting text
            // in its complete state; false ends loading and opens the group chat directly.
            if (it.first) {
                val waitApply = getString(R.string.group_success_waite_apply)
                showToast(waitApply)
                binding.btnApply.setText(getString(R.string.group_success_waite_apply))
                binding.btnApply.setComplete(true)
            }else {
                binding.btnApply.stopLoading()
                binding.infoView.gpDb?.run {
                    ArouterUtils.openGroupConversation(
                        this@GroupApplyDetailActivity,
                        groupId,
                        this.groupType == 2
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Ends any loading still running on the button before the activity is torn down.
        binding.btnApply?.stopLoading()
        super.onDestroy()
    }

    override fun createBinding(): ActivityGroupFindDetailBinding {
        return ActivityGroupFindDetailBinding.inflate(layoutInflater)
    }
}
