/*
 * Mutable holder pairing an integer type and a string-resource title ID with two text fields.
 */
package com.calnevio.base.bean.user

import com.calnevio.base.R

/**
 * Title stores a resource ID, not text, so resolve it before display.
 */
data class VipCenter(
    var type: Int = 0,
    var title: Int = R.string.center_svip_tag,
    var sub: String = "",
    var extra: String = ""
)
