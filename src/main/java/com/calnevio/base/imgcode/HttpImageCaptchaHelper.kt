/*
 * Decides per tag whether an action must first pass a slide captcha, and runs that captcha on the
 * top activity. A tag with no stored count never needs a challenge, and one at zero or below
 * always does. Without a challenge, onSuccess gets a null sign at once. Otherwise a
 * SwipeVerificationCodeHelper is kept in the shared soft reference and verification starts by uid,
 * phone or batId, whichever is present first. Its callbacks clear that reference before passing on
 * the sign, the error or the cancel.
 */
package com.calnevio.base.imgcode

import com.dorlarix.basic.AppManager
import com.dorlarix.basic.ext.isBlankText
import com.calnevio.base.utils.SpUserHelper
import com.dorlarix.im.PbImgSign
import com.dorlarix.im.PbSign
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

object HttpImageCaptchaHelper {


    /** This object, for callers that write `HttpImageCaptchaHelper.instance`. */
    @JvmField
    val instance: HttpImageCaptchaHelper = this

    // 类变量：按 tag 维护剩余次数
    private val tagCounts: ConcurrentHashMap<String, Int> by lazy { ConcurrentHashMap<String, Int>() }
    private var helperRef: SoftReference<SwipeVerificationCodeHelper>? = null

    fun isAttemptsExhausted(tag: String): Boolean {
        // Unknown tag returns false. A stored 3 gives false and a stored 0 gives true.
        val v = tagCounts[tag] ?: return false
        return v <= 0
    }

    /**
     * 封装：检查次数（本地），若耗尽或调用强制挑战则拉起验证，否则调用成功回调。
     * @param forceChallenge 为 true 时不检查剩余次数，直接拉起验证
     * @param challengeType 验证类型，传给滑块验证
     */
    fun showImageVerifyIfNeeded(
        uid: Long,
        tag: String,
        onSuccess: ((PbSign.Sign?) -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        phone: String = SpUserHelper.phone2,
        phoneZone: Int = SpUserHelper.phoneZone2,
        batId: String = SpUserHelper.batIdx2,
        forceChallenge: Boolean = false,
        challengeType: PbImgSign.MachineVerifyType? = null,
        onError: ((Pair<Int, String>) -> Unit)? = null
    ) {
        // forceChallenge skips the count check entirely.
        val needChallenge = forceChallenge || isAttemptsExhausted(tag)
        if (!needChallenge) {
            onSuccess?.invoke(null)
            return
        }
        // 清除上一轮弱引用
        helperRef?.clear()
        helperRef = null
        val activity = AppManager.topActivity
        // With no live activity to host the captcha, the caller goes on as if it passed, with a
        // null sign.
        if (activity == null || activity.isFinishing) {
            onSuccess?.invoke(null)
            return
        }
        val helper = SwipeVerificationCodeHelper(
            activity,
            object : SwipeVerificationCodeHelper.SwipeVerificationCodeEventCallback {
                override fun onSuccess(sign: PbSign.Sign) {
                    helperRef?.clear()
                    helperRef = null
                    onSuccess?.invoke(sign)
                }

                override fun onError(error: SwipeVerificationCodeEngine.SwipeVerificationError) {
                    super.onError(error)
                    helperRef?.clear()
                    helperRef = null
                    onError?.invoke(Pair(error.code, error.msg))
                }

                override fun onCancel() {
                    helperRef?.clear()
                    helperRef = null
                    onCancel?.invoke()
                }
            }
        )
        helperRef = SoftReference(helper)
        when {
            // uid wins when non-zero, phone is used only if uid is 0, and batId only if phone is
            // also blank. With none of them, onSuccess(null).
            uid != 0L -> helperRef?.get()?.startUidVerification(uid, verifyType = challengeType)
            !isBlankText(phone) -> helperRef?.get()?.startPhoneVerification(
                phone,
                phoneZone,
                verifyType = challengeType
            )
            !isBlankText(batId) -> helperRef?.get()?.startBatIdVerification(batId, verifyType = challengeType)
            else -> onSuccess?.invoke(null)
        }
    }

    fun setAttemptCount(tag: String, n: Int) {
        // Negative input is stored as 0, for example -2 becomes 0, which marks the tag exhausted.
        val v = if (n < 0) 0 else n
        tagCounts[tag] = v
    }
    /** 清空所有 tag 的剩余次数 */
    fun clearTagCounts() {
        tagCounts.clear()
    }
}
