/*
 * Shows a search result list for a key, with loading, error, empty and content states, and routes
 * item taps to other screens. newInstance puts the search type and key into the arguments, and
 * initView reads them back into fields. onLazyLoad and updateSearchKey send the search through the
 * view model. The LiveData observers turn its errors and result lists into view states and adapter
 * data.
 */
package com.calnevio.conversation.ui.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.bean.SearchUserGroupEntity
import com.calnevio.conversation.databinding.FragmentSearchMainBinding
import com.calnevio.conversation.ui.model.UserGroupSearchViewModel
import com.calnevio.conversation.ui.search.adapter.SearchMainAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.view.frag.LazyBaseFragment

class SearchMainFragment : LazyBaseFragment<FragmentSearchMainBinding>() {

    @InjectVm
    private lateinit var mViewModel: UserGroupSearchViewModel

    /**
     * While this stays empty, onLazyLoad sends no request, so the loading state set in initView
     * remains.
     */
    private var searchKey = ""
    private var groupUserSearchType = true
    private val adapter by lazy { SearchMainAdapter() }

    companion object {
        /**
         * The Bundle keys written here must match the ones initView reads, or the fragment falls
         * back to an empty key.
         */
        fun newInstance(
            type: Boolean,
            input: String
        ): SearchMainFragment {
            return SearchMainFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("group_user_search_type", type)
                    putString("net_search_key", input)
                }
            }
        }
    }

    override fun initView() {
        binding.stateView.showLoading()

        searchKey = arguments?.getString("net_search_key") ?: ""
        // Bundle.getBoolean without a default returns false for a missing key, so the true
        // fallback applies only when arguments itself is null.
        groupUserSearchType = arguments?.getBoolean("group_user_search_type") ?: true
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

        binding.addfriendRv.setLayoutManagerDefaults()
            .setAdapterDefaults(adapter)
    }

    override fun observeLiveData() {
        mViewModel.errorLiveData.observe(this) {
            // Error code 403 shows the rate-limit string; any other code passes null to showError.
            binding.stateView.showError(
                if (it.code == 403) {
                    getString(com.calnevio.conversation.R.string.the_request_is_frequent)
                } else {
                    null
                }
            )
        }
        mViewModel.userMainSearchLiveData.observe(this) {
            // For a null or empty list the adapter is not updated, so older results stay in it
            // behind the empty state.
            if (it.isNullOrEmpty()) {
                binding.stateView.showEmpty()
                return@observe
            }
            binding.stateView.showContent()
            adapter.setList(it)
        }
    }

    override fun onLazyLoad() {
        // This relies on searchKey having already been read from the arguments in initView.
        if (searchKey.isNotEmpty()) {
            mViewModel.searchMainImageVerify(searchKey, groupUserSearchType)
        }
    }

    fun updateSearchKey(key: String) {
        // Repeating the same key is ignored: two calls with "abc" send one request. An empty key
        // that differs from the current one still triggers a search.
        if (searchKey == key) {
            return
        }
        searchKey = key
        binding.stateView.showLoading()
        mViewModel.searchMainImageVerify(searchKey, groupUserSearchType)
    }

    override fun initListener() {
        adapter.setOnItemClickListener { adapter, _, position ->
            if (!SimpleUtils.isClickIntervalPassed()) {
                return@setOnItemClickListener
            }
            // The cast throws if the adapter holds anything other than SearchUserGroupEntity.
            val item = adapter.getItem(position) as SearchUserGroupEntity

            val itemType = adapter.getItemViewType(position)
            val searchInput = item.searchInput
            // view type 2 dispatches on the entity's sub-type, 3 is a user result, 4 a group result
            if (itemType == 2) {
                // moreType values outside 5 to 9 fall through and do nothing.
                when (item.moreType) {
                    5 -> {
                        ArouterUtils.openSearchKeyByFriend(
                            query = searchInput
                        )
                    }
                    6 -> {
                        ArouterUtils.openSearchKeyByGroup(
                            query = searchInput
                        )
                    }
                    7 -> {
                        ArouterUtils.openTagUserList(searchInput)
                    }
                    8 -> {
                        ArouterUtils.openSearchGroupTip(searchInput)
                    }
                    9 -> {
                        ArouterUtils.openSearchIp(searchInput)
                    }
                }
            } else if (itemType == 3) {
                // A null userData makes the tap do nothing.
                item.userData?.let {
                    ArouterUser.jumpUserInfoByCheckForceHindSendMsg(
                        it.userDb.uid,
                        forceHideCircle = SimpleUtils.isNotOfficialVersion()
                    )
                }
            } else if (itemType == 4) {
                item.groupData?.let {
                    with(it.groupDb) {
                        // A gid of 0 is skipped, so no group chat is opened for it.
                        if (gid != 0L) {
                            ArouterUtils.openGroupChat(gid)
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchMainBinding {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        return FragmentSearchMainBinding.inflate(inflater, container, false)
    }
}
