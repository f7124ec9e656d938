/*
 * Carries a recall's parameters: the all flag, the target Qid, an optional group role and a
 * removeMember flag. Equality, hash and toString cover all four fields.
 */
package com.calnevio.base.bean

import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbTypes

class RecallExtra(
    val all: Boolean,
    val qid: Qid,
    val executed: PbTypes.GroupRole? = null,
    val removeMember: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecallExtra) return false

        if (all != other.all) return false
        if (qid != other.qid) return false
        if (executed != other.executed) return false
        if (removeMember != other.removeMember) return false

        return true
    }

    /**
     * A null executed adds 0, which stays consistent with equals, where two nulls compare equal.
     */
    override fun hashCode(): Int {
        var result = if (all) 1 else 0
        result = 31 * result + qid.hashCode()
        result = 31 * result + (executed?.hashCode() ?: 0)
        result = 31 * result + (if (removeMember) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RecallExtra(all=$all, qid=$qid, executed=$executed, removeMember=$removeMember)"
    }


}
