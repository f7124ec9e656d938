/*
 * Shows a list of recommended users inside a state view that starts in loading and moves to empty
 * or content when the view model's recommendation live data emits. The list and its loading state
 * are set up in initListener, onPreInit subscribes to errors and results, and onPostInit starts
 * the query. The results reach the adapter only through the observer registered in onPreInit.
 * initData adds tap handling that opens a user's profile.
 */
package com.calnevio.conversation.ui.search.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.bean.SearchUserGroupEntity
import com.calnevio.base.work.model.UserSearchViewModel
import com.calnevio.conversation.databinding.IncludeFindpeopleStatusBinding
import com.calnevio.conversation.ui.search.adapter.SearchMainAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.view.frag.BaseMvvmFragment

@Route(path = "/conversation/FragmentFindPeople")
class FragmentFindPeople : BaseMvvmFragment<IncludeFindpeopleStatusBinding>() {
    /**
     * Filled by the InjectVm annotation rather than here, and it must be set before onPreInit
     * reads it, since reading an unset lateinit throws.
     */
    @InjectVm
    private lateinit var mGpViewModel: UserSearchViewModel
    /**
     * One lazily created adapter is shared by the list setup, the result observer and the click
     * handler, so all three act on the same instance.
     */
    private val userAdapter: SearchMainAdapter by lazy { SearchMainAdapter() }

    override fun initListener() {
        binding.stateView.showLoading()
        // The state view stays in loading until mUserRecommendLiveData first emits.
        binding.userRv.setLayoutManagerDefaults().adapter = userAdapter
        userAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
    }

    override fun onPreInit() {
        mGpViewModel.errorLiveData.observe(this) { showError(it) }
        mGpViewModel.mUserRecommendLiveData.observe(this) { userList ->
            userList?.let {
                if (userList.isEmpty()) binding.stateView.showEmpty()
                else {
                    binding.stateView.showContent()
                    userAdapter.setList(it)
                }
            } ?: binding.stateView.showEmpty()
        }
    }

    override fun onPostInit() {
        mGpViewModel.queryUserRecommendList()
    }

    override fun initData() {
        userAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            if (SimpleUtils.isClickIntervalPassed().not()) return@setOnItemClickListener
            // Item view type 11 is the only one handled, so taps on any other type do nothing.
            when (adapter.getItemViewType(position)) {
                // user/group search item
                11 -> {
                    val data = adapter.getItem(position) as SearchUserGroupEntity
                    // If userData or userDb is null, the tap is silently ignored.
                    data.userData?.userDb?.also {
                        ArouterUser.jumpUserInfoByCheckForceHindSendMsg(it.uid, 1027, SimpleUtils.isNotOfficialVersion())
                    }
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): IncludeFindpeopleStatusBinding {
        // Passes false for attaching to the container, because the fragment host adds the returned
        // root view itself.
        return IncludeFindpeopleStatusBinding.inflate(inflater, container, false)
    }

}
