/*
 * Converts cached group and user data, per-conversation message rows and full-text index hits into
 * ContactSearchResult and RecordSearchResult objects, as shared support for Callable search tasks
 * that return typed result lists. Group records take their title fields from GroupCache and their
 * sender fields from UserCache. A positive anonymousHash clears the sender's pretty-expiry, VIP
 * flag, avatar and sets. Single-chat records take every visible field from the cached sender.
 * buildRecordResult sends a full-text hit to the group or user builder according to the Qid. Cache
 * lookups use the Sync variants and run inline for each record, so callers block while rows are
 * resolved.
 */
package com.calnevio.conversation.search.task

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.Fts
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.search.ContactSearchResult
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.conversation.search.SearchResult
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import java.util.concurrent.Callable

/**
 * Subclasses supply call(); T bounds the element type of the returned list to SearchResult
 * subtypes.
 */
abstract class SearchTask<T : SearchResult> : Callable<List<T>> {

    /**
     * Maps a group to a contact entry with type 3. Groups carry no nickname, so the group name and
     * its pinyin fill both the name and nickname fields, content stays empty and VIP data is
     * cleared to false and 0L.
     */
    fun groupToContactResult(keywordsUpper: String, group: GroupInfoTable): ContactSearchResult {
        return ContactSearchResult().apply {
            name = group.groupName
            pinyin = group.namePinyin
            content = ""
            avatar = group.groupAvatar
            keywords = keywordsUpper
            type = 3
            id = group.gid
            batIdx = group.xid
            prettyExpireTm = group.prettyExpireTm
            isVip = false
            vipExpireTm = 0L
            nickname = group.groupName
            nickPinyin = group.namePinyin
            official = group.official
            nameColor = group.nameColor
            colorModify = group.colorModify
        }
    }

    /**
     * Maps a user to a contact entry with type 1, with showName as the title and the raw nickname
     * in content. Unlike the group variant, nameColor and colorModify are left unset here.
     */
    fun userToContactResult(keywordsUpper: String, user: UserTable): ContactSearchResult {
        return ContactSearchResult().apply {
            name = user.showName
            pinyin = user.showPinyin
            content = user.nickname
            avatar = user.avatar
            keywords = keywordsUpper
            type = 1
            id = user.uid
            batIdx = user.batId
            prettyExpireTm = user.prettyExpireTm
            isVip = user.isVip()
            vipExpireTm = user.vip
            nickname = user.nickname
            nickPinyin = user.nicknamePinyin
            sets = user.sets
            official = user.official
        }
    }

    /**
     * When isTypeThree() is true, qid.id is passed on as a group id, otherwise as the peer user
     * id. Either branch returns null when the cache entry it needs is absent.
     */
    fun buildRecordResult(qid: Qid, fts: Fts, keywords: String): RecordSearchResult? {
        return if (qid.isTypeThree()) {
            buildGroupFtsResult(qid.id, fts, keywords)
        } else {
            buildUserFtsResult(qid.id, fts, keywords)
        }
    }

    /**
     * Builds one result per group message row, each with count 1, and returns early on an empty
     * list without touching GroupCache. The group is read once and may be null; title fields then
     * fall back to empty strings and 0L instead of the rows being dropped.
     */
    fun buildGroupRecords(keywords: String, groupId: Long, records: List<ConversationGroupTable>, conversationType: Int): List<RecordSearchResult> {
        if (records.isEmpty()) {
            return emptyList()
        }

        val result: MutableList<RecordSearchResult> = ArrayList()
        val group = GroupCache.getFromMemoryOrDiskSync(groupId)
        records.forEach { record ->
            val isAnonymous = record.anonymousHash > 0L
            val from = UserCache.getUserSync(record.fromUid)
            val item = RecordSearchResult().apply {
                this.name = group?.groupName ?: ""
                this.pinyin = group?.namePinyin ?: ""
                this.content = record.textContent
                this.avatar = group?.groupAvatar ?: ""
                this.prettyExpireTmGroup = group?.prettyExpireTm ?: 0L
                this.timestamp = record.timestamp
                this.keywords = keywords
                this.type = 3
                this.id = groupId
                this.midHash = record.key
                this.count = 1
                this.batIdx = group?.xid ?: ""
                // Parsed as else (from?.prettyExpireTm ?: 0L), so both an anonymous message and an
                // uncached sender give 0L.
                this.prettyExpireTm = if (isAnonymous) 0L else from?.prettyExpireTm ?: 0L
                this.isVip = if (isAnonymous) false else from?.isVip() ?: false
                this.vipExpireTm = from?.vip ?: 0L
                this.fromId = record.fromUid
                this.anonymousHash = record.anonymousHash
                // A non-empty anonymous name wins; otherwise the sender's display name within this
                // group is looked up.
                this.fromName = resolveFromName(record.anonymousName, groupId, record.fromUid)
                this.fromAvatar = if (isAnonymous || from == null) "" else from.avatar ?: ""
                this.sets = if (isAnonymous || from == null) null else from.sets
                this.official = if (isAnonymous || from == null) 0L else from.official
            }

            // For conversation type 4 the row is converted to a MessagePayload tagged 3 with the
            // sender uid. Any other type stores the raw table row, so record holds one of two
            // object kinds depending on the caller's argument.
            if (conversationType == 4) {
                val messageContent = record.toMessageContentWorkerThread(true)
                item.record = MessagePayload.create(3, record.fromUid, messageContent)
            } else {
                item.record = record
            }
            result.add(item)
        }
        return result
    }

    /**
     * Unlike buildGroupRecords, a missing group returns null and the hit is dropped. A missing
     * sender still yields a result with empty sender fields. isVip comes from
     * SpUserHelper.hasVipAccess applied to the sender's vip value, with 0L passed when the sender
     * is not cached.
     */
    fun buildGroupFtsResult(groupId: Long, fts: Fts, keywords: String): RecordSearchResult? {
        val group = GroupCache.getFromMemoryOrDiskSync(groupId) ?: return null
        val from = UserCache.getUserSync(fts.fid)
        val isAnonymous = fts.anonymousHash > 0L
        return RecordSearchResult().apply {
            this.name = group.groupName
            this.pinyin = group.namePinyin
            this.content = fts.text
            this.avatar = group.groupAvatar
            this.nameColor = group.nameColor  // 賦值群組顏色
            this.colorModify = group.colorModify
            // official is taken from the group here, whereas buildGroupRecords takes it from the
            // sender.
            this.official = group.official


            this.prettyExpireTmGroup = group.prettyExpireTm
            this.timestamp = fts.time
            this.keywords = keywords
            this.type = 3
            this.id = groupId
            this.midHash = fts.hash

            this.count = 1
            this.batIdx = group.xid
            this.prettyExpireTm = if (isAnonymous) 0L else from?.prettyExpireTm ?: 0L
            this.isVip = if (isAnonymous) false else SpUserHelper.hasVipAccess(from?.vip ?: 0L)
            this.vipExpireTm = if (isAnonymous || from == null) 0L else from.vip
            this.fromId = fts.fid
            this.anonymousHash = fts.anonymousHash
            this.fromName = resolveFromName(fts.anonymousName, groupId, fts.fid)
            this.fromAvatar = if (isAnonymous || from == null) "" else from.avatar ?: ""
            this.sets = if (isAnonymous || from == null) null else from.sets
        }
    }

    /**
     * Builds one type-1 result per one-to-one message row, with id set to the conversation id
     * passed in. Every title and sender field comes from that row's sender, so the title of each
     * result follows whoever sent that message. An uncached sender leaves empty strings, null sets
     * and zero values.
     */
    fun buildSingleRecords(keywords: String, id: Long, records: List<ConversationSingleTable>, conversationType: Int): List<RecordSearchResult> {
        if (records.isEmpty()) {
            return emptyList()
        }

        val result: MutableList<RecordSearchResult> = ArrayList()
        records.forEach { record ->
            val from = UserCache.getUserSync(record.fromUid)
            val item = RecordSearchResult().apply {
                this.name = from?.showName ?: ""
                this.pinyin = from?.showPinyin ?: ""
                this.content = record.textContent
                this.avatar = from?.avatar ?: ""

                this.timestamp = record.timestamp
                this.keywords = keywords
                this.type = 1
                this.id = id
                this.midHash = record.key
                this.count = 1
                this.batIdx = from?.batId ?: ""
                this.prettyExpireTm = from?.prettyExpireTm ?: 0L
                this.isVip = from?.isVip() ?: false
                this.vipExpireTm = from?.vip ?: 0L
                this.fromId = record.fromUid
                this.fromName = from?.showName ?: ""
                this.fromAvatar = from?.avatar ?: ""
                this.sets = from?.sets
                this.official = from?.official ?: 0L
            }

            // Same split as the group builder, but the payload is tagged 1.
            if (conversationType == 4) {
                val messageContent = record.toMessageContentWorkerThread(true)
                item.record = MessagePayload.create(1, record.fromUid, messageContent)
            } else {
                item.record = record
            }
            result.add(item)
        }
        return result
    }

    /**
     * Returns null when the hit's sender fid is not cached. Otherwise userId becomes the result
     * id, and the name, avatar and sender fields all come from that sender.
     */
    fun buildUserFtsResult(userId: Long, fts: Fts, keywords: String): RecordSearchResult? {
        val from = UserCache.getUserSync(fts.fid) ?: return null
        return RecordSearchResult().apply {
            this.name = from.showName
            this.pinyin = from.showPinyin
            this.content = fts.text
            this.avatar = from.avatar
            this.timestamp = fts.time
            this.keywords = keywords
            this.type = 1
            this.id = userId
            this.midHash = fts.hash

            this.count = 1
            this.batIdx = from.batId
            this.prettyExpireTm = from.prettyExpireTm
            this.isVip = from.isVip()
            this.vipExpireTm = from.vip
            this.fromId = fts.fid
            this.fromName = from.showName
            this.fromAvatar = from.avatar
            this.sets = from.sets
            this.official = from.official
        }
    }

    /**
     * The !! is reached only after the null-or-empty check has passed. A null or empty
     * anonymousName falls back to the group display name for fromUid.
     */
    protected fun resolveFromName(anonymousName: String?, groupId: Long, fromUid: Long): String {
        if (anonymousName.isNullOrEmpty().not()) return anonymousName!!
        return ConversationHelper.getGroupDisplayName(groupId, fromUid, false)
    }
}
