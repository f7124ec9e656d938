/*
 * Pairs a count with a grade_min to grade_max range, all defaulting to zero.
 */
package com.calnevio.base.bean.serialize

data class GroupAddLimitChild(
    var count:Int = 0,
    var grade_min:Int = 0,
    var grade_max:Int = 0
)
