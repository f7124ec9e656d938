/*
 * Searches the members of one group through SearchLocalGroupViewModel, using the inherited
 * enterType and a selectedId that initData takes from group_detail_gid. Results from
 * mLocalLiveData either fill the list or show the empty state. A keyword arriving on
 * mLocalVefLiveData runs the same search again through an image captcha.
 */
package com.calnevio.conversation.ui.search.local

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.conversation.ui.search.model.SearchLocalGroupViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper

/**
 * describe：全局搜索，搜群组(选择群成员)
 */
@Route(path = "/conversation/SearchLocalGroupActivity")
class SearchGroupsLocalActivity : SearchLocalBaseActivity() {

    @InjectVm
    private lateinit var mViewModel: SearchLocalGroupViewModel

    override fun initData() {
        super.initData()
        val gid = intent.getLongExtra("group_detail_gid", selectedId)
        selectedId = gid

        // -1L is taken to mean that no group id was given, and the screen closes.
        if (selectedId == -1L) finish()
    }

    override fun observeLiveData() {
        mViewModel.apply {
            mLocalLiveData.observe(this@SearchGroupsLocalActivity) { data ->
                if (data.isNullOrEmpty()) {
                    binding.statusView.showEmpty()
                } else {
                    mAdapter.setList(data)
                    binding.statusView.showContent()
                }
            }
            mLocalVefLiveData.observe(this@SearchGroupsLocalActivity) {
                retryByImgVerify(it)
            }
        }
    }

    private fun retryByImgVerify(keyword: String) {
        // Resets the CODE_TAG_SEARCH_NET attempt count and searchTimes to zero before the captcha
        // check, so the retry starts from fresh counters.
        HttpImageCaptchaHelper.setAttemptCount("CODE_TAG_SEARCH_NET", 0)
        SpHoldHelper.searchTimes = 0
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(
            SpUserHelper.userId,
            "CODE_TAG_SEARCH_NET",
            {
                // The value passed to the callback goes to searchGroupMemberLocal as an extra
                // argument, along with the original keyword.
                mViewModel.searchGroupMemberLocal(enterType, selectedId, keyword, it)
            }
        )
    }

    override fun onSelectedDataReceived(arr: String) {
        // Only stores arr on the view model for later searches. No search starts here.
        mViewModel.uidsJson = arr
    }

    override fun onSearchKeywordChanged(keyword: String) {
        mViewModel.searchGroupMemberLocal(enterType, selectedId, keyword)
    }
}
