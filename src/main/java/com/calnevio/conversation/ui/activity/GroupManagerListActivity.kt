/*
 * Lists a group's root admins and opens a member's profile when tapped. initData reads the group
 * id from the launch intent, attaches the adapter to the recycler, and sets up the title bar.
 * initObservers asks the view model for the admins of groupId, so that query uses whatever id
 * initData stored. observeLiveData then shows either the empty state or the content state with the
 * returned list.
 */
package com.calnevio.conversation.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.databinding.ActivityGroupManagerListBinding
import com.calnevio.conversation.ui.adapter.GroupMemberAdapter
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.calnevio.base.view.MultiStateView

@Route(path = "/conversation/GroupManagerListActivity")
class GroupManagerListActivity : BaseMvvmActivity<ActivityGroupManagerListBinding>() {
    /**
     * -1 stands for "no id passed"; initData closes the screen when it sees it.
     */
    private var groupId = -1L
    private val mAdapter: GroupMemberAdapter by lazy {
        GroupMemberAdapter()
    }

    @InjectVm
    private lateinit var viewModel: GroupMembersViewModel

    override fun initData() {
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        // Returning right after finish skips the title bar and recycler setup for an activity that
        // is already closing.
        if (groupId == -1L) {
            finish()
            return
        }
        setupTitleBar(binding.titleBar)
        binding.managerRv.setLayoutManagerDefaults().setAdapterDefaults(mAdapter)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.gpRootAdminLiveData.observe(this) {
            // A null or empty result only switches to the EMPTY state, so the adapter keeps
            // whatever rows it had before.
            if (it.isNullOrEmpty()) {
                binding.mStatusView.setViewState(MultiStateView.ViewState.EMPTY)
            } else {
                binding.mStatusView.setViewState(MultiStateView.ViewState.CONTENT)
                mAdapter.setList(it)
            }
        }
    }

    override fun createBinding(): ActivityGroupManagerListBinding {
        return ActivityGroupManagerListBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        viewModel.queryGroupRootAdmin(groupId)
    }

    override fun initEvent() {
        mAdapter.onMemberClick = {
            ArouterUser.jumpUserInfo(it.uDb.uid)
        }
    }
}
