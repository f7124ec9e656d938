/*
 * Lists group circle messages of one type in a refreshable, lazily loaded list. newInstance stores
 * the type index in the arguments. Every load (the first lazy load, a pull-to-refresh or a
 * load-more) asks the view model for that type, with a flag that says whether it is a fresh first
 * page. Results come back through circleMsgsLiveData and either replace or extend the adapter's
 * list. A row tap opens the circle detail at once when CircleDynamicBean.isMaskSet accepts the
 * row's gid. Otherwise it first asks for the user's role, and the answer arrives through
 * roleLiveData.
 */
package com.calnevio.conversation.circle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.calnevio.base.bean.CircleDetailExtra
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.CircleMsgsAdapter
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.databinding.FragmentCircleMsgBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import com.dorlarix.basic.view.frag.LazyBaseFragment
import com.dorlarix.im.PbTypes

class GroupCircleMessageFragment :
    LazyBaseFragment<FragmentCircleMsgBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * The same key is written by newInstance and read back in initView.
     */
    private val typeKey = "MESSAGE_TYPE"

    /**
     * Holds the message type from the arguments, not a page counter. It never changes after
     * initView and is passed unchanged to every load.
     */
    private var page = 0

    @InjectVm
    private lateinit var vm: GroupCircleManagerViewModel

    private val mAdapter by lazy { CircleMsgsAdapter() }

    override fun initEvent() {
        super.initEvent()
        mAdapter.itemClickListener = {
            if (CircleDynamicBean.isMaskSet(it.gid))
                ArouterUtils.openCircleDetail(it.gid, it.cid, CircleDetailExtra(it.pid, it.ccid, it.fUdb?.uid ?: 0), null, false, "cir_msg")
            else {
                // The role is checked first; the result arrives in roleLiveData
                getOrCreateLoadingDialog()?.show()
                // The loading dialog stays up until roleLiveData answers in observeLiveData.
                vm.checkRole(it)
            }
        }
        mAdapter.avatarClickListener = {
            if (it > 0) {
                // Only positive user ids open the profile; 0 or less does nothing.
                ArouterUser.jumpUserInfo(it, 547)
            }
        }
    }

    override fun initView() {
        // Loading stays visible until the first refresh result switches the state view to content
        // or empty.
        binding.stateView.showLoading()
        // With no arguments the type falls back to 0.
        page = arguments?.getInt(typeKey) ?: 0
        binding.recyclerView.addItemDecoration(
            ItemDecoration(
                1,
                UiUtil.instance.getThemeColor(requireContext(), R.attr.window_background),
                UiUtil.instance.dpToPx(1f),
                0
            )
        )
        binding.recyclerView.setLayoutManagerDefaults().setAdapterDefaults(mAdapter)
        binding.circleSrl.apply {
            setupSmartRefresh(context)
            setOnRefreshListener(this@GroupCircleMessageFragment)
            setOnLoadMoreListener(this@GroupCircleMessageFragment)
        }
    }

    override fun observeLiveData() {
        vm.errorLiveData.observe(this) {
            showError(it)
        }
        // Only the tab in front takes the role answer of its row's tap: the app-wide view model hands
        // the other tabs and a messages page opened later the last one, which opened that detail.
        vm.roleLiveData.observeInFront {
            dismissLoadingDialog()
            // A guest gets a toast instead of the detail page. Any other role opens the detail
            // with the tapped row's ids.
            if (it.second == PbTypes.GroupRoles.GR_Guest) showToast(R.string.you_have_been_removed_from_the_group_chat)
            else
                ArouterUtils.openCircleDetail(it.first.gid, it.first.cid, CircleDetailExtra(it.first.pid, it.first.ccid, it.first.fUdb?.uid ?: 0), null, false, "cir_msg")
        }
        // first: true for a refresh, false for a load-more page
        vm.circleMsgsLiveData.observe(this) {
            if (it.first) {
                binding.circleSrl.finishRefresh()
                // A null or empty first page shows the empty state, and the adapter is not
                // touched.
                if (it.second.isNullOrEmpty()) {
                    binding.stateView.showEmpty()
                } else {
                    binding.stateView.showContent()
                    mAdapter.setList(it.second)
                    // This clears an earlier "no more data" mark, so load-more works again after a
                    // refresh.
                    binding.circleSrl.resetNoMoreData()
                }
            } else {
                if (it.second.isNullOrEmpty())
                    // An empty follow-up page marks the end, so load-more stops firing.
                    binding.circleSrl.finishLoadMoreWithNoMoreData()
                else {
                    mAdapter.addData(it.second!!)
                    // SmartRefreshLayout finishes after a 300 ms delay, as a success, with more
                    // data still expected.
                    binding.circleSrl.finishLoadMore(300, true, false)
                }
            }
        }
    }

    /**
     * A value that arrives while the fragment is not resumed is skipped. LiveData counts it as
     * seen, so it is not delivered again when the fragment resumes.
     */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@GroupCircleMessageFragment) { if (isResumed) onChanged(it) }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // true asks for a fresh first page, so the observer replaces the list.
        vm.loadGroupCircleMsgs(true, page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // false asks for the next page, so the observer appends to the list.
        vm.loadGroupCircleMsgs(false, page)
    }

    /**
     * The first load requests the first page, the same as a pull-to-refresh.
     */
    override fun onLazyLoad() {
        vm.loadGroupCircleMsgs(true, page)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCircleMsgBinding {
        // attachToParent is false because the fragment system adds the returned view to the
        // container itself.
        return FragmentCircleMsgBinding.inflate(inflater,container,false)
    }

    companion object {
        fun newInstance(page: Int): GroupCircleMessageFragment {
            val fragment = GroupCircleMessageFragment()
            val bundle = Bundle()
            // typeKey is an instance property, so it is read from the new fragment rather than
            // from the companion.
            bundle.putInt(fragment.typeKey, page)
            fragment.arguments = bundle
            return fragment
        }
    }
}
