/*
 * Holds title and consume text alongside a PbBottle.MomentUserScoreEntry for one score record, and
 * compares and hashes all three.
 */
package com.dorlarix.basic.bean

import com.dorlarix.im.PbBottle

/**
 * 积分记录
 */
class ScoreDetail(val title: String, val consume: String, val data: PbBottle.MomentUserScoreEntry) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreDetail) return false

        if (title != other.title) return false
        if (consume != other.consume) return false
        // The entry is compared with its own equals, so two details match only when both strings
        // match and that object's equality also holds.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + consume.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScoreDetail(title=$title, consume=$consume, data=$data)"
    }

}
