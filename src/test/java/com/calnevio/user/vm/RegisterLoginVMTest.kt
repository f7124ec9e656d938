package com.calnevio.user.vm

import android.os.Looper
import com.calnevio.base.http.LocalServer
import com.dorlarix.im.PbUserEx
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen's phone check: the number goes to the server, its answer comes back to the screen. */
@RunWith(RobolectricTestRunner::class)
class RegisterLoginVMTest {
    @Test
    fun phoneCheckSendsTheNumberWithItsZoneAndShowsTheAnswer() {
        LocalServer.answer("/guest/phone/check", PbUserEx.PhoneCheckQueryResponse.newBuilder().setUid(7).setFlags(1).build())
        val vm = RegisterLoginVM()
        vm.phoneCheck("13800000000", "+86", PbUserEx.PhoneCheckOperations.PCO_Login)

        val request = LocalServer.takeRequest("/guest/phone/check")
        val query = PbUserEx.PhoneCheckQuery.parseFrom(request.body.readByteArray())
        assertEquals(listOf("13800000000", 86, PbUserEx.PhoneCheckOperations.PCO_Login), listOf(query.phone, query.zone, query.opt))
        val end = System.currentTimeMillis() + 10_000
        while (vm.ldPhoneCheck.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(7L, vm.ldPhoneCheck.value!!.body!!.uid)
    }
}
