/*
 * Shows a group's tags in a two-column grid and opens a search page when a tag with a non-zero
 * type is tapped. The group id comes from the launching intent, and the screen closes without one.
 * Tags are fetched through the view model on start, after group-info setting updates, and whenever
 * GroupObservable reports a change. Results arrive through tipEtLiveData. The title bar's right
 * button is made visible only for root or admin roles.
 */
package com.calnevio.conversation.ui.tip

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.proxy.group.GroupInfoObserver
import com.calnevio.base.proxy.group.GroupObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.databinding.ActivityGroupTipBinding
import com.calnevio.conversation.ui.adapter.GroupTipListAdapter
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapter
import com.dorlarix.basic.ext.setGridLayoutManager
import com.dorlarix.im.PbTypes

@Route(path = "/conversation/GroupTipActivity")
class GroupTipActivity : BaseMvvmActivity<ActivityGroupTipBinding>(), GroupInfoObserver {
    @InjectVm
    private lateinit var viewModel: GroupManagerViewModel
    /**
     * -1 marks a missing id, which makes initView close the screen.
     */
    private var groupId = -1L
    private val mListAdapter by lazy { GroupTipListAdapter() }

    private fun initAdapter() {
        // Only entries with a non-zero value open the search page
        mListAdapter.onItemClick = { lable, type ->
            if (type != 0L) {
                ArouterUtils.openSearchGroupTip(lable)
            }
        }
        binding.groupTipRv.setGridLayoutManager(2).setAdapter(mListAdapter)
    }

    override fun initView() {
        binding.mStateView.showLoading()
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        // Returning here skips observer registration and adapter setup.
        if (groupId == -1L) {
            finish()
            return
        }
        // Paired with removeObserver in onDestroy, so group changes only reach this screen while
        // it exists.
        GroupObservable.addObserver(this)
        setupTitleBar(binding.titleBar) { ArouterUtils.openGroupTipEt(groupId) }
        initAdapter()
    }

    override fun observeLiveData() {
        viewModel.errorLiveData.observe(this) {
            showViewError(it)
            binding.mStateView.showError()
        }
        viewModel.tipEtLiveData.observe(this) {
            // A true first value means the load succeeded; the list is read from
            // viewModel.tipDatas, not from the pair.
            if (it.first) {
                binding.mStateView.showContent()
                mListAdapter.setList(viewModel.tipDatas)
            } else {
                // (false, null): this group has no tags, so the rows of a list shown before go.
                mListAdapter.setList(null)
                binding.mStateView.showError()
            }
        }
        viewModel.mGroupMeInLiveData.observeInFront {
            // Other roles leave the right button at its default visibility.
            if (it == PbTypes.GroupRoles.GR_Root || it == PbTypes.GroupRoles.GR_Admin) {
                binding.titleBar.setRightDisplay(View.VISIBLE)
            }
        }
        viewModel.mGroupInfoSettingLiveData.observe(this) {
            loadGroupInfo()
        }
    }

    override fun onDestroy() {
        GroupObservable.removeObserver(this)
        super.onDestroy()
    }

    override fun initObservers() {
        // Initial fetch; later fetches come from settings updates and onGroupInfoChanged.
        loadGroupInfo()
    }

    private fun loadGroupInfo() {
        viewModel.getTipDataByLables(groupId)
    }

    override fun createBinding(): ActivityGroupTipBinding {
        return ActivityGroupTipBinding.inflate(layoutInflater)
    }

    /**
     * info is not compared with groupId, so every reported group change triggers a fetch for this
     * group.
     */
    override fun onGroupInfoChanged(info: GroupInfoTable) {
        loadGroupInfo()
    }
}
