/*
 * Shows a destination passed in through intent extras as a marker on an AMap view, tracks the
 * device's own position, and hands navigation off to an external map app. Startup runs initMap,
 * which sets up the map and then checks location permission and then whether system location is
 * enabled before showEndLocation places the marker. A refused permission or disabled location ends
 * the screen. The map's location callback fills currentLocation, which the go button needs before
 * it offers navigation apps. The chooser and the selection handler share mapList, whose entries
 * are matched back to apps by their label text.
 */
package com.calnevio.conversation.location

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityNaviLocationBinding
import com.orhanobut.logger.Logger
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.bean.BottomPushDialogBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.MapUtil
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.dialog.TipsDialog

@Route(path = "/conversation/NavigationMapActivity")
class NavigationMapActivity : BaseActivity<ActivityNaviLocationBinding>(),
    AMap.OnMyLocationChangeListener {

    /**
     * Null when the binding has no map view; every map call uses a safe call, so those calls then
     * do nothing.
     */
    private var aMap: AMap? = null
    /**
     * Assigned only by showEndLocation when both coordinates are present; showMapChooser and
     * onMapItemSelected read it and depend on that assignment having happened.
     */
    private lateinit var endLocation: LatLng
    /**
     * Null until the first location fix arrives; the go button and the recenter button both wait
     * on it.
     */
    private var currentLocation: LatLng? = null
    private var gpsDialog: TipsDialog? = null
    private var mapChooserDialog: BottomPushDialog? = null
    private var locationName: String = ""
    private var locationRoute: String = ""
    private val locationStyle by lazy { buildLocationStyle() }
    /**
     * Value getDoubleExtra returns when a coordinate extra is absent; showEndLocation compares
     * each coordinate against it.
     */
    private val defaultCoordinate = -100.0

    /**
     * Reused each time the chooser opens; its index order is what the dialog's item positions
     * refer to.
     */
    private val mapList by lazy { ArrayList<BottomPushDialogBean>() }

    override fun createBinding(): ActivityNaviLocationBinding {
        return ActivityNaviLocationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMap(savedInstanceState)
    }

    private fun checkPermissions() {
        if (PermissionHelper.instance.isLocationGranted()) {
            checkGpsEnable()
        } else {
            // The first callback runs on grant. The second runs on refusal and checks the
            // permission again before giving up.
            PermissionHelper.instance.requestLocationPermission(
                UiUtil.instance.getString2(R.string.gps_permission_hint),
                true,
                {
                    checkGpsEnable()
                },
                {
                    // Re-checks the actual permission state; only when it is still missing does
                    // the screen show a toast and close.
                    if (PermissionHelper.instance.isLocationGranted()) {
                        checkGpsEnable()
                    } else {
                        showResourceToast(R.string.handle_need_permission)
                        finish()
                    }
                }
            )
        }
    }

    private fun checkGpsEnable() {
        if (MapUtil.isLocationEnabled(this)) {
            showEndLocation()
            return
        }
        // The dialog cannot be dismissed by tapping outside, so the user must choose. Cancel ends
        // the screen, and the settings button opens the system screen with request code 1024,
        // which onActivityResult handles.
        gpsDialog = TipsDialog.BUILD.create(this)
            .titleRes(R.string.gps_unavailable)
            .messageRes(R.string.gps_unavailable_content)
            .setCancelable3(false)
            .leftButtonRes(R.string.cancel) {
                finish()
            }
            .rightButtonRes(
                R.string.go_to_settings,
                UiUtil.instance.getColor(R.color.color_007EFA)
            ) {
                // When openLocationSettings returns false, the screen is closed instead of waiting
                // for a result.
                if (!MapUtil.openLocationSettings(this, 1024)) {
                    finish()
                }
            }
            .build()
        gpsDialog?.show()
    }

    override fun initEvent() {
        binding.goButton?.let { btn ->
            btn.forbidAccessibility()
            btn.singleClick {
                // Navigation needs a start point, so before the first fix the button only shows a
                // toast.
                if (currentLocation == null) {
                    showToast(getString(R.string.wait_located_end))
                } else {
                    showMapChooser()
                }
            }
        }
        binding.buttonImage?.let { btn ->
            btn.forbidAccessibility()
            btn.singleClick {
                // Recentering does nothing until a fix exists.
                val current = currentLocation ?: return@singleClick
                aMap?.animateCamera(CameraUpdateFactory.newLatLng(current))
            }
        }
        binding.titleBar?.setOnTitleBarClickListener(object : GeneralTitleBar.NoDoubleClickedListener {
            override fun onTitleBarClick(clickType: Int) {
                if (clickType == GeneralTitleBar.LEFT_BUTTON_CLICK) {
                    finish()
                }
            }
        })
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the location settings screen opened by the GPS dialog
        if (requestCode == 1024) {
            // Location is checked again because the user may come back without enabling it; if it
            // is still off, the screen closes.
            if (MapUtil.isLocationEnabled(this)) {
                showEndLocation()
            } else {
                finish()
            }
        }
    }

    private fun showEndLocation() {
        // Clearing first removes any earlier marker, so a second call, such as after returning
        // from settings, leaves a single destination marker.
        aMap?.clear()
        val lat = intent.getDoubleExtra("latitude", defaultCoordinate)
        val lng = intent.getDoubleExtra("longitude", defaultCoordinate)
        locationName = intent.getStringExtra("location_name") ?: ""
        locationRoute = intent.getStringExtra("location_route") ?: ""

        // Either coordinate equal to the sentinel counts as missing. For example, a latitude extra
        // with no longitude extra gives lng = -100.0, and the screen closes.
        if (defaultCoordinate == lat || defaultCoordinate == lng) {
            showToast(getString(R.string.do_not_location))
            finish()
        } else {
            val end = LatLng(lat, lng)
            endLocation = end
            aMap?.addMarker(
                MarkerOptions().position(end)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.bg_chat_location))
            )
            // Two separate camera moves: first centre on the destination, then set zoom level 17.
            aMap?.moveCamera(CameraUpdateFactory.changeLatLng(end))
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f))
        }

        // Registered only after the permission and location checks have passed, so currentLocation
        // stays null until then.
        aMap?.setOnMyLocationChangeListener(this)

        // An empty name or route hides its label instead of showing a blank line.
        if (locationName.isNotEmpty()) {
            binding.mapName?.visibility = View.VISIBLE
            binding.mapName?.text = locationName
        } else {
            binding.mapName?.visibility = View.GONE
        }

        if (locationRoute.isNotEmpty()) {
            binding.mapDescription?.visibility = View.VISIBLE
            binding.mapDescription?.text = locationRoute
        } else {
            binding.mapDescription?.visibility = View.GONE
        }
    }

    override fun onMyLocationChange(location: Location?) {
        // Null fixes are ignored, so currentLocation keeps the last real position.
        if (location == null) return
        Logger.d("setOnMyLocationChangeListener: $location")
        currentLocation = LatLng(location.latitude, location.longitude)
    }

    private fun buildLocationStyle(): MyLocationStyle {
        val style = MyLocationStyle()
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon))
        style.strokeColor(Color.parseColor("#4C007EFA"))
        style.radiusFillColor(Color.parseColor("#1E007EFA"))
        // This type rotates the marker without moving the camera to the device, so the view stays
        // on the destination set in showEndLocation.
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        return style
    }

    private fun showMapChooser() {
        // Cleared on every call so repeated taps don't add duplicates; only apps installed at this
        // moment get listed.
        mapList.clear()
        val mapUtil = MapUtil
        if (mapUtil.isAmapInstalled()) {
            mapList.add(
                BottomPushDialogBean(
                    UiUtil.instance.getString2(R.string.gaode_map),
                    UiUtil.instance.getColor(R.color.color_007EFA)
                )
            )
        }
        if (mapUtil.isBaiduMapInstalled()) {
            mapList.add(
                BottomPushDialogBean(
                    UiUtil.instance.getString2(R.string.baidu_map),
                    UiUtil.instance.getColor(R.color.color_007EFA)
                )
            )
        }
        if (mapUtil.isQqMapInstalled()) {
            mapList.add(
                BottomPushDialogBean(
                    UiUtil.instance.getString2(R.string.tencent_map),
                    UiUtil.instance.getColor(R.color.color_007EFA)
                )
            )
        }
        if (mapUtil.isGoogleMapsInstalled()) {
            mapList.add(
                BottomPushDialogBean(
                    UiUtil.instance.getString2(R.string.google_map),
                    UiUtil.instance.getColor(R.color.color_007EFA)
                )
            )
        }

        // With no known app installed, no dialog is shown and a generic geo handoff is tried
        // directly; any exception there produces a not-found toast.
        if (mapList.isEmpty()) {
            try {
                mapUtil.openGeoMap(this, endLocation.latitude, endLocation.longitude, locationName)
            } catch (ignored: Exception) {
                showToastResource(this@NavigationMapActivity, R.string.not_found_map_app, 1)
            }
        } else {
            // The catch-all entry is appended last and only when at least one specific app is
            // listed. For example, two installed apps give three rows at positions 0 to 2.
            mapList.add(
                BottomPushDialogBean(
                    UiUtil.instance.getString2(R.string.other_app),
                    UiUtil.instance.getColor(R.color.color_007EFA)
                )
            )
            mapChooserDialog = BottomPushDialog(
                this,
                mapList,
                object : BottomPushDialog.OnDialogItemClickListener {
                    override fun onItemClick(
                        itemView: View,
                        position: Int,
                        dialog: BottomPushDialog
                    ) {
                        // The dialog is dismissed before the handoff, so it doesn't stay on screen
                        // behind the launched app.
                        dialog.dismiss()
                        onMapItemSelected(position)
                    }
                }
            )
            mapChooserDialog?.show()
        }
    }

    private fun onMapItemSelected(position: Int) {
        // Guards against positions outside the current list.
        if (position < 0 || position >= mapList.size) return
        // Without a start point nothing is launched.
        val current = currentLocation ?: return
        // The choice is resolved by label text, not by position, so these labels must equal the
        // ones added in showMapChooser. Three of the apps get start and destination with an empty
        // start name; the fourth gets only the destination.
        val name = mapList[position].itemStr
        try {
            val mapUtil = MapUtil
            val end = endLocation
            when (name) {
                UiUtil.instance.getString2(R.string.gaode_map) -> {
                    mapUtil.openAmap(
                        this,
                        current.latitude, current.longitude, "",
                        end.latitude, end.longitude, locationName
                    )
                }
                UiUtil.instance.getString2(R.string.baidu_map) -> {
                    mapUtil.openBaiduMap(
                        this,
                        current.latitude, current.longitude, "",
                        end.latitude, end.longitude, locationName
                    )
                }
                UiUtil.instance.getString2(R.string.tencent_map) -> {
                    mapUtil.openQqMap(
                        this,
                        current.latitude, current.longitude, "",
                        end.latitude, end.longitude, locationName
                    )
                }
                UiUtil.instance.getString2(R.string.google_map) -> {
                    mapUtil.openGoogleMaps(this, end.latitude, end.longitude)
                }
                UiUtil.instance.getString2(R.string.other_app) -> {
                    try {
                        // Uses only the destination and its name, with its own toast on failure.
                        mapUtil.openGeoMap(this, end.latitude, end.longitude, locationName)
                    } catch (ignored: Exception) {
                        showToastResource(this@NavigationMapActivity, R.string.not_found_map_app, 1)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        aMap = binding.mapView?.map?.also { map ->
            map.mapType = if (UiUtil.instance.isDarkMode(this)) AMap.MAP_TYPE_NIGHT else AMap.MAP_TYPE_NORMAL
            map.setMyLocationStyle(locationStyle)
            map.uiSettings.isMyLocationButtonEnabled = true
            map.uiSettings.setLogoBottomMargin(-50)
            map.uiSettings.isZoomControlsEnabled = false
            map.uiSettings.isMyLocationButtonEnabled = false
            map.isMyLocationEnabled = true
        }
        // When permission is already granted and location enabled, showEndLocation runs within
        // this call.
        checkPermissions()
        // Starts forwarding the activity lifecycle to the MapView; the overrides below pass on
        // resume, pause, state saving and destroy.
        binding.mapView?.onCreate(savedInstanceState)
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView?.onDestroy()
        // Both dialogs are dismissed and dropped so neither stays tied to the destroyed activity.
        mapChooserDialog?.dismiss()
        mapChooserDialog = null
        gpsDialog?.dismiss()
        gpsDialog = null
    }
}
