/*
 * One page of the online-user list. Its type and the ncInfo bytes come from the arguments set by
 * newInstance and are read in initListener. Until then they are 0 and null. refreshData, lazyLoad
 * and pull-to-refresh all send the same request to the view model. The observer on
 * ncMemFragmentLiveData turns each result into either list content or the empty state. Tapping a
 * user forwards that user's uid to NcObservable.
 */
package com.calnevio.conversation.nearbychat.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.ext.setRefreshListener
import com.calnevio.base.proxy.NcObservable
import com.calnevio.base.view.frag.LazyBaseFragment
import com.calnevio.base.work.adapter.SelectedUserAdapter
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.model.NcManagerViewModel

class NcOnlineFragment : LazyBaseFragment(), SelectedUserAdapter.OnItemClickListener {

    @InjectVm
    private lateinit var viewModel: NcManagerViewModel

    /**
     * 0 equals TYPE_DEFAULT, which is also used when the argument is missing.
     */
    private var onlineType = 0
    private var ncInfo : ByteArray ? = null

    /**
     * Built on first access, with this fragment receiving item clicks.
     */
    private val userListAdapter: SelectedUserAdapter by lazy {
        SelectedUserAdapter.createBuilder()
            .setItemClickListener(this)
            .build()


    }


    override fun onTitleBarReady() {

    }

    override fun initView() {
        // Each emission stops the refresh spinner. A null or empty list shows the empty state and
        // keeps the old adapter items; otherwise the list is replaced.
        viewModel.ncMemFragmentLiveData.observe(this) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.ncRefresh).isRefreshing = false
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<StateView>(R.id.stateView).showContent()
                userListAdapter.setList(it)
            } else {
                requireView().findViewById<StateView>(R.id.stateView).showEmpty()
            }
        }
    }

    override fun lazyLoad() {
        refreshData()
    }

    fun refreshData(){
        viewModel.obtainUserListNormal(ncInfo, onlineType)
    }

    override fun onUserClick(user: GUser) {
        // Only the clicked user's uid is passed on.
        NcObservable.notifyUid(user.uDb.uid)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nc_online
    }

    override fun initListener() {
        // The keys must match those written in newInstance. Missing arguments give type 0 and a
        // null ncInfo.
        onlineType = arguments?.getInt("onlineType", 0) ?: 0
        ncInfo = arguments?.getByteArray("ncInfo")
        // The loading state stays up until the first emission reaches the observer.
        requireView().findViewById<StateView>(R.id.stateView).showLoading()
        requireView().findViewById<RecyclerView>(R.id.onlineRv).apply {
            // Removing the item animator disables change animations when setList replaces the
            // items.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = userListAdapter
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.ncRefresh).setRefreshListener {
            viewModel.obtainUserListNormal(ncInfo,onlineType)
        }

    }


    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_GRADE = 1
        const val TYPE_ACTIVITY = 2

        /**
         * The type should be one of the TYPE_ constants; the bytes are stored under "ncInfo".
         */
        fun newInstance(type:Int,ncInfo:ByteArray):NcOnlineFragment{
            val fragment = NcOnlineFragment()
            val bundle = Bundle()
            bundle.putInt("onlineType", type)
            bundle.putByteArray("ncInfo", ncInfo)

            fragment.arguments = bundle
            return fragment
        }
    }
}
