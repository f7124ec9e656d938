/*
 * Shows the join requests of one group in a paged pull-to-refresh list and lets the user accept,
 * ignore or clear them, singly or all at once. Refresh and load-more both call getGroupApplyList
 * with a first-page flag, and ldGroupApply sends that flag back with the page, so the observer
 * knows whether to replace the list or append to it. A per-row action goes from the adapter
 * callback to the view model. Its result comes back on ldDisposeGroupApply with the row position,
 * which the observer uses to store the new state through GroupHelpUtils and remove that row. Every
 * request uses the groupId read from the intent in initView.
 */
package com.calnevio.conversation.ui.notice

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.bean.serialize.GroupInfoEvent
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.work.ui.BaseOperationDialogActivity
import com.calnevio.conversation.databinding.ActivityGroupApplyListBinding
import com.calnevio.conversation.ui.adapter.GroupApplyListAdapter
import com.calnevio.conversation.ui.model.GroupMembersViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.im.PbGroup.GroupApplyStatus

/**
 * 聊天组申请消息列表
 */
@Route(path = "/conversation/GroupApplyListActivity")
class GroupApplyListActivity : BaseOperationDialogActivity<ActivityGroupApplyListBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    @InjectVm
    private lateinit var vm: GroupMembersViewModel

    /**
     * Stays 0 when the intent lacks the extra, and initView then finishes the activity.
     */
    private var groupId: Long = 0L //群ID
    private val mAdapter by lazy { GroupApplyListAdapter() } //消息列表适配器

    /**
     * Keeps the title-bar right button visible only while rows exist, since its bottom dialog
     * offers actions on the whole list.
     */
    private fun refreshEmptyState() {
        if (mAdapter.data?.isNotEmpty() == true) {
            binding.titleBar.setRightVisible(true)
            binding.stateView.showContent()
        } else {
            binding.titleBar.setRightVisible(false)
            binding.stateView.showEmpty()
        }
    }


    /**
     * With no rows there is nothing to reject, so it returns without showing the loading dialog or
     * calling the view model.
     */
    override fun onClearAll() {
        if (mAdapter.data == null || mAdapter.data?.isEmpty() == true) {
            return
        }
        loadingDialog?.show()
        vm.rejectAll(groupId, mAdapter.data)
    }

    /**
     * Sends the current rows for clearing; clearAllLiveData hides the button and empties the list
     * once this succeeds.
     */
    override fun onTipsConfirmed() {
        loadingDialog?.show()
        vm.disposeGroupApplyClear(groupId, mAdapter.data)
    }

    /**
     * 初始化监听器
     */
    override fun initEvent() {
        super.initEvent()
        // The button starts hidden until the first page proves there are rows.
        binding.titleBar.setRightVisible(false)
        setupTitleBar(binding.titleBar) {
            bottomDialog?.show()
        }

        // Shows the loading dialog before each request, and the ldDisposeGroupApply observer
        // dismisses it. Code -1 also ignores the request but passes true as an extra flag, while 8
        // ignores it without the flag; other codes do nothing.
        mAdapter.actionListener = { status, position, data ->
            loadingDialog?.show()
            when (status) {
                -1 -> vm.ignoreGroupApply(groupId, data, position, true)
                4 -> vm.agreeGroupApply(groupId, data, position) //同意加入群
                8 -> vm.ignoreGroupApply(groupId, data, position)
            }
        }

    }

    /**
     * 初始化数据
     */
    override fun initView() {
        super.initView()
        binding.stateView.showLoading()
        groupId = intent.getLongExtra("group_detail_gid", 0L)
        if (groupId == 0L) {
            finish()
            return
        }

        // Handles pulling down as onRefresh, which reloads page one, and scrolling to the bottom
        // as onLoadMore, which fetches the next page.
        binding.refreshLayout.setupSmartRefresh(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.applyListView.layoutManager = LinearLayoutManager(this)
        binding.applyListView.adapter = mAdapter
    }

    /**
     * 观察数据变化
     */
    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            showViewError(it)
        }

        vm.rejectAllLiveData.observeInFront {
            dismissLoadingDialog()
            if (it) {
                binding.titleBar.setRightVisible(false)
                mAdapter.setList(null)
                binding.stateView.showEmpty()
            }
        }
        vm.clearAllLiveData.observeInFront {
            dismissLoadingDialog()
            if (it) {
                binding.titleBar.setRightVisible(false)
                mAdapter.setList(null)
                binding.stateView.showEmpty()
            }
        }

        // it.first marks a first-page load and it.second is the page of rows. A first page shorter
        // than pageSize ends paging at once. For example, with pageSize 20 a first page of 7 rows
        // shows 7 and disables load-more.
        vm.ldGroupApply.observe(this) {
            if (it.first) {
                binding.refreshLayout.finishRefresh()
                if (it.second.isNullOrEmpty()) {
                    mAdapter.setList(null)
                    refreshEmptyState()
                    return@observe
                }
                mAdapter.setList(it.second)
                val size = it.second!!.size
                if (size < vm.pageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                refreshEmptyState()
            } else {
                // On load-more, an empty page ends paging and adds nothing. A full page keeps
                // paging open, and a short page is appended and then ends it.
                if (it.second.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    val size = it.second!!.size
                    if (size >= vm.pageSize) {
                        binding.refreshLayout.finishLoadMore(300, true, false)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mAdapter.addData(it.second!!)
                }
            }
        }

        // it.first is the flag, it.second the resulting status and it.third the row index. An
        // index outside the current list is dropped, for example position 3 when only 3 rows
        // remain, so removeAt and data[] cannot go out of range.
        vm.ldDisposeGroupApply.observeInFront {
            val size = mAdapter.data.size
            if (it.third < 0 || it.third >= size) {
                return@observeInFront
            }

            // The state is stored on the IO side, and the adapter and views are changed only
            // inside switchMainThread.
            vm.launchOnIoTryCatchPrintTrack {
                when (it.second) {
                    GroupApplyStatus.GAS_Agreed -> {
                        val bean = mAdapter.data[it.third]
                        GroupHelpUtils.groupHelperUpdateState(
                            groupId,
                            bean.eid,
                            bean.uid,
                            GmStatus.asStatus(GroupApplyStatus.GAS_Agreed).value
                        )
                        vm.switchMainThread {
                            dismissLoadingDialog()
                            mAdapter.removeAt(it.third)
                            BusProxy.post(
                                "bus_tag_group_info_change",
                                GroupInfoEvent(GroupInfoEventType.GPM_ADD)
                            )
                            refreshEmptyState()
                        }
                    }

                    GroupApplyStatus.GAS_Ignored -> {
                        val bean = mAdapter.data[it.third]
                        GroupHelpUtils.groupHelperUpdateState(
                            groupId,
                            bean.eid,
                            bean.uid,
                            if (it.first) GmStatus.HAVEBLACK.value
                            else GmStatus.asStatus(GroupApplyStatus.GAS_Ignored).value
                        )
                        vm.switchMainThread {
                            dismissLoadingDialog()
                            mAdapter.removeAt(it.third)
                            refreshEmptyState()
                        }
                    }

                    else -> {
                        // For any status other than agreed or ignored, the row is left in place
                        // and the list is reloaded from page one.
                        vm.switchMainThread {
                            vm.getGroupApplyList(groupId, true)
                        }
                    }
                }
            }
            dismissLoadingDialog()
        }
    }

    /**
     * 刷新数据
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.getGroupApplyList(groupId, true)
    }

    /**
     * 加载更多数据
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.getGroupApplyList(groupId, false)
    }

    /**
     * 首次加载申请列表
     */
    override fun initObservers() {
        // Issues the first page request, and its ldGroupApply result replaces the loading state in
        // stateView.
        vm.getGroupApplyList(groupId, true)
    }

    /**
     * 绑定视图
     */
    override fun createBinding() = ActivityGroupApplyListBinding.inflate(layoutInflater)

}
