package com.calnevio.push

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.calnevio.push.huawei.HuaweiNotificationLaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushBusinessTest {

    private class TapReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {}
    }

    @Test
    fun registeringWithoutAVendorPushServiceReportsAnEmptyToken() {
        val tokens = mutableListOf<String>()
        val config = PushConfig().enableRoms(4, 16, 64, 256)
        val business = PushBusiness.getInstance()
        business.init(ApplicationProvider.getApplicationContext<Application>(), config, object : PushBusiness.OnPushTokenListener {
            override fun onPushToken(pushToken: String, config: PushConfig?) {
                tokens += pushToken
            }
        })

        business.register()

        assertEquals(listOf(""), tokens)
        assertSame(config, business.pushConfig)
    }

    @Test
    fun aTappedNotificationGoesToTheParserWithTheReceiverClass() {
        val handled = mutableListOf<Pair<String?, Class<*>?>>()
        PushBusiness.setNotificationParser(object : PushNotificationParser {
            override fun handleNotification(data: String?, context: Context, notificationReceiverClass: Class<out BroadcastReceiver>?) {
                handled += data to notificationReceiverClass
            }
        })
        PushBusiness.setReceiverClass(TapReceiver::class.java)

        val activity = Robolectric.buildActivity(
            HuaweiNotificationLaunchActivity::class.java,
            Intent().putExtra("data", "payload")
        ).create().get()

        assertEquals(listOf<Pair<String?, Class<*>?>>("payload" to TapReceiver::class.java), handled)
        assertTrue(activity.isFinishing)
    }
}
