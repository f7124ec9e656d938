package com.calnevio.conversation.ui.notice

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.BusNotice
import com.calnevio.base.database.entity.NoticeTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.work.ui.BaseOperationDialogActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityNotificationCenterBinding
import com.calnevio.conversation.ui.dialog.SimpleInputDialog
import com.calnevio.conversation.ui.entity.NotificationCenterEntity
import com.calnevio.conversation.ui.model.NotificationViewModel
import com.calnevio.conversation.ui.notice.adapter.NoticeNewAdapter
import com.calnevio.socket.client.kit.ServerSync
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.dorlarix.basic.view.dialog.LoadingDialog

// 新的好友请求界面 NotificationCenterActivity
@Route(path = "/conversation/NotificationCenterActivity")
class NotificationCenterActivity :
    BaseOperationDialogActivity<ActivityNotificationCenterBinding>(),
    OnRefreshListener, OnLoadMoreListener, BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var viewModel: NotificationViewModel
    /**
     * Shown before every view-model action. Each result observer dismisses it (handle, reject all,
     * clear, upper limit, error), so a new action must also end in one of these.
     */
    private val noticeLoadingDialog by lazy {
        LoadingDialog(this, false)
    }

    private val adapter: NoticeNewAdapter by lazy {
        NoticeNewAdapter()
    }
    private var moreDialog: BottomPushDialogV2? = null

    override fun hasAddWayOption(): Boolean {
        return true
    }

    private fun showRejectDialog(position: Int, user: UserTable?, notice: NoticeTable?) {
        //非二次申请，直接输入拒绝理由
        if (null != notice && !notice.isSecondApply) {
            showRefuseInputDialog(position, user, notice)
            return
        }
        // Kept in a field so onDestroy can dismiss it if it is still open.
        moreDialog = BottomPushDialogV2.createBuilder(this)
            .addItemRes(R.string.disagree) {
                showRefuseInputDialog(
                    position, user, notice,
                )
            }
            .addItemRes(R.string.block_this_user_application) {
                noticeLoadingDialog.show()
                // The trailing true is passed only from the block option; the disagree path sends
                // a reason instead.
                viewModel.handleAddFriend(false, adapter.data, position, user, notice, true)
            }.build()
        moreDialog?.show()
    }

    private fun showRefuseInputDialog(
        position: Int,
        user: UserTable?,
        notice: NoticeTable?,
    ) {
        SimpleInputDialog(
            context = this,
            title = getString(R.string.refuse_apply_friend),
            hintStr = getString(R.string.input_refuse_reason),
            callback = { data ->
                noticeLoadingDialog.show()
                viewModel.handleAddFriend(false, adapter.data, position, user, notice, refuseReason = data)
            },
        ).show()
    }

    private fun initRecyclerView() {
        val recyclerView = binding.centerList
        recyclerView.addOnScrollListener(pauseLoadImageListener)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            tryLogOnly {
                // Clicks can arrive after the list shrank, so a position past the last item is
                // dropped instead of read.
                if (position > this@NotificationCenterActivity.adapter.itemCount - 1) {
                    return@tryLogOnly
                }
                val notificationCenterEntity =
                    adapter.getItem(position) as NotificationCenterEntity
                adapter.getItemViewType(position)
                val dbUser = notificationCenterEntity.userPb
                dbUser?.let {
                    // A zero uid, or the current user's own uid, never opens a profile page.
                    if (it.uid != 0L && it.uid != SpUserHelper.getUid()) {
                        ArouterUser.jumpUserInfoByTable(
                            dbUser,
                            noticePosition = notificationCenterEntity,
                        )
                    }
                }
            }
        }
        adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
            val notificationCenterEntity =
                adapter.getItem(position) as NotificationCenterEntity
            // 0: 好友申请, 1: 拉黑
            when (adapter.getItemViewType(position)) {
                0 -> {
                    if (view.id == R.id.tvIgnore) {
                        showRejectDialog(
                            position,
                            notificationCenterEntity.userPb,
                            notificationCenterEntity.friendDb,
                        )
                    } else if (view.id == R.id.tvAccept) {
                        noticeLoadingDialog.show()
                        viewModel.handleAddFriend(
                            isAdd = true, this@NotificationCenterActivity.adapter.data, position,
                            notificationCenterEntity.userPb,
                            notificationCenterEntity.friendDb,
                        )
                    }
                }

                1 -> {
                }

                else -> {}
            }
        }
    }

    private fun initRefresh() {
        val refresh = binding.noticeRefresh
        refresh.setupSmartRefresh(this)
        refresh.setOnRefreshListener(this)
        refresh.setOnLoadMoreListener(this)
    }

    override fun onEvent(tag: String, event: Any?) {
        when (tag) {
            "bus_notice_center_user" -> {
                if (event is BusNotice) {
                    // A zero fid cannot match a real notice, so the event is ignored before the
                    // list is searched.
                    if (event.fid == 0L) {
                        return
                    }
                    // Rows are matched by the notice's fid. An event for a notice not in the
                    // loaded pages does nothing.
                    val index = adapter.data.indexOfFirst {
                        it.friendDb?.fid == event.fid
                    }
                    if (index < 0) {
                        return
                    }
                    val entity = adapter.getItem(index) as NotificationCenterEntity
                    val itemViewType = adapter.getItemViewType(index)
                    // Only view type 0 rows go through handleAddFriend here; events for other row
                    // types are dropped.
                    if (itemViewType == 0) {
                        noticeLoadingDialog.show()
                        viewModel.handleAddFriend(
                            isAdd = event.agree,
                            adapter.data,
                            index,
                            entity.userPb,
                            entity.friendDb,
                        )
                    }
                }
            }
        }
    }

    override fun onTipsConfirmed() {
        noticeLoadingDialog.show()
        viewModel.clearAll()
    }


    override fun onClearAll() {
        noticeLoadingDialog.show()
        viewModel.rejectAll(adapter.data)

    }

    override fun initData() {
        super.initData()
        // Paired with the unregister in onDestroy, so events stop once the screen is gone.
        BusProxy.register(this, "bus_notice_center_user")
        binding.stateView.showLoading()
        binding.titleBar.setRightVisible(false)
        setupTitleBar(binding.titleBar) { bottomDialog?.show() }
        initRefresh()
        initRecyclerView()
    }

    override fun initViews() {
        super.initViews()
        viewModel.upperLimitLiveData.observe(this) { pair ->
            noticeLoadingDialog.dismiss()
            showErrorTip(pair)
        }
        viewModel.mCenterLiveData.observe(this) { pair ->
            if (pair.first) {
                binding.noticeRefresh.finishRefresh()
                val list = pair.second
                // An empty or null first page hides the clear-all title action and shows the empty
                // state instead of stale rows.
                if (null != list && !list.isEmpty()) {
                    binding.titleBar.setRightVisible(true)
                    binding.stateView.showContent()
                    adapter.setList(list)
                    binding.noticeRefresh.resetNoMoreData()
                } else {
                    binding.titleBar.setRightVisible(false)
                    binding.stateView.showEmpty()
                }
            } else {
                val list = pair.second
                if (null != list && !list.isEmpty()) {
                    adapter.addData(list)
                    binding.noticeRefresh.finishLoadMore(300, true, false)
                } else {
                    // A later page that comes back empty or null appends nothing.
                    binding.noticeRefresh.finishLoadMoreWithNoMoreData()
                }
            }
        }
        viewModel.handleFriendLiveData.observe(this) { pair ->
            noticeLoadingDialog.dismiss()
            if (pair.second != -1) {
                // pair.first is always re-bound; pair.second is the row to drop, and -1 means the
                // row stays in the list, so only the rebind happens.
                adapter.notifyItemChanged(pair.first)
                adapter.removeAt(pair.second)
            } else {
                adapter.notifyItemChanged(pair.first)
            }
            // After a handled request, the server time is stored as the moment friend notices were
            // last seen. The same is done on reject-all and on destroy.
            SpHoldHelper.seeFriendNoticeTimes = ServerSync.getServerTime()
        }
        viewModel.rejectAllLiveData.observe(this) { list ->
            noticeLoadingDialog.dismiss()
            // The seen time moves only when reject-all actually changed rows.
            if (null != list && !list.isEmpty()) {
                SpHoldHelper.seeFriendNoticeTimes = ServerSync.getServerTime()
                list.forEach { p ->
                    adapter.notifyItemChanged(p)
                }
            }
        }
        viewModel.errorLiveData.observe(this) { throwable ->
            noticeLoadingDialog.dismiss()
            showViewError(throwable)
        }
        viewModel.clearLiveData.observe(this) {
            noticeLoadingDialog.dismiss()
            // After clearing, the list reloads from the first page, so the empty state comes from
            // the reload.
            viewModel.getApplyFriendListMain(true)
        }
    }


    override fun onDestroy() {
        SpHoldHelper.seeFriendNoticeTimes = ServerSync.getServerTime()
        moreDialog?.dismiss()
        moreDialog = null
        BusProxy.unregister(this)
        super.onDestroy()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getApplyFriendListMain(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getApplyFriendListMain(true)
    }

    override fun createBinding(): ActivityNotificationCenterBinding {
        return ActivityNotificationCenterBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        // The first page is requested once the observers in initViews are attached.
        viewModel.getApplyFriendListMain(true)
    }


}
