/*
 * Mutable entry with a type, a string-resource title id, sub and extra text.
 */
package com.dorlarix.basic.bean

import com.dorlarix.basic.R

data class VipCenter(
    var type: Int = 0,
    var title: Int = R.string.center_svip_tag,
    var sub: String = "",
    var extra: String = ""
)
