/*
 * Sends each complete coupon in the list into the model's conversation as a share message, then
 * signals completion through the model's LiveData. Entries missing the coupon user, the coupon
 * data or its detail are skipped, and each send waits one second first.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.conversation.conversation.impl.MessageSender
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbPayment
import kotlinx.coroutines.delay

internal class SendCouponTask(
    private val list: List<PayCouponBean>,
    private val model: ConversationRecordViewModel
) {
    suspend fun invoke() {
        list.forEach {
            if (it.couponUser == null || it.couponData == null || it.couponData?.detail == null) {
                // Skips only this entry, so the remaining coupons are still sent.
                return@forEach
            }
            val content = ShareContent(
                1, PbPayment.ShareCouponGift.newBuilder()
                    .setCoupon(it.couponUser)
                    .setDetail(it.couponData!!.detail).build().toByteArray()
            )
            // Space out consecutive coupon messages
            delay(1000)
            val payload = MessageSender.sendShare(model.buildSendInfo(), content)
            model.sendPayload(payload)
        }
        // Posted once after the loop, even when the list is empty or every entry was skipped.
        model.sendCouponFinishLiveData.postLiveDataValue(true)
    }
}
