/*
 * Lists the user's tags in a two-column grid; the tags are read from a string in user preferences
 * and wrapped as UserTagBean items. The title bar's right text uses str_edit when tags exist and
 * addition otherwise. Tapping it opens the tag editor with request code 11. When that request
 * returns, the tags are reloaded from preferences and RESULT_OK is passed back to this screen's
 * caller. View model errors end the pull-to-refresh as failed and display the error.
 */
package com.calnevio.user.activity.tags

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.UserTagsVM
import com.calnevio.user.R
import com.calnevio.user.adapter.UserTagsAdapter
import com.calnevio.user.databinding.ActivityUserTagBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.UserTagBean
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.utils.SpUserHelper

@Route(path = "/user/UserTagsActivity")
class UserTagsActivity : BaseMvvmActivity<ActivityUserTagBinding>() {

    private lateinit var adapter: UserTagsAdapter
    @InjectVm
    private lateinit var vm: UserTagsVM

    private fun onLoadError(error: ViewError) {
        binding.refreshLayout.finishRefresh(false)
        showViewError(error)
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            // ArrayList copies the adapter's list, so the editor receives a snapshot rather than
            // the adapter's own list.
            val items = ArrayList(adapter.data)
            // 打开编辑页面
            ArouterUtils.openUserTagsEdit(this, items, 11)
        }
    }

    override fun initData() {
        binding.refreshLayout.apply {
            setupSmartRefresh(this@UserTagsActivity)
            setEnableLoadMore(false)
        }
        adapter = UserTagsAdapter()
        binding.tagList.apply {
            layoutManager = GridLayoutManager(this@UserTagsActivity, 2, RecyclerView.VERTICAL, false)
            // Inside apply, a bare adapter would be the RecyclerView's own property, so the
            // activity's field is reached through a qualified this.
            adapter = this@UserTagsActivity.adapter
        }
        loadTags()
    }

    private fun loadTags() {
        // Every parsed tag gets 0 as the second UserTagBean argument.
        val list = SimpleUtils.parseStringList(SpUserHelper.userTags)
            .map { UserTagBean(it, 0) }
            .toMutableList()

        if (list.isNotEmpty()) {
            binding.titleBar.apply {
                setRightText(getString(R.string.str_edit))
            }
        } else {
            binding.titleBar.apply {
                setRightText(getString(R.string.addition))
            }
        }
        adapter.setList(list)
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) { error ->
            onLoadError(error)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so the list reloads and RESULT_OK is set for any result the
        // editor returns.
        if (requestCode == 11) {
            loadTags()
            setResult(RESULT_OK)
        }
    }

    override fun createBinding() = ActivityUserTagBinding.inflate(layoutInflater)

}
