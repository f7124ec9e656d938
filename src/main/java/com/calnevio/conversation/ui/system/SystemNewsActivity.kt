/*
 * Shows the message history of one system news conversation, selected by the "conversation_id"
 * extra, and closes at once when that id is missing or not positive. initObservers sets the id on
 * the view model and starts both the header query and the first page. The observers registered in
 * initViews then feed the adapter and the title and navigation bars. Loading more asks for records
 * older than the first row shown and puts them at the top. The activity listens to
 * ContactBroadcaster from initListeners until onDestroy, so header changes for this id are shown
 * as they arrive.
 */
package com.calnevio.conversation.ui.system

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.broadcast.contact.NewsInfoBroadcast
import com.calnevio.base.database.entity.NewsInfoTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.bean.NewsRecordData
import com.calnevio.conversation.databinding.ActivitySystemNewsLayoutBinding
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog

@Route(path = "/conversation/SystemNewsActivity")
class SystemNewsActivity : BaseMvvmActivity<ActivitySystemNewsLayoutBinding>(), NewsInfoBroadcast {
    /**
     * Injected by the base activity through the annotation; it must be set before initObservers
     * reads and writes newsId.
     */
    @InjectVm
    private lateinit var viewModel: NewsViewModel
    /**
     * Kept so onDestroy can close a report dialog that is still open.
     */
    private var reportDialog: TipsDialog? = null
    private val adapter by lazy { SystemNewsNewAdapter() }
    override fun initObservers() {
        super.initObservers()
        // A missing extra yields 0, which the check below treats as invalid.
        viewModel.newsId = intent.getLongExtra("conversation_id", 0)
        if (viewModel.newsId > 0) {
            viewModel.queryNewsInfo()
            viewModel.refresh()
        } else {
            finish()
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.titleBar.setLeftButtonClickListener {
            finish()
        }
        // Paired with unregister in onDestroy; between the two, onNewsInfoChanged may be called
        // for any news info change.
        ContactBroadcaster.instance.register(this)
        binding.refreshLayout.setScrollBoundaryDecider(object : ScrollBoundaryDeciderAdapter() {
            override fun canRefresh(content: View?): Boolean {
                return super.canLoadMore(content)
            }
        })
        binding.refreshLayout.setOnLoadMoreListener {
            // Older records are loaded before the first item in the list
            val earliest = adapter.data.firstOrNull()
            if (earliest == null) {
                binding.refreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            viewModel.queryRecords(earliest)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btnReport) {
                // The click position can be stale or -1 once the list has changed, so out-of-range
                // positions are ignored.
                if (position < 0) return@setOnItemChildClickListener
                if (position >= adapter.data.size) return@setOnItemChildClickListener
                val data = (adapter.data[position] as NewsRecordData)
                // Report news rows flip the current mute state; other rows ask for confirmation
                // before revoking the report.
                if (data.table.isBeReportNews) {
                    // Toggle the mute setting for report news
                    val mute = MuteConfigGetter.isMuted(6L)
                    viewModel.setMuteNewsReport(!mute)
                } else {
                    showRecallReportDialog(data.table, position)
                }
            }
        }
    }

    override fun initData() {
        // Stays hidden until bindNewsInfo finds a non-empty navigation list.
        binding.navigationBar.visibility = View.GONE
        binding.recordsList.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        viewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }
        viewModel.revokeReportLiveData.observe(this) {
            dismissLoadingDialog()
            // The pair carries the row index given to revokeReport, so the changed record goes
            // back to the same row.
            val (position, record) = it
            adapter.updateRecordAt(position, record)
        }
        viewModel.newsInfoLiveData.observe(this) {
            bindNewsInfo(it)
        }
        viewModel.refreshLiveData.observe(this) {
            adapter.setList(it)
            val size = it?.size ?: 0
            // A full page means more may exist: with a pageSize of 20, 20 records keep load-more
            // open, while 12 mark the end.
            if (size >= viewModel.pageSize) {
                binding.refreshLayout.finishLoadMore(true)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // Jumps to the newest message; with an empty list the index is -1, and any exception
            // is swallowed.
            tryOrNull {
                binding.recordsList.scrollToPosition(adapter.data.size - 1)
            }
        }
        viewModel.loadMoreLiveData.observeInFront {
            // A null page ends paging, which differs from an empty list; an empty list is added as
            // nothing and then ends paging because its size is below pageSize.
            if (it == null) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // Older records go in at index 0, so the list stays ordered oldest to newest.
                adapter.addData(0, it)
                if (it.size >= viewModel.pageSize) {
                    binding.refreshLayout.finishLoadMore(true)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        viewModel.ldNewMuteReport.observe(this) {
            dismissLoadingDialog()
            // A changed mute state can affect every report row, so all rows are bound again.
            adapter.notifyDataSetChanged()
        }
    }

    private fun bindNewsInfo(info: NewsInfoTable?) {
        // A null info leaves the current title and navigation as they are.
        if (info == null) return
        adapter.setCurrentTag(info.avatar)
        binding.titleBar.bindTitle(
            info.name,
            R.attr.colorAccent,
            true,
            UiUtil.instance.getString2(R.string.official_str)
        )
        val navigation = info.navigation?.navigation
        // An empty or absent navigation list returns early and leaves the bar as it was.
        if (navigation.isNullOrEmpty()) return
        binding.navigationBar.visibility = View.VISIBLE
        binding.navigationBar.setButtons(navigation)
    }

    private fun showRecallReportDialog(record: NewsRecordsTable, position: Int) {
        reportDialog = DialogUtils.createReportHintDialog(this) {
            loadingDialog?.show()
            // The loading dialog is dismissed by the revokeReport or error observer.
            viewModel.revokeReport(record, position)
        }
        reportDialog?.show()
    }

    override fun onNewsInfoChanged(vararg newsInfo: NewsInfoTable) {
        for (table in newsInfo) {
            // Broadcasts can carry several conversations; only the one this screen shows is bound.
            if (table.noticeId == viewModel.newsId) {
                bindNewsInfo(table)
            }
        }
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy, while the binding and the dialog are still in use.
        binding.titleBar.release()
        reportDialog?.close()
        reportDialog = null
        ContactBroadcaster.instance.unregister(this)
        super.onDestroy()
    }

    override fun createBinding(): ActivitySystemNewsLayoutBinding {
        return ActivitySystemNewsLayoutBinding.inflate(layoutInflater)
    }
}
