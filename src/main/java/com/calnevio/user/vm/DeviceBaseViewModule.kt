package com.calnevio.user.vm

import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.repository.DeviceManagerRepository
import com.dorlarix.im.PbUser

open class DeviceBaseViewModule:BaseViewModel(){

    /**
     * The repository is built on first use only.
     */
    private val repDev: DeviceManagerRepository by lazy { DeviceManagerRepository() }

    fun getNowDeviceInfo(callback:((PbUser.UserDeviceInfo)->Unit)?){
        launchOnIoTryCatchWithDefaults(
            code = {
                val ret= repDev.obtainNowDeviceInfo()
                switchMainThread {
                    // Runs on the main thread; with a null callback the fetched info is dropped.
                    callback?.invoke(ret)
                }
            }, errorCall = {
                handleException(it)
            }
        )
    }

}
