package com.dorlarix.basic.utils

import androidx.test.core.app.ApplicationProvider
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.bean.VipStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The session is kept in preferences; the VIP level sits in the top bits of the expiry time.
 */
@RunWith(RobolectricTestRunner::class)
class SpUserHelperTest {

    @Test
    fun signedInSessionIsStoredAndReadBack() {
        Preference.setAppContext(ApplicationProvider.getApplicationContext())
        assertFalse(SpUserHelper.isUserValid())

        SpUserHelper.uid = 42L
        SpUserHelper.token = "t0k"

        assertEquals(42L, SpUserHelper.uid)
        assertTrue(SpUserHelper.isUserValid())
    }

    @Test
    fun vipStatusFollowsLevelAndExpiry() {
        val now = ServerSync.getServerTime()
        val vipLevel = 1L shl 48
        val svipLevel = 2L shl 48
        assertEquals(VipStatus.VIP, SpUserHelper.getVipStatus(vipLevel or (now + 60_000)))
        assertEquals(VipStatus.SVIP_PAST, SpUserHelper.getVipStatus(svipLevel or (now - 60_000)))
        assertEquals(VipStatus.NONE, SpUserHelper.getVipStatus(now + 60_000))
    }
}
