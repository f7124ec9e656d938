package com.dorlarix.basic.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Every server address comes from the one serverAddress setting, read as "host&port".
 */
class AddressUtilsTest {

    @After
    fun restore() {
        AddressUtils.serverAddress = "http://127.0.0.1&8080"
    }

    @Test
    fun everyListPointsAtTheConfiguredServer() {
        assertEquals("http://127.0.0.1:8080", AddressUtils.formatPrimaryAddress())

        AddressUtils.serverAddress = "http://127.0.0.1&9090"
        assertEquals("http://127.0.0.1:9090", AddressUtils.formatPrimaryAddress())
        assertEquals("http://127.0.0.1:9090", AddressUtils.formatRouteAddress())
        // The last slot of each typed list is filled too.
        assertEquals("http://127.0.0.1:9090", AddressUtils.formatStatisticsAddress())
        assertEquals("http://127.0.0.1:9090", AddressUtils.formatAmazonAddress(AddressUtils.AmazonAddressType.ISSUE))
    }

    @Test
    fun portBeforeHostIsNotAnAddress() {
        AddressUtils.serverAddress = "9090&http://127.0.0.1"
        assertEquals(":0", AddressUtils.formatPrimaryAddress())
    }

    @Test
    fun emptyMomentListsGiveNoAddress() {
        AddressUtils.serverAddress = "9090&http://127.0.0.1"
        assertEquals(":0", AddressUtils.formatMomentAddress(AddressUtils.MomentAddressType.APPEAL))
        assertEquals(":0", com.calnevio.base.utils.AddressUtils.formatMomentAddress(com.calnevio.base.utils.AddressUtils.MomentAddressType.VEF))
    }
}
