/*
 * Plain holder for a numeric score, a grade that defaults to 1 and a region string.
 */
package com.calnevio.base.bean

class UserInfoExtend(
    var score: Double = 0.0,
    // 用户等级
    var grade: Int = 1,
    var region: String = "",
)
