package com.calnevio.user.vm

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.http.LocalServer
import com.dorlarix.im.PbUserEx
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login screen's phone check: the number goes to the server, its answer comes back to the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class RegisterLoginVMTest {
    @Test
    fun phoneCheckSendsTheNumberWithItsZoneAndShowsTheAnswer() {
        LocalServer.answer("/guest/phone/check", PbUserEx.PhoneCheckQueryResponse.newBuilder().setUid(7).setFlags(1).build())
        val vm = RegisterLoginVM()
        vm.phoneCheck("13800000000", "+86", PbUserEx.PhoneCheckOperations.PCO_Login)

        val request = LocalServer.takeRequest("/guest/phone/check")
        val query = PbUserEx.PhoneCheckQuery.parseFrom(request.body.readByteArray())
        assertEquals(listOf("13800000000", 86, PbUserEx.PhoneCheckOperations.PCO_Login), listOf(query.phone, query.zone, query.opt))
        idleUntil { vm.ldPhoneCheck.value != null }
        assertEquals(7L, vm.ldPhoneCheck.value!!.body!!.uid)
    }

    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
