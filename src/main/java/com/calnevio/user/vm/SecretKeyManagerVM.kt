/*
 * Signs the web session out, then regenerates and uploads signed keys on an IO coroutine,
 * reporting the outcome through a Boolean live data.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.constants.Constants
import com.calnevio.base.http.repository.WebRepository
import com.calnevio.base.secret.SignedUtil
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.socket.client.surface.MessageResponse
import com.dorlarix.basic.bean.WebOnlineBean

class SecretKeyManagerVM : BaseViewModel() {

    /**
     * Gets false when any step throws, otherwise the key upload call's result.
     */
    val ldChangeSecretKey by lazy { MutableLiveData<Boolean>() }

    private val webRep by lazy {
        WebRepository()
    }

    /**
     * 修改密钥
     */
    fun modifySecretKey() {
        launchOnIoTryCatchWithDefaults(
            error = { _ ->
                ldChangeSecretKey.postValue(false)
            },
            block = {
                val r = webRep.kickOutWeb()
                if (r.code == 200L) {
                    // Local web-online state is cleared only on a 200 kick-out response; key
                    // regeneration runs either way.
                    Constants.webOnline = WebOnlineBean(false, "")
                }
                val id = SignedUtil.generateAndUploadSignedKeys()
                ldChangeSecretKey.postValue(id)
            }
        )
    }
}
