/*
 * Combines one user's standing in a group: group identity and flags come from a GroupInfoTable,
 * expiry and official values from the user record, and role, alias and mute end from applyMember.
 * Both factories fill the same fields and leave the member-specific ones at their defaults, so
 * applyMember must run afterwards for those to hold real values. The derived properties read only
 * adminFlag, official and prettyExpire.
 */
package com.calnevio.base.bean

import androidx.annotation.WorkerThread
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.utils.SpUserHelper

data class GroupMemberBundle(
    var gid: Long,
    val uid: Long,
    val owner: Long,
    val name: String,
    var showName: String? = null,
    var prettyExpire: Long,
    var vipExpireTm: Long,
    var sets: ByteArray?,
    var adminFlag: Int = 0,
    var silentEndTime: Long = 0L,
    val anonymity: Boolean = false,
    val anonymityName: String = "", val anonymityAvatar: String = "",
    //群聊是否禁言
    var groupSilent: Boolean = false, var isolate: Boolean = false,
    var official: Long = 0L,
) {
    companion object {
        /**
         * Suspends while UserCache.getOrLoad fetches the user; if it returns null, prettyExpire,
         * vipExpireTm and official all fall back to 0. sets always starts as an empty array.
         */
        suspend fun fromDatabase(uid: Long, group: GroupInfoTable): GroupMemberBundle {
            val user = UserCache.getOrLoad(uid)
            return GroupMemberBundle(
                gid = group.gid,
                uid = uid,
                owner = group.owner,
                name = group.groupName,
                prettyExpire = user?.prettyExpireTm ?: 0L,
                vipExpireTm = user?.vip ?: 0L,
                sets = byteArrayOf(),
                anonymity = group.isNoNameChat(),
                groupSilent = group.isBanSpeak(),
                isolate = group.isGroupMemberHelp(),
                official = user?.official ?: 0L,
            )
        }

        @WorkerThread
        fun fromGroupInfo(
            uid: Long,
            user: UserTable?,
            db: GroupInfoTable
        ): GroupMemberBundle {
            // Same mapping as fromDatabase, but the caller supplies the user, so no cache lookup
            // or suspension happens here.
            return GroupMemberBundle(
                gid = db.gid,
                uid = uid,
                owner = db.owner,
                name = db.groupName,
                prettyExpire = user?.prettyExpireTm ?: 0L,
                vipExpireTm = user?.vip ?: 0L,
                sets = byteArrayOf(),
                anonymity = db.isNoNameChat(),
                groupSilent = db.isBanSpeak(),
                isolate = db.isGroupMemberHelp(),
                official = user?.official ?: 0L,
            )
        }
    }

    /**
     * official is read as flags through SimpleUtils helpers named for bits 0, 1 and 2, so one
     * value can set several of these properties at once.
     */
    val isOfficialFlagged: Boolean
        get() = SimpleUtils.hasBit0Value(official)
    val isPrettyExpired: Boolean
        get() = SpUserHelper.isVipValid(prettyExpire)

    /**
     * True when GroupMemberType counts adminFlag as either root or admin; the default 0 comes from
     * the constructor unless applyMember has replaced it.
     */
    val isGroupAdmin: Boolean
        get() = GroupMemberType.isRoot(this.adminFlag) || GroupMemberType.isAdmin(adminFlag)
    val isOfficialRestricted: Boolean
        get() = SimpleUtils.hasBit1(official)

    val isOfficialHidden: Boolean
        get() = SimpleUtils.isBit2Set(this.official)

    /**
     * Overwrites only the role, alias and mute end from the member row; gid, uid and the group
     * flags keep their values.
     */
    fun applyMember(member: GroupMemberTable) {
        adminFlag = member.admin
        showName = member.alias
        silentEndTime = member.banEndTime
    }
}
