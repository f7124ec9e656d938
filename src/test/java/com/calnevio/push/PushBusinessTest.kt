package com.calnevio.push

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.broadcast.NotificationUnmarshalReceiver
import com.calnevio.push.huawei.HuaweiNotificationLaunchActivity
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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

    /** With the app's push setup, a tapped chat notification reaches the app's receiver naming that chat. */
    @Test
    @Config(application = BatApplication2::class)
    fun aTappedChatNotificationReachesTheAppsReceiverWithItsChat() {
        val app = ApplicationProvider.getApplicationContext<BatApplication2>()
        app.initPush()
        var tapped: Intent? = null
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { if (intent.component?.className == NotificationUnmarshalReceiver::class.java.name) tapped = intent }
        }, IntentFilter("conversation_action"), Context.RECEIVER_EXPORTED)
        val data = Base64.encodeToString(PbMeta.ApnsUserData.newBuilder().setIdt(PbTypes.IdTypes.IT_Uid).setFid(42).build().toByteArray(), Base64.DEFAULT)

        Robolectric.buildActivity(HuaweiNotificationLaunchActivity::class.java, Intent().putExtra("data", data)).create()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1L, 42L), listOf(tapped!!.getIntExtra("conversation_type", 0).toLong(), tapped!!.getLongExtra("conversation_id", 0)))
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
