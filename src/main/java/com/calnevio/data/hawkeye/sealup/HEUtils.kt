package com.calnevio.data.hawkeye.sealup

import android.content.pm.PackageManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.calnevio.data.hawkeye.HawkEye
import com.calnevio.network.monitor.util.NetworkStateUtils

/**
 * The app and device facts that go into a Device.
 */
internal object HEUtils {
    fun getVersionName(): String = AppUtils.getAppVersionName().orEmpty()
    fun getVersionCode(): Int = AppUtils.getAppVersionCode()

    /** The manifest meta-data string under [key], such as the channel; empty when absent. */
    fun getMetaData(key: String): String = HawkEye.context.run {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString().orEmpty()
    }
    fun getManufacturer(): String = DeviceUtils.getManufacturer()
    fun getTrimmedModel(): String = DeviceUtils.getModel().trim()

    /** NONE, WIFI or CELLULAR. */
    fun getNetworkType(): String = NetworkStateUtils.getNetworkState(HawkEye.context).name
    fun getCarrierName(): String = NetworkUtils.getNetworkOperatorName().orEmpty()
    fun isEmulator(): Boolean = DeviceUtils.isEmulator()
    fun isRooted(): Boolean = DeviceUtils.isDeviceRooted()
    fun isTablet(): Boolean = DeviceUtils.isTablet()
}
