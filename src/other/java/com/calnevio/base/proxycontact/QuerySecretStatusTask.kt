/*
 * Fetches the secret status from the friend repository and, on success, stores the returned
 * password with SpUserHelper.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.utils.SpUserHelper
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbChum

internal suspend fun querySecretStatusTask() {
    val respDto = ContactProxy.getFriendRepositoryFor(ContactProxy).secretStatus()
    if (respDto.success()) {
        // A successful response body is cast directly to ChumStatusQueryResponse.
        val passwd = (respDto.body as PbChum.ChumStatusQueryResponse).passwd
        // The password itself is kept out of the log
        LogUtils.d("密友密码-->******")
        SpUserHelper.setSecretPsd(passwd)
    }
}
