/*
 * Event carrying isOpenMoment, which is true unless a value is passed.
 */
package com.calnevio.base.bean.event

data class OpenMomEvent(
    val isOpenMoment: Boolean = true
)
