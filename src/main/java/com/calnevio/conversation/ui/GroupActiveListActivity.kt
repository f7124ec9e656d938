/*
 * Shows a group's activity ranking. It reads the group id from the launching intent, passes it to
 * the sign view, streams paged rank data from the view model into the paging list, and opens
 * member details when a user is tapped. The title bar action opens the group rules page in a web
 * view.
 */
package com.calnevio.conversation.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.paging.PagingListView
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.databinding.ActivityGroupActiveListBinding
import com.calnevio.conversation.ui.model.GroupActiveRankViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.im.PbSign

@Route(path = "/conversation/GroupActiveListActivity")
class GroupActiveListActivity :
    BaseMvvmActivity<ActivityGroupActiveListBinding>() {

    /**
     * Stays 0 until initView reads the intent; both the view-model query and member navigation use
     * this value.
     */
    private var groupId: Long = 0
    @InjectVm
    private lateinit var mViewModel: GroupActiveRankViewModel

    override fun initView() {
        // A missing extra yields -1, which is passed on unchanged to the sign view and the paging
        // query.
        groupId = intent.getLongExtra("group_detail_gid", -1)
        setTransparentStatusBar(binding.titleBar)
        binding.signView.setData(groupId!!)
        setupTitleBar(binding.titleBar) {
            ArouterUtils.openWebView(HttpConstant.groupRulesUrl)
        }
    }

    override fun onDestroy() {
        binding.pagingListView?.release()
        binding.signView?.release()
        super.onDestroy()
    }

    override fun createBinding(): ActivityGroupActiveListBinding {
        return ActivityGroupActiveListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mViewModel.launchOnUi {
            // Each value the paging flow emits goes straight to the list for as long as the
            // coroutine started by launchOnUi runs.
            mViewModel.groupActivePaging(groupId).collect {
                binding.pagingListView?.submitRankData(it)
            }
        }
    }

    override fun initListeners() {
        binding.pagingListView.setListener(object : PagingListView.OnSearchBatListener {
            override fun onUserClick(id: Long, type: Int) {
                // The clicked id is opened as a member of this activity's group, and the type
                // argument is ignored.
                ArouterUtils.openGroupMemberInfo(groupId, id)
            }
            override fun onGroupClick(id: Long) {

            }

            override fun onSignResult(sign: PbSign.Sign?) {

            }
        })
    }


}
