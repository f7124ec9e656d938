/*
 * Maps integer group roles to member kinds. getMemberType and isRoot, isAdmin and isMember test
 * for 15 and bit 8, while the other helpers compare exact values.
 */
package com.calnevio.base.model.bean.serialize

import com.calnevio.base.utils.SimpleUtils

enum class GroupMemberType {
    NONE,
    MEMBER,
    ADMIN,
    ROOT;

    /**
     * The result depends only on userRole, not on the receiver: 15 gives ROOT, 9 gives ADMIN and 4
     * gives MEMBER.
     */
    fun getMemberType(userRole: Int): GroupMemberType {
        return if (isRoot(userRole))
            ROOT
        else if (isAdmin(userRole))
            ADMIN
        else
            MEMBER
    }

    companion object {
        fun isRoot(userRole: Int): Boolean = userRole == 15


        /**
         * 15 also has bit 8 set, so it is excluded here to keep root and admin separate.
         */
        fun isAdmin(userRole: Int): Boolean =userRole !=15 &&   ((userRole and 8) == 8)

        fun isMember(userRole: Int): Boolean = !isRoot(userRole) && !isAdmin(userRole)



        fun isAdminRole(role:Int):Boolean = role == 8
        fun isRootRole(role:Int):Boolean = role == 12
        fun isMemberRole(role:Int):Boolean = role == 4
        fun isGuestRole(role:Int):Boolean = role == 0

        const val groupTypeRooter:Int=15
        fun isNcMember(admin:Int) = !isNcAdmin(admin) && !isNcRoot(admin)
        fun isNcAdmin(admin:Int) = admin==8
        fun isNcRoot(admin:Int) = admin==groupTypeRooter

        fun isTopicRoot(type: Int,admin:Int): Boolean {
            return admin == groupTypeRooter && SimpleUtils.instance.isTypeThree(type)
        }
    }
}
