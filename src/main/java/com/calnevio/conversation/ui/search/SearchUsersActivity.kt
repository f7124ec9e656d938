/*
 * Hosts SearchNetFragment under a search bar. The key from "net_search_key" is put into the bar
 * and handed to the fragment when it is created. Later searches are forwarded to it through
 * updateSearchKey. initObservers creates the fragment and initData wires the bar; onSearch uses a
 * safe call, so it does nothing while the fragment is absent.
 */
package com.calnevio.conversation.ui.search

import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivitySearchUsersBinding
import com.calnevio.conversation.ui.search.fragment.SearchNetFragment
import com.blankj.utilcode.util.FragmentUtils

@Route(path = "/conversation/AddFriendsUserSearchActivity")
class SearchUsersActivity : BaseMvvmActivity<ActivitySearchUsersBinding>() {
    private var netSearchKey: String? = null
    private var searchFragment: SearchNetFragment? = null

    private fun setupSearchBar() {
        // 启用转场动画
        ViewCompat.setTransitionName(binding.searchBar, "image")
        // 设置搜索栏事件监听器
        binding.searchBar.setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
            override fun onCancelClicked() {
                onBackPressed()
            }

            override fun onSearch(keyword: String) {
                searchFragment?.updateSearchKey(keyword)
            }

            override fun onBackClicked() {
                onBackPressed()
            }
        })
    }

    override fun initObservers() {
        // 获取传递的搜索关键字
        netSearchKey = intent.getStringExtra("net_search_key")

        // 如果有搜索关键字，设置到搜索栏中
        if (!netSearchKey.isNullOrEmpty()) {
            // The non-null assertion relies on the isNullOrEmpty check just above.
            binding.searchBar.setSearchKeywords(netSearchKey!!)
        }

        // 创建并加载SearchNetFragment
        searchFragment = SearchNetFragment.newInstance(netSearchKey)
        // The fragment is added into the container R.id.contentfl.
        FragmentUtils.add(supportFragmentManager, searchFragment!!, R.id.contentfl)
    }

    fun clearSearchInput() {
        // Only hides the keyboard; any text already in the search bar is left as is.
        binding.searchBar.hideKeyboard()
    }

    override fun createBinding(): ActivitySearchUsersBinding {
        return ActivitySearchUsersBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setupSearchBar()
    }
}
