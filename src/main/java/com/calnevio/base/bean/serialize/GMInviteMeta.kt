/*
 * Holds a group invitation: the inviter, the group, a message, a role, a status that starts
 * pending and an optional signature. It becomes a tagged meta carrying its own Gson JSON, and it
 * renders as a localized line naming the inviter and the group.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R

data class GMInviteMeta(
    val executor: GmUser,
    val group: GmGroup,
    val msg: String,
    val role: Int = 0,
    var status: Int = GmStatus.PENDING.value,
    var sign: ByteArray? = null
) : GmMeteConverter{
    /**
     * The type code tags the JSON as this class, so each sibling meta's code must stay unique.
     */
    override fun convertMeta(): GmMeta {
        return GmMeta(GMValue.INVITE, serialize())
    }

    override fun formatUiContent(): String {
        return UiUtil.instance.getFormattedString(R.string.group_helper_invite,executor.showName,group.name)
    }

    override fun serialize(): String {
        return GsonUtils.toJson(this)
    }

    /**
     * A data class would compare the ByteArray sign by reference, so this compares it by content
     * instead, and two null signs count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GMInviteMeta

        if (executor != other.executor) return false
        if (group != other.group) return false
        if (msg != other.msg) return false
        if (role != other.role) return false
        if (status != other.status) return false
        if (sign != null) {
            if (other.sign == null) return false
            if (!sign.contentEquals(other.sign)) return false
        } else if (other.sign != null) return false

        return true
    }

    /**
     * Matches equals: sign adds its content hash, or 0 when null.
     */
    override fun hashCode(): Int {
        var result = executor.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + msg.hashCode()
        result = 31 * result + role
        // status and sign are var, so reassigning them changes the hash and can lose the object
        // inside a hash set or map.
        result = 31 * result + status
        result = 31 * result + (sign?.contentHashCode() ?: 0)
        return result
    }
}
