/*
 * Mutable tab entry holding a labels string and a checked flag, both with defaults.
 */
package com.calnevio.base.bean

data class NearbyTab(
    var labels: String = "",
    var isChecked: Boolean = false)
