package com.calnevio.user

import android.view.View
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.view.dialog.NoticeSetSecurityQuestionDialog
import com.calnevio.user.activity.set.SetSecurityQuestionActivity
import com.calnevio.user.pay.PayKit
import com.calnevio.user.vm.SecurityQuestionVM
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.view.navigation.MainBottomNavigationView
import com.dorlarix.fennenex.act.MainActivity
import com.dorlarix.im.PbBottle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A new user without security questions gets the prompt on the Me tab, taps "Go to
 * settings" and sets three questions there; on coming back (the main screen stopped and resumed) no
 * prompt shows on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class SecurityQuestionPromptLoginTest {
    @Test
    fun noPromptAfterTheQuestionsAreSetFromIt() {
        agreeToTheNotice()
        PayKit.signUp("13800001261")
        BatApplication.setPrivacyAgreed(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        PayKit.idleUntil(2_000) { false }
        PayKit.view<MainBottomNavigationView>(main.get().window.decorView, "navigationView").findTabView(MainBottomNavigationView.TAB_ME)!!.performClick()
        val prompt = PayKit.shownDialog(NoticeSetSecurityQuestionDialog::class.java)
        PayKit.view<View>(prompt.window!!.decorView, "tvSure").performClick()
        val asked = checkNotNull(shadowOf(main.get()).nextStartedActivityForResult) { "Go to settings opened nothing" }
        main.pause().stop()

        // The settings page asks for the questions to choose from and sets three of them; it closes itself.
        val page = PayKit.open(SetSecurityQuestionActivity::class.java, asked.intent)
        val vm = VmInjector.getViewModel(SecurityQuestionVM::class.java)
        PayKit.idleUntil { vm.otherQuestions.size >= 3 }
        vm.setUserQuestions(vm.otherQuestions.take(3).onEach { it.answer = "blue-${it.id}" }, null, PbBottle.SecurityType.SecurityNone)
        PayKit.idleUntil { page.isFinishing }
        assertTrue("the settings page stays open", page.isFinishing)
        shadowOf(main.get()).receiveResult(asked.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)

        main.restart().resume()
        PayKit.idleUntil(2_000) { false }
        assertEquals("prompts showing on the main screen", 0,
            ShadowDialog.getShownDialogs().count { it is NoticeSetSecurityQuestionDialog && it.isShowing })
    }
}
