/*
 * Each call creates and returns a new, empty MutableLiveData for email-check query responses.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.http.ApiResponse
import com.dorlarix.im.PbUserEx

internal fun RegisterLoginVM.emailCheckLiveData(): MutableLiveData<ApiResponse<PbUserEx.EmailCheckQueryResponse>> = MutableLiveData()
