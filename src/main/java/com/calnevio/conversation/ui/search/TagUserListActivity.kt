/*
 * Opens a screen for one tag taken from the launching intent, titles it with that tag and hosts a
 * SearchNetFragment built for it in the contentfl container. The tag check in initData has to pass
 * before the fragment is created, because an empty tag ends the activity instead.
 */
package com.calnevio.conversation.ui.search

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivitySearchUsersTagBinding
import com.calnevio.conversation.ui.search.fragment.SearchNetFragment
import com.blankj.utilcode.util.FragmentUtils
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.ext.isEmptyString

@Route(path = "/conversation/TagUserListActivity")
class TagUserListActivity : SearchBaseActivity<ActivitySearchUsersTagBinding>() {

    private var fragment: SearchNetFragment? = null

    private var tag = ""

    override fun initListeners() {
        initTitleBar(binding.titleBar)
    }

    override fun initData() {
        // A missing extra becomes an empty string through orEmpty, so the single check below
        // covers both an absent and an empty tag.
        tag = intent.getStringExtra("tag").orEmpty()
        if (tag.isEmptyString()) {
            showToast(R.string.data_error)
            finish()
            return
        }
        binding.titleBar.setTitleText(tag)
        fragment = SearchNetFragment.newInstance(tag, 259)
        FragmentUtils.add(supportFragmentManager, fragment!!, R.id.contentfl)
    }

    override fun createBinding(): ActivitySearchUsersTagBinding = ActivitySearchUsersTagBinding.inflate(layoutInflater)
}
