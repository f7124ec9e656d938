/*
 * Callback for a successful email change. It accepts the change only when the response body's n
 * equals 1; it then stores the new email and posts (true, n) to modifyPhoneLiveData.
 */
package com.calnevio.user.vm

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUserEx

internal class ModifyBindEmailSuccess(
    private val `$result`: ApiResponse<PbUserEx.UserModifyEmailV2QueryResponse>,
    private val `$viewModule`: PhoneEmailViewModule,
    private val `$newEmail`: String,
) : () -> Unit {
    override fun invoke() {
        // Any other n, such as 0, posts error -99 with the n value and keeps the old stored email.
        // A null body throws.
        if (`$result`.body!!.n != 1L) {
            `$viewModule`.errorLiveData.postValue(ViewError(-99, "n=${`$result`.body!!.n}"))
            return
        }
        SpUserHelper.instance.email = `$newEmail`
        `$viewModule`.modifyPhoneLiveData
            .postValue(Pair(true, `$result`.body!!.n))
    }
}
