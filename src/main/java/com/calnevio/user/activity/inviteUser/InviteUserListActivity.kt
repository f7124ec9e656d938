/*
 * Shows a paged list of invited users in one of two modes, chosen by a boolean intent extra.
 * initView stores that flag. It then picks the title string and the header format string, and it
 * is also passed to the view model's list query. The query in initData and the header in the count
 * observer read isRebate when they run, so they match the title only if they run after initView
 * has stored the extra. The list view is handed a click listener in initView and released in
 * onDestroy.
 */
package com.calnevio.user.activity.inviteUser

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.paging.PagingListView
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityInviteUserListBinding
import com.calnevio.user.vm.InviterNewUserVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.im.PbSign

/**
 * 邀请有效用户列表
 */
@Route(path = "/user/InviteUserListActivity")
class InviteUserListActivity : BaseMvvmActivity<ActivityInviteUserListBinding>() {

    @InjectVm
    private lateinit var mViewModel: InviterNewUserVM

    /**
     * Defaults to true, the same as the extra's default, so a missing extra gives the rebate
     * wording and the rebate query.
     */
    private var isRebate = true

    override fun createBinding(): ActivityInviteUserListBinding {
        return ActivityInviteUserListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        //邀请用户列表
        mViewModel.launchOnUi {
            // Every value the returned flow emits is submitted to the list view, in the order it
            // arrives.
            mViewModel.getInviterUserList(isRebate)
                .collect {
                    binding.pagingListView.submitUserData(it)
                }
        }
    }

    override fun observeLiveData() {
        //邀请人数
        mViewModel.mInviteNumLiveData.observe(this) {
            tryLogOnly {
                // The observed count fills the format argument of whichever header string matches
                // the current mode.
                binding.tvTopNum.text =
                    getString(
                        if (isRebate) R.string.invite_valid_def
                        else R.string.invite_valid_exchange_pretty_def,
                        it
                    )
            }
        }
    }

    override fun initEvent() {
        initTitleBar(binding.mTitle)
    }

    override fun initView() {
        isRebate = intent.getBooleanExtra("invite_user_list_isRebate", true)

        binding.mTitle.setTitleText(
            getString(
                if (isRebate) R.string.invite_valid
                else R.string.invite_valid_exchange_pretty
            )
        )

        binding.pagingListView.setListener(object : PagingListView.OnSearchBatListener {
            // Group taps and sign results are ignored here; only user taps lead anywhere.
            override fun onGroupClick(groupId: Long) {
            }

            override fun onUserClick(userId: Long, mUserType: Int) {
                ArouterUser.jumpUserInfoByCheckForceHindSendMsg(userId, mUserType)
            }

            override fun onSignResult(sign: PbSign.Sign?) {
            }

        })
    }

    override fun onDestroy() {
        // Releases the paging list before the base class tears down the activity.
        binding.pagingListView?.release()
        super.onDestroy()
    }
}
