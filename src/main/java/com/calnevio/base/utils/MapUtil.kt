/*
 * Stateless helpers for map work: coordinate conversions between GCJ-02, as used by AMap, and
 * Baidu's BD-09; install checks for four map apps; and builders that turn a start and destination
 * into a deep link sent with ACTION_VIEW to one package. Only the Baidu builder converts its input
 * first, through gcjToBd09Coords; the AMap and Tencent builders pass coordinates unchanged. A
 * start latitude of exactly 0.0 drops the start point from those three route links. Launchers call
 * startActivity directly, so a missing app reaches the caller as an exception, except in
 * openLocationSettingsForResult, which returns false.
 */
package com.calnevio.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.amap.api.maps.model.LatLng
import com.calnevio.utils.common.SystemServiceUtil
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object MapUtil {
    const val AUTONAVI_PACKAGE = "com.autonavi.minimap"
    const val TENCENT_PACKAGE = "com.tencent.map"
    const val BAIDU_PACKAGE = "com.baidu.BaiduMap"
    const val GOOGLE_PACKAGE = "com.google.android.apps.maps"
    /**
     * Roughly reverses gcjToBd09: the fixed shift is removed first, then the radius and angle
     * corrections; latitude comes from the sine and longitude from the cosine, since LatLng takes
     * latitude first.
     */
    fun bdToGcj02(latLng: LatLng): LatLng {
        val x = latLng.longitude - 0.0065
        val y = latLng.latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * 52.35987755982988)
        val theta = atan2(y, x) - 0.000003 * cos(x * 52.35987755982988)
        return LatLng(z * sin(theta), z * cos(theta))
    }

    /**
     * The corrections are computed from the unshifted input and the shift is added last, the
     * mirror of bdToGcj02.
     */
    fun gcjToBd09(latLng: LatLng): LatLng {
        val lon = latLng.longitude
        val lat = latLng.latitude
        val z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(latLng.latitude * 52.35987755982988)
        val theta = atan2(latLng.latitude, latLng.longitude) + 0.000003 * cos(latLng.longitude * 52.35987755982988)
        return LatLng(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    /**
     * 高德坐标转百度坐标
     */
    private fun gcjToBd09Coords(gd_lon: Double, gd_lat: Double): DoubleArray {
        // Same maths as gcjToBd09, but it takes longitude first and returns [longitude, latitude];
        // callers read index 1 as latitude.
        val coords = DoubleArray(2)
        val z = sqrt(gd_lon * gd_lon + gd_lat * gd_lat) + 0.00002 * sin(gd_lat * 52.35987755982988)
        val theta = atan2(gd_lat, gd_lon) + 0.000003 * cos(gd_lon * 52.35987755982988)
        val bd_lon = z * cos(theta) + 0.0065
        val bd_lat = z * sin(theta) + 0.006
        coords[0] = bd_lon
        coords[1] = bd_lat
        return coords
    }

    /**
     * Takes latitude first but returns [longitude, latitude], the reverse of its argument order.
     */
    fun bdToGcj02Coords(bd_lat: Double, bd_lon: Double): DoubleArray {
        val coords = DoubleArray(2)
        val x = bd_lon - 0.0065
        val y = bd_lat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * 52.35987755982988)
        val theta = atan2(y, x) - 0.000003 * cos(x * 52.35987755982988)
        val gg_lon = z * cos(theta)
        val gg_lat = z * sin(theta)
        coords[0] = gg_lon
        coords[1] = gg_lat
        return coords
    }

    /**
     * 是否安装了指定应用
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        // Every install check goes through here with the context held by UiUtil.
        return VersionUpdateUtil.instance.isAppInstalled(UiUtil.instance.context, packageName)
    }

    /**
     * 是否安装了高德地图
     */
    val isAmapInstalled: Boolean
        get() = isPackageInstalled(AUTONAVI_PACKAGE)

    /**
     * 打开高德地图路线规划
     *
     * @param context
     * @param slat  出发点纬度
     * @param slon  出发点经度
     * @param sname 出发点名称
     * @param dlat  目的地纬度
     * @param dlon  目的地经度
     * @param dname 目的地名称
     */
    fun openAmapRoute(context: Context, slat: Double, slon: Double, sname: String?, dlat: Double, dlon: Double, dname: String?) {
        val sb = StringBuilder()
        sb.append("amapuri://route/plan?sourceApplication=sampleapp")
        // The start point is sent only when slat is not exactly 0.0; with slat = 0.0 the link
        // carries only the destination fields plus dev and t.
        if (slat != 0.0) {
            // Names are encoded, so an & or # in a name cannot split or cut the query.
            sb.append("&sname=").append(Uri.encode(sname))
            sb.append("&slat=").append(slat)
            sb.append("&slon=").append(slon)
        }
        sb.append("&dlat=").append(dlat)
                .append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dname))
                .append("&dev=0")
                .append("&t=0")
        val uri = Uri.parse(sb.toString())
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(AUTONAVI_PACKAGE)
        intent.data = uri
        context.startActivity(intent)
    }

    /**
     * @param lat  纬度
     * @param lon  经度
     */
    fun openGoogleNavigation(context: Context, lat: Double, lon: Double) {
        // For lat 31.2 and lon 121.5 this builds google.navigation:q=31.2,121.5; no start point is
        // sent.
        val uri = Uri.parse("google." + "navigation:q=" + lat + "," + lon)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(GOOGLE_PACKAGE)
        context.startActivity(intent)
    }

    /**
     * 是否安装了百度地图
     */
    val isBaiduMapInstalled: Boolean
        get() = isPackageInstalled(BAIDU_PACKAGE)

    /**
     * 是否安装了谷歌地图
     */
    val isGoogleMapInstalled: Boolean
        get() = isPackageInstalled(GOOGLE_PACKAGE)

    /**
     * 打开系统设置中的定位设置页面
     *
     * @param activity    调用页面
     * @param requestCode RequestCode
     */
    fun openLocationSettingsForResult(activity: Activity, requestCode: Int): Boolean {
        var success = false
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Any exception from the launch, such as no activity for the settings action, is swallowed
        // and reported as false.
        try {
            activity.startActivityForResult(intent, requestCode)
            success = true
        } catch (ignored: Exception) {
        }
        return success
    }

    /**
     * Declared for Java callers, since startActivity throws when no app handles the geo URI; the
     * name is encoded as the q value so spaces or & keep the query intact.
     */
    @Throws(Exception::class)
    fun openGeoIntent(context: Context, lat: Double, lon: Double, name: String) {
        val data = Uri.parse("geo:$lat,$lon?q=${Uri.encode(name)}")
        val intent = Intent(Intent.ACTION_VIEW, data)
        context.startActivity(intent)
    }

    /**
     * 百度地图坐标是基于国测局经纬度坐标系
     *
     *
     * 打开百度地图进行导航，不能传递gcj02坐标，要用工具类转成bd09坐标
     */
    fun openBaiduMapNavigation(context: Context, slat: Double, slon: Double,
                               sname: String?, dlat: Double, dlon: Double, dname: String?) {
        // The destination is converted to BD-09 and written as lat,lon from index 1 then 0. With
        // slat 0.0 no origin is written, and the query runs from mode=driving& straight into
        // &destination.
        var baidu: DoubleArray = gcjToBd09Coords(dlon, dlat)
        val dstlatlng = StringBuilder()
        dstlatlng.append(baidu[1]).append(",").append(baidu[0])
        val url = StringBuilder()
        url.append("baidumap://map/direction?")
                .append("mode=driving&")
        if (slat != 0.0) {
            baidu = gcjToBd09Coords(slon, slat)
            val srclatlng = StringBuilder()
            srclatlng.append(baidu[1]).append(",").append(baidu[0])
            url.append("origin=")
                    .append("latlng:").append(srclatlng.toString()).append("|name:").append(Uri.encode(sname))
        }
        url.append("&destination=").append("latlng:").append(dstlatlng.toString()).append("|name:").append(Uri.encode(dname))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(BAIDU_PACKAGE)
        intent.data = Uri.parse(url.toString())
        context.startActivity(intent)
    }

    /**
     * 是否安装了腾讯地图
     */
    val isTencentMapInstalled: Boolean
        get() = isPackageInstalled(TENCENT_PACKAGE)

    /**
     * 打开腾讯地图
     * policy
     * 1 不走收费路线
     *
     * 2 不走高速
     *
     * 0 推荐路线 默认
     *
     * @param context 上下文
     * @param slat    起点纬度
     * @param slon    起点经度
     * @param sname   起点名称
     * @param dlat    终点纬度
     * @param dlon    终点经度
     * @param dname   终点名称
     */
    fun openQqMapRoute(context: Context, slat: Double, slon: Double, sname: String?, dlat: Double, dlon: Double, dname: String?) {
        val sb = StringBuilder()
        // Coordinates are sent as given, in lat,lon order with no conversion; the start fields
        // appear only when slat is not 0.0.
        sb.append("qqmap://map/routeplan?type=drive&policy=0&referer=samplevendor")
        if (slat != 0.0) {
            sb.append("&from=").append(Uri.encode(sname))
            sb.append("&fromcoord=")
                    .append(slat).append(",")
                    .append(slon)
        }
        sb.append("&to=").append(Uri.encode(dname))
                .append("&tocoord=")
                .append(dlat).append(",")
                .append(dlon)
        val uri = Uri.parse(sb.toString())
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(TENCENT_PACKAGE)
        intent.data = uri
        context.startActivity(intent)
    }

    fun isLocationEnabled(context: Context): Boolean {
        // From API 28 the LocationManager flag is read, and a missing manager counts as off; older
        // versions read the secure LOCATION_MODE setting instead.
        return if (SdkVersionUtil.instance.isAtLeastApi28()) {
            val locationManager = SystemServiceUtil.getLocationManager(context)
            locationManager?.isLocationEnabled ?: false
        } else {
            // Starts at 0, which equals LOCATION_MODE_OFF, so a missing setting reports location
            // as disabled.
            var locationMode = 0
            try {
                locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (ignored: Settings.SettingNotFoundException) {
            }
            locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }
}
