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

        assertEquals(3, MMKVUtils.get("count", 0))
        assertEquals("ann", MMKVUtils.get("name", ""))
        assertEquals(7L, MMKVUtils.get("missing", 7L))
    }
}
