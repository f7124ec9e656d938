package com.calnevio.user.vm

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.user.pay.PayKit
import com.calnevio.user.repository.PhoneEmailRepository
import com.dorlarix.im.PbUserEx
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Refusals the sign-in screens act on: a wrong captcha or email code, and a banned account's checks and login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class AccountErrorPathsTest {
    @Test
    fun wrongCodesAndABannedAccountAreRefused() {
        agreeToTheNotice()
        // A captcha key the server never handed out makes no account.
        val name = NameRegisterVerifyVM()
        name.register("made-up", "a7k2", "Eve", "eve-secret")
        PayKit.await(name.ldRegister, name.errorLiveData)
        assertEquals(401, name.errorLiveData.value?.code)
        val again = NameRegisterVerifyVM()
        again.obtainPicAuthCode()
        again.register(PayKit.await(again.ldPicAuthCode)!!.first, "a7k2", "Eve", "eve-secret")
        val account = checkNotNull(PayKit.await(again.ldRegister, again.errorLiveData))

        // A wrong email code gives no sign.
        LocalServer.backend.bindPhoneEmail(account.uid, "86-13600000009", "eve@example.org")
        runBlocking { PhoneEmailRepository().obtainEmailCode("eve@example.org") }
        val email = PhoneEmailViewModule()
        email.verifyEmailGetSign("eve@example.org", "wrong", 0)
        PayKit.await(email.ldVerifyEmailGetSign, email.errorLiveData)
        assertNull(email.ldVerifyEmailGetSign.value)

        // Banned: the phone check shows the ban and its reason; the password login answers 410.
        LocalServer.backend.ban(account.uid, "Spam", 60_000)
        val check = RegisterLoginVM()
        check.phoneCheck("13600000009", "+86", PbUserEx.PhoneCheckOperations.PCO_Login)
        assertEquals(account.uid to "Spam", PayKit.await(check.ldAccountBanData, check.errorLiveData))
        val login = RegisterLoginVM()
        login.pwdLoginAndConnection(account.xid, "eve-secret")
        assertEquals(0L to "", PayKit.await(login.ldAccountBanData, login.errorLiveData))
    }
}
