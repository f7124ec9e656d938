/*
 * Tab that lists recommended groups and lets the user open one or join it. onPreInit subscribes to
 * the search model's recommendation list and to the join model's error and result streams, and
 * onPostInit requests the list. The adapter's row and button clicks then lead either to navigation
 * or to a join request. Both click handlers treat only rows of view type 10 as groups and ignore
 * the rest. Results from the app-wide join model are handled only while this fragment is resumed.
 */
package com.calnevio.conversation.ui.search.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.work.bean.SearchUserGroupEntity
import com.calnevio.base.work.model.UserSearchViewModel
import com.calnevio.base.work.model.group.GpApplyViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.IncludeNearGroupBinding
import com.calnevio.conversation.ui.group.utils.ArouterGroup
import com.calnevio.conversation.ui.search.adapter.SearchMainAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.view.frag.BaseMvvmFragment

@Route(path = "/conversation/FragmentFindGroup")
class FragmentFindGroup : BaseMvvmFragment<IncludeNearGroupBinding>() {
    @InjectVm
    private lateinit var mGpViewModel: UserSearchViewModel

    @InjectVm
    private lateinit var applyModel: GpApplyViewModel

    private val mAdapter by lazy {
        SearchMainAdapter()
    }

    private fun onGroupItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps that arrive within the shared click interval are dropped.
        if (!SimpleUtils.isClickIntervalPassed()) return
        // The cast below assumes a SearchUserGroupEntity, and this check limits it to rows of view
        // type 10.
        if (adapter.getItemViewType(position) != 10) return
        val entity = adapter.getItem(position) as SearchUserGroupEntity
        // Rows without group data do nothing.
        entity.groupData?.groupDb?.let { groupDb ->
            ArouterUtils.openGroupInfo(groupDb.gid)
        }
    }

    private fun onGroupItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!SimpleUtils.isClickIntervalPassed()) return
        if (view.id != R.id.btnJoin) return
        if (adapter.getItemViewType(position) != 10) return
        val entity = adapter.getItem(position) as SearchUserGroupEntity
        entity.groupData?.groupDb?.let { groupDb ->
            if (entity.groupData?.hasRole() == true) {
                ArouterUtils.openGroupConversation(
                    requireActivity(),
                    groupDb.gid,
                    groupDb.groupType == 2
                )
            } else {
                joinGroup(groupDb)
            }
        }
    }

    /**
     * Two joinType values go to the apply-question page. Any other value sends a direct request,
     * with groupType 1 as the boolean and an empty last argument, and its outcome comes back
     * through the applyModel streams observed in onPreInit.
     */
    private fun joinGroup(group: GroupInfoTable) {
        when (group.joinType) {
            1052961, 1052962 -> {
                ArouterGroup.navigateToApplyQuestion(group.gid)
            }

            else -> {
                applyModel.applyJoinGroup(
                    group.gid,
                    group.groupType == 1,
                    group.joinType,
                    group.jtv,
                    ""
                )
            }
        }
    }

    override fun initData() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onGroupItemClick(
                adapter,
                view,
                position
            )
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onGroupItemChildClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun initListener() {
        binding.stateView.showContent()
        binding.groupRv.setLayoutManagerDefaults().apply {
            adapter = mAdapter
            mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        }
    }

    /**
     * Only the tab in front takes the join answers: GpApplyViewModel is app-wide, so a new search
     * page (or this one back from a group's detail page) would get another page's last join.
     */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@FragmentFindGroup) { if (isResumed) onChanged(it) }

    override fun onPreInit() {
        // Errors from the recommendation query are always toasted, whether or not the tab is in
        // front.
        mGpViewModel.errorLiveData.observe(this) {
            toastError(it)
        }
        mGpViewModel.mGroupRecommendLiveData.observe(this) {
            // A null or empty list shows the empty state and leaves the rows the adapter already
            // had.
            if (it == null || it.isEmpty()) {
                binding.stateView.showEmpty()
                return@observe
            }
            binding.stateView.showContent()
            mAdapter.setList(it)
        }

        applyModel.errorLiveData.observeInFront {
            // Every join outcome closes the loading dialog. Codes 412 and 426 each map to their
            // own error tip, and any other code falls back to a toast.
            dismissLoadingDialog()
            if (it.code == 412) {
                TipsUtils.showErrorTip(requireActivity(), ErrorTip.APPLY_GROUP)
            } else if (it.code == 426) {
                TipsUtils.showErrorTip(requireActivity(), ErrorTip.APPLY_GROUP_FULL)
            } else {
                toastError(it)
            }
        }

        applyModel.ldInviteInGroupSuc.observeInFront {
            dismissLoadingDialog()
            // When first is true, only the wait-for-approval toast appears; otherwise second and
            // third go to openGroupConversation as the group id and the flag.
            if (it.first) {
                showToast(getString(R.string.group_success_waite_apply))
            } else {
                ArouterUtils.openGroupConversation(requireActivity(), it.second, it.third)
            }
        }
    }

    override fun onPostInit() {
        // Requests the recommendations that the mGroupRecommendLiveData observer renders into the
        // list or the empty state.
        mGpViewModel.queryGroupRecommendList()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        IncludeNearGroupBinding.inflate(inflater, container, false)
}
