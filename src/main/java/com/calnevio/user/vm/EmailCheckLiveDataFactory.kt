/*
 * Supplies a fresh, empty MutableLiveData for email-check API responses on every call, so no
 * response state is shared between callers.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbUserEx

/**
 * emailCheck 的 liveData 构造 provider。
 */
internal object EmailCheckLiveDataFactory : () -> MutableLiveData<ApiResponse<PbUserEx.EmailCheckQueryResponse>> {
    override fun invoke(): MutableLiveData<ApiResponse<PbUserEx.EmailCheckQueryResponse>> {
        return MutableLiveData<ApiResponse<PbUserEx.EmailCheckQueryResponse>>()
    }
}
