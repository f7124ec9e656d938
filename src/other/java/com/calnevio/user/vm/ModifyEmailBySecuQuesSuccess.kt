/*
 * Callback for an email restore made through security questions. The change counts only when the
 * body's n equals 1; it then saves the new email and posts (true, n) to modifyPhoneLiveData.
 */
package com.calnevio.user.vm

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUserEx

internal class ModifyEmailBySecuQuesSuccess(
    private val `$result`: ApiResponse<PbUserEx.UserEmailRestoreQueryResponse>,
    private val `$viewModule`: PhoneEmailViewModule,
    private val `$newEmail`: String,
) : () -> Unit {
    override fun invoke() {
        // Any n other than 1 posts error -99 carrying that n and leaves the stored email
        // untouched. A null body throws.
        if (`$result`.body!!.n != 1L) {
            `$viewModule`.errorLiveData.postValue(ViewError(-99, "n=${`$result`.body!!.n}"))
            return
        }
        SpUserHelper.instance.email = `$newEmail`
        `$viewModule`.modifyPhoneLiveData
            .postValue(Pair(true, `$result`.body!!.n))
    }
}
