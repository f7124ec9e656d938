package com.calnevio.moment.act.msgmanager

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.calnevio.base.annotation.InjectViewModel
import com.calnevio.base.bean.ManagerBean
import com.calnevio.base.ext.setupList
import com.calnevio.base.ext.setupRefresh
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.CommonUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.widget.popup.ActionHelper
import com.calnevio.moment.R
import com.calnevio.moment.adapter.MessageBaseAdapter
import com.calnevio.moment.vm.MsgManagerViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.im.PbMoment
import kotlinx.android.synthetic.main.activity_base_message.*

abstract class MessageBaseActivity : BaseMvvmActivity<ViewBinding>(), OnRefreshListener, OnLoadMoreListener {

    @InjectViewModel
    protected lateinit var mViewModel: MsgManagerViewModel
    private var tipsDialog: TipsDialog? = null
    protected val adapter: MessageBaseAdapter by lazy { MessageBaseAdapter() }
    // Subclasses override this to open the sender's user page instead of the moment detail.
    open val isFriendMode: Boolean
        get() = false

    abstract val msgType: PbMoment.MomentMyMsgType

    private val actionHelper: ActionHelper by lazy {
        ActionHelper(this, 5, object : ActionHelper.OnActionListener {
            override fun onDelete(mid: Long) {
                getLoadingDialog()?.show()
                mViewModel.delMomMsgById(mid, msgType)
            }
        })
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_base_message, null) }

    override fun initView() {
        setupTitleBar(titleBar) {
            // The clear dialog is only offered when there is something to clear.
            if (!adapter.data.isNullOrEmpty()) {
                showConfirmDialog()
            }
        }
        initRefresh()
        rvMessage.run {
            addOnScrollListener(getScrollListener())
            setupList()
            this@MessageBaseActivity.adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            adapter = this@MessageBaseActivity.adapter
        }
    }

    fun setTitle(title: String) {
        titleBar.setTitleText(title)
    }

    private fun initRefresh() {
        manSrf.run {
            setupRefresh(this@MessageBaseActivity)
            P(this@MessageBaseActivity)
            N(this@MessageBaseActivity)
        }
    }


    private fun showStatus(status: MultiStateView.ContentState) {
        mStatusView.setViewState(status)
    }

    // Asks before clearing every message of this type
    private fun showConfirmDialog() {
        // Built once and reused; onDestroy dismisses and drops it.
        if (tipsDialog == null) {
            tipsDialog = DialogUtils.createClearDialog(this, {
                getLoadingDialog()?.show()
                // Without a mid this clears every message of msgType, and the result comes back as
                // 0 in delResultLiveData.
                mViewModel.delMomMsgById(msgType = msgType)
            })
        }
        tipsDialog?.show()
    }

    override fun initData() {
        mViewModel.getManagerList(true, msgType)
    }

    override fun initObservers() {
        super.initObservers()
        mViewModel.managerListLiveData.observe(this, Observer {
            // Stops the refresh or load-more spinner before branching, so it also ends when the
            // page is null or empty; a null page counts as size 0.
            manSrf.run { CommonUtils.finishRefresh(this, it.first, it.second?.size ?: 0) }
            // first is true for a refresh, which replaces the list, and false for load-more, which
            // appends.
            if (it.first) {
                if (it.second.isNullOrEmpty()) {
                    showStatus(MultiStateView.ContentState.EMPTY)
                } else {
                    showStatus(MultiStateView.ContentState.CONTENT)
                    adapter.setNewInstance(it.second)
                }
            } else {
                // An empty load-more page adds nothing and leaves the shown list as it is.
                if (!it.second.isNullOrEmpty()) {
                    adapter.addData(it.second!!)
                }
            }
        })
        mViewModel.delResultLiveData.observe(this, Observer {
            // Runs for every result, including null, so the loading dialog never stays up.
            hideLoading()
            it?.let {
                // 0 means all messages were cleared
                if (it != 0L) {
                    adapter.removeByMid(it)
                } else {
                    adapter.setList(null)
                    showStatus(MultiStateView.ContentState.EMPTY)
                }
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
        // Skips positions outside the current data, which can be stale after a removal or reset.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (position in 0 until adapter.data.size) {
                val msg = adapter.data[position] as ManagerBean
                if (isFriendMode) {
                    msg.user?.let {
                        ArouterUtils.openUserPage(it.uid, 545)
                    }
                } else {
                    // Messages of type 1 open the detail with targetId 0 instead of the message's
                    // own targetId.
                    val uid = if (msg.message.type == 1) 0 else msg.message.targetId
                    ArouterUtils.openMomentDetail(
                        msg.message.momentId, targetId = uid.toLong()
                    )
                }
            }
        }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            if (position in 0 until adapter.data.size) {
                val msg = adapter.data[position] as ManagerBean
                actionHelper.showMenu(msg.message.mid, view.findViewById(R.id.clRoot))
                // Returning true consumes the long press, so the item click does not also fire.
                true
            } else {
                false
            }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getManagerList(true, msgType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.getManagerList(false, msgType)
    }

    override fun onDestroy() {
        tipsDialog?.dismiss()
        tipsDialog = null
        super.onDestroy()
    }
}
