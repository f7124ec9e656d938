/*
 * Shows the settings screen for a one-to-one friend conversation and turns each row tap or switch
 * change into a view-model request, a dialog or a navigation. The activity registers with
 * FriendSettingObservable in initListeners and unregisters in onDestroy, so status pushes reach
 * onStatusChanged only while it is alive. initData puts the state view into loading, and
 * onUserTableLoaded later fills every row and switches to content, or to empty when no record
 * exists. Requests that show the loading dialog are answered either through onStatusChanged or
 * through the two LiveData observers set up in initViews, each of which dismisses the dialog.
 */
package com.calnevio.conversation.ui.personal

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.proxycontact.friend.FriendSettingObservable
import com.calnevio.base.proxycontact.friend.FriendSettingObserver
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.view.act.BottomType
import com.calnevio.base.view.personal.PersonalTitleView
import com.calnevio.base.work.ui.BaseUserActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityConversationFriendSettingLayoutBinding
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.bean.EditEnter
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbFriend.FriendInfoStatus

@Route(path = "/conversation/ConversationFriendSettingActivity")
class ConversationFriendSettingActivity :
    BaseUserActivity<ActivityConversationFriendSettingLayoutBinding>(),
    FriendSettingObserver
{
    // For FIS_Friend the blacklist switch is cleared and group creation is enabled when isOnly is
    // true, and the reverse when it is false. For FIS_Black and FIS_Removed, every activity except
    // the root and exempt ones is finished only when isOnly is true.
    override fun onStatusChanged(isOnly: Boolean, status: FriendInfoStatus) {
        // Dismissed before the status check, so the dialog also closes for statuses that fall into
        // the empty else branch.
        dismissLoadingDialog()
        when(status) {
            FriendInfoStatus.FIS_Friend -> {
                binding.itemSetBlack.setSwitch(!isOnly)
                binding.ivsCreateGroup.setEnabled(isOnly)
            }
            FriendInfoStatus.FIS_Black -> {
                binding.itemSetBlack.setSwitch(isOnly)
                if(isOnly) {
                    AppManager.finishAllExceptRootAndExempt()
                }
            }
            FriendInfoStatus.FIS_Removed -> {
                if(isOnly){
                    AppManager.finishAllExceptRootAndExempt()
                }
            }
            else -> {}
        }
    }

    override fun createBinding() = ActivityConversationFriendSettingLayoutBinding.inflate(layoutInflater)

    override fun initListeners() {
        // Paired with removeObserver in onDestroy; the observable holds this activity until then.
        FriendSettingObservable.instance.addObserver(this)
        binding.personalTitle.setOnTitleListener(object : PersonalTitleView.OnTitleListener {
            override fun onMoreClick2() {
                finish()
            }

            override fun onMoreClick() {
                super.onMoreClick()
            }

            // The report dialog takes the user from personalView, not from the title view that
            // raised the click.
            override fun onUserClick(code: Long) {
                showReportDialog(
                    BottomType.REPORT_FRIEND,
                    binding.personalView.userDb
                )
            }

        })
        binding.friendSettingBg.singleClick {
            ArouterUtils.openChatBackground(conversationId, 1)
        }
        binding.itemAlias.singleClick {
            // Prefills with the alias row's current text and passes the title user's links, which
            // are null until a user has been set.
            openEditMarks(binding.itemAlias.getRightText(), binding.personalTitle.userDb?.links)
        }
        binding.delConversationHistory.singleClick {
            showDelChatRecordDialog {
                cleanAllRecords()
            }
        }
        binding.delFriend.singleClick {
            showDelFriendDialog(binding.itemAlias.getRightText()) {
                loadingDialog?.show()
                // The outcome comes back through onStatusChanged with FIS_Removed.
                friendViewModel.delOrBlackFriends(conversationId,FriendInfoStatus.FIS_Removed)
            }
        }
        binding.twoWayTestRound.setCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, _ ->

        })
        binding.twoWayTestRound.singleClick {
            loadingDialog?.show()
            // The inner switch is made non-clickable in initData, so this click requests the
            // opposite of the current state and the switch only changes when
            // ldBilateralRecallSwitch answers.
            friendViewModel.switchBilateralRecall(!binding.twoWayTestRound.isChecked,conversationId)
        }

        binding.startASecretChat.singleClick {
            ArouterUtils.instance.openSingleSecretConversation(
                Conversation(1, conversationId)
            )
            // The settings screen closes once the secret conversation has been opened.
            finish()
        }
        binding.itemMute.setCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, checked ->
            loadingDialog?.show()
            friendViewModel.setGroupUserQuiet(checked,conversationId)
        })
        binding.itemHistory.singleClick {
            // Record search is keyed by Qid.calcChecksum with the same type value 1 used for the
            // chat background and the secret conversation.
            ArouterUser.jumpRecordSearch(
                Qid.calcChecksum(
                    1,
                    conversationId
                )
            )
        }
        binding.itemRecommend.singleClick {
            openUserDetail(binding.personalView.userDb)
        }
        binding.itemSetBlack.setCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, checked ->
            if (checked) {
                showBlackFriendDialog(
                    callback = {
                        loadingDialog?.show()
                        friendViewModel.delOrBlackFriends(conversationId,FriendInfoStatus.FIS_Black)
                    },
                    cancelCallback = {
                        binding.itemSetBlack.setSwitch(false)
                    })
            } else {
                loadingDialog?.show()
                friendViewModel.delOrBlackFriends(conversationId,FriendInfoStatus.FIS_Friend)
            }
        })
        binding.ivsCreateGroup.singleClick {
            openSelectedEnter()
        }
        binding.itemTop.setCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, checked ->
            topChat(checked)
        })
        binding.ivsPhone.setOnItemClickListener {
            showPhoneActionDialog(it)
        }
        binding.setSecret.singleClick {
            ArouterUtils.instance.openEditText(
                mContext = this,
                enter = EditEnter(12, binding.setSecret.getContent(), conversationId)
            )
        }
    }

    override fun initData() {
        super.initData()
        // The secret-chat entry appears only when isMxSwitch is set.
        if (SpHoldHelper.instance.isMxSwitch) {
            binding.startASecretChat.visibility = View.VISIBLE
        } else {
            binding.startASecretChat.visibility = View.GONE
        }
        // Blocking clicks and focus on the inner SwitchCompat routes taps to the row's singleClick
        // handler.
        binding.twoWayTestRound.getSwitchCompat().isClickable = false
        binding.twoWayTestRound.getSwitchCompat().isFocusable = false

        // Stays in loading until onUserTableLoaded shows content or empty.
        binding.stateView.showLoading()
    }

    override fun initViews() {
        super.initViews()
        friendViewModel.mUserQuietLiveData.observeInFront {
            dismissLoadingDialog()
            // The pair holds success and the requested state; on failure the switch is set to the
            // opposite of the request, reverting the user's change.
            if (it.first){//设置成功
                binding.itemMute.setSwitch(it.second)
            }else{//设置失败
                binding.itemMute.setSwitch(!it.second)
            }
        }
        friendViewModel.ldBilateralRecallSwitch.observeInFront {
            dismissLoadingDialog()
            // A false result turns the switch off; a true result only shows the
            // waiting-for-agreement toast and leaves the switch as it was.
            if (!it){
                binding.twoWayTestRound.setSwitch(false)
            }else {
                showToast(getString(R.string.request_open_br_recall_wait_agree_format, getString(R.string.you_str), getString(R.string.friend)))
            }
        }
    }

    override fun onUserTableLoaded(userDb: UserTable?) {
        // A null record leaves every row unfilled and shows the empty state.
        if (userDb == null) {
            binding.stateView.showEmpty()
            return
        }
        onSecretChanged(userDb.abs)
        binding.itemSetBlack.setSwitch(userDb.isBlack)
        binding.ivsCreateGroup.setEnabled(!userDb.isBlack)
        // Hidden for secret users; the kill or disable check below can hide it again regardless of
        // this value.
        binding.ivsCreateGroup.isVisible = !userDb.isSecret
        binding.itemTop.setSwitch(FriendsHelper.isTopFriend(userDb.uid))
        bindApplyStatement(userDb, binding.ivsFriendFrom)
        binding.itemAlias.setRightContentText(userDb.showName)
        binding.itemMute.setSwitch(MuteConfigGetter.isUserMuted(userDb.uid))
        binding.personalView.bindUser(userDb)
        binding.personalTitle.setUser(userDb)
        binding.ivsPhone.setPhones(userDb.links)
        if (userDb.isKill() || userDb.isDisable() ) {
            binding.ivsCreateGroup.isVisible = false
            binding.itemRecommend.isVisible = false
        }
        binding.stateView.showContent()
        // Only the lowest bit of friendInfoFlags drives the switch: flags 0x03 give 0x01 and the
        // switch turns on, flags 0x02 give 0 and it turns off.
        binding.twoWayTestRound.setSwitch((userDb.friendInfoFlags and 0x01L) > 0L)
    }

    override fun onSecretChanged(secret: String) {
        binding.setSecret.setContent(secret)
    }

    override fun onAliasChanged(alias: CharSequence, pks: ByteArray?) {
        // When the callback gets no user table, the alias text is cleared and the phone list is
        // set to null.
        binding.personalTitle.updateAlias(alias, pks) { userTable ->
            if (userTable != null) {
                binding.itemAlias.setRightContentText(userTable.showName ?: "")
                binding.ivsPhone.setPhones(userTable.links)
            } else {
                binding.itemAlias.setRightContentText("")
                binding.ivsPhone.setPhones(null)
            }
        }
    }

    override fun onLabelChanged(label: String) {
        super.onLabelChanged(label)
    }

    override fun onDestroy() {
        // The grade job is cancelled inside tryLogOrNull, then the observer added in initListeners
        // is removed before the base class is destroyed.
        tryLogOrNull {
            binding.personalView.cancelGradeJob()
        }
        FriendSettingObservable.instance.removeObserver(this)
        super.onDestroy()
    }

}
