/*
 * Groups a first-time flag with a list of RewardChild entries. Equality and hashing rely on the
 * list's element-wise equals and hashCode.
 */
package com.dorlarix.basic.bean

class Reward(
    val isFirst: Boolean,
    val scoreList: List<RewardChild>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reward) return false

        if (isFirst != other.isFirst) return false
        if (scoreList != other.scoreList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isFirst) 1 else 0
        // List.hashCode covers each child, so flipping a child's isChecked also changes this hash.
        result = 31 * result + scoreList.hashCode()
        return result
    }

    override fun toString(): String {
        return "Reward(isFirst=$isFirst, scoreList=$scoreList)"
    }

}
