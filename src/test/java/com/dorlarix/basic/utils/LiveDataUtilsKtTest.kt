package com.dorlarix.basic.utils

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * On the main thread the value is set at once; from another thread it arrives when the main
 * looper runs.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDataUtilsKtTest {

    @Test
    fun setsOnMainAndPostsFromOtherThreads() {
        val liveData = MutableLiveData<Int>()
        liveData.postLiveDataValue(1)
        assertEquals(1, liveData.value)
        postLiveDataValue(liveData, 2)
        assertEquals(2, liveData.value)

        Thread { liveData.setOrPostValue(3) }.apply { start(); join() }
        assertEquals(2, liveData.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, liveData.value)
    }
}
