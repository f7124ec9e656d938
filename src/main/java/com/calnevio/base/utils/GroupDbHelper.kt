/*
 * Keeps the local group and group-member tables in step with group events, reading rows through
 * Dao, changing fields and writing them back. It also updates the GroupCache and GroupMemberCache
 * memory copies. Each Dao access uses a safe call, so while a DAO is null, reads give null and
 * writes are skipped. Methods that notify listeners do so on the main dispatcher, after the
 * database write. updatePermissionBits is plain bit arithmetic with no storage.
 */
package com.calnevio.base.utils

import com.blankj.utilcode.util.GsonUtils
import com.calnevio.base.bean.serialize.GroupApplyBean
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.proxy.group.GroupObservable
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GroupDbHelper {


    /** This object, for callers that write `GroupDbHelper.instance`. */
    @JvmField
    val instance: GroupDbHelper = this

    // 获取"我"在群中的昵称/备注
    suspend fun getMyGroupMemberName(
        gid: Long,
        isSelf: Boolean = true,
        uid: Long = 0L
    ): String {
        // When isSelf is true the uid argument is ignored and the signed-in user's uid from
        // SpUserHelper is used.
        val targetUid = if (isSelf) SpUserHelper.uid else uid
        // Gives the empty string when the DAO is null, no member row exists or the alias is null.
        return Dao.groupMemberInfoDao?.queryMember(gid, targetUid)
            ?.alias
            ?: ""
    }

    // 持久化退群成员
    suspend fun letMembersOut(memberIds: List<Long>, gid: Long) {
        // Each uid is removed from both the table and the memory cache, so a later cache read does
        // not bring back a member who left.
        memberIds.forEach { uid ->
            Dao.groupMemberInfoDao?.deleteMember(gid, uid)
            GroupMemberCache.removeFromMemoryCache(gid, uid)
        }
    }

    // 更新群基本信息
    suspend fun saveGroupIntro(ugp: UGP) {
        // With no stored group row the event is dropped, and nothing is broadcast, saved or
        // notified.
        val bean = Dao.groupInfoDao?.loadGroupInfo(ugp.gid) ?: return
        // Only the fields for this one event type change; any other type hits the empty branch,
        // but the unchanged row is still broadcast, saved and notified.
        when (ugp.type) {
            GroupInfoEventType.INTRO -> bean.intro = ugp.intro
            GroupInfoEventType.NAME -> bean.updateGroupName(ugp.name)
            GroupInfoEventType.AVATOR -> bean.groupAvatar = ugp.avatar
            GroupInfoEventType.LABLES -> {
                // labels stays empty for a null or empty list, so such an event clears the stored
                // labels.
                var labels = ""
                tryLogOnly {
                    if (ugp.labesList != null && ugp.labesList!!.isNotEmpty()) {
                        // The label list is stored as a JSON array string.
                        labels = GsonUtils.toJson(ugp.labesList!!.toTypedArray())
                    }
                }
                bean.labels = labels
            }
            GroupInfoEventType.ADDRESS -> {
                bean.latitude = ugp.lat
                bean.longitude = ugp.lng
                bean.loctitle = ugp.addressName
                bean.locaddress = ugp.address
            }
            GroupInfoEventType.JTSTYLE -> {
                bean.joinType = ugp.jt
                bean.jtv = ugp.jtv
            }
            GroupInfoEventType.NAME_COLOR -> {
                bean.nameColor = ugp.nameColor
                bean.colorModify = 2
            }
            GroupInfoEventType.SILENT -> bean.silent = ugp.silent
            else -> {}
        }
        // Broadcast receivers get the changed bean before the update to the table is issued.
        ContactBroadcaster.notifyGroupInfo(arrayOf(bean))
        Dao.groupInfoDao?.updateSuspend(bean)
        
        // 切换到主线程发送回调
        withContext(Dispatchers.Main) {
            // Only name events are also posted on the bus, with the new name.
            if (ugp.type == GroupInfoEventType.NAME) {
                BusProxy.post("bus_group_name_changed", ugp.name, true)
            }
            GroupObservable.notifyGroupInfoChanged(bean)
            // The chats tab's row takes the stored group again, as after a new pretty number (GroupPrettyVM).
            ConversationMessageProcessor.getInstance().recordObservable.onRecordStateChanged(Qid.createTypeThree(ugp.gid), false)
        }
    }

    // 批量持久化群成员 (UserTable 版本)
    suspend fun saveGroupMember(gid: Long, users: List<UserTable>) {
        // The signed-in uid is read once and passed to every conversion in the loop.
        val myUid = SpUserHelper.uid
        val inserts = mutableListOf<GroupMemberTable>()
        val updates = mutableListOf<GroupMemberTable>()
        for (user in users) {
            // There is one lookup per user, so the batch splits into new rows to insert and
            // existing rows to update in place.
            val member = Dao.groupMemberInfoDao?.queryMember(gid, user.uid)
            if (member == null) {
                val newMember = GroupMemberTable()
                DbConverter.fillGroupMemberFromContact(user, newMember, gid, myUid)
                inserts.add(newMember)
            } else {
                DbConverter.fillGroupMemberFromContact(user, member, gid, myUid)
                updates.add(member)
            }
        }
        // Empty lists are skipped, so no DAO call is made for them.
        if (inserts.size > 0) Dao.groupMemberInfoDao?.insertAllSuspend(inserts)
        if (updates.size > 0) Dao.groupMemberInfoDao?.updateAllSuspend(updates)
    }

    // 修改群状态
    suspend fun updateGroupState(gid: Long, state: Long) {
        // state is narrowed to Int, so values outside the Int range wrap.
        Dao.groupInfoDao?.updateSeti(gid, state.toInt())
    }

    // 禁言/解禁成员
    suspend fun saveMemberBanTime(uid: Long, gid: Long, banEndTime: Long) {
        // If the member has no stored row, the ban time is not saved anywhere.
        val member = Dao.groupMemberInfoDao?.queryMember(gid, uid) ?: return
        member.banEndTime = banEndTime
        Dao.groupMemberInfoDao?.updateSuspend(member)
    }

    // 保存群申请成员
    suspend fun saveUserInGroupMember(gid: Long, apply: List<GroupApplyBean>) {
        for (applyMember in apply) {
            var member = Dao.groupMemberInfoDao?.queryMember(gid, applyMember.uid)
            // An applicant with no row gets a new one, which is filled from the apply bean.
            if (member == null) member = GroupMemberTable()
            DbConverter.fillGroupMemberFromApply(gid, member, applyMember)
            Dao.groupMemberInfoDao?.insertSuspend(member)
        }
    }

    // 更新群信息
    suspend fun updateGroupInfo(ig: PbGroup.GroupInfo, count: Int = 0): GroupInfoTable {
        var group = Dao.groupInfoDao?.loadGroupInfo(ig.gid)
        // changed means no row was stored; it selects insert over update below.
        val changed = group == null
        if (group == null) group = GroupInfoTable()
        DbConverter.updateGroupInfoTable(group, ig)
        // For example, count 3000 sets isTenThousand and count 2999 does not.
        group.isTenThousand = count >= 3000
        // count is stored as given; the default 0 also clears isTenThousand.
        group.count = count
        if (changed) Dao.groupInfoDao?.insertSuspend(group)
        else Dao.groupInfoDao?.updateSuspend(group)
        // Both caches are refreshed from the row just written, so they match the table.
        GroupMemberCache.refreshGroupMemberHelp(ig.gid, group.isGroupMemberHelp())
        GroupCache.saveGroup(ig.gid, group)
        return group
    }

    // 更新成员群昵称
    suspend fun updateGroupMemberName(gid: Long, name: String, isSelf: Boolean, uid: Long = 0L) {
        // This local shadows the uid parameter; for isSelf it is always the signed-in user.
        val uid = if (isSelf) SpUserHelper.uid else uid
        val groupMemberTable = Dao.groupMemberInfoDao?.queryMember(gid, uid) ?: return
        val user = Dao.userDao?.getUserById(uid)
        if (user != null) {
            var displayName: String? = null
            // The display name is chosen in this order: a friend's alias for other members, then
            // the group nickname, then the user's nickname. For example, a friend aliased "A" with
            // name "B" gets "A", and self with an empty name gets the nickname.
            if (user.isFriend && !isSelf && user.alias.isNotEmpty()) displayName = user.alias
            else if (name.isNotEmpty()) displayName = name
            else displayName = user.nickname
            groupMemberTable.showName = displayName
            // The memory copy is changed only if it is cached; when the user row is missing,
            // showName is left as it was but the alias is still saved.
            GroupMemberCache.getFromMemoryCache(gid, uid)?.showName = displayName
        }
        groupMemberTable.alias = name
        Dao.groupMemberInfoDao?.updateSuspend(groupMemberTable)
        
        withContext(Dispatchers.Main) {
            // After the save, each listener registered for this group gets onGroupRemoved with the
            // uid, on the main thread.
            ConversationMessageProcessor.getInstance().getGroupListeners(gid)?.forEach {
                it.onGroupRemoved(uid)
            }
        }
    }

    // 更新成员群管理员类型
    suspend fun updateGroupMemberType(gid: Long, memberId: Long, admin: Int) {
        // The row is changed only if it exists, while updateAdmin below runs either way.
        var groupMemberTable = Dao.groupMemberInfoDao?.queryMember(gid, memberId)
        if (groupMemberTable != null) {
            groupMemberTable.admin = admin
            Dao.groupMemberInfoDao?.updateSuspend(groupMemberTable)
        }
        Dao.groupMemberInfoDao?.updateAdmin(gid, memberId, admin)
        // A cached copy, if any, gets the same admin value as the table.
        GroupMemberCache.getFromMemoryCache(gid, memberId)?.adminFlag = admin

        withContext(Dispatchers.Main) {
            // As with the name update, listeners get onGroupRemoved with the member id on the main
            // thread.
            ConversationMessageProcessor.getInstance().getGroupListeners(gid)?.forEach {
                it.onGroupRemoved(memberId)
            }
        }
    }


    /**
     * 根据权限类型和开关状态，更新权限位掩码
     * @param permissionType 权限类型
     * @param isOn true: 开启方式（位或），false: 关闭方式（清除该位）
     * @param currentBitmask 当前的权限位掩码
     * @return 更新后的权限位掩码，如果 permissionType 无效则返回 0
     */
    fun updatePermissionBits(permissionType: Int, isOn: Boolean, currentBitmask: Long): Long {
        // Bits: type 0 is 16, 1 is 8, 2 is 4, 3 is 2, 5 is 32. On uses OR, so 0 with type 2 gives
        // 4. Off clears the bit, so 20 with type 0 gives 4. Any other type, including 4, returns 0.
        return when (permissionType) {
            0 -> {
                if (isOn) currentBitmask or 16 else currentBitmask and 16L.inv()
            }
            1 -> {
                if (isOn) currentBitmask or 8 else currentBitmask and 8L.inv()

            }
            2 -> {
                if (isOn) currentBitmask or 4L else currentBitmask and 4L.inv()
            }
            3 -> {
                if (isOn) currentBitmask or 2L else currentBitmask and 2L.inv()
            }
            5 -> {
                if (isOn) currentBitmask or 32 else currentBitmask and 32L.inv()
            }
            else -> 0L
        }
    }
}
