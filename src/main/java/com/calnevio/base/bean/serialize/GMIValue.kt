/*
 * Distinct integer codes 1 through 5, one per named field, with no gaps or duplicates.
 */
package com.calnevio.base.bean.serialize

object GMIValue {
    const val NAME = 1
    const val AVATAR = 2
    const val INTRO = 3
    const val LABEL = 4
    const val LOCATION = 5
}
