package com.dorlarix.basic.emotion

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView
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

    @Test
    fun aMessageWithAnEmoticonThatCannotLoadStillShows() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val text = SpannableString("hi [x]")
        text.setSpan(EmoticonSpan(context, 0, 30, 30, false), 3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val view = TextView(context).apply { setText(text) }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        assertEquals("hi [x]", view.text.toString())
    }
}
