/*
 * Refreshes the conversation record observable for the given qid, passing false.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.message.ConversationMessageProcessor
import com.dorlarix.basic.utils.Qid

internal fun useGroupPrettyCoupon(qid: Qid) {
    ConversationMessageProcessor.getInstance().recordObservable.refresh(qid, false)
}
