/*
 * Group search screen. It takes an optional starting keyword from the intent, shows it in the
 * search bar and hosts a SearchNetFragment in contentfl for the group search type. Searches typed
 * into the bar later go to that same fragment through updateSearchKey instead of replacing it.
 */
package com.calnevio.conversation.ui.search

import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivitySearchGroupsBinding
import com.calnevio.conversation.ui.search.fragment.SearchNetFragment
import com.blankj.utilcode.util.FragmentUtils

@Route(path = "/conversation/AddFriendsGroupSearchActivity")
class SearchGroupActivity : SearchBaseActivity<ActivitySearchGroupsBinding>() {

    /**
     * This is null when the intent has no extra. An empty string is still passed to the fragment
     * but is not written into the bar.
     */
    private var groupSearchInput:String? = null

    private var searchFragment:SearchNetFragment? = null


    private fun setupSearchBar() {
        // Gives the title bar the shared element name "image" so that a transition from the
        // calling screen can animate into it.
        ViewCompat.setTransitionName(binding.searchGroupTitle, "image");
        binding.searchGroupTitle.setOnSearchBarListener(object :
            SearchTitleBar.OnSearchBarListener {
            override fun onBackClicked() {
                onBackPressed()
            }

            override fun onCancelClicked() {
                onBackPressed()
            }

            // Does nothing while searchFragment is still null, that is, before initObservers has
            // created it.
            override fun onSearch(keyword: String) {
                searchFragment?.updateSearchKey(keyword);
            }


        })



    }

    override fun initObservers() {
        groupSearchInput =  intent.getStringExtra("group_search_input_txt")

        groupSearchInput?.let {
            if (it.isNotEmpty()){
                binding.searchGroupTitle.setSearchKeywords(it)
            }
        }
        // 258: search type for groups
        searchFragment =  SearchNetFragment.newInstance(groupSearchInput, 258)
        // replace swaps out any fragment already in contentfl, so running this again leaves a
        // single search fragment.
        FragmentUtils.replace(supportFragmentManager, searchFragment!!, R.id.contentfl)




    }



    override fun createBinding(): ActivitySearchGroupsBinding {
        return ActivitySearchGroupsBinding.inflate(layoutInflater)
    }



    override fun initData() {
        setupSearchBar()


    }
}
