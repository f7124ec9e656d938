/*
 * Runs a network search for a keyword and shows the results in a paging list, either as users or
 * as groups depending on a type code. The key and type travel through the fragment arguments, and
 * initView reads them back and wires the list's click and sign callbacks. The first search starts
 * lazily, and later keys arrive through updateSearchKey. Each new search cancels the previous job,
 * so only the latest keyword's results reach the list.
 */
package com.calnevio.conversation.ui.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnevio.base.paging.PagingListView
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.model.UserSearchViewModel
import com.calnevio.conversation.databinding.ActivitySearchNormalBinding
import com.calnevio.conversation.ui.search.SearchUsersActivity
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.view.frag.LazyBaseFragment
import com.dorlarix.im.PbSign
import kotlinx.coroutines.Job

/**
 * 网络搜索，fragment
 */
class SearchNetFragment : LazyBaseFragment<ActivitySearchNormalBinding>() {

    /**
     * Injected by the annotation. It both runs the search flows and receives sign updates from the
     * list.
     */
    @InjectVm
    private lateinit var mSearchNetViewModel: UserSearchViewModel

    //搜索类型 搜索 用户 or 群组
    private var searchType: Int = 257

    //搜索关键字
    private var searchKey: String = ""

    companion object {
        //新建实例
        fun newInstance(
            searchKey: String?,
            searchType: Int = 257
        ): SearchNetFragment {
            // The key and type are only stored here. They are read back in initView, where a null
            // key becomes an empty string.
            return SearchNetFragment().apply {
                val bundle = Bundle()
                bundle.putString("net_search_key", searchKey)
                bundle.putInt("net_search_type", searchType)
                arguments = bundle
            }
        }
    }

    //更新搜索关键字
    fun updateSearchKey(key: String) {
        // An unchanged key is skipped, so repeated calls with the same text do not restart the
        // search. A detached fragment ignores the update.
        if (searchKey != key) {
            if (isDetached) {
                return
            }
            startSearch(key)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ActivitySearchNormalBinding {
        return ActivitySearchNormalBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        // Falls back to 257 when no arguments were set, which matches the field default.
        searchType = arguments?.getInt("net_search_type", 257) ?: 257
        searchKey = arguments?.getString("net_search_key") ?: ""

        binding.searchListView.setType(searchType)
            .setListener(object : PagingListView.OnSearchBatListener {
                override fun onGroupClick(groupId: Long) {
                    // Clears the host's search input before navigating, but only when the host is
                    // a SearchUsersActivity.
                    findSearchUsersActivity()?.clearSearchInput()
                    ArouterUtils.jumpGroupDetail(groupId)
                }

                override fun onUserClick(userId: Long, groupId: Int) {
                    findSearchUsersActivity()?.clearSearchInput()
                    ArouterUser.jumpUserInfoByCheckForceHindSendMsg(
                        userId, groupId, SimpleUtils.isNotOfficialVersion()
                    )
                }

                override fun onSignResult(sign: PbSign.Sign?) {
                    mSearchNetViewModel.updateSign(sign)
                }
            }).initView()
    }

    /**
     * An empty key starts no search, so the list stays empty until updateSearchKey supplies text.
     */
    override fun onLazyLoad() {
        if (searchKey.isEmpty()) return
        startSearch(searchKey)
    }

    private fun findSearchUsersActivity(): SearchUsersActivity? {
        return activity as? SearchUsersActivity
    }

    private var searchJob: Job? = null
    private fun startSearch(inputStr: String) {
        // The key is recorded first, so the comparison in updateSearchKey sees the key now being
        // searched.
        searchKey = inputStr
        // Cancelling the old collector stops slower results for an earlier key from overwriting
        // newer ones.
        searchJob?.cancel()
        searchJob = mSearchNetViewModel.launchOnUi {
            // 257, 259 and 260 submit user data, and 258 and 261 submit group data. Any other type
            // launches a job that does nothing.
            when (searchType) {
                257 -> {
                    mSearchNetViewModel.searchUserWithRefreshDb(inputStr).collect {
                        binding.searchListView?.submitUserData(it)
                    }
                }
                258 -> {
                    mSearchNetViewModel.searchGroupWithRefreshDb(inputStr).collect {
                        binding.searchListView?.submitGroupData(it)
                    }
                }
                259 -> {
                    mSearchNetViewModel.searchUserLabels(inputStr).collect {
                        binding.searchListView?.submitUserData(it)
                    }
                }
                260 -> {
                    mSearchNetViewModel.searchUserIp(inputStr).collect {
                        binding.searchListView?.submitUserData(it)
                    }
                }
                261 -> {
                    mSearchNetViewModel.searchGroupWithRefreshDb(inputStr, true).collect {
                        binding.searchListView?.submitGroupData(it)
                    }
                }
                else -> {}
            }
        }
    }


    override fun onDestroy() {
        // Stops any running search so its collector no longer writes to the list.
        searchJob?.cancel()
        searchJob = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Frees the list's resources while the binding still exists, before the superclass tears
        // the view down.
        binding.searchListView?.release()
        super.onDestroyView()
    }
}
