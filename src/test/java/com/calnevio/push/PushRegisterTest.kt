package com.calnevio.push

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.RomUtils
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.utils.UserHelper
import com.calnevio.push.xiaomi.MiPermissionActivity
import com.calnevio.push.xiaomi.XiaoMiPushReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** After a login on a phone with vendor push, the push channel is registered and takes the token the vendor hands over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class PushRegisterTest {
    @Test
    fun theLoginRegistersThePushChannelForTheVendorToken() {
        agreeToTheNotice()
        ShadowBuild.setBrand("Xiaomi")
        ShadowBuild.setManufacturer("Xiaomi")
        RomUtils::class.java.getDeclaredField("bean").apply { isAccessible = true }.set(null, null)
        val app = ApplicationProvider.getApplicationContext<BatApplication2>()
        app.initPush()
        UserHelper.initPush()
        app.sendBroadcast(Intent("TOKEN_RECEIVER_ACTION").putExtra(PushBusiness.getTokenExtraKey(), "mi-token"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mi-token", PushBusiness.getPushToken())
    }

    @Test
    fun thePushPermissionPageClosesWhenThePermissionIsAlreadyGranted() {
        val app = ApplicationProvider.getApplicationContext<BatApplication2>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        XiaoMiPushReceiver().onRequirePermissions(app, arrayOf(Manifest.permission.READ_PHONE_STATE))
        val page = Robolectric.buildActivity(MiPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(page.isFinishing)
    }
}
