/*
 * Creates or changes the secret-chat password by sending a hashed form of it to the repository; on
 * success it stores that same hash locally and posts a flag to secretPasswordLiveData: false after
 * creation, true after a change. A failed response goes to sendError with its code. A thrown
 * exception becomes a ViewError with code -91.
 */
package com.calnevio.conversation.ui.secretchat.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.ui.secretchat.repository.SecretRepository
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue

class SecretOperationViewModel : BaseViewModel() {

    private val mRep by lazy { SecretRepository() }
    val secretPasswordLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun secretCreate(psd: String) {
        launchOnIoTryCatchWithDefaults(
            {
                // The password is hashed before it is sent and stored locally
                val password = FriendsHelper.hashKeywords(psd)
                val response = mRep.secretCreate(password)
                if (response.success()) {
                    // The local copy is written only after the server accepts the hash, so a
                    // failed request leaves the stored password unchanged.
                    SpUserHelper.setSecretPsd(password)
                    secretPasswordLiveData.postLiveDataValue(false)
                } else {
                    sendError(response.code, response.error)
                }
            },
            {
                postViewError(ViewError(-91, it.toErrorMessage()))
            },
        )
    }

    fun secretPsdChange(psd: String) {
        launchOnIoTryCatchWithDefaults(
            {
                // Uses the same hashing as secretCreate, so the value sent to the repository and
                // the value saved by SpUserHelper.setSecretPsd are identical.
                val password = FriendsHelper.hashKeywords(psd)
                val response = mRep.secretPsdChange(password)
                if (response.success()) {
                    SpUserHelper.setSecretPsd(password)
                    secretPasswordLiveData.postLiveDataValue(true)
                } else {
                    sendError(response.code, response.error)
                }
            },
            {
                postViewError(ViewError(-91, it.toErrorMessage()))
            },
        )
    }
}
