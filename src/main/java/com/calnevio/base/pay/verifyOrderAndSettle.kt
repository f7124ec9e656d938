/*
 * Runs inside a coroutine: the stored row's product id, order token and unbind flag go to the
 * server, the response code picks one of three outcomes, and every listener callback is posted to
 * the main thread.
 */
package com.calnevio.base.pay

import com.android.billingclient.api.Purchase
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GooglePayTable
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import kotlinx.coroutines.delay

/*
 * 延迟后向服务端验证订单：
 *   成功或 409 时在主线程通知验证通过，并删除本地记录；
 *   412 时删除本地记录，并在主线程通知取消；
 *   其它情况在主线程提示查询失败。
 */
internal suspend fun verifyOrderAndSettle(payment: GooglePayment, table: GooglePayTable, purchase: Purchase) {
    delay(20)
    val response = repositoryOf(payment).googlePayOrderCheck(table.productId, table.orderToken, table.isUnbind)
    LogUtil.instance.logError(logTagOf(payment) + " 服务端验证结果： code：" + response.code + " msg:" + response.error)
    if (response.successExt() || response.code == 409) {
        CoroutineTaskHelper.instance.runMainThread {
            notifyPurchaseVerified(response, payment, purchase)
        }
        // The safe call skips the delete when the DAO is null, leaving the stored row.
        Dao.instance.getGooglePayDao()?.deleteSuspend(table)
    } else if (response.code == 412) {
        Dao.instance.getGooglePayDao()?.deleteSuspend(table)
        CoroutineTaskHelper.instance.runMainThread {
            notifyPayCancelled(payment)
        }
    } else {
        // Only the first two branches delete, so in this case the local row stays stored.
        CoroutineTaskHelper.instance.runMainThread {
            notifyQueryFailed(payment, response)
        }
    }
}
