/*
 * Shows one tab of nearby chat rooms as a two-column grid and handles loading, entering and
 * creating rooms. The tab key from newInstance and the location from the callback go to the view
 * model. Its list, error and enter results come back through the LiveData observers set up in
 * initView. A requesting flag keeps a second list request from starting while one is open:
 * loadLocation sets it, and onRoomsLoaded or onLoadError clears it. Tapping a room shows a loading
 * dialog that can't be cancelled until the enter result arrives. The empty view and the floating
 * button lead to the create flow after a grade check.
 */
package com.calnevio.conversation.nearbychat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.serialize.NearbyChatRoomBean
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.ScoreGradeUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.calnevio.base.view.frag.BaseMvvmFragment
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.activity.NearbyChatRoomListActivity
import com.calnevio.conversation.nearbychat.adapter.NearByChatRoomListAdapter
import com.calnevio.conversation.nearbychat.dialog.NcRootKnowDialog
import com.calnevio.conversation.nearbychat.model.NearbyChatRoomListVM
import com.calnevio.conversation.nearbychat.proxy.NCRListCallback
import com.dorlarix.im.PbGroupNB

class NCRListFragment : BaseMvvmFragment() {
    @InjectVm
    private lateinit var vm: NearbyChatRoomListVM
    private lateinit var emptyView: View
    private lateinit var tvEmptyContent: TextView
    private lateinit var cLayoutBtn: View
    private lateinit var tvEmptyBtn: TextView
    private val adapter: NearByChatRoomListAdapter by lazy { NearByChatRoomListAdapter() }

    private var tabStr = ""

    /**
     * Built on first use by showPeopleApproveDialog and released in onDestroyView.
     */
    private var peopleApproveDialog: TipsDialog? = null

    /**
     * Guards loadLocation so that onResume and error reloads don't start overlapping list
     * requests.
     */
    private var requesting: Boolean = false

    /**
     * The private setter means outside code can only assign it through setCallback. Only onResume
     * checks that it is set, so loadLocation and the error and click paths expect it to be
     * assigned already.
     */
    lateinit var callback: NCRListCallback
        private set

    fun setCallback(callback: NCRListCallback) {
        this.callback = callback
    }

    companion object {
        /**
         * Stores the tab key in the arguments, which the fragment keeps across recreation;
         * initListener reads it back under the same key.
         */
        fun newInstance(tabStr: String): NCRListFragment {
            return NCRListFragment().apply {
                arguments = Bundle().apply {
                    putString("tabStr", tabStr)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_ncr_list

    override fun initView() {
        vm.errorLiveData.observe(this) { onLoadError(it) }
        vm.ncrList.observe(this) { onRoomsLoaded(it) }
        vm.enterNcrLiveData.observeInFront { onGroupInfoReceived(it) }
        vm.enterNcrErrorLiveData.observeInFront { onEnterFailed(it) }
    }

    /**
     * The view model is app-wide: a tab made later, or the list opened again, would take the last
     * entry's answer and open that room again; only the tab in front takes the answer to its tap.
     */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@NCRListFragment) { if (isResumed) onChanged(it) }


    /**
     * Every error path dismisses the loading dialog and clears requesting first. On 404 this lets
     * the loadLocation call pass its guard and reload at once. For example, requesting is true,
     * onLoadError(404) sets it false, then loadLocation sets it true again and requests.
     */
    private fun onLoadError(e: ViewError) {
        dismissLoadingDialog()

        requesting = false
        when (e.code) {
            404 -> {
                showToast(R.string.ncr_not_find)
                loadLocation()
            }
            4005 -> {
                // Hands control back to the host instead of showing the error.
                callback.onLoadMore()
            }
            else -> {
                toastError(e)
            }
        }
    }

    private fun onRoomsLoaded(list: List<NearbyChatRoomBean>) {
        requesting = false
        // The floating create button shows only for a non-empty list while the user is outside a
        // nearby chat. An empty list hides it, leaving the empty view's own button.
        requireView().findViewById<View>(R.id.fLayoutCreateNearbyChat).visibility =
            if (list.isNotEmpty() && !NCRHelper.isInNcrChat()) View.VISIBLE else View.GONE
        this@NCRListFragment.cLayoutBtn.visibility =
            if (NCRHelper.isInNcrChat()) View.GONE else View.VISIBLE
        adapter.setList(list)
    }

    private fun onGroupInfoReceived(it: PbGroupNB.GroupNBInfo) {
        dismissLoadingDialog()
        // The room screen receives the group info serialized to protobuf bytes.
        ArouterUtils.instance.openNearbyChatRoom(it.toByteArray())
    }

    private fun onEnterFailed(it: Int?) {
        dismissLoadingDialog()
        showToast(R.string.nc_not_enter_in)
    }

    override fun initListener() {
        // A missing argument falls back to an empty tab key.
        tabStr = this.arguments?.getString("tabStr") ?: ""
        emptyView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_empty_nearby_chat_room, null)
        tvEmptyContent = emptyView.findViewById(R.id.tvEmptyContent)
        cLayoutBtn = emptyView.findViewById(R.id.cLayoutBtn)
        tvEmptyBtn = emptyView.findViewById(R.id.tvEmptyNotice)
        requireView().findViewById<RecyclerView>(R.id.rvNearbyChatRoom).apply {
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            adapter = this@NCRListFragment.adapter
        }
        adapter.setEmptyView(emptyView)
        // Stops Back from hiding the dialog while an enter request is open; the result handlers
        // dismiss it.
        getLoadingDialog()?.setCancelable(false)
    }

    override fun onTitleBarReady() {
    }

    override fun initObserver() {
        super.initObserver()

        // cLayoutBtn is assigned in initListener, so that must run before this method.
        cLayoutBtn.forbidAccessibility()
        // Clicks within 800 ms of the previous one are ignored
        cLayoutBtn.setOnClickListener {
            // A view that implements Checkable skips the time check.
            if (System.currentTimeMillis() - cLayoutBtn.getLastClickTime() > 800 || cLayoutBtn is Checkable) {
                cLayoutBtn.setLastClickTime(System.currentTimeMillis())
                // When the host activity reports canLoadMore, the button creates a room; otherwise
                // the host is asked to load more.
                if (requireNearbyActivity().canLoadMore()) {
                    checkAndCreateChat()
                } else {
                    callback.onLoadMore()
                }
            }
        }
        requireView().findViewById<FrameLayout>(R.id.fLayoutCreateNearbyChat).apply {
            forbidAccessibility()
            setOnClickListener {
                if (System.currentTimeMillis() - this.getLastClickTime() > 800 || this is Checkable) {
                    this.setLastClickTime(System.currentTimeMillis())
                    checkAndCreateChat()
                }
            }
        }
        // The result arrives through enterNcrLiveData or enterNcrErrorLiveData, and both paths
        // dismiss the dialog shown here.
        adapter.clickListener = {
            getLoadingDialog()?.show()
            vm.enterNcr(it.groupInfo)
        }
    }

    private fun requireNearbyActivity(): NearbyChatRoomListActivity {
        // The cast throws if the fragment is hosted by any other activity.
        return requireActivity() as NearbyChatRoomListActivity
    }

    override fun onResume() {
        super.onResume()
        // Resuming before setCallback has run skips the load instead of throwing.
        if (this::callback.isInitialized) {
            if (callback.canLoadMore()) {
                loadLocation()
            }
        }
    }

    /**
     * With the default 5, an uninjected view model is checked up to five times about 150 ms apart.
     * At 1 the last retry is scheduled with 0 and returns at once.
     */
    fun loadLocation(repeatCount: Int = 5) {
        if (repeatCount <= 0) return
        fun retry() = this.loadLocation(repeatCount - 1)

        // The view model may not be injected yet; retry a few times after a short delay
        if (this::vm.isInitialized) {
            val l = callback.getLocation()
            // Skips while a request is in flight and while latitude is zero. The
            // requesting flag is cleared only in onRoomsLoaded and onLoadError, so a request that
            // never answers blocks later loads.
            if (requesting || l.latitude.toDouble() == 0.0) return
            requesting = true
            vm.obtainNearbyRoomList(tabStr, l)
        } else {
            UiUtil.instance.runDelayed(150) {
                retry()
            }
        }
    }


    /**
     * Same retry scheme as loadLocation, with 200 ms between tries.
     */
    fun showEmptyView(repeatCount: Int = 5) {
        if (repeatCount <= 0) return
        fun retry() = this.showEmptyView(repeatCount - 1)

        // A delayed retry can fire after the screen has gone, so it stops before touching views.
        if (this.activity == null || this.activity?.isDestroyed == true || this.isDetached) {
            return
        }

        // The empty view may not be inflated yet; retry a few times after a short delay
        if (this::tvEmptyContent.isInitialized) {
            tvEmptyContent.setText(R.string.havent_nearbyt_chat_now_cerate)
            // The icon goes on the start side, left of the text.
            tvEmptyBtn.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_icon_add_roomb,
                0,
                0,
                0
            )
            tvEmptyBtn.setText(R.string.create_chat_room)
            // The empty view's button takes over creating, so the floating one is hidden.
            view?.findViewById<FrameLayout>(R.id.fLayoutCreateNearbyChat)?.visibility = View.GONE
        } else {
            UiUtil.instance.runDelayed(200) {
                retry()
            }
        }
    }

    private fun checkAndCreateChat() {
        // A grade below 3, computed from the stored exp2 value, only shows a notice. Otherwise the
        // dialog opens the create screen when confirmed.
        if (ScoreGradeUtils.scoreToMinGrade(SpUserHelper.instance.exp2.toDouble()) < 3) {
            showToast(R.string.chat_room_know_notice)
        } else {
            NcRootKnowDialog(requireContext()) { openCreateRoom(it) }.show()
        }
    }

    private fun openCreateRoom(msg: Any?) {
        ArouterUtils.instance.openNearbyChatCreate()
    }

    private fun showPeopleApproveDialog() {
        if (peopleApproveDialog == null) {
            peopleApproveDialog = DialogUtils.createPeopleApproveDialog(requireContext()) {
                ArouterUtils.instance.openPeopleApprove()
            }
        }
        peopleApproveDialog?.show()
    }

    override fun onDestroyView() {
        peopleApproveDialog?.release()
        // Nulling it makes the next view build a fresh dialog with its own context.
        peopleApproveDialog = null
        super.onDestroyView()
    }

}
