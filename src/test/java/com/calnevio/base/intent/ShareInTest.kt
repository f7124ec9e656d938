package com.calnevio.base.intent

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ShareInTest {
    /** An image another app shares is taken in and handed to the app's share receiver, which opens the share picker. */
    @Test
    fun anImageSharedFromAnotherAppReachesTheShareReceiver() {
        val app = ApplicationProvider.getApplicationContext<BatApplication2>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val image = Uri.fromFile(File(ShadowEnvironment.addExternalDir("sdcard"), "shared.png"))
        var shared: List<Uri>? = null
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { shared = intent.getParcelableArrayListExtra("uri_extra_key") }
        }, IntentFilter("share_action"), Context.RECEIVER_EXPORTED)
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image)

        var next = Intent(send).setClassName(app, app.packageManager.queryIntentActivities(send, 0).single().activityInfo.name)
        repeat(2) {
            Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
            next = shadowOf(app).nextStartedActivity ?: next
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(image), shared)
    }
}
