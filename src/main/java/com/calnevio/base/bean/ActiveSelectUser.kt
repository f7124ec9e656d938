/*
 * Wraps a user row with a checked flag, extra text, an admin value and group info, with value
 * equality over all five fields.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean
import com.dorlarix.im.PbGroupEx

class ActiveSelectUser(
    var userBb: UserTable? = null,
    var isChecked: Boolean = false,
    var endStr: String = "",
    var admin: Int = -1,
    var info: PbGroupEx.GroupUserDelInfo? = null
) : BaseIndexPinyinBean() {

    override fun getTarget(): String {
        // Returns the user's showName, or empty when there is no user or no name.
        return userBb?.showName ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveSelectUser) return false

        if (userBb != other.userBb) return false
        if (isChecked != other.isChecked) return false
        if (endStr != other.endStr) return false
        if (admin != other.admin) return false
        if (info != other.info) return false

        return true
    }

    /**
     * Uses the same five fields as equals, so equal objects hash alike; every field is a var, so
     * changing one while the object is in a hash set or map key makes it unfindable.
     */
    override fun hashCode(): Int {
        var result = userBb?.hashCode() ?: 0
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + endStr.hashCode()
        result = 31 * result + admin
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActiveSelectUser(userBb=$userBb, isChecked=$isChecked, endStr=$endStr, admin=$admin, info=$info)"
    }
}
