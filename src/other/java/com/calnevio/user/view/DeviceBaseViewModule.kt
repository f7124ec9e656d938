/*
 * Runs obtainNowDeviceInfo inside launchOnIoTryCatch, passes the result to an optional callback
 * through switchMainThread, and sends any caught throwable to postThrowableError.
 */
package com.calnevio.user.view

import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.repository.DeviceManagerRepository
import com.dorlarix.im.PbUser

class DeviceBaseViewModule : BaseViewModel() {
    private val repDev: DeviceManagerRepository by lazy {
        DeviceManagerRepository()
    }

    fun getNowDeviceInfo(callback: ((PbUser.UserDeviceInfo) -> Unit)? = null) {
        launchOnIoTryCatch(block = {
            repDev.obtainNowDeviceInfo().run {
                // With a null callback the result is dropped.
                switchMainThread { callback?.invoke(this@run) }
            }
        }, catch = {
            postThrowableError(it)
        })
    }
}
