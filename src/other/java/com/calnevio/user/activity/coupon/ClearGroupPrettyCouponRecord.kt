/*
 * Clears the record kept for a Qid in the conversation processor's record observable, passing
 * false as the second argument.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.Qid

private fun clearGroupPrettyCouponRecord(qid: Qid) {
    ConversationMessageProcessor.getInstance().recordObservable.clearRecord(qid, false)
}
