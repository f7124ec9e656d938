/*
 * Picks one group out of a given set of groups. The GroupListExtra launch extra supplies the group
 * ids. Each search submits the typed text with those ids to SearchLocalGroupViewModel, and
 * groupListLiveData results switch the list between the empty and content states. Tapping a group
 * returns it to the caller as the request_result extra with result code 122 and closes the screen.
 * If the extra is missing, the screen finishes at once without setting up the search bar or the
 * adapter.
 */
package com.calnevio.conversation.ui.search.local

import android.content.Intent
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityContactSearchBinding
import com.calnevio.conversation.ui.search.adapter.SearchGroupListAdapter
import com.calnevio.conversation.ui.search.model.SearchLocalGroupViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.calnevio.base.view.MultiStateView

/**
 * describe：显示特定群
 */

@Route(path = "/conversation/SearchGroupListActivity")
class SearchGroupListActivity : BaseMvvmActivity<ActivityContactSearchBinding>() {
    @InjectVm
    private lateinit var mViewModel: SearchLocalGroupViewModel

    /**
     * Null when the launcher did not pass common_enterData, in which case initData finishes the
     * activity.
     */
    private var groupExtra: GroupListExtra? = null
    /**
     * Created lazily. It is first touched in initAdapter, which runs only when the extra is
     * present.
     */
    private val mAdapter by lazy { SearchGroupListAdapter() }

    override fun createBinding(): ActivityContactSearchBinding {
        return ActivityContactSearchBinding.inflate(layoutInflater)
    }

    override fun initData() {
        groupExtra = intent.getParcelableExtra("common_enterData")
        if (groupExtra != null) {
            // The transition name "image" lets a shared-element transition from the launching
            // screen land on the search bar.
            ViewCompat.setTransitionName(binding.searchBar, "image")
            binding.searchBar.setSearchHint(getString(R.string.search_group_list_hint))
            initAdapter()
            binding.searchBar.setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
                override fun cleanInput() {
                    // Clearing the input shows the ERROR state, not the EMPTY state that the
                    // observer uses when nothing matches.
                    binding.mStatusView.setViewState(MultiStateView.ViewState.ERROR)
                }

                override fun onCancelClicked() {
                    this@SearchGroupListActivity.onBackPressed()
                }

                override fun onInputChanged(s: String) {
                    super.onInputChanged(s)
                }

                override fun onSearch(s: String) {
                    // If the extra has no gids, an empty string is sent in their place.
                    mViewModel.searchGroupList(s, groupExtra?.gids ?: "")
                }

                override fun onBackClicked() {
                    this@SearchGroupListActivity.onBackPressed()
                }

            })
        } else {
            finish()
        }
    }

    private fun initAdapter() {
        mAdapter.apply {
            // The chosen GroupInfoTable goes back under request_result with result code 122, so
            // the caller must check for that code to read it.
            clickListener = { group: GroupInfoTable ->
                val intent = Intent()
                intent.putExtra("request_result", group)
                setResult(122, intent)
                finish()
            }
            binding.contactSearchRv.apply {
                setLayoutManagerDefaults()
                setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
                adapter = mAdapter
            }
        }
    }

    override fun observeLiveData() {
        mViewModel
            .groupListLiveData
            .observe(this) { data: List<GroupInfoTable>? ->
                if (data.isNullOrEmpty()) {
                    // Null and empty results both show the EMPTY state.
                    binding.mStatusView.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    binding.mStatusView.setViewState(MultiStateView.ViewState.CONTENT)
                    // setList replaces the current list rather than appending to it.
                    mAdapter.setList(data)
                }
            }
    }
}
