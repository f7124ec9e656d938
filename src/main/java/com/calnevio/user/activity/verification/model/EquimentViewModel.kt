/*
 * Fills a shared equipment list after a two-second wait and signals through a LiveData flag that
 * it is ready, reporting any failure on errorLiveData instead.
 */
package com.calnevio.user.activity.verification.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.activity.verification.bean.EquipmentBean
import com.dorlarix.basic.bean.ViewError
import kotlinx.coroutines.delay

class EquimentViewModel : BaseViewModel() {

    private val mEqimentDatas by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mutableListOf<EquipmentBean>()
    }
    private val mEqimentLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    fun getEquipmentDatas() = mEqimentDatas
    fun getEquipmentLiveData() = mEqimentLiveData

    fun getVfcIdsData() {
        launchOnIoTryCatchWithDefaults({
            delay(2000)
            // Each call appends ten more entries, iPhone0 to iPhone9, without clearing the list
            // first.
            for (i in 0 until 10) {
                val bean = EquipmentBean("iPhone$i")
                getEquipmentDatas().add(bean)
            }
            // postValue may be called from any thread, and true tells observers the list is now
            // filled.
            mEqimentLiveData.postValue(true)
        }, { throwable ->
            errorLiveData.postValue(ViewError(-10000, throwable.message))
        })
    }

    fun reset() {
    }

}
