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
            {
                val ret= repDev.obtainNowDeviceInfo()
                switchMainThread {
                    // Runs on the main thread; with a null callback or no info nothing is passed.
                    ret?.let { callback?.invoke(it) }
                }
            }, {
                handleException(it)
            }
        )
    }

}
