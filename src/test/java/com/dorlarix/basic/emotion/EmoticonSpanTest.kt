package com.dorlarix.basic.emotion

import android.graphics.Paint
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmoticonSpanTest {

    @Test
    fun spanIsAsWideAsTheScaledEmoticonAndEmptyForAMissingOne() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val icon = android.R.drawable.star_big_on
        val drawable = context.getDrawable(icon)!!
        val span = EmoticonSpan(context, icon, 30, 30, false)
        val expected = 30 * drawable.intrinsicWidth / drawable.intrinsicHeight
        assertEquals(expected, span.getSize(Paint(), "[star]", 0, 6, Paint.FontMetricsInt()))
        assertNull(EmoticonSpan(context, 0, 30, 30, false).getEmoticonDrawable())
    }
}
