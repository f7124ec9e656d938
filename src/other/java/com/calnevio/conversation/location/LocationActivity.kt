/*
 * Lets the user pick a place on an AMap map and returns it to the caller as a ShareLocation
 * result. Startup runs through the location permission check, a GPS-enabled check, and then
 * initMap, initViews and bindListeners in that order; the last of these starts a location request.
 * The first fix moves the camera and runs a nearby POI search. POI searches, input-tip searches
 * and tab switches all refill the shared locationItems list and push it to every added
 * LocationFragment, with the current tab index choosing the POI type string. Dragging the map
 * searches again around the new camera centre, gated by cameraMoved. The title bar's confirm
 * action returns the selected item, and in chat mode it also attaches a JPEG snapshot of the map.
 */
package com.calnevio.conversation.location

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.calnevio.base.bean.LocationItem
import com.calnevio.base.bean.ShareLocation
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.MapUtil
import com.calnevio.base.utils.PermissionHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseActivity
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Route(path = "/conversation/LocationActivity")
class LocationActivity : BaseActivity(),
    TextView.OnEditorActionListener, Inputtips.InputtipsListener, CoroutineScope {

    override val layoutResId: Int
        get() = R.layout.activity_location

    /**
     * Point of the first input tip that has coordinates. While it is non-null, tab switches search
     * around it instead of around the device fix. Pressing the locate button clears it.
     */
    private var tipPoint: LatLonPoint? = null
    /**
     * Set from the "intent_to_location_is_chat" extra in initViews. When true, the returned result
     * carries a map snapshot path.
     */
    private var isChat: Boolean = false
    private var aMap: AMap? = null
    private var poiQuery: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var tabAdapter: TabPageAdapter? = null
    private var currentPage: Int = 0
    /**
     * Copied from the last successful fix and used only to build the device's own location row in
     * the first POI result.
     */
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    private var locationClient: AMapLocationClient? = null
    /**
     * Last successful fix, null until a callback arrives with errorCode 0. moveToLocation
     * dereferences it with !!, so every caller sets or checks it first.
     */
    private var location: AMapLocation? = null
    private var centerAnimator: ObjectAnimator? = null
    /**
     * False right after moveToLocation, so the camera-finish callback of that programmatic move
     * does not search again. The callback then sets it to true, and a map click also sets it to
     * true.
     */
    private var cameraMoved: Boolean = false
    private var centerMarker: Marker? = null
    private var locationMarker: Marker? = null
    private var cityCode: String? = null
    private val scope = MainScope()
    /**
     * One list shared by POI results and input tips. Each new result clears it, and the same
     * instance is handed to every fragment.
     */
    private var locationItems = ArrayList<LocationItem>()
    private val tabTitles = ArrayList<String>()
    private var fragments: ArrayList<Fragment> =
        ArrayList()
    /**
     * Indexed by ViewPager page, so these four entries must stay aligned with the four tab titles
     * added in initMap. Each pipe-separated string is passed as the type argument of
     * PoiSearch.Query.
     */
    private val poiTypeCodes = arrayOf(
        "050000|060000|070000|120000",
        "120100|120200",
        "120300",
        "050000|060000"
    )
    private var address: String = ""
    private var aoiName: String = ""
    private val clientOption = AMapLocationClientOption()
    /**
     * Starts at the same 16.5 used in initMap and is updated after each user camera move, so
     * moveCamera keeps the user's zoom.
     */
    private var zoomLevel: Float = 16.5f
    private val gpsRequestCode = 1001
    /**
     * True until the first non-empty POI result. That result alone may get the device-location row
     * prepended.
     */
    private var firstSearch = true
    /**
     * Delegates to the MainScope, so launch calls in this class run in it and are cancelled in
     * onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun initView() {
    }

    override fun onPreInit() {
    }

    /**
     * ViewPager 页面切换监听器
     */
    private val pagerListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            try {
                currentPage = position
            } catch (e: Exception) {
                LogUtil.logException(e)
            }
        }
    }

    /**
     * With location services off, it shows a dialog that cannot be cancelled. Cancel finishes the
     * activity. Settings is opened with request code 1024, which onActivityResult matches, and the
     * activity finishes if settings cannot be opened.
     */
    private fun checkGpsAndInit(savedInstanceState: Bundle?) {
        if (MapUtil.isLocationEnabled(this)) {
            initMap(savedInstanceState)
            initViews()
            bindListeners()
        } else {
            TipsDialog.Factory.createBuilder(this)
                .setTitle(R.string.gps_unavailable)
                .setMessage(R.string.gps_unavailable_content)
                .setCancelable(false)
                .setLeftButton(R.string.cancel) { finish() }
                .setRightButton(
                    R.string.go_to_settings,
                    UiUtil.getColor(R.color.color_007EFA)
                ) {
                    if (!MapUtil.openLocationSettingsForResult(this, 1024)) {
                        finish()
                    }
                }
                .build().show()
        }
    }

    /**
     * Reads the selected item from the fragment of the visible tab. If nothing is selected, it
     * shows a toast and finishes without setting a result. Every branch that does return a result
     * uses code 108 and the "intent_to_result_location" extra.
     */
    private fun returnSelectedLocation() {
        val viewPager = findViewById<ViewPager>(R.id.pager)
        val location =
            (fragments[viewPager.currentItem] as LocationFragment).getSelectedItem()
        if (location == null) {
            showToast(R.string.location_info_failed)
            finish()
            return
        }
        if (isChat) {
            centerMarker?.remove()
            // Draws the whole map layout into an ARGB_8888 bitmap the size of the layout. The file
            // writing is then moved off the main thread.
            val mapLayout = findViewById<ConstraintLayout>(R.id.map_layout)
            val bitmap = Bitmap.createBitmap(
                mapLayout.width,
                mapLayout.height,
                Bitmap.Config.ARGB_8888
            )
            mapLayout.draw(Canvas(bitmap))
            // Runs in the activity's scope on the IO dispatcher, so onDestroy cancels it.
            launch(Dispatchers.IO) {
                if (bitmap == null) {
                    val intent = Intent().putExtra(
                        "intent_to_result_location",
                        ShareLocation(location, "")
                    )
                    setResult(108, intent)
                    finish()
                }
                // File name is built from the current time down to the second, in the form
                // location_yyyyMMddHHmmss.jpg, inside the app's picture directory.
                val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                val bitmapPath = try {
                    val path = "${FileApiUtil.getPictureDir(this@LocationActivity)}/location_${sdf.format(
                        Date()
                    )}.jpg"
                    val fos = BufferedOutputStream(FileOutputStream(path))
                    val result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    try {
                        fos.flush()
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // The path is empty when compress returns false, and also when the file cannot
                    // be opened. The location is still returned in both cases, just without an
                    // image.
                    if (result) path else ""
                } catch (e: FileNotFoundException) {
                    ""
                }
                val intent = Intent().putExtra(
                    "intent_to_result_location",
                    ShareLocation(location, bitmapPath)
                )
                setResult(108, intent)
                finish()
            }
        } else {
            val intent = Intent().putExtra(
                "intent_to_result_location",
                ShareLocation(location, "")
            )
            setResult(108, intent)
            finish()
        }
    }

    private fun initViews() {
        // The same extra chooses both the title text (send versus confirm) and chat mode.
        val isTitleChat = intent.getBooleanExtra("intent_to_location_is_chat", false)
        findViewById<GeneralTitleBar>(R.id.title_bar)?.setTitleText(if (isTitleChat) getString(R.string.send) else getString(R.string.sure))
        isChat = isTitleChat
        // Bounce of the centre pin: it moves up 80 pixels and back over 800 ms, played after each
        // user camera move.
        centerAnimator = ObjectAnimator.ofFloat(
            findViewById<AppCompatImageView>(R.id.img_center_location), "translationY",
            0f, -80f, 0f
        )
        centerAnimator?.duration = 800
        // poiQuery is still null here. searchPoi assigns a fresh query before every search.
        poiSearch = PoiSearch(this, poiQuery)
    }

    /**
     * cityLimit false means tips are not restricted to cityCode, which may still be null before
     * the first fix. Results arrive in onGetInputtips.
     */
    private fun searchTips(keyWord: String) {
        val query = InputtipsQuery(keyWord, cityCode)
        query.cityLimit = false
        val inputtips = Inputtips(this, query)
        inputtips.setInputtipsListener(this)
        inputtips.requestInputtipsAsyn()
    }

    /**
     * Each call replaces the query with page size 30. With a point, it limits the search to a
     * 1000-metre circle around it. When lpTemp is null, the bound from an earlier call stays on
     * poiSearch. Results arrive in poiListener.
     */
    private fun searchPoi(keyWord: String, poi: String, lpTemp: LatLonPoint?) {
        poiQuery = PoiSearch.Query(keyWord, poi, "")
        poiQuery?.pageSize = 30
        poiSearch?.query = poiQuery
        if (lpTemp != null) {
            poiSearch?.bound = PoiSearch.SearchBound(lpTemp, 1000, true)
        }
        poiSearch?.setOnPoiSearchListener(poiListener)
        poiSearch?.searchPOIAsyn()
    }

    /**
     * Clears cameraMoved before animating, so the camera-finish callback does not repeat the
     * search already started here. The POI type comes from the visible tab.
     */
    private fun moveToLocation() {
        cameraMoved = false
        val viewPager = findViewById<ViewPager>(R.id.pager)
        val poiType = poiTypeCodes[viewPager.currentItem]
        searchPoi("", poiType, LatLonPoint(location!!.latitude, location!!.longitude))
        location?.let { moveCamera(it.latitude, it.longitude) }
    }

    /**
     * Stops the client on every callback, so only one fix is used even though the option sets a
     * 2000 ms interval. On an error code, the fields keep their earlier values and only a log line
     * is written.
     */
    private var locationListener: AMapLocationListener? = AMapLocationListener { loc ->
        if (null == loc) {
            return@AMapLocationListener
        }
        try {
            stopLocation()// 停止定位
            if (loc.errorCode == 0) {
                location = loc
                aoiName = loc.aoiName
                address = loc.address // 地址
                latitude = loc.latitude
                longitude = loc.longitude
                cityCode = loc.cityCode
                moveToLocation()
            } else {
                // 定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + loc.errorCode + ", errInfo:"
                        + loc.errorInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null result or an empty pois list leaves locationItems and the fragments unchanged.
     * errorCode is not consulted.
     */
    private val poiListener = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiSearched(poiResult: PoiResult?, errorCode: Int) {
            if (poiResult != null) {
                poiResult.pois?.let {
                    if (it.isNotEmpty()) {
                        val poiItems = poiResult.pois
                        locationItems.clear()
                        // The device's own row is added only if this first result arrives while
                        // tab 0 is shown and a fix exists.
                        if (firstSearch) {
                            val viewPager = findViewById<ViewPager>(R.id.pager)
                            if (viewPager.currentItem == 0 && location != null) {
                                locationItems.add(LocationItem(
                                    aoiName, latitude, longitude,
                                    address, location!!.province, location!!.city,
                                    location!!.district, location!!.adCode
                                ).also { it.buildDetailAddress(true) })
                            }
                            // Cleared on the first non-empty result even when no row was added,
                            // for example if tab 1 was visible.
                            firstSearch = false
                        }
                        // Null entries are skipped, so the list can be shorter than the result
                        // page.
                        for (item in poiItems) {
                            if (item != null) {
                                locationItems.add(LocationItem(
                                    item.title, item.latLonPoint.latitude,
                                    item.latLonPoint.longitude, item.snippet,
                                    item.provinceName, item.cityName,
                                    item.adName, item.adCode
                                ).also { it.buildDetailAddress(true) })
                            }
                        }
                        // Only fragments that are added and not detached receive the list. With
                        // offscreenPageLimit 4, all four normally stay added.
                        fragments.forEachIndexed { _, fragment ->
                            val locationFragment = fragment as LocationFragment
                            if (locationFragment.isAdded && !locationFragment.isDetached) {
                                fragment.showLocations(locationItems)
                            }
                        }
                    }
                }
            }
        }

        override fun onPoiItemSearched(poi: PoiItem?, errorCode: Int) {
        }
    }

    private fun bindListeners() {
        // Switching tabs searches the new tab's POI type around the tip point when one is set.
        // Otherwise it searches around the device fix, and does nothing before the first fix.
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (tipPoint == null) {
                    val poiType = poiTypeCodes[position]
                    location?.let {
                        searchPoi(
                            "",
                            poiType,
                            LatLonPoint(it.latitude, it.longitude)
                        )
                    }
                } else {
                    val poiType = poiTypeCodes[position]
                    searchPoi("", poiType, tipPoint)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })
        findViewById<AppCompatEditText>(R.id.search).setOnEditorActionListener(this)
        findViewById<AppCompatImageView>(R.id.mIvLocation)
            .setOnClickListener(::onLocateClick)
        // The touch listener puts back the camera listener that moveCameraSilently removes, so
        // searching on drag resumes once the user touches the map.
        aMap?.run {
            setOnCameraChangeListener(cameraListener)
            setOnMapClickListener(::onMapClick)
            setOnMapTouchListener { onMapTouch(this, it) }
        }
        findViewById<GeneralTitleBar>(R.id.title_bar).setOnTitleBarClickListener(object : GeneralTitleBar.NoDoubleClickedListener {
            override fun onNoDoubleClicked(orientation: Int) {
                when (orientation) {
                    4097 -> {
                        // 左边事件
                        finish()
                    }
                    else -> {
                        // 右边事件
                        returnSelectedLocation()
                    }
                }
            }
        })
        // Runs last, after aMap and all listeners are in place, because the location callback
        // moves the camera and searches.
        startLocation()
    }

    /**
     * onCameraChangeFinish searches around the new centre only when a fix exists and cameraMoved
     * is true. Trace: locate, then moveToLocation sets cameraMoved false, then the animation ends
     * with no search and the flag becomes true, then the next drag ends and a search runs at the
     * new target.
     */
    private val cameraListener = object : AMap.OnCameraChangeListener {
        override fun onCameraChange(position: CameraPosition?) {
            LogUtil.logInfo("==> onCameraChange..")
        }

        override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
            LogUtil.logInfo("==> onCameraChangeFinish..")
            if (location != null && cameraPosition != null && cameraMoved) {
                val viewPager = findViewById<ViewPager>(R.id.pager)
                val poiType = poiTypeCodes[viewPager.currentItem]
                // After a drag the locate icon switches to its inactive image, and the device
                // marker is hidden.
                findViewById<AppCompatImageView>(R.id.mIvLocation)
                    .setImageResource(R.mipmap.location_gps_black)
                zoomLevel = cameraPosition.zoom
                locationMarker?.isVisible = false
                playCenterAnimation()
                val target = cameraPosition.target
                val searchLatLonPoint =
                    LatLonPoint(target.latitude, target.longitude)
                searchPoi("", poiType, searchLatLonPoint)
            }
            if (!cameraMoved) {
                cameraMoved = true
            }
        }
    }

    /**
     * Drops any tip point and re-attaches the camera listener. It requests a fix if none exists
     * yet, otherwise it goes back to the known one.
     */
    private fun onLocateClick(view: View) {
        tipPoint = null
        aMap?.setOnCameraChangeListener(cameraListener)
        locationMarker?.isVisible = false
        if (location == null) {
            startLocation()
        } else {
            moveToLocation()
        }
    }

    /**
     * Any map click marks the camera as user-moved, so the next camera-finish searches.
     */
    private fun onMapClick(position: LatLng?) {
        cameraMoved = true
    }

    private fun onMapTouch(aMap: AMap, event: MotionEvent) {
        aMap.setOnCameraChangeListener(cameraListener)
    }

    /**
     * Builds a new option on each call. setLocationProtocol is a static setter, so the HTTPS
     * choice applies to the whole process, not just this option.
     */
    private fun createLocationOption(): AMapLocationClientOption {
        return AMapLocationClientOption().also {
            // 设置定位模式为高精度模式
            it.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // 设置是否gps优先
            it.isGpsFirst = false
            // 设置网络请求超时时间
            it.httpTimeOut = 30000
            // 设置定位间隔,单位毫秒
            it.interval = 2000
            // 设置是否返回地址信息
            it.isNeedAddress = true
            // 设置是否只定位一次
            it.isOnceLocation = false
            it.isOnceLocationLatest = false
            //设置定位协议（http或https）
            AMapLocationClientOption.setLocationProtocol(
                AMapLocationClientOption.AMapLocationProtocol.HTTPS
            )
            // 设置是否使用传感器
            it.isSensorEnable = false
            // 设置是否开启wifi扫描
            it.isWifiScan = true
            // 设置是否允许模拟位置
            it.isMockEnable = true
        }
    }

    /**
     * 创建定位客户端
     */
    private fun ensureLocationClient() {
        // Created once per activity with the application context and torn down in onDestroy.
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext).apply {
                // 设置定位参数
                setLocationOption(createLocationOption())
                // 设置定位监听
                setLocationListener(locationListener)
            }
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // MapView.onCreate has to run before the map object is read on the next line.
        findViewById<MapView>(R.id.map)?.onCreate(savedInstanceState)
        aMap = findViewById<MapView>(R.id.map)?.let { mapView ->
            mapView.map?.apply {
                uiSettings.isMyLocationButtonEnabled = true
                uiSettings.isZoomControlsEnabled = false
                // No Javadoc is needed here, but note that the logo margin is set to a negative
                // value.
                uiSettings.logoBottomMargin = -150
                isMyLocationEnabled = false
                moveCamera(CameraUpdateFactory.zoomTo(16.5f))
            }
        }
        findViewById<TabLayout>(R.id.tab)?.setTabTextColors(
            UiUtil.getAttrColor(this, R.attr.subtitle_color),
            UiUtil.getAttrColor(this, R.attr.title_color)
        )
        findViewById<ViewPager>(R.id.pager)?.addOnPageChangeListener(pagerListener)
        tabTitles.add(getString(R.string.location_title_all))
        tabTitles.add(getString(R.string.location_title_office))
        tabTitles.add(getString(R.string.location_title_community))
        tabTitles.add(getString(R.string.location_title_merchants))
        val tabCount = tabTitles.size // 当前的tab数量
        // One LocationFragment per title, so the fragment index equals the tab index and the index
        // into poiTypeCodes.
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                fragments.add(LocationFragment())
            }
        }
        tabAdapter = TabPageAdapter(supportFragmentManager, fragments, tabTitles)
        val viewPager = findViewById<ViewPager>(R.id.pager)
        // A limit of 4 keeps all four pages alive, which lets showLocations reach every fragment.
        viewPager?.offscreenPageLimit = 4
        viewPager?.adapter = tabAdapter
        findViewById<TabLayout>(R.id.tab)?.setupWithViewPager(findViewById<ViewPager>(R.id.pager))
    }

    /**
     * Animates to the point at the current zoomLevel. With the camera listener attached, this
     * triggers onCameraChangeFinish when it ends.
     */
    private fun moveCamera(latitude: Double, longitude: Double) {
        aMap?.animateCamera(
            CameraUpdateFactory
                .newLatLngZoom(LatLng(latitude, longitude), zoomLevel)
        )
    }

    /**
     * Removes the camera listener first so this move does not start a POI search. A map touch or
     * the locate button attaches it again.
     */
    fun moveCameraSilently(latitude: Double, longitude: Double) {
        aMap?.setOnCameraChangeListener(null)
        moveCamera(latitude, longitude)
    }

    /**
     * Applies clientOption to the client before each start.
     */
    private fun startLocation() {
        ensureLocationClient()
        locationClient?.let {
            it.setLocationOption(clientOption)
            // 启动定位
            it.startLocation()
        }
    }

    /**
     * Does not restart a bounce already in progress. It does nothing while centerAnimator is null.
     */
    private fun playCenterAnimation() {
        if (centerAnimator?.isRunning == false) {
            centerAnimator?.start()
        }
    }

    private fun stopLocation() {
        locationClient?.stopLocation()
    }

    /**
     * Handles the return from location settings (request code 1024). If location is still off, the
     * activity finishes. Otherwise it runs the same init sequence as checkGpsAndInit, without
     * saved state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1024) {
            if (!MapUtil.isLocationEnabled(this)) {
                finish()
                return
            }
            initMap(null)
            initViews()
            bindListeners()
        }
    }

    /**
     * The second permission callback checks the permission again and runs the init sequence if it
     * was granted after all. Otherwise it shows a toast and finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PermissionHelper.hasLocationPermission()) {
            checkGpsAndInit(savedInstanceState)
        } else {
            PermissionHelper.requestLocationPermission(UiUtil.getString2(R.string.gps_permission_hint),
                true, { checkGpsAndInit(savedInstanceState) }, {
                    if (PermissionHelper.hasLocationPermission()) {
                        checkGpsAndInit(savedInstanceState)
                    } else {
                        showToast(R.string.handle_need_permission)
                        finish()
                    }
                })
        }
    }

    /**
     * Cancels pending snapshot work and detaches every listener. It also destroys the location
     * client and clears the map, search and client references.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.map)?.onDestroy()
        scope.cancel()
        findViewById<ViewPager>(R.id.pager)?.removeOnPageChangeListener(pagerListener)
        locationClient?.run {
            stopLocation()
            unRegisterLocationListener(locationListener)
            onDestroy()
        }
        locationListener = null
        locationClient = null
        aMap?.run {
            removecache()
            setOnMapTouchListener(null)
            setOnMapClickListener(null)
            setOnCameraChangeListener(null)
            aMap = null
        }
        poiSearch?.setOnPoiSearchListener(null)
        poiSearch = null
        KeyboardUtils.j(this)
    }

    /**
     * Only the IME search action is handled. Blank input shows an error on the field and returns
     * false, while a search consumes the action by returning true.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val key = findViewById<AppCompatEditText>(R.id.search).text.toString().trim()
            if (TextUtils.isEmpty(key)) {
                findViewById<AppCompatEditText>(R.id.search).error = getString(R.string
                    .search_input_do_not_empty)
                return false
            }
            KeyboardUtils.j(this)
            searchTips(key)
            return true
        }
        return false
    }

    /**
     * A null or empty list returns early, leaving the current rows and tipPoint as they were.
     */
    override fun onGetInputtips(list: MutableList<Tip>?, errorCode: Int) {
        // 获取suggest 结果
        if (list.isNullOrEmpty()) {
            return
        }
        val tips = list
        locationItems.clear()
        // Reset so the first tip in this list that has a point becomes the new search centre for
        // tab switches.
        tipPoint = null
        if (tips.isNotEmpty()) {
            for (item in tips) {
                // Tips without a point are skipped. Those with a point get empty province and city
                // fields and buildDetailAddress(false).
                if (item.point != null) {
                    if (tipPoint == null) {
                        tipPoint = item.point
                    }
                    locationItems.add(
                        LocationItem(
                            item.name, item.point
                                .latitude, item.point
                                .longitude, item.address, "",
                            "", item.district, item.adcode
                        ).also { it.buildDetailAddress(false) })
                }
            }
        }
        // Pushes the tip rows to all added fragments, replacing whatever POI rows they showed.
        fragments.forEachIndexed { _, fragment ->
            val myFragment = fragment as LocationFragment
            if (myFragment.isAdded && !myFragment.isDetached) {
                fragment.showLocations(locationItems)
            }
        }
    }

    /**
     * MapView needs the activity's pause, resume and save-state calls forwarded to it.
     */
    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.map).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.map).onSaveInstanceState(outState)
    }
}
