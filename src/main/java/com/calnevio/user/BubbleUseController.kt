/*
 * Lets the user apply a chat bubble, paying for it first when it is priced and not yet owned, or
 * prompting a VIP upgrade when the user's grade is too low. useBubble checks a cached list of
 * owned bubbles, loading it from the repository on first use. Owned bubbles go to goSetBubble; all
 * others go to checkGradeOrPrompt, which either opens the payment dialog or compares grades. This
 * class listens to the channel-specific PaymentV235 it creates, and its prepay and check callbacks
 * add the bought bubble to the cache and then apply it. The state shared across calls is
 * bubbleList (locked on this instance), the current payment, a weakly held loading dialog and the
 * activity. After release() clears the activity, the dialog, loading and payment-callback steps
 * return early.
 */
package com.calnevio.user

import android.app.Activity
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.pay.PaymentAliV235
import com.calnevio.base.pay.PaymentBalanceV235
import com.calnevio.base.pay.PaymentV235
import com.calnevio.base.pay.PaymentWeChatV235
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.bubble.BubbleRepository
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.bean.serialize.BubbleDetail
import com.dorlarix.basic.pay.PayChannel
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.LoadingDialog
import com.dorlarix.basic.view.dialog.PaymentDialog
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbBubble.BubbleListQueryResponse
import com.dorlarix.im.PbBubble.BubbleUseQueryResponse
import com.dorlarix.im.PbBubble.UserBubbleEntry
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPay.PaymentTerms
import com.dorlarix.im.PbPay.UnifiedpayBubbleQueryResponse
import java.lang.ref.WeakReference

class BubbleUseController(activity: Activity) : PaymentV235.PaymentListener {
    /**
     * Null means the owned list has not been loaded yet, so useBubble fetches it. It is changed
     * only through the synchronized replaceBubbleList and addBubbleToList.
     */
    private var bubbleList: MutableList<BubbleTable>? = null
    /**
     * Passed negated, as false, for three of the PaymentDialog flags.
     */
    private val cancelable = true

    private val repository by lazy {
        BubbleRepository()
    }
    /**
     * Nullable so release() can drop it. isActivityGone treats null as gone.
     */
    private var activity: Activity? = activity
    /**
     * The handler for the most recent payment. It is replaced when the user picks another channel.
     */
    private var payment: PaymentV235? = null
    /**
     * Held weakly, so the dialog is recreated by showLoading whenever it has been collected.
     */
    private var loadingDialogRef: WeakReference<LoadingDialog>? = null

    /**
     * Asks the server to use the bubble by id and pid on an IO thread. On success, on the main
     * thread, it stores the returned meta and then posts "bubble_use_suc" with the bubble. A
     * failed response shows the server code, and a thrown exception shows -10000 with its message.
     */
    fun goSetBubble(bubble: BubbleTable) {
        showLoading(true)
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val beanResponse = repository.bubbleUse(bubble.id,bubble.pid)
            CoroutineTaskHelper.instance.runMainThread {
                showLoading(false)
                if (beanResponse.success()) {
                    val useResp = beanResponse.body as BubbleUseQueryResponse
                    val meta=useResp.meta
                    SpUserHelper.instance.applyBubbleMeta(meta)
                    BusProxy.instance.post("bubble_use_suc", bubble, true)
                } else {
                    showError(beanResponse.code, beanResponse.error.toString())
                }
            }
        }, {
            showError(-10000, it.message.toString())

        })

    }


    /**
     * A bubble counts as owned when its id is in the cached list; pid is not compared.
     */
    fun useBubble(bubble: BubbleTable) {
        // A local snapshot, so the null check and the lookup use the same list even if the field
        // is reassigned meanwhile.
        val tempList = bubbleList
        if (tempList != null) {
            // Ids are copied under the instance lock, so a concurrent replace or add cannot change
            // the list while map iterates it.
            if (synchronized(this@BubbleUseController) { tempList.map { it.id } }.contains(bubble.id)) {
                goSetBubble(bubble)
            } else {
                checkGradeOrPrompt(bubble)
            }
            return
        }
        showLoading(true)
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val beanResponse = repository.bubbleMySelf()
            showLoading(false)
            // A failed fetch is treated as "not owned" and leaves bubbleList null, so the next
            // call fetches again.
            if (!beanResponse.success()) {
                CoroutineTaskHelper.instance.runMainThread {
                    checkGradeOrPrompt(bubble)
                }
                return@runIoThreadTryCatch
            }
            val responseBody = beanResponse.body as BubbleListQueryResponse
            // Fills the cache. The returned list is not needed here.
            convertBubbleList(responseBody.dataList)
            if (synchronized(this@BubbleUseController) { bubbleList?.map { it.id } }?.contains(bubble.id) == true) {
                // Runs on the IO thread. goSetBubble only starts more IO work, and its UI steps
                // are posted to the main thread.
                goSetBubble(bubble)
                return@runIoThreadTryCatch
            }
            CoroutineTaskHelper.instance.runMainThread {
                checkGradeOrPrompt(bubble)
            }
        }, {
            showError(-10000, it.message.toString())

        })

    }

    /**
     * A bubble with a positive price always goes to payment, whatever the user's grade. Only free
     * bubbles are gated by grade.
     */
    private fun checkGradeOrPrompt(item: BubbleTable) {
        if (item.price > 0) {
            payIfNeeded(item)
            return
        }
        val spUserHelper = SpUserHelper.instance
        // An honor tier (grade 4 to 7) takes precedence. Plain VIP status is consulted only when
        // no honor tier matches.
        val status = spUserHelper.getVipHonorStatus(spUserHelper.getVipExpireTime2())
        val requiredGrade = when (status) {
            VipHonorStatus.GD_VIP -> 7 // 如果是黑钻，则拥有全部权益，等级为7
            VipHonorStatus.D_VIP -> 6 // 如果是钻石，则拥有钻石、钻石以下等级权益
            VipHonorStatus.P_VIP -> 5 // 如果是白金，则拥有白金、白金以下等级权益
            VipHonorStatus.G_VIP -> 4 // 如果是黄金，则拥有黄金、黄金以下等级权益
            else -> when (spUserHelper.getVipStatus()) {
                VipStatus.SVIP -> 3 // 如果是SVIP，则拥有SVIP、SVIP以下等级权益
                VipStatus.VIP -> 2 // 如果是VIP，则拥有VIP、VIP以下等级权益
                else -> 0 // 如果以上都不是，则不拥有权益
            }
        }
        // Example: a G_VIP user has grade 4. A bubble with useGrade 4 is applied, while one with
        // useGrade 5 falls through and asks for P_VIP.
        if (requiredGrade >= item.useGrade) {
            goSetBubble(item)
            return
        }
        // Maps the bubble's required grade back to the tier that grants it. Grades 2–3 give a
        // VipStatus, grades 4–7 give a VipHonorStatus, and any other grade gives neither.
        val vipHonorStatus = when (item.useGrade) {
            4 -> VipHonorStatus.G_VIP
            5 -> VipHonorStatus.P_VIP
            6 -> VipHonorStatus.D_VIP
            7 -> VipHonorStatus.GD_VIP
            else -> null
        }
        val vipStatus = when (item.useGrade) {
            2 -> VipStatus.VIP
            3 -> VipStatus.SVIP
            else -> null
        }
        showVipNeedDialog(vipStatus, vipHonorStatus)
    }

    private fun showVipNeedDialog(vipStatus: VipStatus?, vipHonorStatus: VipHonorStatus?) {
        if (isActivityGone()) {
            return
        }
        // With neither tier, for example useGrade 1 for a user of grade 0, the call ends with no
        // dialog and nothing applied.
        if (vipStatus == null && vipHonorStatus == null) {
            return
        }
        var msg = ""
        if (vipStatus != null) {
            msg = when (vipStatus) {
                VipStatus.SVIP -> UiUtil.instance.getString2(R.string.svip_upper_str)
                VipStatus.VIP -> UiUtil.instance.getString2(R.string.vip_upper_str)
                else -> ""
            }
            // The tier name fills both placeholders of the same format string.
            msg = UiUtil.instance.getFormattedString(R.string.this_bubble_need_vip_service_def, msg, msg)
        } else if (vipHonorStatus != null) {
            msg = when (vipHonorStatus) {
                VipHonorStatus.D_VIP -> UiUtil.instance.getString2(R.string.vip_diam)
                VipHonorStatus.P_VIP -> UiUtil.instance.getString2(R.string.vip_plat)
                VipHonorStatus.G_VIP -> UiUtil.instance.getString2(R.string.vip_gold)
                else -> ""
            }
            msg = UiUtil.instance.getFormattedString(R.string.this_bubble_need_vip_service_def, msg, msg)
        }

        // activity is non-null here because isActivityGone returned false just above.
        TipsDialog.builder.create(activity!!)
            .titleRes(R.string.notice_soft)
            .message(msg)
            .leftButtonRes(R.string.cancel)
            .rightButtonRes(R.string.open_at_once) {
                // A plain VIP requirement opens the VIP center. An honor-tier requirement opens
                // the raffle benefits page instead.
                if (vipStatus != null) {
                    ArouterUtils.instance.openVipCenter()
                } else {
                    ArouterUtils.instance.openRaffleBenefits()
                }
            }.build().show()

    }


    /**
     * Repeats the caller's price check, so this path only ever opens the dialog for a positive
     * price.
     */
    private fun payIfNeeded(item: BubbleTable) {
        if (isActivityGone()) {
            return
        }
        if (item.price > 0L) {
            showPaymentDialog(item)
        }
    }

    private fun showPaymentDialog(payBean: BubbleTable) {
        if (isActivityGone()) {
            return
        }
        // The price is divided by 100 and shown with two decimals. For example, 1999 is shown as
        // "19.99".
        PaymentDialog(
            activity!!,
            SimpleUtils.formatFloatTwoDecimals(payBean.price.toFloat() / 100F),
            { payBack ->
                if (isActivityGone()) {
                    return@PaymentDialog
                }
                showLoading(true)
                CoroutineTaskHelper.instance.runIoThreadTryCatch({
                    // The server order is created before any channel is used. If it fails, the
                    // error is shown and no payment starts.
                    val getBubblePayOrderResp = repository.bubblePayOrder(payBean.id,payBean.pid)
                    if (!getBubblePayOrderResp.success()) {
                        showError(getBubblePayOrderResp.code, "" + getBubblePayOrderResp.error)
                        return@runIoThreadTryCatch
                    }
                    // The first element of the dialog result is the chosen PayChannel.
                    val data = payBack.first
                    // Only before a WeChat or Alipay payment is the previous handler given
                    // attachActivity and dropped. The balance path just overwrites it.
                    if (data == PayChannel.WeChat || data == PayChannel.ALi) {
                        payment?.attachActivity(activity)
                        payment = null
                    }
                    when (data) {
                        PayChannel.ALi -> {
                            payment = PaymentAliV235(activity!!, this@BubbleUseController)
                            // The bubble is passed as the extra argument, so the listener
                            // callbacks receive it back as `other`.
                            payment?.payPrepay(((getBubblePayOrderResp.body as UnifiedpayBubbleQueryResponse).oid), PaymentTerms.PT_Ali, payBean)
                        }

                        PayChannel.WeChat -> {
                            payment = PaymentWeChatV235(activity!!, this@BubbleUseController)
                            payment?.payPrepay(((getBubblePayOrderResp.body as UnifiedpayBubbleQueryResponse).oid), PaymentTerms.PT_WX, payBean)
                        }

                        PayChannel.Balance -> {
                            payment = PaymentBalanceV235(activity!!, this@BubbleUseController)
                            payment?.payPrepay(((getBubblePayOrderResp.body as UnifiedpayBubbleQueryResponse).oid), PaymentTerms.PT_COIN, payBean)
                        }

                        else -> {
                            // Any other channel just hides the loading dialog.
                            showLoading(false)
                        }
                    }
                }, {
                    showError(-10000, it.message.toString())
                })
            },
            !cancelable, !cancelable, !cancelable, false
        ).show()
    }

    /**
     * Left empty. Bubbles are added and applied only from onPrepayResult (balance) and
     * onCheckResult.
     */
    override fun onPayResult(body: PbPay.UnifiedpayQueryResponse, payWay: PaymentTerms, other: Any?) {

    }

    override fun onPrepayResult(body: PbPay.UnifiedOrderPrepayQueryResponse, payWay: PaymentTerms, other: Any?) {
        if (isActivityGone()) {
            return
        }
        // A callback whose extra argument is not a BubbleTable is ignored.
        val bubbleTable = other as? BubbleTable ?: return
        when (payWay) {
            PaymentTerms.PT_Ali -> {
                // If the current handler is of another type, for example after a callback for a
                // different channel, it is given attachActivity and replaced before paying.
                if (payment !is PaymentAliV235) {
                    payment?.attachActivity(activity)
                    payment = PaymentAliV235(activity!!, this)
                }
                payment?.payByAli(body.ali.oid, body.ali.signed, true, bubbleTable)
            }

            PaymentTerms.PT_WX -> {
                if (payment !is PaymentWeChatV235) {
                    payment?.attachActivity(activity)
                    payment = PaymentWeChatV235(activity!!, this)
                }
                payment?.payByWeChat(body.wechat.oid, body.wechat.prepay, bubbleTable)
            }

            // A balance payment needs no third-party step, so the bubble is added and applied as
            // soon as the prepay result arrives.
            PaymentTerms.PT_COIN -> {
                addAndSetBubble(bubbleTable)
            }

            else -> {}
        }
    }

    /**
     * A completed order check adds the bubble to the cache and applies it. The response body
     * itself is not read.
     */
    override fun onCheckResult(body: PbPay.UnifiedOrderCheckQueryResponse?, payWay: PaymentTerms, other: Any?) {
        if (isActivityGone()) {
            return
        }
        val bubbleTable = other as? BubbleTable ?: return
        addAndSetBubble(bubbleTable)

    }

    override fun onError(error: ViewError) {
        showError(error.code, error.error?.toString() ?: "")
    }


    /**
     * Callable from any thread, because the dialog work is posted to the main thread. The dialog
     * is created lazily on first use or after collection.
     */
    private fun showLoading(isShow: Boolean) {
        if (isActivityGone()) {
            return
        }
        CoroutineTaskHelper.instance.runMainThread {
            if (loadingDialogRef?.get() == null) {
                loadingDialogRef = WeakReference(LoadingDialog(activity!!))
            }
            if (isShow) {
                loadingDialogRef?.get()?.show()
            } else {
                loadingDialogRef?.get()?.dismiss()
            }
        }
    }

    /**
     * Hides loading before reporting the error, so no spinner is left behind on any failure path.
     */
    private fun showError(code: Int, error: String) {
        showLoading(false)
        SimpleUtils.showViewError(ViewError(code, error))
    }

    /**
     * The detail field is a JSON string parsed with Gson into BubbleDetail. androidLeft becomes
     * the receive-side path, androidRight the send-side path, and the price comes from the entry
     * itself.
     */
    fun toBubbleTable(bubble: UserBubbleEntry): BubbleTable {
        val detail = GsonUtils.fromJson(bubble.detail, BubbleDetail::class.java)
        return BubbleTable(
            id = bubble.id,
            name = bubble.name,
            backColor = detail.bgColor,
            fontColor = detail.fontColor,
            useGrade = detail.grade,
            canUseCoupon = detail.useCoupon,
            pid = detail.pid,
            remoteReceiveNinePatchPath = detail.androidLeft,
            remoteSendNinePatchPath = detail.androidRight,
            price = bubble.price
        )
    }

    private fun convertBubbleList(dataList: MutableList<UserBubbleEntry>): List<BubbleTable> {
        val tempList = dataList.map { toBubbleTable(it) }
        replaceBubbleList(tempList)
        return tempList
    }

    /**
     * clear plus addAll keeps the same list instance, which useBubble may hold as a snapshot.
     */
    @Synchronized
    private fun replaceBubbleList(list: List<BubbleTable>) {
        if (bubbleList == null) {
            bubbleList = mutableListOf()
        }
        bubbleList?.clear()
        bubbleList?.addAll(list)
    }

    @Synchronized
    private fun addBubbleToList(others: BubbleTable) {
        if (bubbleList == null) {
            bubbleList = mutableListOf()
        }
        bubbleList?.add(others)
    }


    /**
     * Caching first lets a later useBubble see the bubble as owned without fetching the list
     * again.
     */
    private fun addAndSetBubble(others: BubbleTable) {
        addBubbleToList(others)
        goSetBubble(others)
    }

    /**
     * attachActivity is called on the payment while activity is still set; activity is nulled only
     * afterwards.
     */
    fun release() {
        payment?.attachActivity(activity)
        loadingDialogRef?.get()?.dismiss()
        loadingDialogRef = null
        activity = null
    }

    private fun isActivityGone(): Boolean {
        // A null activity makes both comparisons true, so after release() the controller reports
        // itself gone.
        return activity?.isFinishing != false || activity?.isDestroyed != false
    }

    companion object {
        /**
         * If the DAO has a row with this id, that row's fields are overwritten with the remote
         * values and it is returned. Nothing is written back to the DAO in this method. Otherwise
         * a new BubbleTable is built the same way as in toBubbleTable.
         */
        suspend fun toBubbleTableWithVerify(it: UserBubbleEntry): BubbleTable {
            val detail = GsonUtils.fromJson(it.detail, BubbleDetail::class.java)
            // Prefer the locally stored bubble, refreshed with the remote data
            return Dao.getBubbleDao()?.getBubbleById(it.id)?.apply {
                this.id = it.id
                this.name = it.name
                this.backColor = detail.bgColor
                this.fontColor = detail.fontColor
                this.useGrade = detail.grade
                this.canUseCoupon = detail.useCoupon
                this.pid = detail.pid
                this.remoteReceiveNinePatchPath = detail.androidLeft
                this.remoteSendNinePatchPath = detail.androidRight
                this.price = it.price
            } ?: BubbleTable(
                id = it.id,
                name = it.name,
                backColor = detail.bgColor,
                fontColor = detail.fontColor,
                useGrade = detail.grade,
                canUseCoupon = detail.useCoupon,
                pid = detail.pid,
                remoteReceiveNinePatchPath = detail.androidLeft,
                remoteSendNinePatchPath = detail.androidRight,
                price = it.price
            )
        }
        /**
         * Posts "bubble_reset" first, then clears the stored bubble: the id becomes -1, the expiry
         * 0 and the bubble null.
         */
        fun resetBubble(){
            BusProxy.instance.post("bubble_reset",null,true)
            SpUserHelper.instance.run {
                bubbleId = -1L
                bubbleExpireTm = 0L
                bubble = null
            }
        }
    }
}
