/*
 * Immutable value grouping a message receipt status with its Qid, Mid, delivery flags and extra
 * text.
 */
package com.calnevio.base.bean

import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg

data class ReceiptExtra(
    val qid: Qid,
    val status: PbMsg.MsgReceiptStatus,
    val mid: Mid,
    val offline: Boolean,
    val largeGroup: Boolean,
    val extraText: String,
    val isBurn: Boolean
)
