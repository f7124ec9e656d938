/*
 * Converts server protobuf records (users, friends, group info, group members, circles, online
 * status, tags and bottles) into local table entities, and in several cases merges them into rows
 * already stored. Most conversions come in pairs: one builds a fresh row, and another overwrites
 * an existing row in place so that columns the server record does not carry survive. The "local"
 * variants first look up the stored row through Dao and mutate it. Rows returned here are not
 * saved; the callers save them. The exceptions are updateUserGrade, updateGroupMemberCache,
 * notifyCircleInfo and updateBottleListDb, which write to a cache or the database themselves, and
 * some of these then notify listeners on the main dispatcher.
 */
package com.calnevio.base.database.kit

import android.text.TextUtils
import com.calnevio.base.bean.Friends
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.bean.serialize.GroupApplyBean
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.model.bean.serialize.Bottle
import com.calnevio.base.model.bean.serialize.BottleChatMsg
import com.calnevio.base.model.bean.serialize.BottleGetEntity
import com.calnevio.base.database.entity.BottleListTable
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.NoticeTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.UserInfoExtend
import com.calnevio.base.bean.serialize.Uids
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.language.PinYinUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton with no state of its own; each method works only on its arguments, Dao, the caches and
 * the current user id from SpUserHelper.
 */
object DbConverter {

    /** This object, for callers that write `DbConverter.instance`. */
    val instance: DbConverter get() = this
    
    /**
     * Builds a fresh row without reading the database, so columns that UserInfo does not carry
     * (friend, alias, online fields and lastUpdateTime) keep their constructor defaults. sets is
     * stored as the serialized bytes of the message.
     */
    fun userInfoToTable(userInfo: PbUser.UserInfo, extend: UserInfoExtend?): UserTable {
        return UserTable(
            uid = userInfo.uid,
            disable = userInfo.disable,
            batId = userInfo.xid,
            avatar = userInfo.avatar,
            gender = userInfo.gender,
            nickname = userInfo.name,
            createTime = userInfo.ctm,
            modifyTime = userInfo.mtm,
            status = userInfo.status,
            category = userInfo.category,
            signature = userInfo.signature,
            birthday = userInfo.birthday,
            switches = userInfo.switches,
            phone = userInfo.phone,
            email = userInfo.email,
            nicknamePinyin = PinYinUtil.instance.toPinyin(userInfo.name, true),
            prettyExpireTm = userInfo.nxtm,
            vip = userInfo.vip,
            riskGrade = userInfo.grade,
            tags = userInfo.labels,
            sets = userInfo.sets.toByteArray(),
            official = userInfo.official
        ).also {
            // When extend is null, grade and region keep their defaults, whereas
            // convertUserWithLocal resets them to 0 and "".
            extend?.let { ex ->
                it.grade = ex.level
                it.region = ex.region
            }
        }
    }
    
    /**
     * Converts each user in order through convertUserWithLocal, finding its extension by uid. A
     * uid missing from extras gives a null extension, and so grade 0 and an empty region. The
     * result has the same length and order as users.
     */
    suspend fun convertUserInfoListToDb(
        users: List<PbUser.UserInfo>,
        extras: Map<Long, UserInfoExtend>,
        saveDatabase: Boolean = true
    ): List<UserTable> {
        val result = mutableListOf<UserTable>()
        for (user in users) {
            result.add(convertUserWithLocal(user, extras[user.uid], saveDatabase))
        }
        return result
    }
    
    /**
     * With saveDatabase true, the stored row is reused so friend, alias, online and other local
     * columns survive and only server-owned columns are overwritten. With false, or when no row is
     * stored, a new row is returned. The flag only controls the lookup; nothing is saved here.
     */
    suspend fun convertUserWithLocal(
        userInfo: PbUser.UserInfo,
        extend: UserInfoExtend?,
        saveDatabase: Boolean = true
    ): UserTable {
        if (saveDatabase) {
            // A null userDao makes the lookup yield null, so the method falls through to a new
            // row.
            val local = Dao.userDao?.getUserById(userInfo.uid)
            if (local != null) {
                local.uid = userInfo.uid
                local.disable = userInfo.disable
                local.batId = userInfo.xid
                local.avatar = userInfo.avatar
                local.gender = userInfo.gender
                local.nickname = userInfo.name
                local.createTime = userInfo.ctm
                local.modifyTime = userInfo.mtm
                local.status = userInfo.status
                local.category = userInfo.category
                local.signature = userInfo.signature
                local.birthday = userInfo.birthday
                local.switches = userInfo.switches
                local.phone = userInfo.phone
                local.email = userInfo.email
                local.nicknamePinyin = PinYinUtil.instance.toPinyin(userInfo.name, true)
                local.prettyExpireTm = userInfo.nxtm
                local.vip = userInfo.vip
                local.riskGrade = userInfo.grade
                local.tags = userInfo.labels
                local.sets = userInfo.sets.toByteArray()
                // A null extend resets the stored grade and region to 0 and "" instead of keeping
                // the old values.
                local.grade = extend?.level ?: 0
                local.region = extend?.region ?: ""
                // lastUpdateTime is stamped with the server clock from ServerSync, not the device
                // clock.
                local.lastUpdateTime = ServerSync.instance.getServerTime()
                local.official = userInfo.official
                return local
            }
        }
        return UserTable(
            uid = userInfo.uid,
            disable = userInfo.disable,
            batId = userInfo.xid,
            avatar = userInfo.avatar,
            gender = userInfo.gender,
            nickname = userInfo.name,
            createTime = userInfo.ctm,
            modifyTime = userInfo.mtm,
            status = userInfo.status,
            category = userInfo.category,
            signature = userInfo.signature,
            birthday = userInfo.birthday,
            switches = userInfo.switches,
            phone = userInfo.phone,
            email = userInfo.email,
            nicknamePinyin = PinYinUtil.instance.toPinyin(userInfo.name, true),
            prettyExpireTm = userInfo.nxtm,
            vip = userInfo.vip,
            riskGrade = userInfo.grade,
            tags = userInfo.labels,
            sets = userInfo.sets.toByteArray(),
            grade = extend?.level ?: 0,
            region = extend?.region ?: "",
            lastUpdateTime = ServerSync.instance.getServerTime(),
            official = userInfo.official
        )
    }
    
    /**
     * Overwrites server-owned columns of db in place and stamps lastUpdateTime with server time.
     * disable, grade, region, info and all local columns are left as they were.
     */
    fun updateUserFromInfo(db: UserTable, userInfo: PbUser.UserInfo) {
        db.uid = userInfo.uid
        db.batId = userInfo.xid
        db.avatar = userInfo.avatar
        db.gender = userInfo.gender
        db.nickname = userInfo.name
        db.createTime = userInfo.ctm
        db.modifyTime = userInfo.mtm
        db.status = userInfo.status
        db.category = userInfo.category
        db.signature = userInfo.signature
        db.birthday = userInfo.birthday
        db.switches = userInfo.switches
        db.phone = userInfo.phone
        db.email = userInfo.email
        db.nicknamePinyin = PinYinUtil.instance.toPinyin(userInfo.name, true)
        db.prettyExpireTm = userInfo.nxtm
        db.vip = userInfo.vip
        db.riskGrade = userInfo.grade
        db.tags = userInfo.labels
        db.sets = userInfo.sets.toByteArray()
        db.lastUpdateTime = ServerSync.instance.getServerTime()
        db.official = userInfo.official
    }
    
    /**
     * Like updateUserFromInfo, but it also copies disable and the info bytes, and it leaves uid
     * and lastUpdateTime untouched. grade and region are overwritten only when extend is present,
     * so a null extend keeps the stored values.
     */
    fun fillUserFromInfo(userInfo: PbUser.UserInfo, userDb: UserTable, extend: UserInfoExtend?) {
        userDb.batId = userInfo.xid
        userDb.disable = userInfo.disable
        userDb.modifyTime = userInfo.mtm
        userDb.avatar = userInfo.avatar
        userDb.gender = userInfo.gender
        userDb.nickname = userInfo.name
        userDb.category = userInfo.category
        userDb.signature = userInfo.signature
        userDb.birthday = userInfo.birthday
        userDb.switches = userInfo.switches
        userDb.phone = userInfo.phone
        userDb.email = userInfo.email
        userDb.nicknamePinyin = PinYinUtil.instance.toPinyin(userInfo.name, true)
        userDb.prettyExpireTm = userInfo.nxtm
        userDb.vip = userInfo.vip
        userDb.riskGrade = userInfo.grade
        userDb.tags = userInfo.labels
        userDb.createTime = userInfo.ctm
        userDb.status = userInfo.status
        userDb.official = userInfo.official
        userDb.info = userInfo.info.toByteArray()
        extend?.let {
            userDb.grade = it.level
            userDb.region = it.region
        }
        userDb.sets = userInfo.sets.toByteArray()
    }
    
    /**
     * Builds a non-admin, unbanned member row for contact in group gid, with both timestamps from
     * the device clock and juid taken from uid. score is Long.MAX_VALUE here but 0 in
     * fillGroupMemberFromApply.
     */
    fun fillGroupMemberFromContact(contact: UserTable, groupMember: GroupMemberTable, gid: Long, uid: Long) {
        val time = System.currentTimeMillis()
        groupMember.groupId = gid
        groupMember.memberId = contact.uid
        groupMember.createTime = time
        groupMember.modifyTime = time
        groupMember.admin = 0
        groupMember.status = 0L
        groupMember.score = Long.MAX_VALUE
        groupMember.juid = uid
        // The display name falls back to the contact's uid as text; for example, uid 1001 with an
        // empty showName gives "1001".
        groupMember.showName = if (TextUtils.isEmpty(contact.showName)) {
            contact.uid.toString()
        } else {
            contact.showName
        }
        groupMember.originalName = contact.nickname
        groupMember.avatar = contact.avatar
        groupMember.banEndTime = 0L
    }
    
    /**
     * Fills a member row from a join application. The member id is the applicant's uid and juid is
     * the application's eid. Both name columns take applyUserName, and score starts at 0.
     */
    fun fillGroupMemberFromApply(gid: Long, groupDb: GroupMemberTable, bean: GroupApplyBean) {
        groupDb.groupId = gid
        groupDb.memberId = bean.uid
        groupDb.createTime = System.currentTimeMillis()
        groupDb.modifyTime = System.currentTimeMillis()
        groupDb.admin = 0
        groupDb.status = 0L
        groupDb.score = 0L
        groupDb.juid = bean.eid
        groupDb.showName = bean.applyUserName
        groupDb.originalName = bean.applyUserName
        groupDb.avatar = bean.applyUserAvatar
        groupDb.banEndTime = 0
    }
    
    /**
     * banEndTime is taken from silent; the member's name in the group is its alias. Avatar and
     * profile columns stay at their defaults here.
     */
    fun groupMemberInfoToTable(info: PbGroup.GroupMemberInfo): GroupMemberTable {
        return GroupMemberTable(
            groupId = info.gid,
            memberId = info.uid,
            createTime = info.ctm,
            modifyTime = info.mtm,
            admin = info.admin,
            status = info.status,
            score = info.score,
            juid = info.juid,
            banEndTime = info.silent,
            showName = info.name,
            alias = info.name
        )
    }
    
    /**
     * Builds a fresh group row. A null name or avatar becomes "". isMiniGroup comes from
     * ConversationHelper.isTextType(genre). loc holds a serialized PbTypes.Location that is parsed
     * once per field. Empty bytes parse to the default message, which gives zero coordinates and
     * empty strings.
     */
    fun groupInfoToTable(info: PbGroup.GroupInfo): GroupInfoTable {
        return GroupInfoTable(
            gid = info.gid,
            xid = info.xid,
            groupName = info.name ?: "",
            namePinyin = PinYinUtil.instance.toPinyin(info.name, true),
            groupAvatar = info.avatar ?: "",
            createTime = info.ctm,
            groupCreator = info.uid,
            status = info.status,
            cap = info.cap,
            joinType = info.jt,
            groupType = info.genre,
            isMiniGroup = ConversationHelper.instance.isTextType(info.genre),
            mtm = info.mtm,
            grade = info.grade,
            seti = info.seti,
            anonymous = info.anonymous,
            labels = info.labels,
            intro = info.intro,
            latitude = PbTypes.Location.parseFrom(info.loc).latitude,
            longitude = PbTypes.Location.parseFrom(info.loc).longitude,
            loctitle = PbTypes.Location.parseFrom(info.loc).name ?: "",
            locaddress = PbTypes.Location.parseFrom(info.loc).addr ?: "",
            prettyExpireTm = info.nxtm,
            jtv = info.jtv,
            disable = info.disable,
            colorModify = info.detail.nameColorFlag,
            nameColor = info.detail.nameColor,
            official = info.official,
            report = info.report,
            silent = info.silent
        )
    }
    
    /**
     * A null table is ignored. Otherwise all server columns are overwritten in place. namePinyin
     * is computed from the already normalized groupName. Here isMiniGroup is true only when genre
     * is 1. loctitle and locaddress take the parsed values directly, with no "" fallback.
     */
    fun updateGroupInfoTable(table: GroupInfoTable?, info: PbGroup.GroupInfo) {
        if (table == null) return
        table.gid = info.gid
        table.xid = info.xid
        table.createTime = info.ctm
        table.mtm = info.mtm
        table.grade = info.grade
        table.status = info.status
        table.cap = info.cap
        table.joinType = info.jt
        table.groupType = info.genre
        table.seti = info.seti
        table.groupName = info.name ?: ""
        table.groupAvatar = info.avatar ?: ""
        table.labels = info.labels ?: ""
        table.intro = info.intro ?: ""
        table.latitude = PbTypes.Location.parseFrom(info.loc).latitude
        table.longitude = PbTypes.Location.parseFrom(info.loc).longitude
        table.loctitle = PbTypes.Location.parseFrom(info.loc).name
        table.locaddress = PbTypes.Location.parseFrom(info.loc).addr
        table.anonymous = info.anonymous
        table.namePinyin = PinYinUtil.instance.toPinyin(table.groupName, true)
        table.groupCreator = info.uid
        table.isMiniGroup = info.genre == 1
        table.prettyExpireTm = info.nxtm
        table.jtv = info.jtv
        table.disable = info.disable
        table.colorModify = info.detail.nameColorFlag
        table.nameColor = info.detail.nameColor
        table.official = info.official
        table.report = info.report
        table.silent = info.silent
    }
    
    /**
     * Chooses the member's display name in the group. For a friend, the order is the friend alias,
     * then the stored group alias, then contact.showNameId. For a non-friend or a null contact,
     * the order is the stored group alias, then showNameId. For example, a friend with alias ""
     * and group alias "Bob" gets "Bob". The method also copies profile fields, with birthday -1,
     * gender 0 and empty strings when contact is null.
     */
    fun fillGroupMemberAlias(contact: UserTable?, groupDb: GroupMemberTable) {
        val groupAlias = if (null != contact && contact.isFriend) {
            val friendAlias = contact.alias
            if (friendAlias.isEmpty()) {
                val local = groupDb.alias
                if (local.isEmpty()) {
                    contact.showNameId
                } else {
                    local
                }
            } else {
                friendAlias
            }
        } else {
            val local = groupDb.alias
            if (local.isEmpty()) {
                contact?.showNameId
            } else {
                local
            }
        }
        // Logs the chosen name only for the current user's own membership.
        if (contact != null && contact.uid == SpUserHelper.instance.uid) {
            LogUtils.d("我在群里的名称-->${groupAlias}")
        }
        groupDb.birthday = contact?.birthday ?: -1
        groupDb.gender = contact?.userGender() ?: 0
        groupDb.signature = contact?.signature ?: ""
        groupDb.batId = contact?.batId ?: ""
        // When contact is null and the stored alias is empty, groupAlias is null and this
        // assertion throws. Callers therefore pass either a contact or a member row that already
        // has an alias.
        groupDb.showName = groupAlias!!
        // batId is used only when nickname is null; a null contact makes this assertion throw as
        // well.
        groupDb.originalName = contact?.nickname ?: contact?.batId!!
        groupDb.avatar = contact?.avatar ?: ""
    }
    
    /**
     * Keeps the in-memory member bundle in sync. An existing bundle for (gid, memberId) is updated
     * in place; otherwise a new one is made. Either way, the bundle is put back into the cache.
     * The display name comes from the member's alias, the admin and ban values from the member
     * row, and the VIP, pretty-number, sets and official values from contact.
     */
    suspend fun updateGroupMemberCache(gid: Long, groupMember: GroupMemberTable, contact: UserTable, removed: Boolean = false) {
        var groupMemberBundle = GroupMemberCache.instance.getFromMemoryCache(gid, groupMember.memberId)
        if (groupMemberBundle != null) {
            groupMemberBundle.showName = groupMember.alias
            groupMemberBundle.adminFlag = groupMember.admin
            groupMemberBundle.silentEndTime = groupMember.banEndTime
            groupMemberBundle.prettyExpire = contact.prettyExpireTm
            groupMemberBundle.vipExpireTm = contact.vip
            groupMemberBundle.sets = contact.sets
            groupMemberBundle.official = contact.official
        } else {
            // The two positions not taken from the inputs start at 0L and an empty string.
            groupMemberBundle = GroupMemberBundle(
                gid,
                groupMember.memberId,
                0L,
                "",
                groupMember.alias,
                contact.prettyExpireTm,
                contact.vip,
                contact.sets,
                groupMember.admin,
                groupMember.banEndTime,
                official = contact.official
            )
        }
        GroupMemberCache.instance.putToMemoryCache(gid, groupMember.memberId, groupMemberBundle)
        // Listeners are told only when removed is true. They are called on the main thread after
        // the cache update, so any listener that reads the cache sees the new bundle.
        if (removed) {
            withContext(Dispatchers.Main) {
                // When getGroupListeners returns null, no listener is called.
                ConversationMessageProcessor.getInstance().getGroupListeners(gid)?.forEach {
                    it.onGroupRemoved(groupMember.memberId)
                }
            }
        }
    }
    
    /**
     * The notice is keyed by the applicant's fid.
     */
    fun friendApplyToNotice(info: PbFriend.FriendApplyInfo): NoticeTable {
        return NoticeTable(
            fid = info.fid,
            createTime = info.ctm,
            modifyTime = info.mtm,
            status = info.status,
            sm = info.sm.toByteArray(),
            am = info.am.toByteArray(),
            flag = info.flag
        )
    }
    
    /**
     * Updates the grade and region of a stored user from its public info and saves the row through
     * UserCache. It returns null for a uid of 0 or below, or when no row is stored, so no row is
     * ever created here.
     */
    suspend fun updateUserGrade(uid: Long, pub: PbUserEx.UserPubInfo): UserTable? {
        if (uid <= 0) return null
        val table = Dao.userDao?.getUserById(uid)
        if (table == null) {
            return null
        }
        // The level is at least 1: a floored score of 0 or below becomes 1, while a floored score
        // of 3 stays 3.
        val level = ScoreGradeUtils.floorScore(pub.score).let {
            if (it >= 1) it else 1
        }
        val region = pub.region
        table.grade = level
        table.region = region
        UserCache.saveUser(uid, table)
        return table
    }
    
    /**
     * Merges a circle query with its group. name and avatar come from the circle when non-empty,
     * then from the group, then "". The intro comes from the circle, then the group's intro, then
     * the localized circle guide hint. When old is given it is updated in place and returned, so
     * its other columns stay as they were; otherwise a new row is built.
     */
    fun mergeCircleInfo(
        gid: Long,
        info: GroupInfoTable?,
        circle: PbGroupCircle.GroupCircleInfoQueryResponse,
        old: GroupCircleInfoTable? = null
    ): GroupCircleInfoTable {
        // guide holds the group intro, or the hint when info is null or its intro is empty.
        val guide = if (info?.intro.isNullOrEmpty()) {
            UiUtil.instance.getString2(R.string.circle_guide_hint)
        } else {
            info?.intro ?: ""
        }
        val name = if (circle.name.isNotEmpty()) circle.name else info?.groupName ?: ""
        val avatar = if (circle.avatar.isNotEmpty()) circle.avatar else info?.groupAvatar ?: ""
        val notice = if (circle.intro.isNotEmpty()) circle.intro else guide
        return if (old != null) {
            old.gid = gid
            old.name = name
            old.avatar = avatar
            old.intro = notice
            old.seti = circle.setiValue
            old.isAudit = circle.audit
            old
        } else {
            GroupCircleInfoTable(
                gid = gid,
                name = name,
                avatar = avatar,
                intro = notice,
                seti = circle.setiValue,
                isAudit = circle.audit
            )
        }
    }
    
    /**
     * Applies a partial update to the stored circle row of gid. An empty string, a seti of 0 or a
     * null audit means "unchanged", so these arguments cannot clear a field. Without a stored row
     * or Dao, the method returns without writing or notifying. Otherwise it saves the row first
     * and then notifies CircleObservable on the main thread.
     */
    suspend fun notifyCircleInfo(
        gid: Long,
        name: String,
        avatar: String,
        intro: String,
        seti: Int,
        audit: Boolean?
    ) {
        val local = Dao.groupCircleInfoDao?.getByGid(gid)
        if (name.isNotEmpty()) {
            local?.name = name
        }
        if (avatar.isNotEmpty()) {
            local?.avatar = avatar
        }
        if (intro.isNotEmpty()) {
            local?.intro = intro
        }
        if (seti != 0) {
            local?.seti = seti
        }
        if (audit != null) {
            local?.isAudit = audit
        }
        if (local == null) {
            return
        }
        Dao.groupCircleInfoDao?.updateSuspend(local)
        withContext(Dispatchers.Main) {
            CircleObservable.instance.notifyGroupInfoChanged(local)
        }
    }
    
    /**
     * Builds a new circle row straight from the response. Unlike mergeCircleInfo, it does not fall
     * back to group data or the hint, so empty fields stay empty.
     */
    fun circleInfoToTable(gid: Long, circle: PbGroupCircle.GroupCircleInfoQueryResponse): GroupCircleInfoTable {
        return GroupCircleInfoTable(
            gid = gid,
            name = circle.name,
            avatar = circle.getAvatar(),
            intro = circle.getIntro(),
            seti = circle.setiValue,
            isAudit = circle.getAudit()
        )
    }
    
    /**
     * Converts each friend in order through convertFriend. Every entry does its own database
     * lookup.
     */
    suspend fun friendsInfoToDbList(list: List<PbFriend.FriendInfo>, isBlacklist: Boolean): List<UserTable> =
        list.map { convertFriend(it, isBlacklist) }
    
    /**
     * Merges a friend record into the stored user row of fid. When no row is stored, it builds a
     * new row that holds only friend columns, and the profile columns keep their defaults until
     * user info is converted.
     */
    private suspend fun convertFriend(info: PbFriend.FriendInfo, isBlackList: Boolean): UserTable {
        var abs = ""
        var bas = ""
        // Both stay empty when the embedded messages cannot be parsed
        tryLogOnly {
            abs = PbFriend.FriendABS.parseFrom(info.abs).password
            bas = PbFriend.FriendABS.parseFrom(info.bas).password
        }
        
        val local = Dao.userDao?.getUserById(info.fid)
        return if (local != null) {
            local.uid = info.fid
            local.abs = abs
            local.bas = bas
            // abi and bai are narrowed to Int.
            local.abi = info.abi.toInt()
            local.bai = info.bai.toInt()
            local.friendTime = info.ctm
            local.alias = info.name
            local.aliasPinyin = PinYinUtil.instance.toPinyin(info.name, true)
            local.modifyTime = info.mtm
            // A row counts as a friend only outside the blacklist and only for a positive fid that
            // is not the current user. For example, fid 0, the user's own uid, or isBlackList true
            // each give false.
            local.isFriend = !isBlackList && info.fid > 0 && info.fid != SpUserHelper.instance.uid
            local.isBlack = isBlackList
            local.sm = info.sm.toByteArray()
            local.labels = info.tags.toByteArray()
            // The friend is marked secret only when fi equals 1.
            local.isSecret = info.fi == 1L
            local.friendInfoFlags = info.flags
            local.links = info.links.toByteArray()
            local
        } else {
            UserTable(
                uid = info.fid,
                abi = info.abi.toInt(),
                bai = info.bai.toInt(),
                friendTime = info.ctm,
                isFriend = !isBlackList && info.fid > 0 && info.fid != SpUserHelper.instance.uid,
                isBlack = isBlackList,
                alias = info.name,
                aliasPinyin = PinYinUtil.instance.toPinyin(info.name, true),
                modifyTime = info.mtm,
                sm = info.sm.toByteArray(),
                labels = info.tags.toByteArray(),
                isSecret = info.fi == 1L,
                friendInfoFlags = info.flags,
                links = info.links.toByteArray(),
                abs = abs,
                bas = bas
            )
        }
    }
    
    /**
     * Only the first entry of infoList supplies the login and logout times. With an empty list the
     * row is not changed at all, flags included.
     */
    fun updateUserOnline(online: PbUser.UserOnlineInfo, userDb: UserTable) {
        if (online.infoList.size > 0) {
            userDb.onlineFlag = online.flags
            userDb.loginInTime = online.infoList[0].ti
            userDb.loginOutTime = online.infoList[0].to
            userDb.info = online.extraInfo.toByteArray()
        }
    }
    
    /**
     * Matches online records to rows by uid with a nested scan. If two records share a uid, the
     * later one in onlines wins. Rows without a record are left unchanged.
     */
    fun applyOnlineInfos(onlines: List<PbUser.UserOnlineInfo>, userDbs: List<UserTable>) {
        for (user in userDbs) {
            for (online in onlines) {
                if (online.uid == user.uid) {
                    updateUserOnline(online, user)
                }
            }
        }
    }
    
    
    /**
     * Wraps a row as Friends, with status text derived from the login time, logout time and online
     * flag.
     */
    fun toFriends(user: UserTable): Friends {
        return Friends().apply {
            this.userTable = user
            this.onlineTime = SimpleUtils.getOnlineStatusText(user.loginInTime, user.loginOutTime, user.onlineFlag)
        }
    }
    
    /**
     * Skips rows whose isCloaking() is true and wraps the rest in input order.
     */
    fun toFriendList(list: List<UserTable>, includePrivate: Boolean = true): MutableList<Friends> {
        val resultList: MutableList<Friends> = mutableListOf()
        for (user in list) {
            if (user.isCloaking()) {
                continue
            }
            // The secret flag is read but does not filter the list
            if (includePrivate) {
                user.isSecret
            }
            resultList.add(toFriends(user))
        }
        return resultList
    }
    
    /**
     * Same result as toFriends, but it reuses the given Friends object and returns it.
     */
    fun updateFriends(friends: Friends, user: UserTable): Friends {
        friends.userTable = user
        friends.onlineTime = SimpleUtils.getOnlineStatusText(user.loginInTime, user.loginOutTime, user.onlineFlag)
        return friends
    }
    
    /**
     * Reuses the stored label row when present, overwriting its name, ids and names; otherwise it
     * builds a new row. Nothing is saved here.
     */
    suspend fun convertLabelsWithLocal(labelId: Long, name: String, friendIds: Uids?, friendNames: String): FriendLabelsTable {
        val label = Dao.friendLabelsDao?.getLabelById(labelId)
        return if (label != null) {
            label.lId = labelId
            label.labels = name
            label.uids = friendIds
            label.unames = friendNames
            label
        } else {
            FriendLabelsTable(labelId, name, friendNames, friendIds)
        }
    }
    
    /**
     * Builds one fresh label row per tag, in order, without reading stored rows.
     */
    fun tagsToLabels(tagList: List<PbFriend.FriendTagInfo>): List<FriendLabelsTable> {
        return tagList.map { convertTag(it) }
    }
    
    /**
     * The tag's ctm goes in the first position, where convertLabelsWithLocal passes the label id,
     * so ctm acts as the label key.
     */
    private fun convertTag(info: PbFriend.FriendTagInfo): FriendLabelsTable {
        return FriendLabelsTable(info.ctm, info.name)
    }

    // ---- The same conversions under the names other callers use ----

    fun fillGroupInfoTable(table: GroupInfoTable?, info: PbGroup.GroupInfo) = updateGroupInfoTable(table, info)

    fun toGroupInfoTableFromInfo(info: PbGroup.GroupInfo): GroupInfoTable = groupInfoToTable(info)

    /**
     * The arguments are in the opposite order to updateUserFromInfo: userInfo comes first here.
     */
    fun updateUserTable(userInfo: PbUser.UserInfo, db: UserTable) = updateUserFromInfo(db, userInfo)

    /**
     * removed stays false, so this path updates the cache but never calls group listeners.
     */
    suspend fun updateGroupMemberInfo(gid: Long, groupMember: GroupMemberTable, contact: UserTable) =
        updateGroupMemberCache(gid, groupMember, contact)

    /** The list row of a fished bottle (not mine): name, avatar and last text from its content. */
    fun toBottleListTableFromEntity(e: BottleGetEntity): BottleListTable = BottleListTable(
        bid = e.id, isMe = false, uid = e.uid,
        showName = e.bottles?.nickName ?: "", showAvatar = e.bottles?.avator ?: "",
        lastMsg = e.bottles?.content ?: "", msgType = e.type.number,
        rtm = e.createdAt, createdAt = e.createdAt, bottle = e.bottles
    )

    /** The list row of the bottle just thrown. */
    fun toBottleListTable(resp: PbBottle.MomentBottleCreateQueryResponse): BottleListTable =
        toBottleListTable(resp.id, resp.type, resp.uid, resp.path, resp.createdAt)

    /** The list row of one entry of the bottle list. */
    fun toBottleListTable(entry: PbBottle.MomentBottleEntry): BottleListTable =
        toBottleListTable(entry.id, entry.type, entry.uid, entry.path, entry.createdAt)

    /** path holds the bottle's JSON; the row is mine when uid is the current user. */
    private fun toBottleListTable(id: Long, type: PbBottle.BottleType, uid: Long, path: String, createdAt: Long): BottleListTable {
        // An empty path gives a null bottle and empty name, avatar and last text. A non-empty path
        // is read as JSON into Bottle by Gson. rtm and createdAt both start from createdAt.
        val bottle = if (path.isEmpty()) null else GsonUtils.fromJson(path, Bottle::class.java)
        // isMe is true only when uid equals the current user's id.
        return BottleListTable(
            bid = id, isMe = uid == SpUserHelper.uid, uid = uid,
            showName = bottle?.nickName ?: "", showAvatar = bottle?.avator ?: "",
            lastMsg = bottle?.content ?: "", msgType = type.number,
            rtm = createdAt, createdAt = createdAt, bottle = bottle
        )
    }

    /** Puts [msg] as the last message of the stored row of [bid] and returns it; null when no row. */
    suspend fun updateBottleListDb(bid: Long, msg: BottleChatMsg): BottleListTable? {
        // Also returns null when the bottle Dao is unavailable, so a missing row is never created
        // here.
        val dao = Dao.getBottleListDao() ?: return null
        val row = dao.findByBid(bid) ?: return null
        // The last text becomes the message's answer and rtm moves to the message's time; the row
        // is saved before it is returned.
        row.lastMsg = msg.answer
        row.rtm = msg.createTime
        dao.updateSuspend(row)
        return row
    }
}
