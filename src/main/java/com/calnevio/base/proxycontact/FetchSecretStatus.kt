/*
 * Requests the secret chat status and, on a successful response, stores the returned passwd in
 * SpUserHelper.secretPsd; a failed response leaves the stored value as it was.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.work.repository.FriendRepository
import com.dorlarix.basic.utils.SpUserHelper

/**
 * 获取密聊密码
 */
internal suspend fun fetchSecretStatus(friendRepository: FriendRepository) {
    val response = friendRepository.secretStatus()
    if (response.success()) {
        val passwd = response.body!!.passwd
        SpUserHelper.secretPsd = passwd
    }
}
