/*
 * Mutable holder of a user's score, level and region, with defaults.
 */
package com.dorlarix.basic.bean

class UserInfoExtend(
    var score: Double = 0.0,
    var level: Int = 1,
    var region: String = ""
)
