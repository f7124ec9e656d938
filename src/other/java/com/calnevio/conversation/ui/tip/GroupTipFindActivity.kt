/*
 * Shows paged group search results for a search text passed in the launching intent, and opens a
 * group chat when a result is tapped. initData collects the view model's paging flow into the
 * shared search adapter. setupList links that adapter's load and empty states to the swipe-refresh
 * spinner and the status view, adds a retry footer to the concat adapter and binds the concat
 * adapter to the list.
 */
package com.calnevio.conversation.ui.tip

import android.view.View

import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.inject.AutoWired
import com.calnevio.base.ktx.AppExecutor
import com.calnevio.base.ktx.bindAdapter
import com.calnevio.base.ktx.onRefresh
import com.calnevio.base.ktx.setLinearLayoutManager
import com.calnevio.base.list.adapter.OnItemClickListener
import com.calnevio.base.list.adapter.RetryFooter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.work.model.GroupSearchViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.search.SearchBaseActivity

import kotlinx.coroutines.flow.collectLatest

@Route(path = "/conversation/GroupTipFindActivity")
class GroupTipFindActivity : SearchBaseActivity() {

    /**
     * Injected rather than created here, so it must be set before initData calls it.
     */
    @AutoWired
    private lateinit var mSearchGroupViewModel: GroupSearchViewModel

    override fun getStatusView(): MultiStateView {
        return findViewById(R.id.mStatusView)
    }

    override fun initView() {
        initTitleBar(findViewById<GeneralTitleBar>(R.id.groupsTipResultTitle))

        findViewById<SwipeRefreshLayout>(R.id.tipSrl).onRefresh {
            getSearchAdapter().refresh()
        }
        setupList()
    }

    override fun getLayoutId(): Int = R.layout.activity_group_tip_find

    override fun initData() {
        val searchText = this.intent.getStringExtra("group_search_txt") //自定义跳转时的值
        // Without the "group_search_txt" extra there is nothing to search, so the screen closes at
        // once.
        searchText?.let {
            mSearchGroupViewModel.launch {
                // collectLatest drops work on an older PagingData as soon as a newer one arrives.
                mSearchGroupViewModel.searchGroups(it, true).collectLatest { pagingData ->
                    getSearchAdapter().submitData(pagingData)
                }
            }
        } ?: finish()
    }


    private fun openGroup(gid: Long) {
        // A gid of 0 is skipped and nothing opens.
        if (gid != 0L) ArouterUtils.navigateToGroupChat(gid)
    }

    private fun setupList() {
        val adapter = getSearchAdapter().apply {
            setItemListener(object : OnItemClickListener {
                override fun onItemClick(position: Int, view: View?) {
                    // The item is read here on the main thread. Checking against itemCount keeps
                    // peek from going out of range, and peek reads the item without triggering a
                    // page load.
                    if (position > itemCount - 1) {
                        return
                    }
                    val item = peek(position)
                    if (item != null) {
                        val gid = item.data.gid
                        // Only the gid is handed to the executor, so the adapter item is not read
                        // off the main thread.
                        AppExecutor.execute {
                            openGroup(gid)
                        }
                    }
                }
            })
        }

        adapter.addLoadStateListener {
            val refreshSrl = findViewById<SwipeRefreshLayout>(R.id.tipSrl)
            // The spinner stays on only while the refresh is Loading; NotLoading or Error turns it
            // off.
            refreshSrl.isRefreshing = it.refresh is LoadState.Loading
            // A failed refresh shows the empty state.
            if (it.refresh is LoadState.Error) {
                showViewState(MultiStateView.ContentState.EMPTY)
            }
        }
        //true则无数据，false有数据
        adapter.addEmptyListener {
            // For example, a result list with no items passes true and shows EMPTY.
            val state = if (it) MultiStateView.ContentState.EMPTY else MultiStateView.ContentState.CONTENT
            showViewState(state)
        }
        // The footer shows append load states and calls retry to reload only the page that failed.
        val footer = adapter.withLoadStateFooter(
                RetryFooter {
                    getSearchAdapter().retry()
                }
        )
        getConcatAdapter().addAdapter(footer)
        val groupTipRv = findViewById<RecyclerView>(R.id.groupTipFindRv)
        groupTipRv.setLinearLayoutManager()
        groupTipRv.bindAdapter(getConcatAdapter())
    }

}
