/*
 * Pairs a group circle tag with a checked flag, initially false.
 */
package com.calnevio.base.bean

import com.dorlarix.im.PbGroupCircle

data class GroupCircleTagBean(
    val tag: PbGroupCircle.GroupCircleTag,
    var isChecked: Boolean = false
) {
}
