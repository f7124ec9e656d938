/*
 * Shows the settings screen for one friend, identified by conversationId. It listens to
 * FriendSettingObservable from initEvent until onDestroy, so status and label callbacks update the
 * screen. initObservers asks friendViewModel for the user, and onUserTableLoaded stores it, fills
 * the label row and hides group creation for killed, disabled or blacklisted users. Delete and
 * blacklist each need a confirmation, then show the loading dialog and call delOrBlackFriends.
 * onStatusChanged closes that dialog, and its result either leaves the screen or resets the
 * blacklist switch.
 */
package com.calnevio.conversation.ui.personal

import android.widget.Checkable
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxycontact.friend.FriendSettingObservable
import com.calnevio.base.proxycontact.friend.FriendSettingObserver
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.work.ui.BaseUserActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityPersonalSettingBinding
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.im.PbFriend

@Route(path = "/conversation/FriendInfoSettingActivity")
class FriendInfoSettingActivity : BaseUserActivity<ActivityPersonalSettingBinding>(), FriendSettingObserver {
    /**
     * Null until onUserTableLoaded receives a non-null user; until then the delete dialog gets an
     * empty name and the profile item passes null.
     */
    private var user: UserTable? = null

    /**
     * The loading dialog is closed first for every state. A true result for FIS_Removed or
     * FIS_Black shows a toast and finishes all activities except the root and exempt ones. A false
     * blacklist result turns the switch off, and a false removal changes nothing else.
     */
    override fun onStatusChanged(boolean: Boolean, state: PbFriend.FriendInfoStatus) {
        dismissLoadingDialog()
        when (state) {
            PbFriend.FriendInfoStatus.FIS_Removed -> {
                if (!boolean) return
                showToast(R.string.friend_is_delete)
                AppManager.finishAllExceptRootAndExempt()
            }
            PbFriend.FriendInfoStatus.FIS_Black -> {
                if (boolean) {
                    showToast(R.string.have_join_blacklisted)
                    AppManager.finishAllExceptRootAndExempt()
                    return
                }
                binding.itemSetBlack.setSwitch(boolean)
            }
            else -> Unit
        }
    }

    override fun onLabelChanged(label: String) {
        // An empty label shows the "no tag" placeholder text instead of a blank row.
        if (label.isEmpty()) {
            binding.ivsLabels.setRightContentText(getString(R.string.labels_no_setting_tag))
            return
        }
        binding.ivsLabels.setRightContentText(label)
    }

    override fun initEvent() {
        // Registration here is paired with removeObserver in onDestroy.
        FriendSettingObservable.addObserver(this)
        initTitleBar(binding.titleBar)
        // item 删除好友
        binding.btnDel.forbidAccessibility()
        binding.btnDel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            //可选中
            if (currentTimeMillis - it.getLastClickTime() > 800 || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                // Deletion is only requested after the dialog is confirmed; the outcome arrives in
                // onStatusChanged.
                showDelFriendDialog(user?.showName ?: "") {
                    loadingDialog?.show()
                    friendViewModel.delOrBlackFriends(
                        conversationId,
                        PbFriend.FriendInfoStatus.FIS_Removed
                    )
                }
            }
        }
        //查看用户资料
        binding.itemToFriend.forbidAccessibility()
        binding.itemToFriend.setOnClickListener { item ->
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - item.getLastClickTime() > 800 || item is Checkable) { // 可选中
                item.setLastClickTime(
                    currentTimeMillis
                )
                openUserDetail(user)
            }
        }
        // 拉黑
        binding.itemSetBlack.setCheckedChangeListener { compoundButton: CompoundButton, boolean: Boolean ->
            onBlackSwitchChanged(compoundButton, boolean)
        }
        // 创建群聊
        binding.ivsCreateGroup.forbidAccessibility()
        binding.ivsCreateGroup.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.getLastClickTime() > 800 || it is Checkable) { // 可选中
                it.setLastClickTime(
                    currentTimeMillis
                )
                openSelectedEnter()
            }
        }
        // 设置标签
        binding.ivsLabels.forbidAccessibility()
        binding.ivsLabels.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.getLastClickTime() > 800 || it is Checkable) { // 可选中
                it.setLastClickTime(
                    currentTimeMillis
                )
                ArouterUtils.openFriendsLabelsInfo(this, conversationId)
            }
        }
    }

    // 打开拉黑开关时确认，取消则恢复开关
    private fun onBlackSwitchChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Unchecking sends no request. On confirm the switch stays checked until onStatusChanged
        // either finishes the screen or resets the switch.
        if (isChecked) {
            showBlackFriendDialog(callback = {
                loadingDialog?.show()
                friendViewModel.delOrBlackFriends(
                    conversationId,
                    PbFriend.FriendInfoStatus.FIS_Black
                )
            }, cancelCallback = {
                binding.itemSetBlack.setSwitch(false)
            })
        }
    }

    override fun initData() {
        super.initData()
        // Stays in the loading state until onUserTableLoaded shows empty or content.
        binding.stateView.showLoading()
    }

    override fun onUserTableLoaded(user: UserTable?) {
        LogUtils.d("收到用户信息2")
        // On a null user the screen shows empty and any previously stored user is kept.
        if (user == null) {
            binding.stateView.showEmpty()
            return
        }
        this.user = user
        // 设置标签
        setFriendLabel(user, binding.ivsLabels)
        // 是否禁止 或 注销
        if (user.isKill() || user.isDisable()) {
            binding.ivsCreateGroup.isVisible = false
        } else {
            user.isSecret
            //黑名单
            if (user.isBlack) binding.ivsCreateGroup.isVisible = false
        }
        binding.stateView.showContent()
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the observable stops calling back into this activity.
        FriendSettingObservable.removeObserver(this)
        super.onDestroy()
    }

    override fun initObservers() {
        // The query result comes back through onUserTableLoaded.
        friendViewModel.queryUsersInfo(conversationId)
    }

    override fun createBinding(): ActivityPersonalSettingBinding =
        ActivityPersonalSettingBinding.inflate(layoutInflater)

}
