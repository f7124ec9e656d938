/*
 * Holds fixed settings and hands out one OuterConfig, created once, as the active room
 * configuration.
 */
package com.calnevio.base.constants

object NCRConfig {
    const val CONFIG_CODE = 789557456

    const val ENABLED = true

    const val DEFAULT_TIMEOUT = 45132L

    private val NEARBY_ROOM_CONFIG: NearbyRoomConfig = OuterConfig()

    val config: NearbyRoomConfig
        get() {
            return NEARBY_ROOM_CONFIG
        }
}
