package com.lorrinex.isis

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.calnevio.socket.client.service.ClientService
import com.lorrinex.isis.intent.LiveIntentUtil
import com.lorrinex.isis.service.GuardService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IsisTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun startWorker(): IBinder {
        val binder = Binder()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ClientService::class.java), binder)
        Isis.startWorkerService(app, ClientService::class.java, 360000L)
        return binder
    }

    @Test
    fun bindsTheWorkerAndTheGuardRestartsItOnlyWhileLoggedIn() {
        var bound: IBinder? = null
        Isis.addWorkerServiceBinderListener(object : WorkerServiceBinderListener {
            override fun onWorkerServiceBinderOK(binder: IBinder) { bound = binder }
            override fun onWorkerServiceBinderDeath() {}
        })
        val binder = startWorker()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(binder, bound)
        val started = shadowOf(app)
        assertEquals(listOf(ClientService::class.java.name, GuardService::class.java.name), startedServices(started))

        val guard = Robolectric.buildService(GuardService::class.java).create()
        assertTrue(Isis.isRunning())
        Isis.setLoginState(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        assertEquals(emptyList<String>(), startedServices(started))
        Isis.setLoginState(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        assertEquals(listOf(ClientService::class.java.name), startedServices(started))
        guard.destroy()
        assertFalse(Isis.isRunning())
    }

    private fun startedServices(started: ShadowApplication): List<String> =
        generateSequence { started.nextStartedService }.map { it.component!!.className }.distinct().toList()

    @Test
    fun guidanceDialogsNameTheAppAndTheReasonInTheirPlaces() {
        startWorker()
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(details, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Details" }
        })

        val dialogs = LiveIntentUtil.createDialogs("Messages arrive late")

        assertEquals(
            listOf(
                "Keep Fennenex running" to "Please allow Fennenex to start automatically and to run in the background.",
                "Let Fennenex ignore battery optimization" to "Messages arrive late. Please allow Fennenex to ignore battery optimization."
            ),
            dialogs.map { it.dialog.title to it.dialog.content }
        )
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, dialogs[1].intent.intent.action)
    }
}
