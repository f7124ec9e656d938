package com.calnevio.base.view.act

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.R
import com.dorlarix.basic.BatApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Base's web screen, opened on the app's own application as the start leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class WebActivityTest {

    /** The page given in the extras is loaded; a local file page offers no "more" menu. */
    @Test
    fun opensTheGivenPage() {
        BatApplication.setPrivacyAgreed(false)
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra("url", "file:///android_asset/help.html").putExtra("titleName", "Help")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

        assertEquals("file:///android_asset/help.html", shadowOf(activity.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivMore).visibility)
    }

    /** A pay page's app link spelt "startApp" opens the pay app. */
    @Test
    fun anAppLinkWithUpperCaseStartsTheApp() {
        BatApplication.setPrivacyAgreed(false)
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra("url", "file:///android_asset/help.html").putExtra("titleName", "Help")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.web)

        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
            "intent://platformapi/startApp?saId=10000007#Intent;scheme=alipays;package=com.eg.android.AlipayGphone;end")
        assertEquals("com.eg.android.AlipayGphone", shadowOf(activity).nextStartedActivity?.`package`)
    }
}
