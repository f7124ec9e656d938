/*
 * Helpers for order recovery. They mark a record consumed (state 2), persist it and queue it for
 * server submission, delete a record, or report a failure as code -10000 with the exception
 * message.
 */
package com.calnevio.base.pay

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GooglePayTable
import com.dorlarix.basic.bean.ViewError

// 标记为已消费并加入待提交服务端的列表
suspend fun GooglePayment.saveRecoveredTable(table: GooglePayTable, listNeedService: MutableList<GooglePayTable>) {
    table.state = 2
    Dao.instance.getGooglePayDao()?.updateSuspend(table)
    listNeedService.add(table)
}

// 支付自动恢复时用，
suspend fun GooglePayment.deleteRecoveredTable(table: GooglePayTable) {
    Dao.instance.getGooglePayDao()?.deleteSuspend(table)
}

// 支付自动恢复时用，
suspend fun GooglePayment.reportRecoverError(e: Throwable) {
    listenerOf()?.onViewError(ViewError(-10000, "" + e.message))
}
