/*
 * Shows the pretty-number invite screen: the signed-in user's share card, a six-column grid of
 * invited friends padded with placeholder cells, the invite total, and a pulsing exchange icon.
 * initObservers starts the view-model queries and the first page load, and initViews sends their
 * LiveData results to the title bar, the count text and the grid. Each loaded page is merged into
 * the adapter's current items by mergeWithPlaceholders, and the refresh layout is told whether
 * another page may follow. The pulse loops by restarting its AnimatorSet from its own end listener
 * until onDestroy detaches it.
 */
package com.calnevio.user.activity.pretty

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.serialize.InvitedFriendsBean
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.ShareView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.InvitedFriendsAdapter
import com.calnevio.user.databinding.ActivityPrettyNumMainBinding
import com.calnevio.user.vm.PrettyNumVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.PrettyNumInviteAndCostBean
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.utils.SpUserHelper

@Route(path = "/user/PrettyNumMainActivity")
class PrettyNumMainActivity : BaseMvvmActivity<ActivityPrettyNumMainBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Grid items use type as a role: -2 is the invite cell, -1 an empty placeholder, 0 a real
     * invitee. It is lateinit, so it must be assigned in initView before mergeWithPlaceholders or
     * the item click listener uses it.
     */
    private lateinit var adapter: InvitedFriendsAdapter

    @InjectVm
    private lateinit var vm: PrettyNumVM

    /**
     * Last invite total from the statistics query; only updateInvitedCountText writes it.
     */
    private var inviteCount = 0

    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.queryInvitedUsers()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.queryInvitedUsers()
    }

    override fun initObservers() {
        super.initObservers()
        vm.obtainPrettyNumConfig()
        vm.queryMyInviter()
        vm.queryMyInviteStatistics()
        // 加载好友信息, from the first page: the app-wide view model keeps the offset between openings
        vm.offset = 0
        // autoLoadMore fires onLoadMore, so the first page of invitees arrives through the same
        // path as later pages.
        binding.refreshLayout.autoLoadMore()

        val userBean = SpUserHelper
        // The share card uses the stored user's own identity with the USER QR type, passed as its
        // enum ordinal.
        binding.shareView.setShareData(
            userBean.uid,
            userBean.batIdx,
            userBean.nickname,
            ShareView.QrType.USER.ordinal,
            avatarUrl = userBean.avatar
        )
    }

    override fun initEvent() {
        super.initEvent()
        // The right action always opens the inviter screen; only its label changes, in
        // updateRightTitle.
        setupTitleBar(binding.titleBar) {
            navigateTo("/user/InviterActivity")
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            onInviteeItemClick(adapter, view, position)
        }
    }

    override fun initView() {
        binding.tvInvitedFriendsCount.text =
            getString(R.string.invited_friends_count_already, 0)

        binding.refreshLayout.apply {
            setupSmartRefresh(this@PrettyNumMainActivity)
            // Pull-to-refresh is off, so paging is driven by load-more alone.
            setEnableRefresh(false)
            setOnRefreshLoadMoreListener(this@PrettyNumMainActivity)
        }

        adapter = InvitedFriendsAdapter()
        binding.rvInvitedFriends.apply {
            layoutManager = GridLayoutManager(
                this@PrettyNumMainActivity,
                6
            )
            adapter = this@PrettyNumMainActivity.adapter
        }

        // Seeds the invite cell. With the adapter still empty, the merge returns it followed by
        // pageSize - 1 placeholders, so the grid is filled before any data arrives.
        val data = mutableListOf(InvitedFriendsBean(-2))
        adapter.addData(mergeWithPlaceholders(data))

        startScaleAnimation()
    }

    override fun initViews() {
        super.initViews()

        vm.errorLiveData.observe(this) {
            handleViewError(it)
        }
        vm.ldMyInviter.observe(this) {
            if (it != null) updateRightTitle(it)
        }
        vm.ldInviteList.observeInFront {
            onInvitedFriendsLoaded(it)
        }

        vm.ldInviteCount.observe(this) {
            if (it != null) updateInvitedCountText(it)
        }
    }

    private fun handleViewError(viewError: ViewError) {
        dismissLoadingDialog()
        showViewError(viewError)
    }

    private fun updateRightTitle(myInviter: Pair<Boolean, Any?>) {
        // The "see" text needs both a true flag and a non-null inviter; any other pair falls back
        // to the bind prompt.
        if (myInviter.first && myInviter.second != null) {
            binding.titleBar.setRightText(getString(R.string.see_my_inviter))
        } else {
            binding.titleBar.setRightText(getString(R.string.bind_your_inviter))
        }
    }

    /**
     * Replaces the grid with the merged list and tells the refresh layout whether paging may go
     * on.
     */
    private fun onInvitedFriendsLoaded(invitedFriends: Pair<Boolean, List<InvitedFriendsBean>?>?) {
        invitedFriends?.second?.let { beans ->
            adapter.setNewInstance(mergeWithPlaceholders(beans))

            val inviteSize = beans.size
            if (invitedFriends.first) {
                // 首页, started by the opening's autoLoadMore
                if (inviteSize >= vm.pageSize) {
                    binding.refreshLayout.finishLoadMore(true)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // 加载更多
                if (inviteSize >= vm.pageSize) {
                    binding.refreshLayout.finishLoadMore(true)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        } ?: run {
            // A null pair or null list counts as failure. Both finish calls take false so
            // whichever indicator is running stops, and the grid keeps its current items.
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.finishLoadMore(false)

            this@PrettyNumMainActivity.showToast(R.string.load_invited_user_fail)
        }
    }

    /**
     * Builds the next adapter list from what is shown plus the new page, padded to pageSize. With
     * pageSize 12, shown items [invite cell, 11 placeholders] and a page of 3 invitees:
     * placeholders are dropped, giving 1 + 3 = 4 items, then 8 placeholders are added, giving 12.
     */
    private fun mergeWithPlaceholders(list: List<InvitedFriendsBean>): MutableList<InvitedFriendsBean> {
        val mergedList = mutableListOf<InvitedFriendsBean>()
        mergedList.addAll(adapter.data)

        // Placeholders from the previous merge are stripped so they do not sit between old and new
        // invitees; the invite cell and real items keep their order.
        adapter.data.forEach {
            if (it.type == -1) {
                mergedList.remove(it)
            }
        }

        list.forEach {
            mergedList.add(it)
        }

        val itemSize = mergedList.size
        // Once real items reach pageSize no padding is added, and from then on the list only
        // grows.
        if (itemSize >= vm.pageSize) {
            return mergedList
        }

        // 填充空位补空位
        val placeholderCount = vm.pageSize - mergedList.size
        repeat(placeholderCount) {
            mergedList.add(InvitedFriendsBean(-1))
        }

        return mergedList
    }

    private fun updateInvitedCountText(inviteAndCostBean: PrettyNumInviteAndCostBean) {
        inviteCount = inviteAndCostBean.invite
        // A positive cost selects the two-argument string; zero or a negative cost shows only the
        // count.
        if (inviteAndCostBean.cost > 0) binding.tvInvitedFriendsCount.setText(
            getString(
                R.string.invited_friends_count_already2,
                inviteCount,
                inviteAndCostBean.cost,
            )
        )
        else binding.tvInvitedFriendsCount.setText(
            getString(
                R.string.invited_friends_count_already,
                inviteCount
            )
        )
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tvInviteFriend -> openInviteShare()

            R.id.tvInvitedFriendsCount -> {

            }

            R.id.tvActiveRules -> {
                ARouter.getInstance().build("/base/WebActivity")
                    .withInt("entryType", 0)
                    .withString(
                        "url",
                        "https://mobweb.example/recommend/html/recommend.html"
                    )
                    .navigation()
            }
            // 充值或兑换入口
            R.id.viewGift, R.id.ivExchangeGo -> {
                ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.EXCHANGE)
            }
			R.id.tvAttentionNum -> {
				
                // Returns without navigating if the config requested in initObservers has not
                // arrived yet.
                val config = vm.config ?: return
				
                ArouterUtils.openPrettyNumPage( "prettyNumAttention", config, PrettyNumEnterType.EXCHANGE )
            }
        }
    }

    private fun onInviteeItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast relies on the grid holding only InvitedFriendsBean items; placeholder cells
        // (type -1) match no branch and do nothing.
        val itemData = adapter.data[position] as InvitedFriendsBean
        when (itemData.type) {
            0 -> {
                // 跳转到个人详情页
                ArouterUser.jumpUserInfo(itemData.uid)
            }

            -2 -> {
                openInviteShare()
            }
        }
    }

    private var pulseAnimator: AnimatorSet? = null

    /**
     * 播放脉冲动画
     */
    private fun playPulseAnimation(scaleX: ObjectAnimator, scaleY: ObjectAnimator) {
        try {
            // 清除旧动画
            pulseAnimator?.removeAllListeners()
            pulseAnimator?.end()
            pulseAnimator = null

            pulseAnimator = AnimatorSet()
            pulseAnimator?.interpolator = LinearInterpolator()
            pulseAnimator?.setDuration(1300)

            // The same two ObjectAnimators are reused each cycle, so each round is one 1300 ms
            // linear pulse.
            pulseAnimator?.play(scaleX)?.with(scaleY)

            pulseAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Restarting from the end listener makes the pulse loop with no limit; each
                    // restart replaces pulseAnimator with a fresh set.
                    playPulseAnimation(scaleX, scaleY)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            pulseAnimator?.start()
        } catch (e: Exception) {
        }
    }

    /**
     * 启动缩放动画
     */
    private fun startScaleAnimation() {
        // Keyframes run 1.0, 1.1, 1.0, 0.9, 1.0, so the icon swells, dips below size and settles,
        // four steps over 1300 ms, about 325 ms each.
        val scaledX = ObjectAnimator.ofFloat(binding.ivExchangeGo, "scaleX", 1.0f, 1.1f, 1.0f, 0.9f, 1.0f)
        val scaledY = ObjectAnimator.ofFloat(binding.ivExchangeGo, "scaleY", 1.0f, 1.1f, 1.0f, 0.9f, 1.0f)
        playPulseAnimation(scaledX, scaledY)
    }

    override fun onDestroy() {
        try {
            // 清除所有动画资源
            pulseAnimator?.removeAllListeners()
            pulseAnimator?.end()
            pulseAnimator = null
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun createBinding() =
        ActivityPrettyNumMainBinding.inflate(layoutInflater)

    // Guess: the invite button opens the share screen with the user's own card (ShareView has no
    // panel to show).
    private fun openInviteShare() {
        val user = SpUserHelper
        ArouterUtils.instance.openShare(user.uid, user.batIdx, user.nickname, user.avatar, false)
    }
}
