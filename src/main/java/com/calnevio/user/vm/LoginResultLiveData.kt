/*
 * Each call creates and returns a new, empty MutableLiveData for login query responses.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbUser

internal fun RegisterLoginVM.loginResultLiveData(): MutableLiveData<PbUser.UserLoginQueryResponse> = MutableLiveData()
