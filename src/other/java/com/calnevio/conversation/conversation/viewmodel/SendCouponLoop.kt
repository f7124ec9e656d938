/*
 * Sends each complete coupon as a share message, then sets sendCouponFinishLiveData to true. Each
 * coupon is packed into a ShareCouponGift protobuf, wrapped as a ShareContent card, built into a
 * payload by MessageSender and passed to sendPayload.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.serialize.PayCouponBean
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.utils.setValueSafely
import com.calnevio.conversation.conversation.impl.MessageSender
import com.dorlarix.im.PbPayment
import kotlinx.coroutines.delay

internal class SendCouponLoop(

    private val list: List<PayCouponBean>,
    private val model: ConversationRecordViewModel

) {

    suspend operator fun invoke() {

        for (index in 0..list.lastIndex) {
            val item = list[index]
            // Entries missing the user, the data or its detail are skipped without any delay.
            if (item.couponUser != null && item.couponData != null && item.couponData?.detail != null) {
                val payShareCoupon = PbPayment.ShareCouponGift.newBuilder()
                    .setCoupon(item.couponUser)
                    .setDetail(item.couponData!!.detail)
                    .build()
                val card = ShareContent(1, payShareCoupon.toByteArray())
                // The wait comes before every send, so three valid coupons take about three
                // seconds.
                delay(1000)
                val payload = MessageSender.sendShare(
                    model.createSendInfoWithDefaults(),
                    card
                )
                model.sendPayload(payload)
            }
        }

        // Set even when the list is empty or every entry was skipped.
        model.sendCouponFinishLiveData.setValueSafely(true)

    }

}
