/*
 * Shows a paged list of invited users together with today's score and the total experience gained
 * from invites. A SmartRefresh layout drives paging: a pull or the automatic first refresh calls
 * onRefresh, scrolling to the end calls onLoadMore, and both ask the view model for a page.
 * Results return through LiveData observed in initData. The list pair goes to updateListData with
 * the view model's page size, and errors stop both indicators as failed.
 */
package com.calnevio.user.fragment.inviteUser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.base.utils.ArouterUser
import com.calnevio.user.R
import com.calnevio.user.adapter.InviteExpStatisticsAdapter
import com.calnevio.user.databinding.FragmentIntiveExpStatisticsBinding
import com.calnevio.user.vm.InviterNewUserVM
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.frag.BaseMvvmFragment

class InviteExpStatisticsFragment : BaseMvvmFragment<FragmentIntiveExpStatisticsBinding>(),
    OnRefreshLoadMoreListener {
    @InjectVm
    private lateinit var vm: InviterNewUserVM
    private val adapter: InviteExpStatisticsAdapter by lazy {
        InviteExpStatisticsAdapter()
    }

    override fun onPostInit() {
        super.onPostInit()
        // Zero delay, so the first page is requested as soon as the view is ready; this relies on
        // the listener registered in onPreInit already being in place.
        binding.refreshLayout.autoRefresh(0)
    }

    override fun onPreInit() {
        binding.refreshLayout.apply {
            setupSmartRefresh(this, requireActivity())
            // The fragment itself is the listener, so onRefresh and onLoadMore below receive both
            // gestures.
            setOnRefreshLoadMoreListener(this@InviteExpStatisticsFragment)
        }

        binding.inviteUsersList.layoutManager = LinearLayoutManager(requireActivity())
        binding.inviteUsersList.adapter = adapter
        // Inflated with no parent and shown by the adapter while it holds no rows.
        adapter.setEmptyView(
            LayoutInflater.from(context).inflate(R.layout.empty_no_invite_user, null)
        )
    }

    override fun initData() {
        super.initData()
        vm.errorLiveData.observe(this) {
            // Both indicators are closed because the error may come from a refresh or a load-more;
            // false marks the attempt as failed instead of successful.
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.finishLoadMore(false)
            toastError(it)
        }

        vm.ldInviteUserExpList.observe(this) {
            updateListData(
                binding.refreshLayout,
                vm.pageSize,
                it.first,
                it.second,
                adapter,
            )
        }
        vm.ldInviteUserExp.observe(this) {
            // The totals text is set only when the second value, converted to Int, is above zero:
            // with 0 the labels keep their layout text, with 25 the sum string is formatted with
            // "25".
            if (it.second.toInt() > 0) {
                binding.inviteSumText.text = UiUtil.getString2(R.string.invited_users_by)
                binding.inviteGotSumExpText.text =
                    UiUtil.getFormattedString(R.string.exp_sum_def, it.second.toInt().toString())
            }
            // The score is written on every update, including when the total is zero.
            binding.todayScoreText.text = it.first.toString()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh passes true (isRefresh) and load-more passes false to the same loader.
        vm.getInviteUserExpList(true)
    }

    override fun initListener() {
        // A tap opens the profile of the user whose uid the clicked row carries.
        adapter.itemClickCallback = {
            ArouterUser.jumpUserInfo(it.uid)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.getInviteUserExpList(false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentIntiveExpStatisticsBinding.inflate(inflater, container, false)
}
