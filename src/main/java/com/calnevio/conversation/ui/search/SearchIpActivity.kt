/*
 * Shows search results for one IP name taken from the intent. A missing or empty name closes the
 * screen with an error toast. Otherwise the name becomes the title and the query for a
 * SearchNetFragment in contentfl. This class extends BaseMvvmActivity directly, so it has no tag
 * chip helper.
 */
package com.calnevio.conversation.ui.search

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivitySearchIpBinding
import com.calnevio.conversation.ui.search.fragment.SearchNetFragment
import com.blankj.utilcode.util.FragmentUtils
import com.dorlarix.basic.ext.isEmptyText

@Route(path = "/conversation/SearchIpActivity")
class SearchIpActivity  : BaseMvvmActivity<ActivitySearchIpBinding>(){

    private var searchFragment: SearchNetFragment? = null
    private var ipName:String = ""


    override fun initData() {
        ipName = intent.getStringExtra("ipName") ?: ""
        // The return is needed because finish only schedules the close. Without it, the title and
        // fragment would still be set up for the invalid name.
        if (ipName.isEmptyText()){
            showToastRes(R.string.data_error)
            finish()
            return
        }
        binding.titleBar.setTitleText(ipName)
        // 260: search type for IPs
        searchFragment =  SearchNetFragment.newInstance(ipName, 260)
        FragmentUtils.replace(supportFragmentManager, searchFragment!!, R.id.contentfl)


    }

    override fun createBinding(): ActivitySearchIpBinding {
        return ActivitySearchIpBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        // The title bar is wired in initListeners here, while the group tag screen does it in
        // initData.
        initTitleBar(binding.titleBar)
    }

}
