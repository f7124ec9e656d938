/*
 * Tells the ad SDK which device data and features it may use. Every isCanUse* check and the
 * notification check return true, while alist returns false. The identifier and storage getters
 * return the base class values, and location comes from TTLocationProviderImpl.
 */
package com.calnevio.advertising.loader

import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTCustomController

class TTCustomControllerImpl : TTCustomController() {

    /**
     * 当前是否同意授权广告sdk获取设备上的相应权限，auth可以控制移动数据(申请合规开关)
     * 是否仅在wifi状态下展示广告,合规注意：会影响CPM值
     */
    override fun isCanUseMobileData(): Boolean {
        return true
    }

    /**
     * 是否允许sdk展示通知栏提示
     */
    override fun isCanShowNotification(): Boolean {
        return true
    }

    /**
     * 是否允许读取地理位置信息
     */
    override fun isCanUseLocation(): Boolean {
        return true
    }

    /**
     * 当前是否同意SDK获取ANDROID_ID权限
     */
    override fun isCanUseAndroidId(): Boolean {
        return true
    }

    /**
     * 当前是否同意SDK获取IMEI权限
     */
    override fun isCanUsePhoneState(): Boolean {
        return true
    }

    /**
     * 当前是否同意SDK获取WIFI状态及WIFI的MAC地址和名称权限
     */
    override fun isCanUseWifiState(): Boolean {
        return true
    }

    /**
     * 当前是否同意SDK提供OAID功能
     */
    override fun isCanUseOaid(): Boolean {
        return true
    }

    /**
     * 当前是否同意SDK获取存储卡写入权限
     */
    override fun isCanUseWriteExternal(): Boolean {
        return true
    }

    /**
     * 可以用于控制在获取不到地理位置信息时，不使用sp作为数据传输媒介，不容易被黑灰产获得用户信息，增加监测审核安全性（申请合规开关）
     */
    override fun alist(): Boolean {
        return false
    }


    override fun getStoragePermission(): Boolean {
        // This getter and the identifier getters below add nothing to the base class; each returns
        // the value from super.
        return super.getStoragePermission()
    }

    override fun getDevImei(): String {
        return super.getDevImei()
    }

    override fun getDevOaid(): String {
        return super.getDevOaid()
    }

    override fun getAndroidId(): String {
        return super.getAndroidId()
    }

    override fun getTTLocation(): LocationProvider {
        // Each call returns a new provider, and the coordinates the SDK reads from it are always
        // 0.0.
        return TTLocationProviderImpl()
    }

    override fun getMacAddress(): String {
        return super.getMacAddress()
    }
}
