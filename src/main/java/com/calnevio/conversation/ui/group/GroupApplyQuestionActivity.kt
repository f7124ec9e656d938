/*
 * Shows a group's join question, takes the user's answer and sends a join request. initData reads
 * the group id and conversation id from the intent. The group-info query is then answered through
 * groupInfoLiveData, which caches the info and shows the question or an error state. The title bar
 * action checks the input and passes the cached info and the answer to GpApplyViewModel. Its
 * error, success and answer-failure streams then show tips, post bus events, open a conversation
 * or close screens.
 */
package com.calnevio.conversation.ui.group

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.et.InputEtView
import com.calnevio.base.work.model.group.GpApplyViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupApplyQuestionBinding
import com.calnevio.conversation.ui.group.model.GroupProblemViewModel
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbGroup

@Route(path = "/conversation/GroupApplyQuestionActivity")
class GroupApplyQuestionActivity : BaseMvvmActivity<ActivityGroupApplyQuestionBinding>() {
    @InjectVm
    private lateinit var problemModel: GroupProblemViewModel

    @InjectVm
    private lateinit var applyModel: GpApplyViewModel

    /**
     * Stays null until group info arrives, and is null again if the query yields nothing; while
     * null, submitApply sends nothing.
     */
    private var groupInfo: PbGroup.GroupInfo? = null
    /**
     * Falls back to -1 when the intent has no extra, and that value is still passed to
     * queryGroupInfo.
     */
    private var groupId: Long = -1
    /**
     * Only a value above 0 lets the observers post BUS_GROUP_NOTIFICATION_CHANGE_STATE or finish
     * on a failed answer.
     */
    private var conversationId: Long = -1

    override fun initEvent() {
        setupTitleBar(binding.titleBar) {
            // An empty answer shows the join-question toast and stops here, so nothing is
            // submitted.
            if (!binding.inputView.checkValidDefault(emptyToastStr = UiUtil.getString(R.string.input_answer_join_group))) return@setupTitleBar
            binding.inputView.hideKeyboard()
            this.submitApply(binding.inputView.etStr)
        }
        binding.inputView.setOnInputListener(object : InputEtView.OnInputListener {
            override fun onTextChanged2(inputStr: String) {
                // Keeps the submit button enabled only while the answer is non-empty; initData
                // starts it disabled.
                binding.titleBar.setRightBgClickable(inputStr.isNotEmpty())
            }
        })
    }

    override fun initData() {
        binding.stateView.showLoading()
        groupId = intent.getLongExtra("group_detail_gid", -1)
        conversationId = intent.getLongExtra("conversation_id", -1)

        binding.titleBar.setRightBgClickable(false);
    }

    override fun observeLiveData() {
        applyModel.errorLiveData.observeInFront {
            dismissLoadingDialog();
            // Codes 412 and 426 get their own error tips; any other code goes to the generic error
            // view.
            when (it.code) {
                412 -> TipsUtils.showErrorTip(
                    this,
                    ErrorTip.APPLY_GROUP
                )
                426 -> TipsUtils.showErrorTip(
                    this,
                    ErrorTip.APPLY_GROUP_FULL
                )
                else -> showViewError(it)
            }
        }

        applyModel.ldInviteInGroupSuc.observeInFront {
            dismissLoadingDialog()
            // A true first value means the request was sent; otherwise the cached group opens as a
            // conversation, with genre 2 passed as the flag.
            if (it.first) {
                showToast(getString(R.string.group_success_waite_apply))
                if (conversationId > 0) BusProxy.post("BUS_GROUP_NOTIFICATION_CHANGE_STATE", true)

                // Closes this screen together with GroupApplyDetailActivity.
                AppManager.finishActivities(
                    javaClass,
                    GroupApplyDetailActivity::class.java
                )
            } else groupInfo?.let { info ->
                ArouterUtils.instance.openGroupConversation(
                    this,
                    info.gid,
                    info.genre == 2
                )
            }
        }
        // A null result clears groupInfo and shows the error state instead of the question.
        problemModel.groupInfoLiveData.observe(this) {
            groupInfo = it
            it?.let {
                binding.tvProblem.text =
                    getString(R.string.question, it.detail.problem)

                binding.stateView.showContent()
            } ?: binding.stateView.showError()
        }

        applyModel.answerFailLiveData.observeInFront {
            // Acts only when the screen was opened with a positive conversation id.
            if (it && conversationId > 0) {
                BusProxy.post("BUS_GROUP_NOTIFICATION_CHANGE_STATE", false)
                finish()
            }
        }
    }

    override fun initObservers() {
        problemModel.queryGroupInfo(groupId)
    }

    private fun submitApply(str: String) {
        // The loading dialog is shown only when a request is actually sent; the observers above
        // dismiss it.
        groupInfo?.let {
            loadingDialog?.show()
            applyModel.applyJoinGroup(
                it.gid, it.genre == 1, it.jt, it.jtv, str, conversationId,
            )
        }

    }

    override fun createBinding(): ActivityGroupApplyQuestionBinding {
        return ActivityGroupApplyQuestionBinding.inflate(layoutInflater)
    }
}
