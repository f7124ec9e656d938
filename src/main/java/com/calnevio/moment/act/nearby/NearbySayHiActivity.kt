/*
 * Shows a paged list of nearby say-hi greetings with ignore and agree actions, and takes a single
 * location fix while the page is open. initView subscribes to the refresh bus tag, asks for the
 * first page and starts the location check. Results come back through view-model LiveData observed
 * in initData, which fills the adapter and switches the multi-state view. Agree goes through the
 * shared user view model, whose answers are taken only while this page is in front. onDestroy
 * undoes the bus registration, releases the location client and stamps the read time.
 */
package com.calnevio.moment.act.nearby

import com.calnevio.base.proxy.BusProxy
import com.blankj.utilcode.constant.TimeConstants
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.calnevio.base.broadcast.BroadcastManager
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.model.bean.serialize.SayHiBean
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.CommonUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.view.MultiStateView
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.base.work.model.UserLimitStatus
import com.calnevio.base.work.model.UserViewModel
import com.calnevio.moment.R
import com.calnevio.moment.act.SayHiBaseActivity
import com.calnevio.moment.vm.MsgManagerViewModel
import com.calnevio.socket.client.kit.ServerSync
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dorlarix.im.PbGeo

/**
 * The page is its own bus and location listener, so both registrations made while it opens are
 * undone in onDestroy.
 */
@Route(path = "/moment/MessageManagerActivity")
class NearbySayHiActivity : SayHiBaseActivity(), BusProxy.OnBusEvent, AMapLocationListener {

    //声明AMapLocationClient类对象
    private var locationClient: AMapLocationClient? = null

    /**
     * Stays 0.0 until a fix with errorCode 0 arrives, as does latitude.
     */
    private var longitude = 0.0

    private var latitude = 0.0

    @InjectVm
    private lateinit var messageViewModel: MsgManagerViewModel

    @InjectVm
    private lateinit var userViewModel: UserViewModel

    override fun initView() {
        super.initView()
        BusProxy.register(this, "bus_refresh_nearby_notice")
        updateHeader(true)
        // Passing true asks for the first page, which the list observer treats as a full
        // replacement rather than an append.
        messageViewModel.getSayHiList(true)
        checkLocationPermission()
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(findViewById<GeneralTitleBar>(R.id.titleBar)) {
            tipsDialog?.show()
        }
        // The loading dialog stays up until one of the observers set in initData dismisses it.
        setCallback {
            loadingDialog?.show()
            messageViewModel.clearNearbySayHi()
        }
        getAdapter().setOnItemChildClickListener { adapter, view, position ->
            val sayHiBean = adapter.data[position] as SayHiBean
            when (view.id) {
                R.id.tvIgnore -> {
                    loadingDialog?.show()
                    // The row position goes along with the request; the update observer treats the
                    // returned index as an adapter position and drops it when it is out of range.
                    messageViewModel.handleNearbySayHi(sayHiBean, PbGeo.SayHiStatus.SHS_Refuse, position)
                }
                R.id.tvAgree -> {
                    // Both the user and the sign are required; if either is null the tap does
                    // nothing and no dialog appears.
                    if (sayHiBean.dbUser == null || sayHiBean.sign == null) return@setOnItemChildClickListener
                    loadingDialog?.show()
                    userViewModel.acceptSayHi(sayHiBean.dbUser!!, sayHiBean.content, sayHiBean.sign!!)
                }
            }
        }
        getAdapter().setOnItemClickListener { adapter, view, position ->
            ThreadUtils.runOnUiThread {
                val sayHi = adapter.data[position] as SayHiBean
                // The last argument tells the detail page whether createAt lies past a 24-hour
                // window, as judged by SimpleUtils.isExpired.
                ArouterUtils.goSayHiDetail(this@NearbySayHiActivity, sayHi, SimpleUtils.isExpired(sayHi.createAt, 24, TimeConstants.HOUR))
            }
        }
    }

    // 检查定位权限
    private fun checkLocationPermission() {
        if (PermissionHelper.hasLocationPermission()) {
            startLocation()
        } else {
            // The deny callback is empty, so without permission no location is taken and the list
            // still works.
            PermissionHelper.requestLocationPermission(ResourceUtils.getString(com.calnevio.base.R.string.has_not_location_permission), false, {
                startLocation()
            }, {})
        }
    }

    // 开启位置
    private fun startLocation() {
        // 初始化客户端
        locationClient = AMapLocationClient(this)
        val locationOption = AMapLocationClientOption()
        locationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        // Runs on the client just assigned: options and listener are set before startLocation so
        // the first callback reaches this page.
        locationClient?.let {
            // 设置定位参数
            it.setLocationOption(locationOption)
            // 设置定位监听
            it.setLocationListener(this)
            // 启动定位
            it.startLocation()
        }
    }

    override fun initData() {
        super.initData()
        userViewModel.errorLiveData.observeInFront { error ->
            dismissLoadingDialog()
            showError(error)
        }
        // Only the page in front takes it: the app-wide view model hands a later page the last
        // accept's answer, whose limit prompt it showed as it opened.
        userViewModel.resultLiveData.observeInFront { result ->
            dismissLoadingDialog()
            // A failed accept with a null status only closes the dialog; the tip gets true only
            // for OTHERLIMIT.
            if (!result.first) {
                result.second?.let {
                    showErrorTip(it == UserLimitStatus.OTHERLIMIT)
                }
            }
        }
        messageViewModel.errorLiveData.observe(this, { error ->
            dismissLoadingDialog()
            showError(error)
        })
        messageViewModel.sayHiListLiveData.observe(this, { msgPair ->
            CommonUtils.finishRefresh(findViewById<SmartRefreshLayout>(R.id.refreshLayout), msgPair.first, msgPair.second?.size ?: 0)
            if (msgPair.first) {
                // A first-page load counts as reading everything, so the unread count resets and
                // the server time is saved as the read time.
                BroadcastManager.getInstance().setNearbyUnreadCount(0)
                SpUserHelper.sayHiReadTime = ServerSync.currentTime()
                if (!msgPair.second.isNullOrEmpty()) {
                    findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(true)
                    setViewState2(MultiStateView.ViewState.CONTENT)
                    // The adapter gets its own mutable copy of the list.
                    getAdapter().setNewInstance(msgPair.second?.toMutableList())
                } else {
                    setViewState2(MultiStateView.ViewState.EMPTY)
                }
            } else {
                // Later pages are appended; a null or empty page leaves the list as it is.
                msgPair.second?.let {
                    if (it.isNotEmpty()) {
                        getAdapter().addData(it)
                    }
                }
            }
        })
        messageViewModel.sayHiUpdateLiveData.observe(this, { triple ->
            dismissLoadingDialog()
            // With 5 rows, index 5 or -1 is skipped, so a late update for a row that is gone
            // cannot write past the list.
            if (triple.first in 0 until getAdapter().data.size) { // 确保索引在有效范围内
                getAdapter().data[triple.first] = triple.second
                // The third value is passed as the change payload, so the adapter can rebind the
                // row partially.
                getAdapter().notifyItemChanged(triple.first, triple.third)
            }
        })
        // Every emission, whatever its value, empties the list and shows the empty state.
        messageViewModel.loadingLiveData.observe(this, {
            dismissLoadingDialog()
            getAdapter().setNewInstance(null)
            setViewState2(MultiStateView.ViewState.EMPTY)
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        messageViewModel.getSayHiList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        messageViewModel.getSayHiList(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProxy.unregister(this)
        // Null-safe because the client exists only if startLocation ran.
        locationClient?.onDestroy()
        // The read time is stamped again on leaving, so say-hi items that arrive while the page is
        // open count as read.
        SpUserHelper.sayHiReadTime = ServerSync.currentTime()
    }

    override fun onEvent(tag: String, event: Any?) {
        when (tag) {
            "bus_refresh_nearby_notice" -> {
                // Only a Long payload marks the matching rows as agreed; any other payload is
                // ignored.
                if (event is Long) {
                    messageViewModel.changeSayHiStatusAgreeByUid(getAdapter().data, event)
                }
            }
        }
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            // A non-zero errorCode is a failed fix, and the stored coordinates stay unchanged.
            if (amapLocation.errorCode == 0) {
                //定位成功回调信息，设置相关消息
                latitude = amapLocation.latitude//获取纬度
                longitude = amapLocation.longitude//获取经度
                amapLocation.aoiName//兴趣点信息
                amapLocation.address
            }
        }
    }

}
