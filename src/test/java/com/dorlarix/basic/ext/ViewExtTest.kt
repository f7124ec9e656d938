package com.dorlarix.basic.ext

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.calnevio.utils.expand.DoubleClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.jvm.internal.Ref
import com.calnevio.base.ext.getThemeColor as getBaseThemeColor

/**
 * The view helpers: the double-click listeners and the theme colour lookups.
 */
@RunWith(RobolectricTestRunner::class)
class ViewExtTest {

    /** Lets [ms] pass on the clock the listeners read, real or Robolectric's. */
    private fun pass(ms: Long) {
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * One click, a pause over a second, then a quick click: the last two make a double click in
     * both listeners (the lone second click was taken for a fired double click and the third was
     * dropped).
     */
    @Test
    fun aQuickClickAfterAPauseFiresTheDoubleClick() {
        val view = View(ApplicationProvider.getApplicationContext())
        val fired = mutableListOf<String>()
        val ext = view.doubleClick { fired += "ext" }
        val utils = DoubleClickListener(Ref.LongRef(), Ref.LongRef(), { fired += "utils" }, view)

        ext.onClick(view); utils.onClick(view)
        pass(1300)
        ext.onClick(view); utils.onClick(view)
        pass(200)
        ext.onClick(view); utils.onClick(view)

        assertEquals(listOf("ext", "utils"), fired)
    }

    /**
     * A theme that gives colorPrimary as a literal colour (the app's themes do, #007EFA) reads
     * back that colour, not a resource looked up by it.
     */
    @Test
    fun aLiteralThemeColourIsReadAsItIs() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.dorlarix.basic.R.style.AppLightTheme)
        val view = View(context)

        assertEquals(0xFF007EFA.toInt(), view.getThemeColor(androidx.appcompat.R.attr.colorPrimary))
        assertEquals(0xFF007EFA.toInt(), view.getBaseThemeColor(androidx.appcompat.R.attr.colorPrimary))
    }
}
