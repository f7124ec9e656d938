/*
 * Pages through a group's circles that match a keyword typed in the search bar. Each search
 * cancels the previous collection and starts a new one from the view model, whose paging data
 * feeds the paging adapter. The RecyclerView gets that adapter wrapped with a retry footer, and
 * the adapter's load states drive the swipe spinner and the empty view. Tapping a row opens the
 * circle detail, and tapping its span opens the tag center. Both use the group id from the intent.
 * The searchJob field is shared by the search listener and onDestroy, which is why a stream can be
 * stopped from either place.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.paging.OnItemClickListener
import com.calnevio.base.paging.PagingLoadStateFooter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.CircleSearchPagingAdapter
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.databinding.ActivityGroupCircleSearchBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setupSwipeRefresh
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import kotlinx.coroutines.Job

@Route(path = "/conversation/GroupCircleSearchActivity")
class GroupCircleSearchActivity :
    BaseMvvmActivity<ActivityGroupCircleSearchBinding>() {
    /**
     * Stays -1 if the intent has no "group_detail_gid"; the value is passed as is to search and
     * navigation.
     */
    private var groupId = -1L

    @InjectVm
    private lateinit var vm: GroupCircleManagerViewModel

    private val mAdapter by lazy { CircleSearchPagingAdapter() }
    /**
     * Holds the footer-wrapped paging adapter, so the list shows the load-state row after the
     * results.
     */
    private val mCommonAdapter by lazy { ConcatAdapter() }
    /**
     * The collection for the latest keyword, kept so it can be cancelled when a new search starts
     * or the page is destroyed.
     */
    private var searchJob: Job? = null

    private fun initAdapter() {
        mAdapter.apply {
            setItemListener(object : OnItemClickListener {
                override fun onItemClick(position: Int, view: View?) {
                    tryLogOnly {
                        // Skips stale positions: with 5 items, position 5 or more is ignored.
                        if (position > itemCount - 1) return@tryLogOnly
                        val item = getItemData(position)
                        // A null item at that position opens nothing.
                        item?.let {
                            ArouterUtils.instance.openCircleDetail(
                                groupId,
                                it.circle.id,
                                source = "cir_search"
                            )
                        }
                    }
                }

                override fun onItemSpanClick(position: Int) {
                    tryLogOnly {
                        if (position > itemCount - 1) return@tryLogOnly
                        val item = getItemData(position)
                        item?.let {
                            // Span taps go to the tag center using the circle's tag and tid rather
                            // than to its detail.
                            ArouterUtils.instance.jumpToCircleTagCenter(
                                groupId,
                                it.circle.tag,
                                it.circle.tid
                            )
                        }
                    }
                }
            })

            // The swipe spinner follows only the refresh state. A failed refresh or a search that
            // ended with no rows shows the empty state; one with rows hides it.
            addLoadStateListener { load: CombinedLoadStates ->
                binding.searchSrl.isRefreshing = load.refresh is LoadState.Loading
                if (load.refresh is LoadState.Error) binding.stateView.showEmpty()
                // For example, a refresh that finished with 0 items before the append end is known
                // leaves the state view unchanged.
                if (load.refresh is LoadState.NotLoading && (itemCount > 0 || load.append.endOfPaginationReached)) {
                    if (itemCount == 0) binding.stateView.showEmpty() else binding.stateView.showContent()
                }
            }

            val footerAdapter =
                this.withLoadStateFooter((PagingLoadStateFooter { mAdapter.retry() }))
            mCommonAdapter.addAdapter(footerAdapter)
            // One dp in pixels, used for the divider, which is drawn in the theme's window
            // background colour.
            val dp1 = UiUtil.instance.dpToPx(1f)
            binding.searchRv.addItemDecoration(
                ItemDecoration(
                    1,
                    UiUtil.instance.getThemeColor(
                        this@GroupCircleSearchActivity,
                        R.attr.window_background
                    ),
                    dp1, 0
                )
            )
            binding.searchRv.setAdapterDefaults(mCommonAdapter)
        }
    }

    override fun initView() {
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        binding.searchSrl.setupSwipeRefresh {
            // Pull-to-refresh reloads the pages of the data last submitted to the adapter.
            mAdapter.refresh()
        }
        initSearch()
        initAdapter()
    }

    private fun initSearch() {
        binding.searchTitleBar.setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
            override fun onBackClicked() {
                onBackPressed()
            }

            override fun onCancelClicked() {
                onBackPressed()
            }

            override fun onSearch(keyword: String) {
                // Cancelling first keeps pages from an older keyword out of the adapter.
                searchJob?.cancel()
                searchJob = vm.launchOnUi {
                    vm.searchCircle(groupId, keyword).collect {
                        mAdapter.submitData(it)
                    }
                }
            }

        })
    }

    override fun onDestroy() {
        // The job is started through the view model, so it is cancelled here to stop collecting
        // when the page goes away.
        searchJob?.cancel()
        searchJob = null
        super.onDestroy()
    }

    override fun createBinding(): ActivityGroupCircleSearchBinding {
        return ActivityGroupCircleSearchBinding.inflate(layoutInflater)
    }

}
