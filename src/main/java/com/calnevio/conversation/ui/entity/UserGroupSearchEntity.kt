/*
 * Holds one row of a combined user-and-group search result list, carrying both user fields and
 * group fields in one object. It implements MultiItemEntity, so a multi-type adapter picks the row
 * layout from itemType. equals, hashCode and toString are written by hand so that value comparison
 * and logging cover every property, including the byte array userSets, by content.
 */
package com.calnevio.conversation.ui.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every constructor parameter has a default, so an instance can be built empty and filled through
 * its var properties. Changing any property after the object is put in a hash-based set or map
 * changes its hashCode, and the entry can then no longer be found.
 */
class UserGroupSearchEntity(
    var searchTag: String = "",//搜索标志
    override var itemType: Int = 0,
    var userImgHead: String = "",
    var userName: String = "",
    var userAge: String = "",
    var userGender: Int = -1,
    var userXid: String = "",
    var userUid: Long = 0,
    var userBirthday: Long = 0,
    var prettyExpireTm: Long = 0,
    var vipExpireTm: Long = 0,
    var userLables: List<String>? = null,
    var userPubSet: Long = 0,
    var userSets: ByteArray? = null,

    var groupImgHead: String = "",
    var gid: Long = 0,
    var groupXid: String = "",
    var groupName: String = "",
    var groupMemberNum: Long = 0,
    var groupLables: List<String>? = null,
    var groupIntro: String = "",
    var groupIsIn: Boolean = false
) : MultiItemEntity {

    /**
     * Compares every property in declaration order and returns false at the first difference, so
     * two entities are equal only when all of their fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserGroupSearchEntity) return false

        if (searchTag != other.searchTag) return false
        if (itemType != other.itemType) return false
        if (userImgHead != other.userImgHead) return false
        if (userName != other.userName) return false
        if (userAge != other.userAge) return false
        if (userGender != other.userGender) return false
        if (userXid != other.userXid) return false
        if (userUid != other.userUid) return false
        if (userBirthday != other.userBirthday) return false
        if (prettyExpireTm != other.prettyExpireTm) return false
        if (vipExpireTm != other.vipExpireTm) return false
        // List inequality is structural, so two different lists with the same labels in the same
        // order count as equal, and two nulls are also equal.
        if (userLables != other.userLables) return false
        if (userPubSet != other.userPubSet) return false
        // Arrays are compared by content. A plain != would compare references, so two copies of
        // the same bytes would differ. Two nulls are equal, and null against a non-null array is
        // not.
        if (!userSets.contentEquals(other.userSets)) return false
        if (groupImgHead != other.groupImgHead) return false
        if (gid != other.gid) return false
        if (groupXid != other.groupXid) return false
        if (groupName != other.groupName) return false
        if (groupMemberNum != other.groupMemberNum) return false
        if (groupLables != other.groupLables) return false
        if (groupIntro != other.groupIntro) return false
        if (groupIsIn != other.groupIsIn) return false

        return true
    }

    /**
     * Folds each property into the result with multiplier 31, using the same fields as equals so
     * that equal entities give equal hashes. For example, an empty searchTag hashes to 0, and an
     * itemType of 2 then gives 31 * 0 + 2 = 2.
     */
    override fun hashCode(): Int {
        var result = searchTag.hashCode()
        result = 31 * result + itemType
        result = 31 * result + userImgHead.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + userAge.hashCode()
        result = 31 * result + userGender
        result = 31 * result + userXid.hashCode()
        result = 31 * result + userUid.hashCode()
        result = 31 * result + userBirthday.hashCode()
        result = 31 * result + prettyExpireTm.hashCode()
        result = 31 * result + vipExpireTm.hashCode()
        result = 31 * result + (userLables?.hashCode() ?: 0)
        result = 31 * result + userPubSet.hashCode()
        // contentHashCode agrees with the contentEquals check above, and a null array contributes
        // 0.
        result = 31 * result + (userSets?.contentHashCode() ?: 0)
        result = 31 * result + groupImgHead.hashCode()
        result = 31 * result + gid.hashCode()
        result = 31 * result + groupXid.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + groupMemberNum.hashCode()
        result = 31 * result + (groupLables?.hashCode() ?: 0)
        result = 31 * result + groupIntro.hashCode()
        // The Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (groupIsIn) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UserGroupSearchEntity(searchTag=$searchTag, itemType=$itemType, userImgHead=$userImgHead, " +
                "userName=$userName, userAge=$userAge, userGender=$userGender, userXid=$userXid, " +
                "userUid=$userUid, userBirthday=$userBirthday, prettyExpireTm=$prettyExpireTm, " +
                "vipExpireTm=$vipExpireTm, userLables=$userLables, userPubSet=$userPubSet, " +
                "userSets=${userSets.contentToString()}, groupImgHead=$groupImgHead, gid=$gid, " +
                "groupXid=$groupXid, groupName=$groupName, groupMemberNum=$groupMemberNum, " +
                "groupLables=$groupLables, groupIntro=$groupIntro, groupIsIn=$groupIsIn)"
    }

}
