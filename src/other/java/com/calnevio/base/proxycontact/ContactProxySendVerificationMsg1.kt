/*
 * Sends a friend application and reports the outcome to the user. When SimpleUtils.canAddFriends()
 * is false, it shows a tip and stops before any request is made. When successSaveCaptcha accepts
 * the response, it may mark the cached user as a friend and then shows a success toast. A need for
 * an image captcha, the codes 409, 426 and 412, and any other error each lead to their own tip or
 * toast.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ErrorTip
import com.dorlarix.im.PbSign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendVerificationMsg1(
    uid: Long, info: String,
    type: Int, sign: PbSign.Sign?, tag: String
) {
    if (SimpleUtils.canAddFriends().not()) {
        TipsUtils.showErrorTip(
            AppManager.getTopActivity(),
            ErrorTip.LIMIT_USER_MYSELF
        )
        return
    }
    val resp = ContactProxy.contactRepository.applyFriend(
        uid = uid, msg = info, type = type, sign = sign
    )
    if (resp.successSaveCaptcha(tag, resp.body?.captchaN)) {
        // The cached user becomes a friend only when body n is 1 and old is true.
        if (resp.body?.n == 1 && resp.body?.old == true) {
            // 成为了好友，更新user表
            val userDb = UserCache.getUserWithExpiry(uid)
            // If the user is not in the cache, nothing is updated, but the success toast still
            // shows.
            if (userDb != null) {
                userDb.friend = true
                // Only the observer callback moves to Dispatchers.Main; the rest of the function
                // stays on the caller's dispatcher.
                withContext(Dispatchers.Main) {
                    ContactObservable.notifyUserChanged(userDb)
                }
            }
        }
        UiUtil.showToast(R.string.str_success_send_apply)
    } else {
        // This check runs before the status codes, so a captcha demand wins even when the code is
        // 409, 426 or 412.
        if (resp.isNeedImgCaptcha(tag)) {
            ContactProxy.sendImgCaptchaVerification(uid, info)
            return
        }
        if (resp.code == 409) {// 409 同样提示申请已发送
            UiUtil.showToast(R.string.str_success_send_apply)
            return
        }
        if (resp.code == 426) {
            TipsUtils.showErrorTip(
                AppManager.getTopActivity(),
                ErrorTip.LIMIT_USER_OTHER
            )
            return
        }
        if (resp.code == 412) {
            TipsUtils.showErrorTip(
                AppManager.getTopActivity(),
                ErrorTip.LIMIT_USER_MYSELF
            )
            return
        }
        UiUtil.showToastMessage(resp.error)
    }
}
