/*
 * Searches one group's members locally: the group id comes from the intent, each keyword goes to
 * the view model, and its live data fills the adapter and status view.
 */
package com.calnevio.conversation.ui.search.local

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.conversation.ui.search.model.SearchLocalGroupViewModel
import kotlinx.android.synthetic.main.activity_contact_search.*

/**
 * des: 搜索本地群成员
 */
@Route(path = "/conversation/SearchLocalGroupActivity")
class SearchLocalGroupActivity : SearchLocalBaseActivity() {

    @InjectVm
    private lateinit var mViewModel: SearchLocalGroupViewModel

    override fun initView() {
        super.initView()
        // If the extra is missing, groupId keeps its current value; a value of -1 closes the
        // screen.
        groupId = intent.getLongExtra("group_detail_gid", groupId)
        if (groupId == -1L) {
            finish()
        }
    }

    override fun onPreInit() {

    }

    override fun onPreInitView() {
        // A null or empty result shows the empty state and leaves the adapter's list as it was.
        mViewModel.localLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                mAdapter.setList(it)
                mStatusView.showContent()
            } else {
                mStatusView.showEmpty()
            }
        }
    }

    override fun onKeywordSearch(keyword: String) {
        mViewModel.searchGroupMemberLocal(enterType, groupId, keyword)
    }

    override fun onIntentData(arr: String) {
        mViewModel.setLastUids(arr)
    }

}
