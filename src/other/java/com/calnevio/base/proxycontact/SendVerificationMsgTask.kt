/*
 * Sends a friend application and reports each outcome with a toast. It returns early when no more
 * friends may be added, hands off to the image-captcha flow when the response asks for one, and
 * otherwise shows the error. Any successful send ends with the have_send message, but the cached
 * user is first marked as a friend only when n is 1 and old is true.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.R
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbSign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendVerificationMsgTask(
    friendId: Long,
    message: String,
    captcha: PbSign.Sign?,
    tag: String
) {
    if (!SimpleUtils.canAddFriends()) {
        UiUtil.showToast(SimpleUtils.getFriendLimitText())
        return
    }
    val respDto = ContactProxy.getContactRepositoryFor(ContactProxy)
        .applyFriend(friendId, message, secretGreet = 0x1 or 0x100, sign = captcha)
    val success = respDto.successSaveCaptcha(
        tag, (respDto.body as PbFriend.FriendApplyQueryResponse?)?.captchaN
    )
    if (!success) {
        if (respDto.isNeedImgCaptcha(tag)) {
            ContactProxy.sendVerificationMsgWithCaptcha(friendId, message)
            return
        }
        UiUtil.showToast(respDto.error)
        return
    }
    val addFriendResponse = respDto.body as PbFriend.FriendApplyQueryResponse?
    if (addFriendResponse?.n != 1) {
        UiUtil.showToast(R.string.have_send)
        return
    }
    if (!(respDto.body as PbFriend.FriendApplyQueryResponse).old) {
        UiUtil.showToast(R.string.have_send)
        return
    }
    UserCache.get2(friendId)?.let {
        it.friend = true
        // Observers are notified on the main dispatcher.
        withContext(Dispatchers.Main) {
            ContactObservable.notifyUserChanged(it)
        }
    }
    UiUtil.showToast(R.string.have_send)
}
