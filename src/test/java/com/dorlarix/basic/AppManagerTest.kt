package com.dorlarix.basic

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dorlarix.basic.act.BaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The application registers AppManager, so the stack follows activities as they open and close,
 * and BaseActivity sends a start that skipped the entry screen back to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppManagerTest.TestApplication::class)
class AppManagerTest {

    class TestApplication : BatApplication() {
        override fun attachBaseContext(base: Context) {
            // ARouter.init reads the app's version name, which the test manifest does not set.
            shadowOf(base.packageManager).getInternalMutablePackageInfo(base.packageName).versionName = "1.0"
            super.attachBaseContext(base)
        }

        override fun initLogger() {}
        override fun initUiConfig() {}
        override fun initSubModules() {}
        override fun initThirdParty() {}
        override fun initPush() {}
        override fun initStatistics() {}
        override fun initDatabase() {}
        override fun initNetwork() {}
    }

    class EntryActivity : Activity()

    class PlainActivity : Activity()

    class ScreenActivity : BaseActivity<ViewBinding>() {
        var initialised = false

        override fun createBinding(): ViewBinding {
            val root = FrameLayout(this)
            return ViewBinding { root }
        }

        override fun initData() {
            initialised = true
        }
    }

    @After
    fun tearDown() {
        BatApplication.setPrivacyAgreed(true)
    }

    @Test
    fun stackFollowsActivitiesAndFinishAllClosesThem() {
        val first = Robolectric.buildActivity(PlainActivity::class.java).setup()
        val second = Robolectric.buildActivity(PlainActivity::class.java).setup()

        assertSame(second.get(), AppManager.topActivity)
        assertEquals(listOf(first.get(), second.get()), AppManager.getActivityStack().takeLast(2))

        AppManager.finishAll()
        assertTrue(first.get().isFinishing && second.get().isFinishing)
        first.destroy()
        second.destroy()
        assertFalse(AppManager.getActivityStack().contains(first.get()))
        assertFalse(AppManager.getActivityStack().contains(second.get()))
    }

    @Test
    fun startBeforeTheEntryScreenRestartsFromIt() {
        AppManager.setEntryActivity(EntryActivity::class.java)

        BatApplication.setPrivacyAgreed(true)
        val aborted = Robolectric.buildActivity(ScreenActivity::class.java).create().get()
        assertTrue(aborted.isFinishing)
        assertFalse(aborted.initialised)
        val restarted = shadowOf(BatApplication.App).nextStartedActivity
        assertEquals(EntryActivity::class.java.name, restarted.component?.className)

        BatApplication.setPrivacyAgreed(false)
        val opened = Robolectric.buildActivity(ScreenActivity::class.java).create(Bundle()).get()
        assertFalse(opened.isFinishing)
        assertTrue(opened.initialised)
    }
}
