/*
 * Carries a flag that SpHoldHelper supplies whenever no value is passed.
 */
package com.calnevio.base.bean.event

import com.calnevio.base.utils.SpHoldHelper

data class NearbyLocationEvent(
    val isOpenNearbyLocation: Boolean = SpHoldHelper.isTagIsOpenNearbyLocation()
)
