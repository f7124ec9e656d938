/*
 * Shows the profile of a blacklisted contact and lets the user unblock them, delete them, edit the
 * remark and phones, or report them. Unblock and delete go through
 * friendViewModel.delOrBlackFriends with a target FriendInfoStatus. The result comes back through
 * the FriendSettingObserver callbacks, so the activity registers with FriendSettingObservable in
 * initListeners and removes itself in onDestroy. User data arrives in onUserTableLoaded, which
 * swaps the loading state for content or an empty view.
 */
package com.calnevio.conversation.ui.personal

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxycontact.friend.FriendSettingObservable
import com.calnevio.base.proxycontact.friend.FriendSettingObserver
import com.calnevio.base.view.act.BottomType
import com.calnevio.base.view.personal.PersonalTitleView
import com.calnevio.base.work.ui.BaseUserActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityBlackFriendInfoBinding
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.im.PbFriend

/**
 * 黑名单好友
 * 解除黑名单，删除好友功能
 */
@Route(path = "/conversation/BlackFriendsInfoActivity")
class BlackFriendsInfoActivity : BaseUserActivity<ActivityBlackFriendInfoBinding>(),
    FriendSettingObserver {
    override fun initListeners() {
        FriendSettingObservable.addObserver(this)
        binding.personalTitle.setOnTitleListener(object : PersonalTitleView.OnTitleListener {
            override fun onMoreClick2() {
                finish()
            }

            // The report targets the user bound to personalView.
            override fun onUserClick(uid: Long) {
                showReportDialog(
                    BottomType.REPORT_FRIEND,
                    binding.personalView.userDb
                )
            }
        })
        binding.btnCancelBlack.singleClick {
            //解除黑名单
            loadingDialog?.show()
            friendViewModel.delOrBlackFriends(
                    conversationId,
                    PbFriend.FriendInfoStatus.FIS_Friend
                )
        }
        binding.benDelFriends.singleClick {
            //弹起删除好友
            showDelFriendDialog(binding.ivsRemark.getRightText()){
                // Runs only after the delete dialog is confirmed; the current remark text is
                // passed to that dialog.
                loadingDialog?.show()
                friendViewModel.delOrBlackFriends(
                        conversationId,
                        PbFriend.FriendInfoStatus.FIS_Removed
                    )
            }
        }
        binding.ivsRemark.singleClick {
            openEditMarks(
                binding.ivsRemark.getRightText(),
                binding.personalTitle.userDb?.links
            )
        }
        //电话编辑
        binding.ivsPhone.setOnItemClickListener {
            showPhoneActionDialog(it)
        }
    }

    override fun initData() {
        super.initData()
        // Stays loading until onUserTableLoaded switches to content or empty.
        binding.stateView.showLoading()

    }

    override fun onUserTableLoaded(user: UserTable?) {
        // A null user hides the title's right button and leaves the page empty.
        if (user == null) {
            binding.personalTitle.setRightVisible(false)
            binding.stateView.showEmpty()
            return
        }
        binding.personalView.bindUser(user)
        binding.ivsPhone.setPhones(user.links)
        binding.personalTitle.setUser(user)
        binding.ivsRemark.setRightContentText(user.showName)
        binding.stateView.showContent()
        // Delete is offered only while the record still says isFriend.
        binding.benDelFriends.isVisible = user.isFriend
    }

    override fun createBinding() = ActivityBlackFriendInfoBinding.inflate(layoutInflater)
    override fun onDestroy() {
        FriendSettingObservable.removeObserver(this)
        binding.personalView?.cancelGradeJob()
        super.onDestroy()
    }

    override fun onAliasChanged(remarks: CharSequence, links: ByteArray?) {
        binding.run {
            // The callback refreshes the remark (empty when no user is given back) and the phone
            // list.
            personalTitle.updateAlias(remarks, links) {
                ivsRemark.setRightContentText(it?.showName ?: "")
                ivsPhone.setPhones(it?.links)
            }
        }
    }

    override fun onStatusChanged(set: Boolean, status: PbFriend.FriendInfoStatus) {
        // Dismissed before any check, so a failed request also clears the dialog.
        dismissLoadingDialog()
        status.apply {
            // Only unblock and delete results are acted on; other statuses are ignored. A failure
            // returns silently, while a success shows the matching toast and closes the page.
            if (this == PbFriend.FriendInfoStatus.FIS_Friend || this == PbFriend.FriendInfoStatus.FIS_Removed) {
                if (!set) {
                    //设置失败
                    return
                }
                showToast(
                    if (this == PbFriend.FriendInfoStatus.FIS_Friend) {
                        R.string.have_out_blacklisted
                    } else {
                        R.string.friend_is_delete
                    }
                )
                //非好友
                this@BlackFriendsInfoActivity.finish()
            }

        }
    }


}
