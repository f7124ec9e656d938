/*
 * Shows group search results for one tag. The tag text from the intent is passed to a
 * SearchNetFragment placed in contentfl, and the title bar is set up through initTitleBar.
 */
package com.calnevio.conversation.ui.search

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupTipFindBinding
import com.calnevio.conversation.ui.search.fragment.SearchNetFragment
import com.blankj.utilcode.util.FragmentUtils

@Route(path = "/conversation/SearchGroupTipActivity")
class SearchGroupTipActivity : SearchBaseActivity<ActivityGroupTipFindBinding>() {

    private var groupSearchText: String? = null
    private var searchFragment: SearchNetFragment? = null


    override fun initObservers() {

        // There is no empty check here, so a missing extra reaches the fragment as null.
        groupSearchText = intent.getStringExtra("group_search_txt")

        // 261: search type for group tags
        searchFragment = SearchNetFragment.newInstance(groupSearchText, 261);
        FragmentUtils.replace(supportFragmentManager, searchFragment!!, R.id.contentfl)


    }

    override fun createBinding(): ActivityGroupTipFindBinding {
        return ActivityGroupTipFindBinding.inflate(layoutInflater)
    }



    override fun initData() {
        initTitleBar(binding.resultTitleBar)

    }
}
