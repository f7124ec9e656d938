/*
 * Holds a first flag, default true, and a required RewardChild list.
 */
package com.calnevio.base.bean

data class Reward(
    var isFirst:Boolean = true,
    var scoreList: List<RewardChild>,
)
