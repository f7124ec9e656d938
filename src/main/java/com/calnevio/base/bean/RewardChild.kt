/*
 * One score entry, default zero, with first-config and checked flags.
 */
package com.calnevio.base.bean

data class RewardChild(
    var isInFirstConfig:Boolean = true,
    var score: Int = 0,
    var isChecked : Boolean = false,
)
