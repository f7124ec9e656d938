/*
 * Supplies a fresh, empty MutableLiveData for phone-check API responses on every call, so no
 * response state is shared between callers.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbUserEx

/**
 * phoneCheck 的 liveData 构造 provider。
 */
internal object PhoneCheckLiveDataFactory : () -> MutableLiveData<ApiResponse<PbUserEx.PhoneCheckQueryResponse>> {
    override fun invoke(): MutableLiveData<ApiResponse<PbUserEx.PhoneCheckQueryResponse>> {
        return MutableLiveData<ApiResponse<PbUserEx.PhoneCheckQueryResponse>>()
    }
}
