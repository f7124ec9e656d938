/*
 * Wraps the Play Billing client for one-time in-app products: it loads product details, launches a
 * purchase and recovers purchases left pending in the local database. A caller attaches an
 * activity and a GooglePayListener first, because the activity builds the lazily created
 * BillingClient, and outcomes are reported back through that listener on the main thread. Any step
 * that needs the client while it is not ready goes through checkBillingThen, which connects first
 * and then runs the deferred step. Recovery runs in two recursive stages: state 1 rows are
 * consumed with Google, then state 2 rows are checked with the server through PayRepository. The
 * internal accessors and top-level functions expose private members to package-level payment steps
 * such as verifyOrderAndSettle and notifyPayResult.
 */
package com.calnevio.base.pay

import androidx.annotation.WorkerThread
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.calnevio.base.R
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GooglePayTable
import com.calnevio.base.ifeatures.GooglePayListener
import com.calnevio.base.repository.PayRepository
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.GsonUtils
import com.google.common.collect.ImmutableList
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.UiUtil
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import com.calnevio.base.pay.disposePayResult as settlePurchases

class GooglePayment {

    /**
     * Receives every result and error; while it is null, results are dropped silently.
     */
    private var listener: GooglePayListener? = null
    private var activity: BaseActivity<*>? = null
    /**
     * Only stored here; the package-level payment steps read it through isForceRefresh.
     */
    private var forceRefresh = false

    private val logTag = "googlePay=="
    /**
     * Lazy, so no PayRepository exists until recovery or a package-level step first needs one.
     */
    internal val repository by lazy { PayRepository() }

    /**
     * Must run with a non-null activity before any billing call. billingClient is built from the
     * activity on its first use, and a later attach does not rebuild the client.
     */
    fun attach(activity: BaseActivity<*>?, listener: GooglePayListener) {
        this.activity = activity
        this.listener = listener
    }

    /**
     * Clears both references but leaves the billing client and its connection as they are.
     */
    fun detach() {
        activity = null
        listener = null
    }

    /**
     * 查询商品详细信息
     */
    fun startProductQuery(productIds: List<String>, customData: Any?, forceRefresh: Boolean = false) {
        // The flag is recorded before the branch, so it also applies when the query waits for a
        // connection.
        this.forceRefresh = forceRefresh
        if (billingClient.isReady) {
            queryProductDetails(productIds, customData)
        } else {
            checkBillingThen {
                queryProductDetails(productIds, customData)
            }
        }
    }

    /**
     * Requests every id as an INAPP product in a single call. The response is moved to the main
     * thread before handleProducts sees it.
     */
    private fun queryProductDetails(productIds: List<String>, customData: Any?) {
        val productList = ImmutableList.builder<QueryProductDetailsParams.Product>()
        for (code in productIds) {
            // Blank ids are skipped, so for ["", "Gem_1"] only "gem_1" is queried.
            if (code.isEmptyText()) {
                continue
            }
            // The id is lowercased with the default locale, so a mixed-case id is sent in
            // lowercase.
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(code.lowercase(Locale.getDefault()))
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList.build())
            .build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            CoroutineTaskHelper.instance.runMainThread {
                handleProducts(billingResult, productDetailsList, customData)
            }
        }
    }

    /**
     * customData is not read here; it is passed through unchanged so the caller can match the
     * loaded products to its own request.
     */
    private fun handleProducts(billingResult: BillingResult, productDetailsList: List<ProductDetails>, customData: Any?) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            listener?.onProductsLoaded(productDetailsList, customData)
        } else {
            listener?.onViewError(createViewError(billingResult.responseCode, billingResult.debugMessage))
        }
    }

    /**
     * 拉起谷歌支付窗口，支付结果在 billingClient 的监听里回调
     */
    fun launchPurchaseFlow(detail: ProductDetails) {
        // Without an attached activity the method returns with no callback at all.
        val activity = this.activity ?: return
        val productParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(detail)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productParamsList)
            .build()
        // An OK result only means the purchase window opened. The purchase outcome arrives later
        // through the client listener, which calls disposePayResult.
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)

        if (billingResult.responseCode != BillingResponseCode.OK) {
            val viewError = createViewError(billingResult.responseCode, billingResult.debugMessage)
            listener?.onViewError(viewError)
        } else {
            listener?.onPayStart()
        }
    }

    /**
     * Maps a billing response code to user-facing text. BILLING_UNAVAILABLE keeps a fixed literal,
     * and DEVELOPER_ERROR shows the code while ignoring the message.
     */
    private fun createViewError(code: Int, message: String): ViewError {
        val showMsg = when (code) {
            BillingResponseCode.BILLING_UNAVAILABLE -> {
                "BILLING_UNAVAILABLE"
            }

            BillingResponseCode.DEVELOPER_ERROR -> {
                UiUtil.instance.getFormattedString(R.string.unknow_error_def, code.toString())
            }

            BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                UiUtil.instance.getString2(R.string.this_device_not_support_google_pay)
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                UiUtil.instance.getString2(R.string.had_this_merchandice)
            }

            BillingResponseCode.ITEM_UNAVAILABLE -> {
                UiUtil.instance.getString2(R.string.please_wait_retry)
            }

            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                UiUtil.instance.getString2(R.string.google_service_cannot)
            }

            BillingResponseCode.SERVICE_DISCONNECTED -> {
                UiUtil.instance.getString2(R.string.google_service_discon)
            }

            BillingResponseCode.SERVICE_TIMEOUT -> {
                UiUtil.instance.getString2(R.string.connect_google_service_timeout)
            }

            BillingResponseCode.USER_CANCELED -> {
                UiUtil.instance.getString2(R.string.user_cancel)
            }

            else -> {
                // Code 99 with message "abc" becomes "99:abc". With an empty message, any code not
                // matched above becomes the formatted unknown-error string that contains the code.
                if (message.isEmptyText()) {
                    UiUtil.instance.getFormattedString(R.string.unknow_error_def, code.toString())
                } else {
                    "$code:$message"
                }
            }
        }
        return ViewError(code, showMsg)
    }

    /**
     * 自动订单恢复：先向 Google 消费未完成的订单，全部处理后再交给服务器验证
     */
    @WorkerThread
    private fun recoverOrderToGoogle(listNeedGoogle: MutableList<GooglePayTable>, listNeedService: MutableList<GooglePayTable>, listGoogleFail: MutableList<GooglePayTable>) {
        LogUtil.instance.logError(logTag + " 自动订单恢复 googleSize=" + listNeedGoogle.size+" serviceSize="+listNeedService.size)
        // Rows are taken from the head one at a time, and each is removed before its consume call,
        // so the recursion ends once the list is empty.
        val table = listNeedGoogle.firstOrNull()
        if (table == null) {
            // Exceptions thrown during the server stage are reported on the main thread through
            // showRecoverError.
            CoroutineTaskHelper.instance.runIoThreadTryCatch({
                recoverOrderToService(listGoogleFail, listNeedService)
            }) { e ->
                CoroutineTaskHelper.instance.switchMain {
                    showRecoverError(e)
                }
            }
            return
        }
        if (billingClient.isReady) {
            listNeedGoogle.remove(table)
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(table.orderToken)
                .build()
            // OK and ITEM_NOT_OWNED switch to an IO coroutine, because their DAO calls are suspend
            // functions, and only then recurse. Any other code recurses directly from the
            // callback.
            billingClient.consumeAsync(consumeParams) { billingResult, _ ->
                when (billingResult.responseCode) {
                    BillingResponseCode.OK -> {
                        LogUtil.instance.logError(logTag + " 自动订单恢复结果 " + GsonUtils.toJson(billingResult))
                        CoroutineTaskHelper.instance.runIoThread {
                            recoverConsumedOrder(table, listNeedService)
                            recoverOrderToGoogle(listNeedGoogle, listNeedService, listGoogleFail)
                        }
                    }

                    // The purchase is gone from Google, so the local row is deleted and the row is
                    // not sent to the server.
                    BillingResponseCode.ITEM_NOT_OWNED -> {
                        CoroutineTaskHelper.instance.runIoThread {
                            removeNotOwnedOrder(table)
                            recoverOrderToGoogle(listNeedGoogle, listNeedService, listGoogleFail)
                        }
                    }

                    else -> {
                        // A failed row is kept only in the failure list; its database state stays
                        // unchanged.
                        listGoogleFail.add(table)
                        recoverOrderToGoogle(listNeedGoogle, listNeedService, listGoogleFail)
                    }
                }
            }
        } else {
            // After a successful connection the same row is tried again. A setup failure reports
            // an error, and recovery stops there.
            checkBillingThen {
                recoverOrderToGoogle(listNeedGoogle, listNeedService, listGoogleFail)
            }
        }
    }

    /**
     * Marks the row as consumed in the database before queuing it, so a crash at this point leaves
     * it to resume in the server stage.
     */
    private suspend fun recoverConsumedOrder(table: GooglePayTable, listNeedService: MutableList<GooglePayTable>) {
        table.state = 2
        Dao.googlePayDao?.updateSuspend(table)
        listNeedService.add(table)
    }

    private suspend fun removeNotOwnedOrder(table: GooglePayTable) {
        Dao.googlePayDao?.deleteSuspend(table)
    }

    private fun showRecoverError(e: Throwable) {
        listener?.onViewError(createViewError(BillingResponseCode.ERROR, e.message ?: ""))
    }

    /**
     * Works through serviceList recursively, waiting for one server check before starting the
     * next. For example, 2 Google rows plus 1 server row, with one consume failing, end with 2
     * server checks and onLoadingChanged(false).
     */
    private suspend fun recoverOrderToService(googleFail: MutableList<GooglePayTable>, serviceList: MutableList<GooglePayTable>) {
        LogUtil.instance.logError(logTag + " 自动订单恢复 googleFailSize=" + googleFail.size+" serviceSize="+serviceList.size)
        val table = serviceList.firstOrNull()
        if (table == null) {
            CoroutineTaskHelper.instance.runMainThread {
                // The loading flag is true only when every Google consume succeeded or no consume
                // was needed.
                listener?.onLoadingChanged(googleFail.isEmpty())
            }
            return
        } else {
            serviceList.remove(table)
        }
        val repository = repository
        val result = repository.googlePayOrderCheck(table.productId, table.orderToken, table.isUnbind)
        var needNext = true

        // Success, 409 and 412 delete the row. Any other code not handled below keeps the row and
        // moves on to the next one.
        if (result.successExt() || result.code == 409) {
            Dao.googlePayDao?.deleteSuspend(table)
        } else if (result.code == 412) {
            Dao.googlePayDao?.deleteSuspend(table)
        } else if (result.code == 401 || result.code == 493) {
            CoroutineTaskHelper.instance.runMainThread {
                handleServiceFailure(result.code)
            }
            needNext = false
        }
        if (needNext) {
            recoverOrderToService(googleFail, serviceList)
        }
    }

    private fun handleServiceFailure(code: Int) {
        listener?.onViewError(createViewError(code, ""))
    }

    /**
     * 谷歌支付客户端，支付结果交给 disposePayResult 处理
     */
    private val billingClient: BillingClient by lazy {
        // Built from the activity set by attach; the purchase listener is fixed here, at build
        // time.
        BillingClient.newBuilder(activity!!)
            .setListener { billingResult, purchases ->
                disposePayResult(billingResult, purchases)
            }
            .enablePendingPurchases()
            .build()
    }

    /**
     * The billing callback thread is not assumed here; the result is always moved to the main
     * thread first.
     */
    private fun disposePayResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        CoroutineTaskHelper.instance.runMainThread {
            applyPayResult(billingResult, purchases)
        }
    }

    private suspend fun applyPayResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        // An OK result with a null or empty list also takes the error branch. Purchases go to
        // settlePurchases as a mutable copy.
        if (billingResult.responseCode == BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            settlePurchases(billingResult, purchases.toMutableList())
        } else {
            listener?.onViewError(createViewError(billingResult.responseCode, billingResult.debugMessage))
        }
    }

    /**
     * 连接 Google 结算服务，连接结果在主线程处理
     */
    private fun checkBillingThen(checkSuccess: () -> Unit) {
        // onBillingServiceDisconnected only reports an error; the deferred step is not retried.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                CoroutineTaskHelper.instance.runMainThread {
                    handleBillingDisconnected()
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                CoroutineTaskHelper.instance.runMainThread {
                    handleBillingSetup(billingResult, checkSuccess)
                }
            }
        })
    }

    private fun handleBillingDisconnected() {
        listener?.onViewError(createViewError(BillingResponseCode.SERVICE_DISCONNECTED, ""))
    }

    /**
     * checkSuccess runs only on an OK setup result, so a deferred query or recovery step is
     * dropped on any other code.
     */
    private fun handleBillingSetup(billingResult: BillingResult, checkSuccess: () -> Unit) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            checkSuccess()
        } else {
            listener?.onViewError(createViewError(billingResult.responseCode, billingResult.debugMessage))
        }
    }

    /**
     * 从数据库读取未完成的订单并恢复
     */
    fun recoverOrder() {
        // Reads pending rows on an IO coroutine; any exception reports an error and sets loading
        // to false.
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val dao = Dao.googlePayDao
            val list = dao?.getPendingOrders()
            if (list.isNullOrEmpty()) {
                CoroutineTaskHelper.instance.runMainThread {
                    listener?.onLoadingChanged(true)
                }
            } else {
                val listNeedGoogle = ArrayList<GooglePayTable>()
                val listNeedService = ArrayList<GooglePayTable>()
                for (item in list) {
                    // Rows with any state other than 1 or 2 are ignored for this run.
                    if (item.state == 1) {
                        listNeedGoogle.add(item)
                    } else if (item.state == 2) {
                        listNeedService.add(item)
                    }
                }
                // The failure list starts empty, and the recursive Google stage fills it.
                recoverOrderToGoogle(listNeedGoogle, listNeedService, ArrayList<GooglePayTable>())
            }
        }) { e ->
            CoroutineTaskHelper.instance.switchMain {
                showRecoverError(e)
                listener?.onLoadingChanged(false)
            }
        }
    }


    /** [listener] for the payment steps in the files beside this one. */
    internal fun listenerOf() = listener

    /**
     * Exposes the lazy client, so the first call builds it and that call needs an attached
     * activity.
     */
    internal fun billingClientOf() = billingClient

    internal fun logTagOf() = logTag

    internal fun createViewErrorOf(code: Int, message: String) = createViewError(code, message)

    internal fun isForceRefresh() = forceRefresh

    /** Verifies a consumed purchase with the server (verifyOrderAndSettle). */
    internal fun startAutoService(table: GooglePayTable, purchase: Purchase): suspend CoroutineScope.() -> Unit =
        { verifyOrderAndSettle(this@GooglePayment, table, purchase) }

    /**
     * Returns an error handler that passes the Throwable to reportDisposeError with this payment.
     */
    internal fun startAutoServiceFailed(): suspend CoroutineScope.(Throwable) -> Unit =
        { reportDisposeError(this@GooglePayment, it) }

    /** Reports the consume result (notifyPayResult). */
    internal fun runMain(result: BillingResult): suspend CoroutineScope.() -> Unit =
        { notifyPayResult(this@GooglePayment, result) }

    /**
     * The flag is process-wide: every GooglePayment instance shares it.
     */
    companion object {
        private var enabled = true
        fun isEnabled(): Boolean {
            return enabled
        }
        fun setEnabled(value: Boolean) {
            enabled = value
        }
    }
}

/** The [GooglePayment] accessors for the payment steps that take the payment as an argument. */
internal fun listenerOf(payment: GooglePayment) = payment.listenerOf()

/**
 * These top-level wrappers let package-level functions reach the members through a payment
 * argument instead of a receiver.
 */
internal fun billingClientOf(payment: GooglePayment) = payment.billingClientOf()

internal fun logTagOf(payment: GooglePayment) = payment.logTagOf()

internal fun createViewErrorOf(payment: GooglePayment, code: Int, message: String) = payment.createViewErrorOf(code, message)

/**
 * Reads the lazy repository, so the first call creates it.
 */
internal fun repositoryOf(payment: GooglePayment) = payment.repository
