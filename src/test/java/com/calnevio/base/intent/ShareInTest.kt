package com.calnevio.base.intent

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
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
    /** J43: an image another app shares goes through the app's share steps to the friend picker (by the start screen). */
    @Test
    fun anImageSharedFromAnotherAppReachesTheSharePicker() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val image = File(ShadowEnvironment.addExternalDir("sdcard"), "shared.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image))

        var next = Intent(send).setClassName(app, app.packageManager.queryIntentActivities(send, 0).single().activityInfo.name)
        repeat(2) {
            Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
        }

        assertEquals(arrayListOf(image.absolutePath), next.getStringArrayListExtra("conversation_share_data"))
    }
}
