/*
 * Shows invited users as a paged, pull-to-refresh list together with a score header. onPreInit
 * wires the refresh layout and list, and onPostInit starts a refresh at once. A refresh asks the
 * view model for the list with true, and load-more asks with false. Results come back through live
 * data observed in initData: list pages go to updateListData with the view model's page size,
 * errors stop both loading indicators and show a toast, and score pairs fill the header. Tapping
 * an item opens that user's profile by uid.
 */
package com.calnevio.user.fragment.inviteUser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.base.utils.ArouterUser
import com.calnevio.user.adapter.InviteExpStatisticsAdapter
import com.calnevio.user.databinding.FragmentIntiveExpStatisticsBinding
import com.calnevio.user.vm.InviterNewUserVM
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.frag.BaseMvvmFragment
import com.calnevio.user.R

class InviteScoreStatisticsFragment : BaseMvvmFragment<FragmentIntiveExpStatisticsBinding>(),
    OnRefreshLoadMoreListener {

    @InjectVm
    private lateinit var vm: InviterNewUserVM

    private val adapter by lazy {
        InviteExpStatisticsAdapter()
    }

    override fun onPostInit() {
        super.onPostInit()
        // A zero delay starts the refresh right away, and onRefresh then loads the first page.
        binding.refreshLayout.autoRefresh(0)
    }

    override fun onPreInit() {
        // The layout's label is set to the score string here rather than in the layout file.
        binding.todayExpText.setText(R.string.today_got_score)
        binding.refreshLayout.setupSmartRefresh(requireActivity())
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.inviteUsersList.layoutManager = LinearLayoutManager(requireActivity())
        binding.inviteUsersList.adapter = adapter
        adapter.setEmptyView(
            LayoutInflater.from(context).inflate(R.layout.empty_no_invite_user, null)
        )
    }

    override fun initData() {
        super.initData()
        vm.errorLiveData.observe(this) {
            // Both indicators are closed as failed because the error may come from either a
            // refresh or a load-more request.
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.finishLoadMore(false)
            toastError(it)
        }

        vm.ldInviteUserExpList.observe(this) { resource2V ->
            updateListData(
                binding.refreshLayout,
                vm.pageSize,
                resource2V.first,
                resource2V.second,
                adapter
            )
        }

        vm.ldInviteUserScore.observe(this) {
            // The invited-by label and summed score change only when the second value is positive,
            // so a value of 0 leaves them as they were. Today's score from the first value is
            // written every time.
            if (it.second.toInt() > 0) {
                binding.inviteSumText.text = UiUtil.getString(R.string.invited_users_by)
                binding.inviteGotSumExpText.text =
                    UiUtil.getFormattedString(R.string.score_sum_def, it.second.toString())
            }
            binding.todayScoreText.text = it.first.toString()
        }
    }

    override fun initListener() {
        adapter.itemClickCallback = {
            ArouterUser.jumpUserInfo(it.uid)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // True asks for a fresh first page, while onLoadMore passes false to ask for the next
        // page.
        vm.inviteScoreStatisticsUserList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.inviteScoreStatisticsUserList(false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIntiveExpStatisticsBinding {
        return FragmentIntiveExpStatisticsBinding.inflate(inflater, container, false)
    }
}
