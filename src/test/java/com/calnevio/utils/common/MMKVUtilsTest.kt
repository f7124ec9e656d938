package com.calnevio.utils.common

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMKVUtilsTest {

    @Test
    fun encodedValuesReadBackAndMissingKeysGiveTheDefault() {
        MMKVUtils.init(ApplicationProvider.getApplicationContext(), true)

        MMKVUtils.encode("count", 3)
        MMKVUtils.encode("name", "ann")

        val count: Int = MMKVUtils.get("count", 0)
        val missing: Long = MMKVUtils.get("missing", 7L)
        assertEquals(3, count)
        assertEquals("ann", MMKVUtils.get("name", ""))
        assertEquals(7L, missing)
    }
}
