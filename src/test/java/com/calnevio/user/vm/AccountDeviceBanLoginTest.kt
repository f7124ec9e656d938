package com.calnevio.user.vm

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.DeviceUtils
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.user.R
import com.calnevio.user.activity.accountVerify.AccountSecurityActivity
import com.calnevio.user.activity.set.PhoneEmailModify2Activity
import com.calnevio.user.activity.set.SetActivity
import com.calnevio.user.pay.PayKit
import com.calnevio.user.repository.PhoneEmailRepository
import com.dorlarix.fennenex.act.MainActivity
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.components.InputWithCheckView
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes.SmsUsageType
import com.dorlarix.im.PbUser
import kotlinx.coroutines.runBlocking
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.OnAutoLoginListener
import com.google.protobuf.MessageLite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Login devices (list and remove, a new device verified by SMS), email and phone binding and the email change, a due phone check, the switch's re-login and a ban with its appeal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class AccountDeviceBanLoginTest {
    private fun smsCode(phone: String): String {
        assertTrue(runBlocking { PhoneEmailRepository().getPhoneCodeByAli(phone, 86, SmsUsageType.SUT_Login) }.successCode())
        return checkNotNull(LocalServer.backend.lastSmsCode(86, phone))
    }

    private fun smsSign(phone: String): PbSign.Sign {
        val vm = PhoneEmailViewModule()
        vm.verifyPhoneGetSign(phone, 86, smsCode(phone), 0L, 2, SmsUsageType.SUT_Login, false)
        return checkNotNull(PayKit.await(vm.ldVerifyPhoneGetSign, vm.errorLiveData)) { "${vm.errorLiveData.value}" }
    }

    @Test
    fun aNewDeviceIsVerifiedAndABannedAccountAppeals() {
        agreeToTheNotice()
        val phone = "13900000002"
        val newPhone = "13900000012"
        val cardPhone = "13900000022"
        val uid = PayKit.signUp(phone)
        LocalServer.backend.devices(uid, "tablet-1")

        // The list shows this phone (with its info) and the tablet; this phone is removed.
        val devices = DeviceManagerVM()
        devices.obtainDeviceList()
        val list = checkNotNull(PayKit.await(devices.getDeviceListLd(), devices.errorLiveData))
        assertEquals(setOf(DeviceUtils.getUniqueDeviceId(), "tablet-1"), list.map { it.devid }.toSet())
        val mine = list.single { it.devid == DeviceUtils.getUniqueDeviceId() }
        devices.deleteOldDevice(mine)
        PayKit.await(devices.getDeleteOldDeviceLd(), devices.errorLiveData)
        assertEquals(listOf("tablet-1"), LocalServer.backend.devices(uid, null))

        // The login from this phone now waits (490) until an SMS code adds it.
        val login = RegisterLoginVM()
        login.phoneEmailLoginAndConnection(smsSign(phone), "86-$phone", 101)
        assertEquals(true, PayKit.await(login.ldNeedNewDeviceVerifyPhone, login.errorLiveData))
        devices.bindNewDevice(uid, smsSign(phone), login.loginTm, login.phone, "", login.sessionBytes!!, 103)
        assertEquals(true, PayKit.await(devices.getBindNewDeviceLd(), devices.errorLiveData))
        assertEquals(uid, PayKit.logInAgain(phone))
        assertEquals(listOf("tablet-1", DeviceUtils.getUniqueDeviceId()), LocalServer.backend.devices(uid, null))

        // An email is bound by its code; the phone changes on the codes of both phones, and the new one logs in.
        val bind = PhoneEmailViewModule()
        assertTrue(runBlocking { PhoneEmailRepository().obtainEmailCode("kim@example.org") }.successCode())
        bind.bindByEmail("kim@example.org", checkNotNull(LocalServer.backend.lastEmailCode("kim@example.org")), null)
        assertEquals(true, PayKit.await(bind.ldBindEmail, bind.errorLiveData))
        // The email changes on the change page, given the old email's sign, by the new email's code; the page then closes.
        assertTrue(runBlocking { PhoneEmailRepository().obtainEmailCode("kim@example.org") }.successCode())
        bind.verifyEmailGetSign("kim@example.org", checkNotNull(LocalServer.backend.lastEmailCode("kim@example.org")), 0)
        val change = PayKit.open(PhoneEmailModify2Activity::class.java, Intent().putExtra("enterType", "exchange_email")
            .putExtra("EmailModify2_oldSign", PayKit.await(bind.ldVerifyEmailGetSign, bind.errorLiveData)!!.toByteArray()))
        change.findViewById<InputWithCheckView>(R.id.inputView).getEditView().setText("kit@example.org")
        change.findViewById<View>(R.id.tvSendAuth).performClick()
        PayKit.idleUntil { LocalServer.backend.lastEmailCode("kit@example.org") != null }
        change.findViewById<EditText>(R.id.etAuth).setText(LocalServer.backend.lastEmailCode("kit@example.org"))
        change.findViewById<View>(R.id.btnSure).performClick()
        PayKit.idleUntil { change.isFinishing }
        assertEquals(true to "kit@example.org", change.isFinishing to SpUserHelper.email)
        val oldKey = runBlocking { PhoneEmailRepository().smsVerify(86, phone, smsCode(phone), false) }.body!!.key.toByteArray()
        bind.modifyBindPhone(oldKey, phone, 86, newPhone, 86, smsCode(newPhone), 2)
        assertEquals(true to 1L, PayKit.await(bind.ldModifyPhoneEmail, bind.errorLiveData))
        assertEquals(uid, PayKit.logInAgain(newPhone))
        // With an unbinding card the phone is replaced at once.
        val replace = AccountVerifyVM()
        replace.applyExchangePhone(newPhone, 86, cardPhone, 86, smsSign(cardPhone), LocalServer.backend.giveCoupon(uid, "unbinding"))
        assertEquals(true, PayKit.await(replace.ldApplyExchangePhone, replace.errorLiveData))

        // A phone check the server holds comes with the login, over the main screen: it asks for the stored phone's
        // check (the account security page), not for a phone to bind; the key of the phone's SMS code clears it.
        LocalServer.backend.phoneCheck(uid, PbUser.PhoneCheckStatus.PCS_Verify_VALUE, 0, 0)
        val main = PayKit.open(MainActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) continue
        assertEquals(uid, PayKit.logInAgain(cardPhone))
        val opened = mutableListOf<Intent>()
        PayKit.idleUntil(10_000) { opened.addAll(generateSequence { app.nextStartedActivity }); opened.any { it.hasExtra("checkInfo") || it.hasExtra("enterType") } }
        val check = opened.single { it.hasExtra("checkInfo") || it.hasExtra("enterType") }
        assertEquals(AccountSecurityActivity::class.java.name, check.component?.className)
        assertEquals(PbUser.PhoneCheckStatus.PCS_Verify, PbUser.UserLoginStatusInfo.parseFrom(check.getByteArrayExtra("checkInfo")).pcs)
        main.finish()
        AccountVerifyVM().accountVerifyPhoneCheck(cardPhone, 86, smsCode(cardPhone), false)
        PayKit.idleUntil { !LocalServer.backend.phoneCheck(uid, 0, 0, 0) }
        assertFalse(LocalServer.backend.phoneCheck(uid, 0, 0, 0))

        // A re-login by the token (as the account switch makes) tells every login listener, though the switch's own removes itself.
        var told = 0
        val switcher = object : OnAutoLoginListener {
            override fun onAutoLogin(state: Int, code: Long, error: String?, response: MessageLite?) { if (state == 2) ApiDelegate.removeAutoLoginListener(this) }
        }
        val other = object : OnAutoLoginListener {
            override fun onAutoLogin(state: Int, code: Long, error: String?, response: MessageLite?) { if (state == 2 && code == 200L) told++ }
        }
        ApiDelegate.addAutoLoginListener(switcher)
        ApiDelegate.addAutoLoginListener(other)
        ApiDelegate.sendLoginPackage(ApiDelegate.loginPackage)
        PayKit.idleUntil(5000) { told > 0 }
        ApiDelegate.removeAutoLoginListener(other)
        assertEquals(1, told)

        // Banned, the login answers 410; the ban reason shows and, after the phone's code, an appeal is filed.
        LocalServer.backend.ban(uid, "Spam", 86_400_000)
        val banned = RegisterLoginVM()
        banned.phoneEmailLoginAndConnection(smsSign(cardPhone), "86-$cardPhone", 101)
        PayKit.await(banned.ldLoginResult, banned.errorLiveData)
        assertEquals(410, banned.errorLiveData.value?.code)
        SpHoldHelper.appealTimeUser = uid
        val appeal = AccountAppealVM()
        appeal.obtainBanReason()
        assertEquals("Spam", PayKit.await(appeal.ldBanReason, appeal.errorLiveData)!!.reason)
        appeal.verifyPhoneAndAppealLogin(cardPhone, 86, smsCode(cardPhone), 2)
        assertEquals(true, PayKit.await(appeal.ldAppealLogin, appeal.errorLiveData))
        appeal.appealCreate("Not spam", emptyList())
        assertEquals(true, PayKit.await(appeal.appealCreateLiveData, appeal.errorLiveData))
        assertEquals(listOf("Not spam"), LocalServer.backend.appeals(uid))
    }

    /** An operator's kick-out, pushed over the socket, ends the session and tells its reason. */
    @Test
    fun anOperatorsKickOutEndsTheSessionWithItsReason() {
        agreeToTheNotice()
        val uid = PayKit.signUp("13900000032")
        PayKit.open(SetActivity::class.java)
        LocalServer.backend.kickOut(uid, "Signed out by the operator")
        val dialog = PayKit.shownDialog().window!!.decorView
        assertTrue(PayKit.texts(dialog).toString(), "Signed out by the operator" in PayKit.texts(dialog))
        assertEquals(0L, ApiDelegate.getUid())
    }
}
