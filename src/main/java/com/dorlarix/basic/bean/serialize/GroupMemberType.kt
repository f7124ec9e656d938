/*
 * Classifies integer member roles through companion predicates, some matching exact values (15,
 * 10, 8, 4, 0) and others testing the 8 bit, and maps a role to an enum constant.
 */
package com.dorlarix.basic.bean.serialize

enum class GroupMemberType(
) {
    NONE,
    MEMBER,
    ADMIN,
    ROOT,
    ;

    companion object {
        fun isAdminRole(role: Int) = (role == 8)
        fun isGuestRole(role: Int) = (role == 0)

        fun isMemberRole(role: Int) = (role == 4)

        fun isRootRole(role: Int) = (role == 12)

        //群组内角色: 15-root, 10-超级管理员, 第8位-管理员
        fun isMember(role: Int) = !(isRoot(role) || isAdmin(role))

        fun isNcMember(role: Int) = !(isNcRoot(role) || isNcAdmin(role))

        fun isRoot(role: Int) = (role == 15)

        /**
         * For example, 9 has the 8 bit set and is neither 15 nor 10, so it counts. 10 and 15 do
         * not count.
         */
        fun isNormalAdmin(role: Int) = (role != 15) && (role != 10) && (role and 8) == 8

        fun isAdmin(role: Int) = (role != 15) && (role and 8) == 8

        fun isNcAdmin(role: Int) = (role == 8)

        fun isNcRoot(role: Int) = (role == 15)

        fun isSuperAdmin(role: Int) = (role == 10)

        fun isRootOrSuperAdmin(role: Int) = (role == 15) || (role == 10)

        fun isRootOrAdmin(role: Int) = (role == 15) || (role and 8) == 8

        fun isTopicRoot(type: Int, role: Int): Boolean {
            return (role == 15 && type == 3)
        }
    }

    /**
     * Checks root before admin because 15 also has the 8 bit set. Role 10 yields ADMIN, and role 4
     * yields MEMBER.
     */
    fun getMemberType(role: Int): GroupMemberType {
        return if (isRoot(role)) {
            ROOT
        } else if (isAdmin(role)) {
            ADMIN
        } else {
            MEMBER
        }
    }
}
