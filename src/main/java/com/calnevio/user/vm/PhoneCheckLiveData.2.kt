package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.http.ApiResponse
import com.dorlarix.im.PbUserEx

/**
 * A new empty holder per call, so keep a single shared reference.
 */
internal fun RegisterLoginVM.phoneCheckLiveData(): MutableLiveData<ApiResponse<PbUserEx.PhoneCheckQueryResponse>> = MutableLiveData()
