package com.calnevio.conversation

import android.app.Activity
import android.content.Intent
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.CameraResult
import com.calnevio.base.http.LocalServer
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.conversation.act.BatchMessageCreateActivity
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.bean.serialize.UserModel
import com.dorlarix.basic.bean.serialize.UserModelList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Bulk messages with media: two bulk pages in one session, each closed and
 * destroyed as Android does, each send a picture to their own recipient.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class BulkPictureLoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aSecondBulkPageSendsItsPicture() {
        agreeToTheNotice()
        val bob = PayKit.signUp(BOB)
        val carol = PayKit.signUp(CAROL)
        val alice = PayKit.signUp(ALICE)
        LocalServer.backend.befriend(alice, bob)
        LocalServer.backend.befriend(alice, carol)
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(PNG) }

        // Each page: opened with its user as the bulk list does, the camera's picture sent, then destroyed.
        for ((uid, name) in listOf(carol to "Carol", bob to "Bob")) {
            while (shadowOf(app).nextStartedActivity != null) continue
            BatApplication.setPrivacyAgreed(false)
            ArouterUtils.openBulkAssistantCreate(UserModelList(listOf(UserModel(uid, name))))
            PayKit.idleUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
            val page = Robolectric.buildActivity(BatchMessageCreateActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            page.get().onMenuClick(2)
            val camera = checkNotNull(shadowOf(page.get()).nextStartedActivityForResult) { "no camera" }
            shadowOf(page.get()).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("CameraResult", CameraResult(1, photo.path, 1, 1)))
            PayKit.idleUntil(30_000) { pictures(uid) > 0 }
            assertEquals(name, 1, pictures(uid))
            page.pause().stop().destroy()
        }
    }

    private fun pictures(uid: Long) = LocalServer.backend.messagesFor(uid).count { (it.mt and 0xFFFF) == 2 }

    private companion object {
        const val ALICE = "13800000951"
        const val BOB = "13800000952"
        const val CAROL = "13800000953"
        /** A 1x1 PNG. */
        val PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }
}
