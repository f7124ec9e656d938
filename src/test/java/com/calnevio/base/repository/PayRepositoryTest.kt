package com.calnevio.base.repository

import com.calnevio.base.http.LocalServer
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbPayment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayRepositoryTest {
    @Test
    fun orderCheckAsksThePaymentServerWhichDecidesTheResult() = runBlocking {
        val paid = PbPay.UnifiedOrderCheckQueryResponse.newBuilder()
            .setUser(PbPayment.PayUserInfo.newBuilder().setVip(1700000000000L)).build()
        LocalServer.answer("/pay/order/check", paid)
        val ok = PayRepository().payCheck("o1", PbPay.PaymentTerms.PT_Ali, "signed")
        val request = LocalServer.takeRequest("/pay/order/check")
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/x-protobuf"))
        val query = PbPay.UnifiedOrderCheckQuery.parseFrom(request.body.readByteArray())
        assertEquals("o1", query.oid)
        assertEquals("signed", query.aliInfo)
        assertTrue(ok.success())
        assertEquals(1700000000000L, ok.body!!.user.vip)

        // Not paid: the Code header says so and the Error header carries the URL-encoded reason;
        // the Alipay data goes only with an Alipay check.
        LocalServer.answer("/pay/order/check", paid, 412, "订单未支付")
        val unpaid = PayRepository().payCheck("o2", PbPay.PaymentTerms.PT_WX, "signed")
        assertEquals("", PbPay.UnifiedOrderCheckQuery.parseFrom(LocalServer.takeRequest("/pay/order/check").body.readByteArray()).aliInfo)
        assertFalse(unpaid.success())
        assertEquals(412, unpaid.code)
        assertEquals("订单未支付", unpaid.error)
    }
}
