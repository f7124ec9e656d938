package com.calnevio.toast

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastyTest {

    @Test
    fun makeTextShowsTheMessageInTheToastLayout() {
        val context = ApplicationProvider.getApplicationContext<Context>()

        Toasty.makeText(context, "Saved", Toast.LENGTH_SHORT).show()

        val view = ShadowToast.getLatestToast().view!!
        assertEquals("Saved", view.findViewById<TextView>(R.id.toast_text).text.toString())
    }
}
