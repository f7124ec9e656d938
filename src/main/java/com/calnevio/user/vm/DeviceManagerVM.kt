/*
 * Loads the user's device list page by page, binds a new device and deletes one, publishing each
 * outcome through its own LiveData. A device-list load asks the repository for pageSize entries at
 * the current offset and last device id, and adds the parsed entries to deviceList. It then
 * requests the next page whenever a full page comes back. On a short page it resets the cursor,
 * sorts and posts the list. Failures post a ViewError with code -10000 to errorLiveData.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.UserDeviceInfo
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.repository.DeviceManagerRepository
import com.blankj.utilcode.util.GsonUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ViewError
import com.calnevio.base.bean.serialize.DeviceInfo
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser

class DeviceManagerVM : BaseViewModel() {
    /**
     * Collects entries across all pages of one load; cleared only when a load starts at offset 0.
     */
    private val deviceList = mutableListOf<UserDeviceInfo>()
    private val ldDeviceList by lazy { MutableLiveData<List<UserDeviceInfo>>() }
    private val ldBindNewDevice by lazy { MutableLiveData<Boolean>() }
    private val ldDeleteOldDevice by lazy { MutableLiveData<UserDeviceInfo>() }

    private val mModel = DeviceManagerRepository()
    /**
     * Together with lastDevid, forms the paging cursor kept between page requests; both go back to
     * 0 and "" once the last page arrives.
     */
    private var offset = 0
    private var lastDevid = ""
    private val pageSize = 100

    fun getDeviceListLd(): MutableLiveData<List<UserDeviceInfo>> {
        return ldDeviceList
    }

    fun getBindNewDeviceLd(): MutableLiveData<Boolean> {
        return ldBindNewDevice
    }

    fun getDeleteOldDeviceLd(): MutableLiveData<UserDeviceInfo> {
        return ldDeleteOldDevice
    }

    //新增设备
    fun bindNewDevice(uid: Long, sign: PbSign.Sign, tm: Long, phone: String, email: String, body: ByteString, verifyType: Int) {
        launchOnIoTryCatch({
            // verify type 103 validates by phone, anything else by email
            val vt = when (verifyType) {
                103 -> PbUser.AddDeviceValidateType.ADVT_phone
                else -> PbUser.AddDeviceValidateType.ADVT_email
            }
            val result = mModel.bindNewDevice(uid, sign, tm, phone, email, body, vt)
            // The success value is posted only when disposeSimpleResult accepts the result.
            if (disposeSimpleResult(result, true)) {
                ldBindNewDevice.postValue(true)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    fun deleteOldDevice(bean: UserDeviceInfo) {
        launchOnIoTryCatch({
            val result = mModel.deleteDevices(listOf(bean.devid))
            if (disposeSimpleResult(result, true)) {
                // Posts the same bean that was passed in, so observers can match it to the entry
                // to remove.
                ldDeleteOldDevice.postValue(bean)
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    // 获取设备列表
    fun obtainDeviceList() {
        launchOnIoTryCatch({
            val result = mModel.obtainDeviceList(offset, pageSize, lastDevid)
            if (disposeSimpleResult(result, true)) {
                // Cleared only on the first page, so later pages append to earlier ones.
                if (offset == 0) deviceList.clear()
                val listResult = (checkNotNull(result.body) as PbUser.UserDeviceInfoListQueryResponse).dataList
                    ?: return@launchOnIoTryCatch
                listResult.forEach { deviceInfo ->
                    if (!deviceInfo.devinfo.isEmpty) {
                        try {
                            deviceList.add(UserDeviceInfo(deviceInfo.ctm, deviceInfo.ltm, deviceInfo.devid, deviceInfo.ip, GsonUtils.fromJson(deviceInfo.devinfo.toStringUtf8(), DeviceInfo::class.java)))
                        } catch (e: Exception) {
                            // entries whose device info can't be parsed are skipped
                        }
                    }
                }
                // For 250 devices, pages of 100, 100 and 50 arrive; offset goes 0, 100, 200, and
                // the 50-entry page ends the load.
                if (listResult.size >= pageSize) {
                    offset += pageSize
                    // The cursor takes the devid of the last raw entry, even when that entry was
                    // skipped.
                    lastDevid = (checkNotNull(result.body) as PbUser.UserDeviceInfoListQueryResponse).dataList[listResult.size - 1].devid
                    obtainDeviceList()
                } else {
                    offset = 0
                    lastDevid = ""
                    if (deviceList.size > 1) deviceList.sortByDescending { it.ltm }
                    // Posts a copy, so later changes to deviceList don't reach observers.
                    ldDeviceList.postValue(deviceList.toList())
                }
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }
}
