package com.calnevio.base.work.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.autores.AutoConfig
import com.calnevio.base.cache.UserCache
import com.calnevio.base.http.repository.UserRepository
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.utils.SpUserHelper

class UserViewModel : BaseViewModel() {

    private val userRep by lazy { UserRepository() }

    /**
     * 用户vip升级积分
     */
    val ldUserVipPoint by lazy { MutableLiveData<Long>() }

    /**
     * 获取最新状态及自动转发配置
     */
    val ldSelfStatus by lazy { MutableLiveData<AutoConfig>() }



    fun getSelfStatusAndAutoRelay() {
        // Reads the cached config and posts it even if it is null. There is no error callback.
        launchOnIoTryCatchPrintTrack(
            tryBlock = {
                val autoConfig = UserCache.getAutoStatus(SpUserHelper.uid)
                ldSelfStatus.postValue(autoConfig)
            }
        )
    }

    fun getUserVipPoint() {
        // The point is saved to preferences before it is posted. body!! relies on the result check
        // above having passed.
        launchOnIoTryCatch(
            tryBlock = {
                val apiResp = userRep.getSelfVipUpPoint()
                if (!disposeSimpleResult(apiResp,true)) return@launchOnIoTryCatch

                val point = apiResp.body!!.point
                SpUserHelper.svipPoint = point
                ldUserVipPoint.postValue(point)
            }, {
                postThrowable(it)
            }
        )
    }
}
