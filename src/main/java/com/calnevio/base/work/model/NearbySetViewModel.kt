/*
 * Sends a leave-message text, with an optional signature, through NearbyRepository on the IO path.
 * On success it publishes the saved text to mLeveMsgLiveData; otherwise it publishes a ViewError
 * to errorLiveData.
 */
package com.calnevio.base.work.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.utils.setValueSafely
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.base.work.repository.NearbyRepository
import com.dorlarix.im.PbSign

class NearbySetViewModel : BaseViewModel() {
    private val mNearbyRsp by lazy { NearbyRepository() }

    val mLeveMsgLiveData by lazy { MutableLiveData<String>() }

    fun nearbyLeaveMsgSet(msg: String, sign: PbSign.Sign? = null) {
        launchOnIoTryCatchWithDefaults(
            block = {
                val result = mNearbyRsp.setLeaveMessage(msg, sign)
                if (result.success()) { //成功
                    // Posts the submitted msg itself rather than a value from the reply, so
                    // observers see exactly what was sent.
                    mLeveMsgLiveData.setValueSafely(msg)
                } else {
                    // A failed reply keeps the repository's code and error text, while thrown
                    // exceptions are reported with the fixed code -91 in the error handler below.
                    errorLiveData.setValueSafely(ViewError(result.code, result.error))
                }
            },
            error = { e ->
                errorLiveData.setValueSafely(ViewError(-91, e.toErrorMessage()))
            },
        )
    }
}
