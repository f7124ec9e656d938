/*
 * Runs two web-session requests on the IO side through launchOnIoTryCatch and reports the outcome
 * through LiveData: an IP-to-city lookup and a kick-out of the web client. Failures of either
 * request land in the inherited errorLiveData as a ViewError. Only a kick-out that passes both of
 * its checks resets the global Constants.webOnline and emits true on ldWebLogout.
 */
package com.calnevio.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.constants.Constants
import com.calnevio.base.http.repository.WebRepository
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.WebOnlineBean

class WebVM : BaseViewModel() {

    private val webRep by lazy { WebRepository() }

    val ldWebLogout: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    /**
     * IP反查地理位置
     */
    fun ip2CityData(ip: String) {
        // Failures go to errorLiveData with code -10000 and the exception message.
        launchOnIoTryCatch({
            val response = webRep.ip2CityName(listOf(ip))
            response.success()
        }) {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        }
    }

    /**
     * 踢出网页版
     */
    fun kickWebLogout() {
        launchOnIoTryCatch({
            val response = webRep.kickOutWeb()
            switchMainThread {
                when {
                    // The code is checked before data, so a non-200 reply that also has null data
                    // reports the server's own code rather than -10001.
                    response.code != 200L -> {
                        errorLiveData.postValue(ViewError(response.code.toInt(), "${response.msg}"))
                    }
                    response.data == null -> {
                        errorLiveData.postValue(ViewError(-10001, "${response.msg}"))
                    }
                    else -> {
                        Constants.webOnline = WebOnlineBean(false, "")
                        ldWebLogout.postValue(true)
                    }
                }
            }
        }) {
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        }
    }
}
