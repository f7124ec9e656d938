/*
 * Hands routes and points to external map apps as view intents, with URIs built from the given
 * coordinates and names; four of the methods pin a fixed package with setPackage. The three
 * methods that take a start point leave it out when oldLat is 0.0, and only openBaiduMap passes
 * coordinates through offsetCoordinate first. None of the map-opening methods catches a
 * startActivity failure, so a missing target app surfaces to the caller as an exception. The
 * install checks use the same package names, and the remaining helpers open or check the location
 * settings.
 */
package com.dorlarix.basic.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import com.calnevio.utils.common.SystemServiceUtil
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object MapUtil {

    /**
     * Treats longitude as x and latitude as y, turns them into a slightly perturbed radius and
     * angle, then converts back with fixed offsets added, returning longitude first. Example: (0,
     * 0) gives radius 0 and angle 0.000003, so the result is [0.0065, 0.006].
     */
    private fun offsetCoordinate(sourceLat: Double, sourceLng: Double): DoubleArray {
        val x = sourceLng
        val y = sourceLat
        val sq = sqrt(x * x + y * y) + 0.000020 * sin(y * (52.35987755982988))
        val at = atan2(y, x) + 0.000003 * cos(x * (52.35987755982988))
        val lat = 0.0060 + sq * sin(at)
        val lng = 0.0065 + sq * cos(at)
        return doubleArrayOf(lng, lat)
    }



    /**
     * Returns true only when startActivityForResult did not throw; any exception is swallowed and
     * gives false. The user's return arrives in the activity's onActivityResult under requestCode.
     */
    fun openLocationSettings(activity: Activity, requestCode: Int): Boolean {
        var startSuccess = false
        try{
            val intent = Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.startActivityForResult(intent, requestCode)
            startSuccess = true
        }catch (e: Exception){
        }
        return startSuccess
    }

    /**
     * From API 28 this asks LocationManager directly and counts a missing manager as off. Before
     * that it reads the LOCATION_MODE secure setting, where a missing setting keeps
     * LOCATION_MODE_OFF and so also gives false.
     */
    fun isLocationEnabled(context: Context): Boolean {
        if (SdkVersionUtil.isAndroid9OrLater()) {
            return SystemServiceUtil.getLocationManager(context)?.isLocationEnabled ?: false
        } else {
            var locationMode = Settings.Secure.LOCATION_MODE_OFF
            try {
                locationMode = Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
            } catch (e: Settings.SettingNotFoundException) {
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * 调用百度地图
     *
     * @param context 上下文
     * @param oldLat 起点 纬度
     * @param oldLongitude 起点 经度
     * @param oldName 起点 名字
     * @param newLat 终点 纬度
     * @param newLongitude 终点 经度
     * @param newName 终点名字
     */
    fun openBaiduMap(
        context: Context,
        oldLat: Double,
        oldLongitude: Double,
        oldName: String?,
        newLat: Double,
        newLongitude: Double,
        newName: String?
    ) {
        val mapMode = "driving"
        val coordInfo = offsetCoordinate(newLat, newLongitude)
        // Index 1 is the latitude and index 0 the longitude, because offsetCoordinate returns
        // longitude first. The origin goes through the same conversion below.
        val newLatitude = coordInfo[1]
        val newLongitude = coordInfo[0]
        val sbUrl = StringBuilder("baidumap://map/direction?mode=$mapMode&")
        // A zero start latitude counts as no origin, so only the destination part follows the mode
        // parameter.
        if (oldLat != 0.0) {
            val oldCoordInfo =
                offsetCoordinate(oldLat, oldLongitude)
            val oldLatitude = oldCoordInfo[1]
            val oldlongitude = oldCoordInfo[0]
            sbUrl.append("origin=latlng:")
                .append(oldLatitude)
                .append(",")
                .append(oldlongitude)
                .append("|name:")
                .append(Uri.encode(oldName))
        }
        sbUrl.append("&destination=latlng:")
            .append(newLatitude)
            .append(",")
            .append(newLongitude)
            .append("|name:")
            .append(Uri.encode(newName))
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(sbUrl.toString())
        intent.setPackage("com.baidu.BaiduMap")
        intent.data = uri
        context.startActivity(intent)
    }

    /**
     * 调用高德地图
     *
     * @param context 上下文
     * @param oldLat 起点 纬度
     * @param oldLongitude 起点 经度
     * @param oldName 起点 名字
     * @param newLat 终点 纬度
     * @param newLongitude 终点 经度
     * @param newName 终点名字
     */
    fun openAmap(
        context: Context, oldLat: Double, oldLongitude: Double, oldName: String?,
        newLat: Double, newLongitude: Double, newName: String?
    ) {
        // Coordinates go in unconverted, as slat/slon and dlat/dlon. For example, with oldLat 0.0
        // only the dlat, dlon, dname, dev and t parameters follow sourceApplication.
        val sbUrl = StringBuilder("amapuri://route/plan?sourceApplication=sampleapp")
        if (oldLat != 0.0) {
            sbUrl.append("&sname=")
                .append(Uri.encode(oldName))
                .append("&slat=")
                .append(oldLat)
                .append("&slon=")
                .append(oldLongitude)
        }
        sbUrl.append("&dlat=")
            .append(newLat)
            .append("&dlon=")
            .append(newLongitude)
            .append("&dname=")
            .append(Uri.encode(newName))
            .append("&dev=0")
            .append("&t=0")
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(sbUrl.toString())
        intent.setPackage("com.autonavi.minimap")
        intent.data = uri
        context.startActivity(intent)
    }

    /**
     * open google map
     *
     * @param context context
     * @param lat     latitude
     * @param lng     longitude
     */
    fun openGoogleMaps(context: Context, lat: Double, lng: Double) {
        // Passes latitude, then longitude, as the q value of the navigation URI; no label is sent.
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$lng"))
        mapIntent.setPackage("com.google.android.apps.maps")
        context.startActivity(mapIntent)
    }

    /**
     * open geomap
     *
     * @param context context
     * @param lat     latitude
     * @param lng     longitude
     * @param name    label
     */
    @Throws(Exception::class)
    fun openGeoMap(context: Context, lat: Double, lng: Double, name: String) {
        // No package is set, so any installed app that handles geo: URIs may open it. The label is
        // encoded into the q parameter.
        val mUri = Uri.parse("geo:$lat,$lng?q=${Uri.encode(name)}")
        val mapIntent = Intent(Intent.ACTION_VIEW, mUri)
        context.startActivity(mapIntent)
    }

    /**
     * 调用腾讯地图
     *
     * @param context 上下文
     * @param oldLat 起点 纬度
     * @param oldLongitude 起点 经度
     * @param oldName 起点 名字
     * @param newLat 终点 纬度
     * @param newLongitude 终点 经度
     * @param newName 终点名字
     */
    fun openQqMap(
        context: Context,
        oldLat: Double,
        oldLongitude: Double,
        oldName: String?,
        newLat: Double,
        newLongitude: Double,
        newName: String?
    ) {
        // Coordinates are sent unconverted as lat,lng pairs in fromcoord and tocoord, and names
        // are encoded with Uri.encode.
        val sbUrl = StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=examplecorp")
        if (oldLat != 0.0) {
            sbUrl.append("&from=").append(Uri.encode(oldName))
                .append("&fromcoord=").append(oldLat).append(",")
                .append(oldLongitude)
        }
        sbUrl.append("&to=").append(Uri.encode(newName)).append("&tocoord=")
            .append(newLat).append(",").append(newLongitude)
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(sbUrl.toString())
        intent.setPackage("com.tencent.map")
        intent.data = uri
        context.startActivity(intent)
    }



    private fun isPackageInstalled(packageName: String): Boolean {
        // Checked against the application context, using the same package names the open methods
        // set.
        return VersionUpdateUtil.isAppInstalled(UiUtil.getAppContext(), packageName)
    }

    fun isBaiduMapInstalled(): Boolean {
        return isPackageInstalled("com.baidu.BaiduMap")
    }

    fun isAmapInstalled(): Boolean {
        return isPackageInstalled("com.autonavi.minimap")
    }

    fun isGoogleMapsInstalled(): Boolean {
        return isPackageInstalled("com.google.android.apps.maps")
    }

    fun isQqMapInstalled(): Boolean {
        return isPackageInstalled("com.tencent.map")
    }
}
