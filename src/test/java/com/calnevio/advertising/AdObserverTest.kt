package com.calnevio.advertising

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.calnevio.advertising.activity.SeeVideoActivity
import com.calnevio.advertising.fragment.FnSeeVideoFragment
import com.calnevio.advertising.fragment.ZjSeeVideoFragment
import com.calnevio.advertising.listener.OnDataStreamAdObserver
import com.calnevio.advertising.listener.OnOpenScreenAdObserver
import com.calnevio.advertising.listener.OnRewardAdObserver
import com.calnevio.advertising.loader.HYAdLoader
import com.calnevio.advertising.utils.AdDataCallback
import com.calnevio.advertising.utils.AdPercentController
import com.calnevio.advertising.utils.AdTools
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdObserverTest {

    private lateinit var activity: Activity

    private class RewardObserver : OnRewardAdObserver {
        val errors = mutableListOf<Int>()
        override fun loadAdError(code: Int, reason: String, data: Any?) {
            errors += code
        }

        override fun onRewardCached(isShowDialog: Boolean) {}
        override fun onRewardVerified(rewardVerify: Boolean, rewardAmount: Int) {}
        override fun onRewardLoadFailed(isCache: Boolean, code: Int, reason: String, data: Any?, isShowDialog: Boolean) {}
    }

    private class OpenScreenObserver : OnOpenScreenAdObserver {
        var noAd = 0
        val selected = CopyOnWriteArrayList<Int>()
        override fun onNoAd() {
            noAd++
        }

        override fun onAdTypeSelected(primaryType: Int) {
            selected += primaryType
        }

        override fun loadAdError(code: Int, reason: String, data: Any?) {}
    }

    @Before
    fun setUp() {
        AdTools.application = ApplicationProvider.getApplicationContext<Application>()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        AdDataCallback.setListener(null)
        AdConstance.sspUrl = AdConstance.SSP_URL
    }

    @Test
    fun aRewardAdRequestReportsNoAdThroughTheObserver() {
        val observer = RewardObserver()

        val platform = observer.showRewardAd(activity, "coin", 1, null, false)

        assertEquals(3, platform)
        assertEquals(1, observer.errors.size)
    }

    @Test
    fun theDailyRewardCountPicksThePlatformOfADialogReward() {
        var count = 0
        var completed = 0
        AdDataCallback.setListener(object : AdDataCallback.DataCallbackListener {
            override fun onEvent(miniId: String, miniPath: String) {}
            override val maxAdCount = 1
            override val adCount get() = count
            override fun onComplete() {
                completed++
            }
        })
        val observer = RewardObserver()

        assertEquals(1, observer.showRewardAd(activity, "coin", 1, null, true))
        assertEquals(1, completed)
        count = 1
        assertEquals(2, observer.showRewardAd(activity, "coin", 1, null, true))
        assertEquals(1, completed)
        assertEquals(2, observer.errors.size)
    }

    @Test
    fun openScreenAndDataStreamEndInNoAd() {
        val openScreen = OpenScreenObserver()
        var streamNoAd = 0
        val stream = object : OnDataStreamAdObserver {
            override fun <T> onAdListLoaded(adDataList: List<T>) {}
            override fun onNoAd() {
                streamNoAd++
            }

            override fun loadAdError(code: Int, reason: String, data: Any?) {}
        }

        openScreen.showSplash(activity, FrameLayout(activity), View(activity))
        stream.loadDataStream("tag", activity)

        assertEquals(1, openScreen.noAd)
        assertEquals(1, streamNoAd)
    }

    @Test
    fun theVideoPageShowsOneOfTheVideoFragments() {
        val page = Robolectric.buildActivity(SeeVideoActivity::class.java).setup().get()

        val fragment = page.supportFragmentManager.findFragmentById(R.id.fLayoutParen)
        assertTrue(fragment is FnSeeVideoFragment || fragment is ZjSeeVideoFragment)
    }

    @Test
    fun slotPercentsAreSavedUnderTheirSlotKeys() {
        AdPercentController.savePercents(hashMapOf("OP_TT" to 30, "RE_GDT" to 70))

        val prefs = AdTools.application.getSharedPreferences("ad_per", Context.MODE_PRIVATE)
        assertEquals(30, prefs.getInt("OP_TT", -1))
        assertEquals(70, prefs.getInt("RE_GDT", -1))
    }

    @Test
    fun theOwnSspAdIsFetchedShownAndItsImpressionReported() {
        val requests = CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/") { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI.path + " " +
                exchange.requestBody.readBytes().decodeToString()
            val body = if (exchange.requestMethod == "POST") {
                """{"id":"r1","return":true,"ad":{"action":2,"adm":{"ldp":"$base/page","imptrackers":["$base/imp"],"clicktrackers":["$base/click"]}}}"""
            } else ""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            AdConstance.sspUrl = "$base/ssp"
            val container = FrameLayout(activity)
            val cover = View(activity)
            val observer = OpenScreenObserver()

            HYAdLoader.loadOpenScreenAd(activity, container, cover, observer)
            val deadline = System.currentTimeMillis() + 10_000
            while (requests.none { it.startsWith("GET /imp") } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertEquals(listOf(6), observer.selected)
            assertEquals(1, container.childCount)
            assertEquals(View.GONE, cover.visibility)
            assertTrue(requests.first(), requests.first().startsWith("POST /ssp {"))
            assertTrue(requests.first(), requests.first().contains("\"tagid\":\"${AdConstance.hyAdId}\""))
            assertTrue(requests.toString(), requests.any { it.startsWith("GET /imp") })
        } finally {
            server.stop(0)
        }
    }
}
