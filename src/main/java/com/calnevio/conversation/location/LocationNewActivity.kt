/*
 * Lets the user pick a place on an AMap map and sends it back to the caller with `setResult(108)`,
 * along with a JPEG snapshot of the map. `onCreate` sets up the bottom sheet and checks the
 * location permission and GPS. It then runs `initView`, `initIntentState` and `bindListeners` in
 * that order, because each step uses the map or the `PoiSearch` made by the one before. A location
 * fix calls `searchNearby`, which runs a POI search; `poiSearchListener` fills the shared
 * `locations` list and hands it to the adapter. Keyword searches (input tips) refill that same
 * list. Dragging the map searches again around the new center, and the `userMoved` flag and
 * removing or re-adding the camera listener decide which camera moves trigger a search.
 */
package com.calnevio.conversation.location

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityLocationNewBinding
import com.calnevio.conversation.location.adapter.LocationNewAdapter
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.bean.LocationItem
import com.dorlarix.basic.bean.ShareLocation
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.LocationPresenter
import com.dorlarix.basic.utils.MapUtil
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import java.io.BufferedOutputStream
import java.io.File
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

@Route(path = "/conversation/LocationNewActivity")
class LocationNewActivity : BaseActivity<ActivityLocationNewBinding>(), TextView.OnEditorActionListener, Inputtips.InputtipsListener, LocationPresenter.OnLocationListener,CoroutineScope by MainScope() {
    private val mLocationAdapter by lazy { LocationNewAdapter(this)}
    /**
     * The multiplication happens before the integer division, so a 2400 px screen gives 1600,
     * which becomes the sheet's layout height.
     */
    private val mScreenH by lazy { ScreenUtils.getScreenHeight() * 2/3 } //BottomSheet 展开状态总高度
    /**
     * With a 2400 px screen this is 800 px, the collapsed (peek) height of the sheet.
     */
    private val mPeekH by lazy { ScreenUtils.getScreenHeight() / 3 } //BottomSheet 默认状态高度
    /**
     * For example, an 80 px status bar and 10dp = 30 px give 800*2+80+30 = 1710. The map uses this
     * height while the sheet is collapsed.
     */
    private val mMapMaxH by lazy { mPeekH * 2 + BarUtils.getStatusBarHeight() + SizeUtils.dp2px(10f) } //地图总高度(BottomSheet收起去状态)
    /**
     * With the same numbers this is 800+80+30 = 910, the map height while the sheet is fully
     * expanded.
     */
    private val mMapMinH by lazy { mPeekH + BarUtils.getStatusBarHeight() + SizeUtils.dp2px(10f) } // 地图最小高度
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Holds the map height last stored by setSheetHeight. onSlide compares it with mMapMinH and
     * mMapMaxH so it resizes only when the state actually changes, not on every slide event.
     */
    private var sheetHeight = 0
    /**
     * Read from the intent in initIntentState and set to true once a location is confirmed.
     */
    private var isChatMode = false
    /**
     * Created in initIntentState; while it is null, startBounceAnimation does nothing.
     */
    private var bounceAnimator: ObjectAnimator? = null
    //poi 检索类
    private var poiSearch: PoiSearch? = null
    /**
     * Replaced on every searchPoi call, so only the most recent query is kept on poiSearch.
     */
    private var poiQuery: PoiSearch.Query? = null
    /**
     * Set to the first tip that has coordinates when it is still null, and cleared when the locate
     * button is tapped.
     */
    private var pickedPoint: LatLonPoint? = null //tip选中
    /**
     * Removed before the map is captured in confirmLocation.
     */
    private var locationMarker: Marker? = null
    private var centerMarker: Marker? = null    // mark 地图中心
    /**
     * Last non-null fix. searchNearby dereferences it with !!, so that method must run only after
     * a fix has arrived.
     */
    private var currentLocation: LocationPresenter.Location? = null
    /**
     * When this is true, the next finished camera move searches POIs around the map center.
     * searchNearby resets it so its own camera animation does not trigger a search.
     */
    private var userMoved = false
    /**
     * Together with lastLongitude, a copy of the fix's coordinates used for the "current location"
     * row added to the first POI result.
     */
    private var lastLatitude = 0.0
    private var lastLongitude = 0.0
    /**
     * Takes the fix's cityCode and is passed as the city to InputtipsQuery. Because cityLimit is
     * false, tips are not limited to that city.
     */
    private var cityName: String? = null //当前城市
    private var gpsDialog: TipsDialog? = null
    private var locationPresenter: LocationPresenter? = null
    private var aMap: AMap? = null
    /**
     * Updated from the camera after user moves and reused by animateCamera, so recentering keeps
     * the user's zoom.
     */
    private var zoomLevel = 16.5f // 地图缩放比例
    /**
     * Shared by onGetInputtips and poiSearchListener. Each clears it before refilling it, and this
     * same instance is passed to the adapter.
     */
    private var locations: ArrayList<LocationItem> = arrayListOf()
    /**
     * Pipe-separated AMap POI type filters. Every search in this class passes poiTypes[0].
     */
    private val poiTypes = arrayOf(
        "050000|060000|070000|120000",
        "120100|120200",
        "120300",
        "050000|060000"
    )

    /**
     * Name and address of the latest fix, shown in the current-location row.
     */
    private var locationTitle = ""
    private var locationAddress = ""
    /**
     * Only wires the back button; map and list setup happens in onCreate after permission and GPS
     * checks.
     */
    override fun initData() {
        binding.back.setOnClickListener {
            finish()
        }
    }

    override fun createBinding(): ActivityLocationNewBinding {
        return ActivityLocationNewBinding.inflate(layoutInflater)
    }

    /**
     * 初始化BottomSheet
     */
    private fun initBottomSheet() {
        // Starts the map at its tallest height, matching the collapsed sheet, before the behavior
        // is attached.
        setSheetHeight(mMapMaxH)
        behavior = BottomSheetBehavior.from(binding.llTab)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // slideOffset is 0 when collapsed at the peek height and 1 when fully expanded. At 1
            // with a tall map, the map shrinks to mMapMinH (1710 -> 910 in the example). At 0, or
            // while dragging with a short map, it grows back to mMapMaxH, and dragging also hides
            // the keyboard.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                when {
                    slideOffset <= 0 -> {
                        if (sheetHeight == mMapMinH) {
                            LogUtils.d("状态改变检测-->折叠执行")
                            setSheetHeight(mMapMaxH)
                        }
                    }
                    slideOffset >= 1 -> {
                        if (sheetHeight == mMapMaxH) {
                            LogUtils.d("状态改变检测-->展开执行")
                            setSheetHeight(mMapMinH)
                        }
                    }
                    else -> {
                        if (sheetHeight == mMapMinH) {
                            LogUtils.d("状态改变检测-->拖动中执行")
                            setSheetHeight(mMapMaxH)
                            KeyboardUtils.hideSoftInput(binding.etSearch)
                            binding.etSearch.clearFocus()
                        }
                    }
                }
                LogUtils.d("底部偏移量-->$slideOffset--${mScreenH * slideOffset}")
            }

            // If the sheet ends up taller than twice the peek height, its height is clamped after
            // 500 ms. For example, a 2402 px screen gives mScreenH = 1601 but mPeekH*2 = 1600, so
            // the sheet is trimmed by one pixel.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogUtils.d("状态改变-->$newState")
                val layoutParams = bottomSheet.layoutParams
                if (bottomSheet.height > mPeekH * 2) {
                     // layoutParams is captured before the delay and written back to the same view
                     // afterwards.
                     UiUtil.instance.postDelayed(500L) {
                        layoutParams.height = mPeekH * 2
                        bottomSheet.layoutParams = layoutParams
                    }
                }
            }
        })
        //在下一个界面循环中设置BottomSheet
        binding.llTab.post {
            val layoutParams: ViewGroup.LayoutParams = binding.llTab.layoutParams
            //设置高度并让bottomSheet静止在peekHeight高度状态
            layoutParams.height = mScreenH
            binding.llTab.layoutParams = layoutParams
            // Not hideable, so the sheet stays between collapsed and expanded and onSlide offsets
            // stay in 0..1.
            behavior.isHideable = false
            behavior.setPeekHeight(mPeekH, true) //设置BottomSheet默认高度
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * 初始化地图或者检查GPS
     */
    private fun checkGpsEnable(savedInstanceState: Bundle?) {
        if (MapUtil.isLocationEnabled(this)) {
            // The order is required: initView creates aMap, initIntentState creates poiSearch, and
            // bindListeners registers map listeners and starts locating, whose result needs
            // poiSearch.
            initView(savedInstanceState)
            initIntentState()
            bindListeners()
        } else {
            // Dialog that cannot be dismissed. Cancel closes the screen. Settings opens with
            // request code 1024, which onActivityResult handles, and the screen closes if settings
            // cannot be opened.
            gpsDialog = TipsDialog.builder.create(this)
                    .titleRes(R.string.gps_unavailable)
                    .messageRes(R.string.gps_unavailable_content)
                    .setCancelable3(false)
                    .leftButtonRes(R.string.cancel) {
                        finish()
                    }
                    .rightButtonRes(R.string.go_to_settings, UiUtil.instance.getColor(R.color.color_007EFA)) {
                        if (!MapUtil.openLocationSettings(this, 1024)) {
                            finish()
                        }
                    }.build()
            gpsDialog?.show()
        }
    }

    /**
     * 位置选择确认
     */
    private fun confirmLocation(item: LocationItem?) {
        // With no item, the activity closes without setting a result.
        if (item == null) {
            showToast(R.string.location_info_failed)
            finish()
            return
        }
        isChatMode = true
        //截图前移除Marker
        locationMarker?.remove()
        // Runs on the main thread in the activity's MainScope. onDestroy cancels that scope, so a
        // pending capture does not deliver a result.
        launch(Dispatchers.Main) {
            val bitmap = FileApiUtil.captureView(binding.mapLayout, binding.mapLayout.width, binding.mapLayout.height)
            // If the capture fails, the location is still returned, with an empty image path.
            if (bitmap == null) {
                val data = Intent().putExtra("intent_to_result_location", ShareLocation(item, ""))
                setResult(108, data)
                finish()
                return@launch
            }
            // The timestamp is precise to the second, so two captures in the same second write the
            // same file name.
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            var path = ""
            try {
                var fileName = FileApiUtil.getCacheDirPath(this@LocationNewActivity) + "/location_${sdf.format(Date())}.jpg"
                var bos = BufferedOutputStream(FileOutputStream(fileName))
                // The path is kept only if JPEG compression at quality 100 succeeds; otherwise it
                // stays empty.
                path = if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) fileName else ""
                // Closing errors are only printed; whether the path is kept was already decided by
                // compress.
                try {
                    bos.flush()
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (path.isNotEmpty()) {
                    LogUtil.instance.log("File size:${FileApiUtil.formatFileSize(File(path).length())}")
                }
            } catch (e: FileNotFoundException) {
            }
            // Result code 108 and the extra key "intent_to_result_location" carry the item and the
            // image path (possibly empty) back to the caller.
            val data = Intent().putExtra("intent_to_result_location", ShareLocation(item, path))
            setResult(108, data)
            finish()
        }
    }


    /**
     * 申请Tips数据
     */
    private fun requestInputTips(keywords: String) {
        // The keyword is searched with the fix's city code as a hint; before any fix, cityName is
        // null.
        val inputTipsQuery = InputtipsQuery(keywords, cityName)
        inputTipsQuery.cityLimit = false
        val inputTips = Inputtips(this, inputTipsQuery)
        inputTips.setInputtipsListener(this)
        // Asynchronous; results arrive in onGetInputtips.
        inputTips.requestInputtipsAsyn()
    }

    /**
     * 搜索周边Poi
     */
    private fun searchPoi(keyword: String?, type: String, location: LatLonPoint?) {
        // Type filter plus a page size of 30; the city argument is empty.
        poiQuery = PoiSearch.Query(keyword, type, "")
        poiQuery?.pageSize = 30
        poiSearch?.query = poiQuery
        // A 1000 m circle around the point is set only for a non-null location. Otherwise the
        // bound from the previous call stays on poiSearch.
        location?.let {
            poiSearch?.bound = PoiSearch.SearchBound(it, 1000, true)
        }
        // All calls go through poiSearch?, so before initIntentState creates it the search does
        // nothing.
        poiSearch?.setOnPoiSearchListener(poiSearchListener)
        poiSearch?.searchPOIAsyn()
    }

    /**
     * Search and recenter on the current fix. Trace: userMoved=false, then the camera finishes,
     * onCameraChangeFinish skips the search and sets userMoved=true, so the user's next drag
     * triggers a search at the new center.
     */
    private fun searchNearby() {
        userMoved = false
        searchPoi("", poiTypes[0], LatLonPoint(currentLocation!!.latitude, currentLocation!!.longitude))
        animateCamera(currentLocation!!.latitude, currentLocation!!.longitude)
    }

    /**
     * The parameter shadows the field, so the map height below uses the argument. Only a value
     * equal to mScreenH is stored as mMapMaxH. Callers pass mMapMaxH or mMapMinH, so both are
     * stored unchanged, and the locate button margin is reset each time.
     */
    private fun setSheetHeight(sheetHeight: Int) {
        if (sheetHeight != mScreenH) {
            val locationLP = binding.ivLocate.layoutParams as RelativeLayout.LayoutParams
            locationLP.bottomMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(10f)
            binding.ivLocate.layoutParams = locationLP
        }
        this.sheetHeight = if (sheetHeight != mScreenH) sheetHeight else mMapMaxH
        val mapLayoutParams: ViewGroup.LayoutParams = binding.mapLayout.layoutParams
        mapLayoutParams.height = sheetHeight
        binding.mapLayout.layoutParams = mapLayoutParams
    }

    private fun startBounceAnimation() {
        // Starts only if it exists and is not already running, so repeated camera stops do not
        // restart a bounce midway.
        if (bounceAnimator != null && !bounceAnimator!!.isRunning) {
            bounceAnimator!!.start()
        }
    }

    /**
     * 初始化Intent传递的状态
     */
    private fun initIntentState() {
        isChatMode = intent.getBooleanExtra("intent_to_location_is_chat", false)
        // The center pin rises 80 px and falls back over 800 ms.
        bounceAnimator = ObjectAnimator.ofFloat(binding.centerPin, "translationY", 0f, -80f, 0f)
        bounceAnimator?.duration = 800
        // The search SDK, like the location SDK (LocationPresenter), needs the privacy consent reported first.
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        // poiQuery is still null here; each searchPoi call assigns the real query.
        poiSearch = PoiSearch(this, poiQuery)
    }

    /**
     * 绑定监听器
     */
    private fun bindListeners() {
        // When the keyboard opens (height > 0) while the map is at full height, the sheet is
        // expanded after 200 ms.
        KeyboardUtils.registerSoftInputChangedListener(window) {
            //软键盘弹出时展开BottomSheet
            if (it > 0 && sheetHeight == mMapMaxH) {
                UiUtil.instance.postDelayed(200L) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        // The empty listener makes the view consume clicks so they do not reach views beneath it.
        binding.clickInterceptor.setOnClickListener {
            //interruption click
        }
        binding.etSearch.setOnEditorActionListener(this)
        binding.ivLocate.setOnClickListener { onLocateClick() }
        aMap?.let { aMap ->
            aMap.setOnCameraChangeListener(onCameraChangeListener)
            aMap.setOnMapClickListener {
                //标识用户移动了地图
                userMoved = true
            }
            // moveToLocation removes the camera listener. Any touch on the map adds it back, so
            // searches resume after the user drags.
            aMap.setOnMapTouchListener {
                aMap.setOnCameraChangeListener(onCameraChangeListener)
            }
        }
        // Started last, because the location callback searches POIs and moves the camera with
        // everything above already set up.
        startLocating()
    }
    //地图视角变化监听
    private val onCameraChangeListener = object : AMap.OnCameraChangeListener {
        override fun onCameraChange(cameraPosition: CameraPosition?) {
            LogUtils.d("==> onCameraChange..")
        }

        override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
            LogUtils.d("==> onCameraChangeFinish..")
            // Searches only after a fix exists and the move came from the user. Otherwise the
            // first finished move only arms userMoved.
            if(currentLocation != null && cameraPosition != null && userMoved){
                binding.ivLocate.setImageResource(R.drawable.ic_icon_autopo)
                zoomLevel = cameraPosition.zoom
                centerMarker?.isVisible = false
                startBounceAnimation()
                val center = cameraPosition.target
                searchPoi("", poiTypes[0], LatLonPoint(center.latitude, center.longitude))
            }
            if (!userMoved) {
                userMoved = true
            }
        }
    }
    /**
     * 开始定位
     */
    private fun startLocating() {
        // The presenter is created once and reused. Its results arrive in onLocationResult.
        if (locationPresenter == null) {
            locationPresenter = LocationPresenter(this).also {
                it.setOnLocationListener(this)
            }
        }
        locationPresenter?.startLocation()
    }

    /**
     * 移动地图到指定经纬度
     */
    fun moveToLocation(lat: Double, lng: Double) {
        // Removes the camera listener so animating to a list entry does not start a POI search
        // that would replace the list the user is choosing from.
        aMap?.setOnCameraChangeListener(null)
        animateCamera(lat, lng)
    }

    /**
     * 移动地图到指定经纬度带动画
     */
    private fun animateCamera(lat: Double, lng: Double) {
        // Uses the stored zoomLevel instead of resetting the zoom.
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoomLevel))
    }

    /**
     * 点击定位图标事件
     */
    private fun onLocateClick() {
        // Without a fix it starts locating, and searchNearby runs when the result arrives; with a
        // fix it searches and recenters right away.
        pickedPoint = null
        aMap?.setOnCameraChangeListener(onCameraChangeListener)
        centerMarker?.isVisible = false
        if (currentLocation == null) startLocating() else {
            searchNearby()
        }
    }


    /**
     * 初始化地图和列表
     */
    private fun initView(savedInstanceState: Bundle?) {
        // The MapView must get onCreate before its map is used; the lifecycle overrides below
        // forward the other callbacks to it.
        binding.mapView.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0))
        aMap = binding.mapView.map?.apply {
            uiSettings.isMyLocationButtonEnabled = true // 设置默认定位按钮是否显示
            uiSettings.isZoomControlsEnabled = false
            uiSettings.setLogoBottomMargin(-150)
            isMyLocationEnabled = false
            // Night map style in dark mode, normal style otherwise.
            mapType = if (UiUtil.instance.isDarkMode(this@LocationNewActivity)) {
                AMap.MAP_TYPE_NIGHT
            } else {
                AMap.MAP_TYPE_NORMAL
            }
            // Matches the default zoomLevel of 16.5.
            moveCamera(CameraUpdateFactory.zoomTo(16.5f))
        }
        // Clicking or selecting an entry only moves the map; because moveToLocation removes the
        // camera listener, the list is not refreshed.
        mLocationAdapter.setOnItemClickListener {
            moveToLocation(it.latitude, it.longitude)
        }
        mLocationAdapter.setOnSelectedListener {
            moveToLocation(it.latitude, it.longitude)
        }
        mLocationAdapter.setLocationListener {
            confirmLocation(it)
        }
        binding.recyclerView.apply {
            // No item animator, so setNewData redraws without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@LocationNewActivity)
            adapter = mLocationAdapter
        }
    }


    /**
     * Null results are ignored. Each non-null fix updates the stored location data and runs
     * searchNearby, which recenters the map.
     */
    override fun onLocationResult(location: LocationPresenter.Location?) {
        if(location != null){
            currentLocation = location
            locationTitle = location.name
            locationAddress = location.locationAddress
            lastLatitude = location.latitude
            lastLongitude = location.longitude
            cityName = location.cityCode
            searchNearby()
        }
    }

    /**
     * Activity 生命周期函数
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1024 comes back from the GPS settings screen. If location is now on, the normal
        // setup runs without saved state; otherwise the screen closes.
        if (requestCode == 1024) {
            if (MapUtil.isLocationEnabled(this)) {
                initView(null)
                initIntentState()
                bindListeners()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up before the permission check, so the sheet exists even if the screen closes right
        // away.
        initBottomSheet()
        //检查权限
        if (PermissionHelper.isLocationGranted()) {
            checkGpsEnable(savedInstanceState)
        } else {
            // The first callback continues the setup. The second re-checks the permission and, if
            // it is still missing, shows a toast and closes after 300 ms.
            PermissionHelper.requestLocationPermission(UiUtil.instance.getString(R.string.gps_permission_hint), true, {
                checkGpsEnable(savedInstanceState)
            }) {
                if (PermissionHelper.isLocationGranted()) {
                    checkGpsEnable(savedInstanceState)
                } else {
                    binding.back.postDelayed({
                        //提示需要权限
                        showToast(R.string.handle_need_permission)
                        finish()
                    }, 300)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the map, cancels coroutines, removes the dialog, keyboard and location callbacks,
        // and clears the map and search listeners so no callback reaches this destroyed activity.
        binding.mapView.onDestroy()
        cancel()
        gpsDialog?.dismiss()
        gpsDialog = null
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        locationPresenter?.destroy()
        locationPresenter = null
        aMap?.let { aMap ->
            aMap.removecache()
            aMap.setOnMapTouchListener(null)
            aMap.setOnMapClickListener(null)
            aMap.setOnCameraChangeListener(null)
        }
        aMap = null
        poiSearch?.setOnPoiSearchListener(null)
        poiSearch = null
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * 点击软键盘搜索回调
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var result = false
        // Only the IME search action is handled. An empty trimmed query shows a field error and
        // returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val poiName = binding.etSearch.text.toString().trim()
            if (TextUtils.isEmpty(poiName)) {
                binding.etSearch.error = getString(R.string.search_input_do_not_empty)
                return result
            }
            KeyboardUtils.hideSoftInput(this)
            requestInputTips(poiName)
            result = true
        }
        return result
    }

    /**
     * 搜索内容回调
     */
    override fun onGetInputtips(list: MutableList<Tip>?, code: Int) {
        // A null or empty tip list leaves the current list and progress bar unchanged.
        if(list.isNullOrEmpty())return
        locations.clear()
            list.forEach {
                // Tips without coordinates are skipped; the first tip with a point fills
                // pickedPoint if it is empty.
                if(it.point != null){
                    if (pickedPoint == null) pickedPoint = it.point
                    locations.add(LocationItem(it.name, it.point!!.latitude,it.point!!.longitude, it.address, "","", it.district,it.adcode).also {loc ->
                        loc.updateDetailAddress(false)
                    })
                }
            }
            binding.progressBar.visibility = View.GONE
            // The adapter is updated only if at least one tip had coordinates.
            if(locations.size > 0){
                mLocationAdapter.setNewData(locations)
            }
    }



    /**
     * POI 搜索监听
     */
    private var includeCurrent = true
    private val poiSearchListener = object : PoiSearch.OnPoiSearchListener{
        override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
            poiResult?.let {
                // An empty result returns before locations is cleared, so the previous list stays.
                if(it.pois.isNullOrEmpty())return
                //获取返回的所有poi信息
                val pois = it.pois
                locations.clear()
                if(includeCurrent){
                    currentLocation?.let {loc->
                        locations.add(LocationItem(locationTitle,lastLatitude, lastLongitude, locationAddress, loc.provinceName,loc.cityName,loc.district,loc.adCode).also {
                            it.updateDetailAddress(true)
                        })
                    }
                    includeCurrent = false
                }
                //加载数据
                pois.forEach {item ->
                    if (item != null) {
                        // Every non-null POI becomes a row after the optional current-location
                        // row, with its detail address updated.
                        locations.add(LocationItem(item.title,item.latLonPoint.latitude,item.latLonPoint.longitude,item.snippet,item.provinceName,item.cityName,item.adName,item.adCode).also {
                            it.updateDetailAddress(true)
                        })
                    }
                }
                binding.progressBar.visibility = View.GONE
                if(locations.size > 0){
                        mLocationAdapter.setNewData(locations)
                }
            }
        }
        override fun onPoiItemSearched(item: PoiItem?, code: Int) {
        }
    }

    /**
     * onPause, onResume and onSaveInstanceState are forwarded to the MapView, which AMap's MapView
     * needs to run its map lifecycle.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }
}
