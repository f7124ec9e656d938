package com.calnevio.user.pay

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.user.repository.PhoneEmailRepository
import com.calnevio.user.vm.PhoneEmailViewModule
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes.SmsUsageType
import kotlinx.coroutines.runBlocking
import com.dorlarix.basic.BatApplication
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The steps the paid and score tests share: users sign up and log in by phone through the app's
 * login view models (the socket login gives the HTTP token every request here needs), and the
 * main looper runs until a result arrives.
 */
object PayKit {
    /** Signs a new user up by phone, which logs them in; returns the uid. */
    fun signUp(phone: String): Long = logIn(phone) {
        it.phoneRegisterV245(phone, 86, false, smsSign(phone, SmsUsageType.SUT_Register), PbSign.Sign.getDefaultInstance())
    }

    /** Logs the user of [phone] in again (another user's session ends). */
    fun logInAgain(phone: String): Long = logIn(phone) {
        it.phoneEmailLoginAndConnection(smsSign(phone, SmsUsageType.SUT_Login), "86-$phone", 101)
    }

    /** The phone verify page's steps: the SMS code, read here from the server, checked for a sign. */
    private fun smsSign(phone: String, usage: SmsUsageType): PbSign.Sign {
        assertTrue(runBlocking { PhoneEmailRepository().getPhoneCodeByAli(phone, 86, usage) }.successCode())
        val code = checkNotNull(LocalServer.backend.lastSmsCode(86, phone))
        val vm = PhoneEmailViewModule()
        vm.verifyPhoneGetSign(phone, 86, code, 0L, 2, usage, usage == SmsUsageType.SUT_Register)
        idleUntil { vm.ldVerifyPhoneGetSign.value != null || vm.errorLiveData.value != null }
        return checkNotNull(vm.ldVerifyPhoneGetSign.value) { "no sign: ${vm.errorLiveData.value}" }
    }

    private fun logIn(phone: String, start: (RegisterLoginVM) -> Unit): Long {
        // A login comes after the user before logged out, as the app's login pages do.
        logOutFirst()
        val vm = RegisterLoginVM()
        vm.registerTcpListener()
        start(vm)
        idleUntil { vm.ldLoginResult.value != null || vm.errorLiveData.value != null }
        vm.unregisterTcpListener()
        return checkNotNull(vm.ldLoginResult.value) { "login failed: ${vm.errorLiveData.value}" }.user.uid
    }

    /** Runs the main looper, its delayed tasks too, until [done] (60 s at most). */
    fun idleUntil(millis: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until the app sends a request to [path] (requests to other paths on the way are passed over). */
    fun awaitRequest(path: String) {
        var seen = false
        idleUntil { seen || generateSequence { LocalServer.server.takeRequest(1, TimeUnit.MILLISECONDS) }.any { it.path == path }.also { seen = it } }
        check(seen) { "no request to $path" }
    }

    /** The first value of [data] or of [error], whichever comes; fails if neither does. */
    fun <T> await(data: LiveData<T>, error: LiveData<*>? = null): T? {
        idleUntil { data.value != null || error?.value != null }
        check(data.value != null || error?.value != null) { "no result" }
        return data.value
    }

    /** Opens screen [cls] as the app does after its splash page (which clears the launch flag BaseActivity checks). */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        BatApplication.setPrivacyAgreed(false)
        return (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get()
    }

    /** The dialog shown last, once one of class [cls] is showing. */
    fun shownDialog(cls: Class<out Dialog> = Dialog::class.java): Dialog {
        idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && cls.isInstance(it) } == true }
        return checkNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && cls.isInstance(it) }) { "no ${cls.simpleName}" }
    }

    /** The view of the app's id [name] in [root]. */
    fun <T : View> view(root: View, name: String): T {
        val id = com.dorlarix.fennenex.R.id::class.java.getField(name).getInt(null)
        return checkNotNull(root.findViewById<T>(id)) { "no view $name in ${texts(root)}" }
    }

    /** The texts the views of [view] show. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
