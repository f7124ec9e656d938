/*
 * A dialog that shows a coupon gift shared in a chat and picks one of four states for it: already
 * claimed, expired, recalled, or open to claim. Callers must open it with showWithData, because
 * the plain show() throws. showWithData stores the message and coupon data, shows the dialog, and
 * then chooses the state. Claiming first asks for an image captcha, then sends the request on an
 * IO coroutine. On success it writes the getter uid to the group or single conversation table and
 * invokes the callback. When the sender opens their own unclaimed coupon, the dialog asks the
 * server whether someone has already taken it.
 */
package com.calnevio.conversation.conversation.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.WorkerThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.calnevio.base.database.Dao
import com.calnevio.base.http.repository.ContactRepository
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.CouponHelper
import com.calnevio.base.utils.TipsUtils
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogSignInBinding
import com.dorlarix.basic.exception.AccessNotAllowedException
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbSign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The view fields are bound in initView. The coupon, mid and uid fields are filled by
 * showWithData, so reading coupon or mid before that call throws an uninitialized lateinit error.
 */
class CouponShareDialog(context: Context) : BaseDialog<DialogSignInBinding>(context) {

    private lateinit var title: TextView
    private lateinit var content: TextView
    private lateinit var couponTag: AppCompatTextView
    private lateinit var icon: ImageView
    internal lateinit var button: TextView
    private lateinit var btnUse: TextView
    /**
     * Raw bytes from showWithData, passed unchanged to couponToFriendGet.
     */
    private lateinit var mid: ByteArray
    internal lateinit var coupon: PbPayment.ShareCouponGift
    private var conversationId: Long = 0
    /**
     * isTypeThree() on this value chooses the group branch everywhere: the group id sent with the
     * claim, the group DAO, and the group wording in showGotState.
     */
    internal var qid = Qid.createEmpty()
    private var senderUid: Long = 0
    private var getterUid: Long = 0
    private var targetUid: Long = 0
    /**
     * Receives the getter uid and the coupon after a successful claim, or when the query finds an
     * existing getter.
     */
    internal var callback: ((Long, PbPayment.ShareCouponGift) -> Unit)? = null
    /**
     * The repository is lazy, so it is only built when the first claim or query request runs.
     */
    private val repositoryLazy = lazy { ContactRepository() }

    override fun createBinding(): DialogSignInBinding = DialogSignInBinding.inflate(layoutInflater)

    /**
     * Blocks opening the dialog without data; showWithData calls super.show() to get around this.
     */
    override fun show() {
        throw AccessNotAllowedException()
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = findViewById(R.id.signTitle)!!
        content = findViewById(R.id.tvNum)!!
        couponTag = findViewById(R.id.tvWhereCouponTag)!!
        icon = findViewById(R.id.imgMk)!!
        button = findViewById(R.id.okBtn)!!
        btnUse = findViewById(R.id.btnUse)!!

        val btnClose: View = findViewById(R.id.imgClose)!!
        btnClose.singleClick { dismiss() }

        // decorateTitle wraps the text in dashes, so "X" becomes "- X -".
        title.text = UiUtil.instance.getString2(R.string.message_type_coupons_).decorateTitle()
        icon.setImageResource(R.mipmap.icon_mk_coul)
    }

    fun showWithData(
        mid: ByteArray,
        conversationId: Long,
        qid: Qid,
        senderUid: Long,
        getterUid: Long,
        targetUid: Long,
        coupon: PbPayment.ShareCouponGift,
        callback: (Long, PbPayment.ShareCouponGift) -> Unit
    ) {
        this.mid = mid
        this.coupon = coupon
        this.conversationId = conversationId
        this.qid = qid
        this.senderUid = senderUid
        this.getterUid = getterUid
        this.targetUid = targetUid
        this.callback = callback

        // The fields are assigned before super.show(), because every state method below reads them
        // and touches views that must already be bound.
        super.show()

        // The use button is hidden by default; only the VIP branch of showGotState shows it again.
        btnUse.visibility = View.GONE

        val genre = coupon.coupon.genre
        val detail = coupon.detail
        // Falls back to the empty string when detail is null or pidsList is null or empty.
        val pid = detail?.pidsList?.firstOrNull().orEmpty()
        val cid = coupon.coupon.cid
        val iconRes = CouponHelper.instance.getCouponIcon(genre, pid, cid)
        icon.setImageResource(iconRes)

        // Order matters: a known getter wins over expiry. showExpired both tests the time and
        // draws the expired state, returning true when it did. An unexpired coupon is checked with
        // the server if the current user sent it, and otherwise gets a claim button.
        if (ConversationHelper.instance.isSelf(senderUid)) {
            if (getterUid > 0) { // Obtained
                showGotState(getterUid, senderUid, iconRes)
            } else if (!showExpired()) { // Self
                queryHasGot()
            }
        } else if (getterUid > 0) { // Obtained
            showGotState(getterUid, senderUid, iconRes)
        } else if (!showExpired()) { // Oth
            showCanGet()
        }
    }

    private fun String.decorateTitle() = "- $this -"

    private fun showCanGet() = tryLogOnly {
        content.text = coupon.detail.name
        couponTag.isVisible = true
        couponTag.text = coupon.detail.des
        // This branch is reached for the sender through queryHasGot, so the sender only gets a
        // dismiss button, never a claim.
        if (ConversationHelper.instance.isSelf(senderUid)) { // Self sent coupon
            button.text = UiUtil.instance.getString2(R.string.got_it)
            button.singleClick { dismiss() }
        } else { // Oth send coupon to me
            button.text = UiUtil.instance.getString2(R.string.share_coupon_receive)
            button.singleClick { obtainCouponWithRetry() }
        }
    }

    private fun getContactRepository() = repositoryLazy.value

    /**
     * Network callers pass null for iconRes, so after a claim or query the icon switches to
     * img_mk_empty. Only the showWithData path keeps the coupon icon.
     */
    private fun showGotState(getterUid: Long, senderUid: Long, iconRes: Int?) = tryLogOnly {
        // Group chats need three messages because a third member may have taken the coupon. Single
        // chats only tell apart the sender and the receiver.
        if (qid.isTypeThree()) {
            if (ConversationHelper.instance.isSelf(senderUid)) { // self send
                content.text = UiUtil.instance.getString2(R.string.your_coupon_got)
            } else if (ConversationHelper.instance.isSelf(getterUid)) { // I got it
                content.text = UiUtil.instance.getFormattedString(
                    R.string.your_coupon_got_success_def,
                    coupon.detail.name
                )
            } else { // GroupChat Oth send
                title.text = UiUtil.instance.getString2(R.string.thanks_for_join_).decorateTitle()
                content.text = UiUtil.instance.getString2(R.string.other_got_coupon)
            }
        } else {
            if (ConversationHelper.instance.isSelf(senderUid)) { // Self send coupon
                content.text = UiUtil.instance.getString2(R.string.other_got_your_coupon)
            } else { // Oth send coupon to me
                couponTag.isVisible = true
                content.text = UiUtil.instance.getString2(R.string.you_got_other_coupon)
            }
        }
        icon.setImageResource(iconRes ?: R.mipmap.img_mk_empty)
        couponTag.isVisible = true
        couponTag.text = coupon.detail.des
        // The use and view buttons appear only when the coupon is a VIP coupon and the current
        // user is its getter.
        if (coupon.coupon.genre == PbPayment.CouponGenre.CG_Vip
            && ConversationHelper.instance.isSelf(
                getterUid
            )
        ) {
            btnUse.visibility = View.VISIBLE
            btnUse.singleClick {
                confirmUseVipCoupon(coupon.detail.name)
            }
            // 查看
            button.text = UiUtil.instance.getString2(R.string.view_passes)
            button.singleClick {
                dismiss()
            }
        } else {
            button.text = UiUtil.instance.getString2(R.string.got_it)
            button.singleClick { dismiss() }
        }
    }

    private fun showExpired(): Boolean {
        // Expired when server time has reached etm; for example, now equal to etm already counts
        // as expired.
        val now = ServerSync.instance.getServerTime()
        if (now >= coupon.coupon.etm) { // Timeout
            title.text = UiUtil.instance.getString2(R.string.thanks_for_join_).decorateTitle()
            content.text = UiUtil.instance.getString2(R.string.coupon_expired)
            button.text = UiUtil.instance.getString2(R.string.got_it)
            button.singleClick { dismiss() }
            return true
        }
        return false
    }

    private fun showRecalled() = tryLogOnly {
        content.text = UiUtil.instance.getString2(R.string.coupon_recalled)
        button.text = UiUtil.instance.getString2(R.string.got_it)
        button.singleClick { dismiss() }
    }

    private fun showFailedToast(msg: String) {
        // A blank server message such as "  " falls back to the generic failure text.
        if (msg.isNotEmpty() && msg.isNotBlank()) {
            UiUtil.instance.showToast(msg)
            return
        }
        UiUtil.instance.showToast(R.string.got_coupon_failure)
    }

    private fun confirmUseVipCoupon(name: String) {
        TipsUtils.showNoticeDialog(
            AppManager.instance.getTopActivity(),
            UiUtil.instance.getFormattedString(R.string.use_now_vip_coupon, name)
        ) {
            // The confirm action dismisses the dialog by hopping to an IO coroutine and back to
            // Main.
            CoroutineTaskHelper.instance.runIoThread {
                withContext(Dispatchers.Main) { dismiss() }
            }
        }
    }

    // Request data
    private fun obtainCouponWithRetry(loopCount: Int = 3) {

        // The default loopCount of 3 allows up to three captcha rounds that return no sign. For
        // example 3 → 2 → 1 → 0 hits this toast.
        if (loopCount <= 0) {
            UiUtil.instance.showToast(R.string.obtain_img_code_fail)
            return
        }

        HttpImageCaptchaHelper.instance.run {
            // Resets the attempt counter for this key before each prompt, so every retry starts
            // from zero attempts.
            setAttemptCount("ob_rec_cou", 0)
        }
        HttpImageCaptchaHelper.instance.showImageVerifyIfNeeded(
            SpUserHelper.instance.getUid(),
            "ob_rec_cou",
            onSuccess = {
                if (it != null) {
                    obtainCoupon(it)
                } else {
                    // A null sign means no usable captcha result, so the claim retries with one
                    // fewer round left.
                    obtainCouponWithRetry(loopCount - 1)
                }
            },
        )
    }

    private fun obtainCoupon(sign: PbSign.Sign?) {
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            // Disabling the button stops repeated taps from sending duplicate claims while the
            // request is in flight. Both result paths re-enable it.
            withContext(Dispatchers.Main) { button.isEnabled = false }

            // The group id is sent only for group qids; single chats send 0.
            val gid = if (qid.isTypeThree()) qid.id else 0L
            val response = getContactRepository().couponToFriendGet(
                coupon.coupon.uid,
                coupon.coupon.id,
                gid,
                qid.isTypeThree(),
                mid,
                coupon.detail.name,
                sign
            )
            LogUtil.instance.logVerbose("==> Obtain response:${response}")

            withContext(Dispatchers.Main) { button.isEnabled = true }

            // On success the current user's uid is saved as getter locally and shown, then passed
            // to the callback.
            if (response.success()) { // Success
                val uid = ApiDelegate.getUid()
                updateLocalCouponState(uid)
                withContext(Dispatchers.Main) {
                    showGotState(uid, senderUid, null)
                    callback?.invoke(uid, coupon)
                }
            } else if (response.code == 400004) { // Limit
                updateLocalCouponState(qid.id)
                withContext(Dispatchers.Main) { showGotState(qid.id, senderUid, null) }
            } else if (response.code == 400005) {
                withContext(Dispatchers.Main) { showRecalled() }
            } else {
                withContext(Dispatchers.Main) { showFailedToast(response.error) }
            }
        }, { _, _ ->
            withContext(Dispatchers.Main) { button.isEnabled = true }
            withContext(Dispatchers.Main) { showFailedToast("") }
        })
    }

    /**
     * Performs database writes, so it is called only from IO coroutines. If the DAO getter returns
     * null, the update is skipped through the safe call.
     */
    @WorkerThread
    private fun updateLocalCouponState(getterUid: Long) {
        if (qid.isTypeThree()) { // Group chat
            Dao.getConversationGroupDao()
                ?.updateGiftGetter(conversationId, getterUid)
        } else { // Single chat
            Dao.getConversationSingleDao()
                ?.updateGiftGetter(conversationId, getterUid)
        }
    }

    /**
     * Runs only for the sender's own unclaimed, unexpired coupon. Any failure other than 400005
     * falls back to showCanGet, which for the sender shows a dismiss button.
     */
    private fun queryHasGot() {
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val response = getContactRepository().couponToFriendGetInfo(
                coupon.coupon.id, coupon.coupon.uid, targetUid
            )
            LogUtil.instance.logError("==> Query response:${response}")
            if (response.success()) { // Success
                // If the body is null, checkNotNull throws, and the error lambda below then shows
                // the claimable state.
                val body = checkNotNull(response.body) as PbMoment.MomentUserCouponInfoQueryResponse
                val nuid = body.nuid
                // A positive nuid is the uid of whoever claimed the coupon; 0 or less means it is
                // still unclaimed.
                if (nuid > 0) { // Already got
                    updateLocalCouponState(nuid)
                    withContext(Dispatchers.Main) {
                        showGotState(nuid, senderUid, null)
                        callback?.invoke(nuid, coupon)
                    }
                } else { // Not got
                    withContext(Dispatchers.Main) { showCanGet() }
                }
            } else if (response.code == 400005) {
                withContext(Dispatchers.Main) { showRecalled() }
            } else { // Failed
                withContext(Dispatchers.Main) { showCanGet() }
            }
        }, { _, error ->
            LogUtil.instance.logDebugThrowable(error)
            withContext(Dispatchers.Main) { showCanGet() }
        })
    }
}
