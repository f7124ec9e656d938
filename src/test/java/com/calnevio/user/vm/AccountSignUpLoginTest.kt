package com.calnevio.user.vm

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.constants.Constants
import com.calnevio.base.http.LocalServer
import com.calnevio.base.imgcode.SwipeVerificationCodeHelper
import com.calnevio.base.imgcode.SwipeVerificationCodeRepository
import com.calnevio.base.logOutFirst
import com.calnevio.base.repository.PhoneEmailCheckRepository
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.VerificationCodeEditText
import com.calnevio.conversation.ui.driftbottle.model.BottleMsgViewModel
import com.calnevio.user.activity.accountVerify.PhoneEmailVerifyOnlyActivity
import com.calnevio.user.R
import com.calnevio.user.activity.findpsd.FindPsdGetCodeActivity
import com.calnevio.user.activity.loginRegister.AccountManageActivity
import com.calnevio.user.activity.loginRegister.PhoneEmailVerifyActivity
import com.calnevio.user.activity.loginRegister.RegisterSuccessActivity
import com.calnevio.user.adapter.AccountManageAdapter
import com.calnevio.user.activity.set.LoginSetActivity
import com.calnevio.user.activity.set.SetLoginPwdActivity
import com.calnevio.user.activity.set.UnlockDestroyPwdInputActivity
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.components.ItemViewSwitch
import com.dorlarix.basic.view.components.VerifyEditView
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUserEx
import com.calnevio.user.proxy.SecurityConfigProxy
import com.calnevio.user.repository.PhoneEmailRepository
import com.dorlarix.fennenex.vm.CheckVM
import com.dorlarix.im.PbUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Sign-up and login (captcha, phone, name, email), then the passwords, security questions, deletion and the package check, as their view models do them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class AccountSignUpLoginTest {
    @Test
    fun captchaPhoneNameAndEmailSignUpsLogIn() {
        agreeToTheNotice()
        // The slide captcha before an SMS: a plain image pair, any answer gives a sign.
        val captcha = SwipeVerificationCodeRepository()
        val image = runBlocking { captcha.getRandomVerifyImage("13800000001", 86, null, null, PbTypes.SlideImgType.SI_Byte, null) }!!
        assertTrue("${image.code} ${image.error}", image.body!!.slideImg.bkgImgByte.size() > 0 && image.body!!.slideImg.cutoutImgByte.size() > 0)
        assertTrue(runBlocking { captcha.verifySwipeImage("13800000001", 86, offsetX = 10f, expendTime = 900) }!!.body!!.hasSignatureSign())

        // Phone: a free phone may sign up, the sign-up logs in, then the phone is taken.
        val check = PhoneEmailCheckRepository()
        assertEquals(1, runBlocking { check.phoneCheck("13800000001", 86, PbUserEx.PhoneCheckOperations.PCO_SignUp) }.body!!.flags and 1)
        val uid = PayKit.signUp("13800000001")
        assertEquals(uid, runBlocking { check.phoneCheck("13800000001", 86, PbUserEx.PhoneCheckOperations.PCO_Login) }.body!!.uid)
        assertEquals(uid, PayKit.logInAgain("13800000001"))
        // The login answer carries the phone, which the remembered phone login opens with.
        PayKit.idleUntil(5000) { SpHoldHelper.lastLoginPhone.isNotEmpty() }
        assertEquals("86-13800000001", SpHoldHelper.lastLoginPhone)

        // Name: the image captcha's key and answer, the name and the password; the password then logs in.
        val name = NameRegisterVerifyVM()
        name.obtainPicAuthCode()
        val (key, png) = PayKit.await(name.ldPicAuthCode, name.errorLiveData)!!
        assertTrue(key.isNotEmpty() && png!!.isNotEmpty())
        name.register(key, "a7k2", "Neo", "neo-secret")
        val account = checkNotNull(PayKit.await(name.ldRegister, name.errorLiveData)) { "${name.errorLiveData.value}" }
        // The success page logs the new account in, and its Sure opens the main screen.
        logOutFirst()
        val ok = PayKit.open(RegisterSuccessActivity::class.java, Intent().putExtra("enterType", 200)
            .putExtra("pwd", "neo-secret").putExtra("bean", account.toByteArray()))
        val login = VmInjector.getViewModel(RegisterLoginVM::class.java)
        val user = checkNotNull(PayKit.await(login.ldLoginResult, login.errorLiveData)) { "${login.errorLiveData.value}" }.user
        assertEquals("Neo" to account.uid, user.name to user.uid)
        PayKit.view<View>(ok.window.decorView, "btnSure").performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        PayKit.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.dorlarix.fennenex.act.MainActivity", shadowOf(app).nextStartedActivity?.component?.className)
        ok.finish()

        // Email: the code sent to the bound email gives a sign that logs in.
        LocalServer.backend.bindPhoneEmail(account.uid, "", "neo@example.org")
        val email = PhoneEmailViewModule()
        email.obtainLoginOrBindEmailCode("neo@example.org", 1)
        PayKit.await(email.ldEmailCode, email.errorLiveData)
        email.verifyEmailGetSign("neo@example.org", checkNotNull(LocalServer.backend.lastEmailCode("neo@example.org")), 0)
        val sign = checkNotNull(PayKit.await(email.ldVerifyEmailGetSign, email.errorLiveData)) { "${email.errorLiveData.value}" }
        logOutFirst()
        val byEmail = RegisterLoginVM()
        byEmail.registerTcpListener()
        byEmail.phoneEmailLoginAndConnection(sign, "neo@example.org", 301)
        assertEquals(account.uid, checkNotNull(PayKit.await(byEmail.ldLoginResult, byEmail.errorLiveData)) { "${byEmail.errorLiveData.value}" }.user.uid)
        byEmail.unregisterTcpListener()
        PayKit.idleUntil(5000) { SpHoldHelper.lastLoginEmail.isNotEmpty() }
        assertEquals("neo@example.org", SpHoldHelper.lastLoginEmail)

        // The server says which passwords are set; a lock password is set (n = 1), turned off, the login one changed.
        val config = SecurityConfigProxy()
        assertTrue(runBlocking { config.obtainUserSecurityConfig() }.third!!.info.login)
        val set = SecurityPrivacyVM()
        set.setPwd("lock-secret", "status_unlock_pwd")
        assertEquals(1L, PayKit.await(set.ldSetLoginUnlockDestroy, set.errorLiveData))
        assertEquals(2L, runBlocking { config.obtainUserSecurityConfig() }.third!!.info.switches)
        val off = SecurityPrivacyVM()
        off.isOpenPwd("lock-secret", false, PbUser.UserPasswordSwitches.UPS_Lock)
        assertEquals(true to false, PayKit.await(off.ldIsOpenPwd, off.errorLiveData))
        assertEquals(0L, runBlocking { config.obtainUserSecurityConfig() }.third!!.info.switches)
        val modify = SecurityPrivacyVM()
        modify.modifyPwd("neo-secret", "neo-second", PbUser.UserPasswordSwitches.UPS_Login)
        assertEquals(true, PayKit.await(modify.ldModifyPwd, modify.errorLiveData))

        // With password login turned off in the login settings, the login answers 491, which the login screens read.
        val methods = UserInfoSettingVM()
        methods.setUserIsOpenSetHighBit(32, false)
        assertEquals(true to 32L, PayKit.await(methods.openUserSetLiveData, methods.errorLiveData))
        assertEquals(491, passwordLogin(account.xid, "neo-second").second)
        UserInfoSettingVM().run { setUserIsOpenSetHighBit(32, true); PayKit.await(openUserSetLiveData, errorLiveData) }
        // Email login turned off (bit 36) shows on the page's email switch, whose tap turns it on again (it flipped bit 40, the group-invite switch's).
        UserInfoSettingVM().run { setUserIsOpenSetHighBit(16, false); PayKit.await(openUserSetLiveData, errorLiveData) }
        val loginSet = Robolectric.buildActivity(LoginSetActivity::class.java).setup().get()
        val emailSwitch = loginSet.findViewById<ItemViewSwitch>(com.calnevio.user.R.id.switchEmail)
        assertTrue(emailSwitch.isChecked())
        // Each switch and the title bar have their words.
        assertTrue(listOf(R.string.itemLoginSet, R.string.close_email_login, R.string.close_phone_login, R.string.close_pwd_login, R.string.auth_phone)
            .all { loginSet.getString(it) in PayKit.texts(loginSet.window.decorView) })
        emailSwitch.performClick()
        PayKit.idleUntil(10_000) { !emailSwitch.isChecked() }
        assertEquals(0L, SpUserHelper.userPubSet.inv() and ((1L shl 36) or (1L shl 40)))

        // A forgotten login password is reset by the email's code: the reset page's code screen sends it and hands
        // the code entered on to the new password's page; the old password is then wrong.
        val reset = PayKit.open(FindPsdGetCodeActivity::class.java, Intent().putExtra("enterType", 303))
        PayKit.view<View>(reset.window.decorView, "btnGetCode").performClick()
        val asked = checkNotNull(shadowOf(reset).nextStartedActivityForResult) { "no code screen" }
        val codePage = PayKit.open(PhoneEmailVerifyOnlyActivity::class.java, asked.intent)
        PayKit.idleUntil { LocalServer.backend.lastEmailCode("neo@example.org") != null }
        val code = checkNotNull(LocalServer.backend.lastEmailCode("neo@example.org"))
        PayKit.view<EditText>(codePage.window.decorView, "inputCode").setText(code)
        PayKit.idleUntil { codePage.isFinishing }
        shadowOf(reset).receiveResult(asked.intent, shadowOf(codePage).resultCode, shadowOf(codePage).resultIntent)
        assertEquals(code, shadowOf(reset).nextStartedActivityForResult?.intent?.getStringExtra("verifyCode"))
        val forgot = SecurityPrivacyVM()
        forgot.forgetPwdByEmail("neo@example.org", code, "neo-third")
        assertEquals(true, PayKit.await(forgot.ldForgetPwdSetSuc, forgot.errorLiveData))
        assertEquals(-18002, passwordLogin(account.xid, "neo-second").second)
        assertEquals(account.uid, passwordLogin(account.xid, "neo-third").first)

        // Security questions are set; a guest who answers them (after the captcha) sets a new login password.
        val questions = SecurityQuestionVM()
        questions.obtainSecurityQuestion(account.uid, false)
        PayKit.await(questions.ldSecuQues, questions.errorLiveData)
        val chosen = questions.otherQuestions.take(3).onEach { it.answer = "blue-${it.id}" }
        questions.setUserQuestions(chosen, null, PbBottle.SecurityType.SecurityPhone)
        assertEquals(true, PayKit.await(questions.ldSetSecuQues, questions.errorLiveData))
        var answered: PbBottle.MomentVerifySecurityQuestionQueryResponse? = null
        val slide = runBlocking { captcha.verifySwipeImage(uid = account.uid, offsetX = 10f, expendTime = 900) }!!.body!!.signatureSign
        // The check's dialog asks two of the three.
        questions.verifySecuQues(chosen.drop(1), slide, account.uid) { answered = it.first }
        PayKit.idleUntil { answered != null }
        questions.setUserUid(account.uid)
        questions.modifyLoginPwdByQuestion("neo-fourth", answered!!.signatureSign, PbUser.UserPasswordSwitches.UPS_Login)
        assertEquals(true to 1L, PayKit.await(questions.ldSetPwd, questions.errorLiveData))
        assertEquals(account.uid, passwordLogin(account.xid, "neo-fourth").first)

        // The package check is refused (406), so the app's check shows; the deleted account no longer logs in.
        val pkg = CheckVM()
        val apk = File.createTempFile("app", ".apk").apply { deleteOnExit() }
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("classes.dex")); it.write(1) }
        pkg.checkPackage(apk.path)
        assertEquals(true, PayKit.await(pkg.checkShowLiveData))
        val later = SecurityPrivacyVM()
        later.destroyAccountTimeSet(3)
        assertEquals(false to 3, PayKit.await(later.ldDesAccountTimeSet, later.errorLiveData))
        val destroy = SecurityPrivacyVM()
        destroy.destroyAccount(PbUser.UserDestroyModes.UDM_Normal)
        assertEquals(true, PayKit.await(destroy.ldDestroyAccount, destroy.errorLiveData))
        assertEquals(404, passwordLogin(account.xid, "neo-fourth").second)
        // The deletion page then logs out to the login choice. Left logged in, the app ended the session itself when the server
        // refused its next auto-login, with a sign-out that can wait out its 8 s timeout: its login choice closed the next test's screens.
        var out = false
        UserHelper.logout(false) { out = true }
        PayKit.idleUntil { out && VmInjector.getViewModel(RegisterLoginVM::class.java) !== login }
        PayKit.idleUntil(1000) { false }
    }

    /** The slide captcha's loading shows as its request goes out and is dismissed once its image is in. */
    @Test
    fun theSlideCaptchaShowsItsLoadingUntilItsImageIsIn() {
        agreeToTheNotice()
        val page = PayKit.open(FindPsdGetCodeActivity::class.java, Intent().putExtra("enterType", 303))
        val loading = mutableListOf<String>()
        SwipeVerificationCodeHelper(page, object : SwipeVerificationCodeHelper.SwipeVerificationCodeEventCallback {
            override fun onShow() { loading += "show" }
            override fun onDismiss() { loading += "dismiss" }
            override fun onSuccess(sign: PbSign.Sign) {}
        }).startPhoneVerification("13800000041", 86)
        PayKit.idleUntil(10_000) { loading.size == 2 }
        assertEquals(listOf("show", "dismiss"), loading)
    }

    /** A saved account tapped on the change-account page logs in, and the screens start again with new view models (not the last account's). */
    @Test
    fun anAccountSwitchLogsTheSavedAccountInWithNewViewModels() {
        agreeToTheNotice()
        val first = PayKit.signUp("13800000021")
        PayKit.signUp("13800000022")
        val bottles = VmInjector.getViewModel(BottleMsgViewModel::class.java)
        val page = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(com.calnevio.user.R.id.rvAccount)
        val accounts = list.adapter as AccountManageAdapter
        PayKit.idleUntil { accounts.data.size == 2 }
        accounts.getOnItemClickListener()!!.onItemClick(accounts, list, accounts.data.indexOfFirst { it.user.uid == first })
        PayKit.idleUntil { VmInjector.getViewModel(BottleMsgViewModel::class.java) !== bottles }
        assertEquals(first, SpUserHelper.uid)
        assertTrue(VmInjector.getViewModel(BottleMsgViewModel::class.java) !== bottles)
    }

    /** The password screens take only their own request's answer, not one the app-wide view model kept from an earlier screen. */
    @Test
    fun passwordScreensWaitForTheirOwnRequest() {
        agreeToTheNotice()
        PayKit.signUp("13800000031")
        val type = Intent().putExtra("extra_login_unlock_destroy_type", "type_unlock_set")
        val set = PayKit.open(UnlockDestroyPwdInputActivity::class.java, type)
        val pin = set.findViewById<VerifyEditView>(com.calnevio.user.R.id.passwordView)
        pin.setText("135790")
        PayKit.idleUntil(300) { false }
        pin.setText("135790")
        PayKit.idleUntil { set.isFinishing }
        // The unlock screen opened again, and the login password's, stay open and set nothing.
        val again = PayKit.open(UnlockDestroyPwdInputActivity::class.java, type)
        val login = PayKit.open(SetLoginPwdActivity::class.java)
        PayKit.idleUntil(500) { again.isFinishing || login.isFinishing }
        assertFalse(again.isFinishing || login.isFinishing || SpUserHelper.isSetLoginPwd)
    }

    /** Changing the lock password: a confirmation that differs asks for the new one again, and the old one given first still counts. */
    @Test
    fun aMistypedConfirmationOfAChangeKeepsTheOldPassword() {
        agreeToTheNotice()
        PayKit.signUp("13800000034")
        val set = SecurityPrivacyVM()
        set.setPwd("135790", "status_unlock_pwd")
        assertEquals(1L, PayKit.await(set.ldSetLoginUnlockDestroy, set.errorLiveData))
        val page = PayKit.open(UnlockDestroyPwdInputActivity::class.java, Intent().putExtra("extra_login_unlock_destroy_type", "type_unlock_modify"))
        val pin = page.findViewById<VerifyEditView>(com.calnevio.user.R.id.passwordView)
        for (entry in listOf("135790", "246801", "111111", "246801", "246801")) {
            pin.setText(entry)
            PayKit.idleUntil(300) { false }
        }
        PayKit.idleUntil(10_000) { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(com.calnevio.base.utils.SimpleUtils.encryptPwd("246801"), SpHoldHelper.userPubSha1)
    }

    /** The email bind's code screen and the verify screen take only their own request's answer, not the last login's or code check's that the app-wide view models kept. */
    @Test
    fun codeScreensWaitForTheirOwnRequest() {
        agreeToTheNotice()
        val phone = "13800000032"
        PayKit.signUp(phone)
        // A phone code login through the app-wide view models, as the login's code screen makes it.
        assertTrue(runBlocking { PhoneEmailRepository().getPhoneCodeByAli(phone, 86, PbTypes.SmsUsageType.SUT_Login) }.successCode())
        val check = VmInjector.getViewModel(PhoneEmailViewModule::class.java)
        check.verifyPhoneGetSign(phone, 86, LocalServer.backend.lastSmsCode(86, phone)!!, 0L, 2, PbTypes.SmsUsageType.SUT_Login, false)
        val login = VmInjector.getViewModel(RegisterLoginVM::class.java)
        login.registerTcpListener()
        login.phoneEmailLoginAndConnection(PayKit.await(check.ldVerifyPhoneGetSign, check.errorLiveData)!!, "86-$phone", 101)
        PayKit.await(login.ldLoginResult, login.errorLiveData)
        login.unregisterTcpListener()
        val verify = PayKit.open(PhoneEmailVerifyOnlyActivity::class.java, Intent().putExtra("phone", phone).putExtra("zone", 86))
        val bind = PayKit.open(PhoneEmailVerifyActivity::class.java, Intent().putExtra("enterType", 302).putExtra("verifyNum", "lee@example.org"))
        PayKit.idleUntil { LocalServer.backend.lastEmailCode("lee@example.org") != null }
        assertFalse(verify.isFinishing || bind.isFinishing) // both closed at once, the bind's opening the main screen
        bind.findViewById<VerificationCodeEditText>(com.calnevio.user.R.id.inputCode).setText(LocalServer.backend.lastEmailCode("lee@example.org"))
        PayKit.idleUntil { bind.isFinishing }
        assertEquals("lee@example.org", SpUserHelper.email)
    }

    /** With no email bound, the email code switch's check coming back without a sign leaves the login settings open. */
    @Test
    fun anEmailBindCheckBackWithoutASignKeepsTheLoginSettingsOpen() {
        agreeToTheNotice()
        PayKit.signUp("13800000033")
        val page = PayKit.open(LoginSetActivity::class.java)
        PayKit.idleUntil { Constants.pendingFlag != null }
        Constants.pendingFlag = false // the account's verify state has no sign: the dialog asks for the phone's code
        page.findViewById<View>(R.id.switchEmailCode).performClick()
        PayKit.view<View>(PayKit.shownDialog(TipsDialog::class.java).window!!.decorView, "confirm").performClick()
        val asked = checkNotNull(shadowOf(page).nextStartedActivityForResult) { "no check screen" }
        shadowOf(page).receiveResult(asked.intent, android.app.Activity.RESULT_OK, Intent())
        PayKit.idleUntil(500) { page.isFinishing }
        assertFalse(page.isFinishing)
    }

    /** The login page's password login: the uid, or the error code. */
    private fun passwordLogin(xid: String, password: String): Pair<Long?, Int?> {
        val vm = RegisterLoginVM()
        vm.registerTcpListener()
        vm.pwdLoginAndConnection(xid, password)
        PayKit.await(vm.ldLoginResult, vm.errorLiveData)
        vm.unregisterTcpListener()
        return vm.ldLoginResult.value?.user?.uid to vm.errorLiveData.value?.code
    }
}
