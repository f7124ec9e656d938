/*
 * Shows invitation data in three tabs (invited users, experience statistics, score statistics).
 * Each tab is a fragment, and all three sit in one container. initData adds them once and shows
 * the invited tab; after that the radio group swaps which one is visible with hide/show
 * transactions. Each fragment is first looked up by its class-name tag, so after the activity is
 * recreated the restored instances are reused rather than added a second time. The more button
 * opens a bottom menu that is built on first use.
 */
package com.calnevio.user.activity.inviteUser

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityInviteNewUserDataBinding
import com.calnevio.user.fragment.inviteUser.InviteExpStatisticsFragment
import com.calnevio.user.fragment.inviteUser.InviteScoreStatisticsFragment
import com.calnevio.user.fragment.inviteUser.InviteWealUserFragment
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.dialog.BottomPushDialog

@Route(path = "/user/InviteNewUserDataActivity")
class InviteNewUserDataActivity : BaseMvvmActivity<ActivityInviteNewUserDataBinding>() {

    /**
     * Built on the first tap of the more button and reused afterwards.
     */
    private var dialog: BottomPushDialog? = null

    /**
     * The lookup tag must match the tag used in initData's add; if it differs, a new fragment with
     * no container is created instead.
     */
    private val inviteUserFragment: InviteWealUserFragment by lazy {
        supportFragmentManager.findFragmentByTag(InviteWealUserFragment::class.java.name)
                as? InviteWealUserFragment ?: InviteWealUserFragment()
    }

    private val expStatisticsFragment: InviteExpStatisticsFragment by lazy {
        supportFragmentManager.findFragmentByTag(InviteExpStatisticsFragment::class.java.name)
                as? InviteExpStatisticsFragment ?: InviteExpStatisticsFragment()
    }

    private val scoreStatisticsFragment: InviteScoreStatisticsFragment by lazy {
        supportFragmentManager.findFragmentByTag(InviteScoreStatisticsFragment::class.java.name)
                as? InviteScoreStatisticsFragment ?: InviteScoreStatisticsFragment()
    }


    override fun initListeners() {
        super.initListeners()
        binding.ivBack.singleClick {
            finish()
        }
        // Each branch hides the other two and shows one. commitNow applies the change at once, and
        // AllowingStateLoss keeps a switch made after state is saved from throwing.
        binding.rgTop.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rabtnInvited -> {
                    supportFragmentManager.beginTransaction().hide(expStatisticsFragment)
                        .hide(scoreStatisticsFragment).show(inviteUserFragment)
                        .commitNowAllowingStateLoss()
                }

                R.id.rabtnExpStatistics -> {
                    supportFragmentManager.beginTransaction().hide(inviteUserFragment)
                        .hide(scoreStatisticsFragment).show(expStatisticsFragment)
                        .commitNowAllowingStateLoss()
                }

                R.id.rabtnScoreStatistics -> {
                    supportFragmentManager.beginTransaction().hide(expStatisticsFragment)
                        .hide(inviteUserFragment).show(scoreStatisticsFragment)
                        .commitNowAllowingStateLoss()
                }
            }
        }
        binding.ivMore.singleClick {
            showBottomDialog()
        }
    }

    override fun initData() {
        UMEvent.onInviteNews()
        val beginTransaction = supportFragmentManager.beginTransaction()

        // All three fragments are added together in this one transaction, so checking one of them
        // covers all three. After recreation they come back from the manager by tag, and this step
        // is skipped.
        if (!expStatisticsFragment.isAdded) {
            beginTransaction.add(R.id.fLayoutInvite, expStatisticsFragment, InviteExpStatisticsFragment::class.java.name)
                .add(R.id.fLayoutInvite, inviteUserFragment, InviteWealUserFragment::class.java.name)
                .add(R.id.fLayoutInvite, scoreStatisticsFragment, InviteScoreStatisticsFragment::class.java.name)
                .commitNowAllowingStateLoss()
        }

        // Runs on every initData, even after recreation, so the invited-users tab is always the
        // one shown first.
        supportFragmentManager.beginTransaction().hide(expStatisticsFragment)
            .hide(scoreStatisticsFragment).show(inviteUserFragment).commitNowAllowingStateLoss()
    }

    private fun showBottomDialog() {
        // The item list and the listener are built only once, together with the dialog.
        if (dialog == null) {
            val dialogItems = arrayListOf(
                BottomPushDialogBean(getString(R.string.activity_explain)),
                BottomPushDialogBean(getString(R.string.bind_your_inviter))
            )
            val listener = object : BottomPushDialog.OnDialogItemClickListener {
                override fun onItemClick(
                    itemView: View,
                    position: Int,
                    dialog: BottomPushDialog
                ) {
                    // The menu is closed before the navigation it triggers.
                    dialog.dismiss()
                    // Positions follow the item list order: 0 opens the rules page and 1 opens the
                    // bind-inviter screen. Any other position is ignored.
                    when (position) {
                        0 -> ArouterUtils.openUrl(HttpConstant.invitationRuleUrl)
                        1 -> navigateTo("/user/InviterActivity")
                        else -> {}
                    }
                }
            }
            dialog = BottomPushDialog(this, dialogItems, listener)
        }
        dialog?.show()
    }

    override fun createBinding(): ActivityInviteNewUserDataBinding {
        return ActivityInviteNewUserDataBinding.inflate(layoutInflater)
    }

}
