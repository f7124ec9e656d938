/*
 * Lists moment messages of one type, which subclasses pick through msgType, and lets the user
 * delete one message or all of them. initData, pull-to-refresh and load-more all call
 * MsgManagerViewModel.getManagerList, and the pages come back through managerListLiveData, where
 * the first flag decides whether the adapter is replaced or appended to. Deletes from the
 * long-press menu or the clear dialog show a loading dialog and come back through
 * delResultLiveData, which updates the adapter and the status view. Tapping an item opens a user
 * page in friend mode and a moment detail otherwise.
 */
package com.calnevio.moment.act.msgmanager

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.ManagerBean
import com.calnevio.base.ext.setupLayoutManager
import com.calnevio.base.ext.setupRefreshHeaderFooter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.CommonUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.act.BaseMvvmActivity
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

abstract class MessageBaseActivity : BaseMvvmActivity<ViewBinding>(), OnRefreshListener, OnLoadMoreListener {
    // The views of the layout (formerly kotlinx synthetics).
    private val titleBar: com.dorlarix.basic.view.components.GeneralTitleBar get() = findViewById(R.id.titleBar)
    /**
     * These getters call findViewById on every access rather than caching the view.
     */
    private val manSrf: SmartRefreshLayout get() = findViewById(R.id.manSrf)
    private val rvMessage: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvMessage)
    private val mStatusView: MultiStateView get() = findViewById(R.id.mStatusView)

    @InjectVm
    protected lateinit var mViewModel: MsgManagerViewModel
    protected val adapter: MessageBaseAdapter by lazy { MessageBaseAdapter() }
    /**
     * Subclasses override this to true so that item taps open the sender's user page instead of
     * the moment detail.
     */
    open val isFriendMode: Boolean
        get() = false

    abstract val msgType: PbMoment.MomentMyMsgType

    private val actionHelper: ActionHelper by lazy {
        ActionHelper(this, 5, object : ActionHelper.OnActionListener {
            // The loading dialog shown here is dismissed in the delResultLiveData observer.
            override fun onDelete(mid: Long) {
                getLoadingDialog()?.show()
                mViewModel.delMomMsgById(mid, msgType)
            }
        })
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_base_message, null) }

    override fun initView() {
        setupTitleBar(titleBar) {
            // The clear-all confirmation is offered only when the list has items; with an empty or
            // null list the callback does nothing.
            if (!adapter.data.isNullOrEmpty()) {
                showConfirmDialog()
            }
        }
        initRefresh()
        rvMessage.run {
            addOnScrollListener(pauseLoadImageListener)
            setupLayoutManager()
            this@MessageBaseActivity.adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            // Inside run, a bare adapter means the RecyclerView's property, so the qualified this
            // is needed to reach the activity's adapter.
            adapter = this@MessageBaseActivity.adapter
        }
    }

    fun setTitle(title: String) {
        titleBar.setTitleText(title)
    }

    private fun initRefresh() {
        manSrf.run {
            setupRefreshHeaderFooter(this@MessageBaseActivity)
            setOnRefreshListener(this@MessageBaseActivity)
            setOnLoadMoreListener(this@MessageBaseActivity)
        }
    }


    private fun showStatus(status: MultiStateView.ViewState) {
        mStatusView.setViewState(status)
    }

    // Asks before clearing every message of this type
    private fun showConfirmDialog() {
        // The dialog is built once and reused on later calls; onDestroy releases it.
        if (tipsDialog == null) {
            tipsDialog = DialogUtils.createClearDialog(this, {
                getLoadingDialog()?.show()
                // No mid is passed here, which requests clearing every message of msgType; the
                // observer receives 0 for that case.
                mViewModel.delMomMsgById(type = msgType)
            })
        }
        tipsDialog?.show()
    }

    override fun initData() {
        // true asks for the first page.
        mViewModel.getManagerList(true, msgType)
    }

    override fun initObservers() {
        super.initObservers()
        val replayed = mViewModel.managerListLiveData.value // the app-wide view model's last list, maybe another page's type
        mViewModel.managerListLiveData.observe(this, Observer {
            // Only the exact instance captured above is skipped, so the value LiveData replays to
            // a new observer cannot fill this page, while every later emission is handled.
            if (it === replayed) return@Observer
            // The item count lets the refresh layout finish; a load-more that returns nothing
            // passes 0.
            manSrf.run { CommonUtils.finishRefresh(this, it.first, it.second?.size ?: 0) }
            if (it.first) {
                if (it.second.isNullOrEmpty()) {
                    showStatus(MultiStateView.ViewState.EMPTY)
                } else {
                    showStatus(MultiStateView.ViewState.CONTENT)
                    // The copy gives the adapter a mutable list of its own to change on removal
                    // and append.
                    adapter.setNewInstance(it.second?.toMutableList())
                }
            } else {
                if (!it.second.isNullOrEmpty()) {
                    adapter.addData(it.second!!)
                }
            }
        })
        mViewModel.delResultLiveData.observe(this, Observer {
            // The loading dialog is closed even when the result is null.
            dismissLoadingDialog()
            it?.let {
                // 0 means all messages were cleared
                if (it != 0L) {
                    // Any other value is taken as the mid of a single deleted message, and only
                    // that row is removed.
                    adapter.removeByMid(it)
                } else {
                    adapter.setList(null)
                    showStatus(MultiStateView.ViewState.EMPTY)
                }
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
        adapter.setOnItemClickListener { adapter, _, position ->
            if (position in 0 until adapter.data.size) {
                val msg = adapter.data[position] as ManagerBean
                if (isFriendMode) {
                    msg.userDb?.let {
                        ArouterUtils.openUserPage(it.uid, 545)
                    }
                } else {
                    // Messages of type 1 open the detail with targetId 0 instead of the message's
                    // own comment id.
                    val uid = if (msg.msg.type.number == 1) 0 else msg.msg.cid
                    ArouterUtils.openMomentDetail(
                        msg.msg.mid, targetId = uid.toLong()
                    )
                }
            }
        }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            if (position in 0 until adapter.data.size) {
                val msg = adapter.data[position] as ManagerBean
                // The menu is anchored to the item's clRoot view, and returning true consumes the
                // long press.
                actionHelper.showMenu(msg.msg.mid, view.findViewById(R.id.clRoot))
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
        // false asks for the next page, which the observer appends.
        mViewModel.getManagerList(false, msgType)
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity
        // window.
        tipsDialog?.dismiss()
        tipsDialog = null
        super.onDestroy()
    }
}
