/*
 * Invoking the object yields a new, empty LiveData for a raw PhoneCheckQueryResponse.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.http.ApiResponse
import com.dorlarix.im.PbUserEx

/**
 * 绑定电话检查结果
 */
internal object PhoneCheckLiveData : () -> MutableLiveData<PbUserEx.PhoneCheckQueryResponse> {
    override fun invoke(): MutableLiveData<PbUserEx.PhoneCheckQueryResponse> = MutableLiveData()
}

/**
 * Uses nothing from the receiver; every call returns another empty LiveData of ApiResponse.
 */
internal fun RegisterLoginVM.phoneCheckLiveData(): MutableLiveData<ApiResponse<PbUserEx.PhoneCheckQueryResponse>> = MutableLiveData()
