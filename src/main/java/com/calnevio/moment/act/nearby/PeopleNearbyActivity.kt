/*
 * Shows people near the user's current location and lets the user filter the list, edit their own
 * nearby message or clear their location. A location fix from the AMap client arrives in
 * onLocationChanged, which stores the coordinates and asks NearbyViewModel for a list. The
 * returned list is turned into a paging flow and fed to NearbyPeopleAdapter. The filter menu
 * reuses the stored coordinates and the filter saved in SpUserHelper. The status view switches
 * between loading, empty and content as each of these steps succeeds or fails.
 */
package com.calnevio.moment.act.nearby

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.utils.thread.ThreadUtils
import com.calnevio.base.ext.setRefreshListener
import com.calnevio.base.work.paging.PagingLoadStateFooter
import com.calnevio.base.paging.OnItemClickListener
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.DialogHelper
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.tipview.TipView
import com.calnevio.moment.R
import com.calnevio.moment.adapter.NearbyPeopleAdapter
import com.calnevio.moment.vm.NearbyViewModel
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Registered as an ARouter route and listens for AMap location results itself, so the client
 * started in startLocation reports back to onLocationChanged.
 */
@Route(path = "/moment/PeopleNearbyActivity")
class PeopleNearbyActivity : BaseMvvmActivity<ViewBinding>(), AMapLocationListener {

    @InjectVm
    private lateinit var mViewModel: NearbyViewModel

    private var locationClient: AMapLocationClient? = null
    private var bottomPushDialog: BottomPushDialog? = null
    /**
     * Latitude, longitude, area name and address from the last successful fix; queryNearby resends
     * them, so a filter chosen before any fix sends the starting values.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var aoiName = ""
    private var address = ""
    /**
     * Current text of the user's nearby message, filled from msgLiveData and from the edit
     * screen's result, and passed to the editor as its initial text.
     */
    private var sendContent: String = ""
    /**
     * Kept so the previous list's paging collection can be cancelled before a new one starts.
     */
    private var pagingJob: Job? = null

    private val adapter by lazy { NearbyPeopleAdapter() }

    /**
     * Holds the people adapter wrapped with its load-state footer.
     */
    private val concatAdapter by lazy { ConcatAdapter() }


    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_people_nearby, null) }

    /**
     * The recycler view and dialogs are set up before location starts, so the adapter is attached
     * before any list can arrive.
     */
    override fun initView() {
        setTitle()
        setupDialogs()
        setupRecyclerView()
        checkLocationPermission()
        mViewModel.getMyNearbyLeaveMsg()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        //添加异常状态回调
        mViewModel.errorLiveData.observeInFront {
            // Any view model error leaves the page in the empty state as well as showing the
            // error.
            findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.EMPTY)
            this.showError(it)
        }
        //获取留言回调
        mViewModel.msgLiveData.observe(this) {
            // A null message is stored as an empty string so the editor always gets text.
            sendContent = it ?: ""
        }
        // Clearing my location is the only path here that shows the loading dialog, so it is
        // hidden on every result. On success, the tips dialog finishes the activity when its
        // callback runs. Only the page in front takes it: the app-wide view model hands a later
        // nearby page the last clear's answer.
        mViewModel.successLiveData.observeInFront { isSuccess ->
            dismissLoadingDialog()
            if (isSuccess) {
                tipsDialog?.show()
            } else {
                UiUtil.showToastResource(this, R.string.error_request)
            }
        }

        //请求到附近的人回调
        mViewModel.nearbyListLiveData.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.EMPTY)
                return@observe
            }
            findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(true)
            // Cancelling first means only the latest list's pages reach the adapter; collectLatest
            // also drops an older page set when a newer one is emitted.
            pagingJob?.cancel()
            pagingJob = lifecycleScope.launch {
                mViewModel.getNearbyPagingFlow(list).collectLatest {
                    adapter.submitData(it)
                }
            }
        }
    }




    /**
     * If permission is denied, location never starts and the page shows the location-failed hint
     * instead.
     */
    private fun checkLocationPermission() {
        if (PermissionHelper.hasLocationPermission()) {
            startLocation()
        } else {
            PermissionHelper.requestLocationPermission(
                ResourceUtils.getString(com.calnevio.base.R.string.has_not_location_permission),
                false,
                { startLocation() },
                {
                    findViewById<MultiStateView>(R.id.mStatusView).setEmptyViewHint(R.string.location_fail)
                    findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.EMPTY)
                }
            )
        }
    }

    private fun setupDialogs() {
        // The menu reports the chosen row as the pair's first value. Row 0 opens the message
        // editor, rows 1 to 3 apply filters 2, 1 and 0, and row 4 clears the user's location
        // behind a loading dialog.
        bottomPushDialog = DialogHelper.createNearbyMoreDialog(this) {
            // By the time a row is clicked, the dialog has already been assigned, so the check
            // passes.
            checkNotNull(bottomPushDialog).dismiss()
            when (it.first) {
                0 -> ArouterUtils.openEditSend(
                    this,
                    BigEditData(
                        2,
                        sendContent
                    )
                )

                1 -> queryNearby(2)
                2 -> queryNearby(1)
                3 -> queryNearby(0)
                4 -> {
                    getLoadingDialog()?.show()
                    mViewModel.clearMyNearbyLocation()
                }
            }
        }

        // The tips dialog's callback closes the page; it is shown after the location is cleared.
        tipsDialog = DialogHelper.createNearbyTipsDialog(this) {
            finish()
        }
    }

    private fun setupRecyclerView() {

        adapter.setItemListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, itemView: View?) {
                // Positions past the end are ignored. For example, with 3 items, position 3 fails
                // the check against 3 - 1. Items without locationInfo open nothing.
                ThreadUtils.runOnUiThread {
                    LogUtils.d("位置-->${position}-- 大小--${adapter.itemCount}")
                    if (position > adapter.itemCount - 1) return@runOnUiThread
                    adapter.getItemData(position)?.let { item->
                        item.locationInfo?.let {
                            //跳转到用户资料
                            ArouterUtils.openProfile(it.uid)

                        }
                    }
                }
            }
        })

        // The pull-to-refresh spinner follows the refresh load state, and a failed refresh shows
        // the empty state.
        adapter.addLoadStateListener { loadState: CombinedLoadStates ->
            findViewById<SwipeRefreshLayout>(R.id.nearbySrl).isRefreshing =
                loadState.refresh is LoadState.Loading
            if (loadState.refresh is LoadState.Error) {
                findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
        // The view state is rechecked after each page update: zero items gives empty, anything
        // else gives content.
        adapter.addOnPagesUpdatedListener {
            if (adapter.itemCount == 0) findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.EMPTY) else
                findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.CONTENT)
        }


        //添加底部加载状态, 点击重试
        val withFooter = adapter.withLoadStateFooter(PagingLoadStateFooter { adapter.retry() })
        concatAdapter.addAdapter(withFooter)

        findViewById<RecyclerView>(R.id.nearbyRv).apply {
            addOnScrollListener(pauseLoadImageListener)
            layoutManager = LinearLayoutManager(this@PeopleNearbyActivity)
            adapter = concatAdapter
        }
    }

    /**
     * Sets the loading hint, then starts a single AMap client that uses the SignIn purpose and
     * reports to this activity.
     */
    private fun startLocation() {
        //开始定位
        findViewById<MultiStateView>(R.id.mStatusView).setLoadingHint(R.string.get_my_location_now)
        locationClient = AMapLocationClient(this).apply {
            setLocationOption(AMapLocationClientOption().apply {
                this.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            })
            setLocationListener(this@PeopleNearbyActivity)
            startLocation()
        }
    }

    /**
     * Both dialogs are dismissed and dropped, and the location client is destroyed so it stops
     * reporting to a finished page.
     */
    override fun onDestroy() {
        super.onDestroy()
        bottomPushDialog?.dismiss()
        bottomPushDialog = null
        tipsDialog?.dismiss()
        tipsDialog = null
        locationClient?.onDestroy()
    }

    private fun setTitle() {
        // Pull-to-refresh reloads the current paging source with the stored coordinates; it does
        // not request a new location.
        findViewById<SwipeRefreshLayout>(R.id.nearbySrl).setRefreshListener {
            adapter.refresh()
        }
        findViewById<MultiStateView>(R.id.mStatusView).setEmptyViewHint(R.string.nearby_no_find_people)

        findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(false)
        // The tip stays visible until nearbyWarnHaveSee is set.
        findViewById<TipView>(R.id.tipView).setTipVisible(!SpUserHelper.nearbyWarnHaveSee)

        // The title's end drawable shows the saved filter, so a reopened page starts with the last
        // choice.
        findViewById<GeneralTitleBar>(R.id.titleBar).setTitleDrawableEnd(SpUserHelper.nearbyFilterType)
    }

    override fun initListeners() {
        super.initListeners()
        //三点监听
        setupTitleBar(findViewById<GeneralTitleBar>(R.id.titleBar)) {
            bottomPushDialog?.show()
        }
    }


    override fun onLocationChanged(location: AMapLocation?) {
        // Error code 0 stores the fix and requests the list with the saved filter. Code 12 shows
        // the location-service hint. Any other code, or a null location, shows the AMap detail or
        // a generic message and the empty state.
        when (location?.errorCode) {
            0 -> {
                findViewById<MultiStateView>(R.id.mStatusView).setLoadingHint(
                    R.string.get_my_nearby_people_now)
                latitude = location.latitude
                longitude = location.longitude
                aoiName = location.aoiName
                address = location.address
                mViewModel.getNearbyPeopleList(
                    latitude,
                    longitude,
                    aoiName,
                    address,
                    SpUserHelper.nearbyFilterType
                )
            }

            12 -> {
                findViewById<MultiStateView>(R.id.mStatusView).apply { setEmptyViewHint(R.string.location_service_fail); setViewState(MultiStateView.ViewState.EMPTY) }
            }
            else -> {
                UiUtil.showToast(this, location?.locationDetail ?: getString(R.string.location_fail))
                findViewById<MultiStateView>(R.id.mStatusView).apply { setEmptyViewHint(R.string.location_fail); setViewState(MultiStateView.ViewState.EMPTY) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request 0x02 are taken; if the extra is missing, the method returns
        // and keeps the previous text.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x02) {  //编辑留言的回传值
            sendContent = data?.getStringExtra("edit_send_result_data") ?: return
        }
    }

    /**
     * Marks the chosen filter in the title, saves it for later launches and fixes, and requests a
     * new list with the last stored location.
     */
    private fun queryNearby(status: Int) {
        findViewById<GeneralTitleBar>(R.id.titleBar).setTitleDrawableEnd(status)
        SpUserHelper.nearbyFilterType = status
        mViewModel.getNearbyPeopleList(latitude, longitude, aoiName, address, status)
    }

}
