/*
 * Holds one reward score with a first-config flag and a mutable checked flag, all of which are
 * included in equality and hashing.
 */
package com.dorlarix.basic.bean

class RewardChild(
    val isInFirstConfig: Boolean = true,
    val score: Int = 0,
    var isChecked: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardChild) return false

        if (isInFirstConfig != other.isInFirstConfig) return false
        if (score != other.score) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0. For example, true with score 10 and unchecked gives 1, then
        // 31*1+10=41, then 31*41+0=1271.
        var result = if (isInFirstConfig) 1 else 0
        result = 31 * result + score
        result = 31 * result + (if (isChecked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RewardChild(isInFirstConfig=$isInFirstConfig, score=$score, isChecked=$isChecked)"
    }

}
