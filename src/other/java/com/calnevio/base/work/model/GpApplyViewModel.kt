/*
 * Adds a chosen list of users to a group and records which of them the server would not add. A
 * public request starts a coroutine that first reads the caller's role. It then picks a
 * direct-join or an apply-for-approval path from the group's join type. Either path sends the
 * users page by page through a shared PullProgress. It also fills two lists of refused ids
 * (non-friends and non-rejections). These lists are then turned into a local failure message. The
 * outcome reaches observers through errorLiveData, showError and loadingLiveData1.
 */
package com.calnevio.base.work.model

import com.calnevio.base.R
import com.calnevio.base.bean.serialize.InviteSomebodyIntoGroupFailMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.bus.EventBus
import com.calnevio.base.database.AppDatabase2
import com.calnevio.base.database.entity.ConversationGroupDatabase
import com.calnevio.base.database.entity.GroupInfoDatabase
import com.calnevio.base.database.entity.UserDatabase
import com.calnevio.base.group.paging.PullProgress
import com.calnevio.base.http.api.GroupApi
import com.calnevio.base.message.ConversationIdResolver
import com.calnevio.base.model.bean.serialize.GroupInfoEvent
import com.calnevio.base.model.bean.serialize.GroupInfoEventType
import com.calnevio.base.utils.GroupUtils
import com.calnevio.base.utils.LiveDataUtils
import com.calnevio.base.utils.PageUtils
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UserSyncer
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.viewmodel.ErrorEvent
import com.calnevio.socket.client.surface.ImClientSurface
import com.calnevio.socket.client.time.ServerClock
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes

class GpApplyViewModel : BaseViewModel() {

    /**
     * Kotlin's lazy accepts any () -> T, so the factory object acts as the initializer; the
     * GroupApi is built on first access only.
     */
    private val apiLazy = lazy(ApiServiceFactory)
    private val loadingLiveData = lazy(LoadingLiveDataFactory)

    private val apiService: GroupApi get() = apiLazy.value

    /**
     * Set to false after a direct join and true after an apply request; it stays without a value
     * until one of those paths finishes.
     */
    val loadingLiveData1 get() = loadingLiveData.value

    /**
     * Returns null only when the call succeeds and the body carries a group; any other reply
     * becomes an ErrorEvent with the server's code and error text.
     */
    private suspend fun groupMini2Big(gid: Long): ErrorEvent? {
        val rsp = apiService.convertMiniToNormal(gid, "")
        if (rsp.success() && rsp.body!!.hasGroup()) {
            return null
        }
        return ErrorEvent(rsp.code, rsp.error)
    }

    /**
     * Any exception from the request is routed to showError with code -99 and the exception's
     * message.
     */
    fun pullUserToGroup(gpDb: GroupInfoDatabase, list: List<UserDatabase>) {
        launchRequest({ pullUserToGroup4R(gpDb, list) },
                { (-99).showError(it.errorMessage) })
    }

    private suspend fun pullUserToGroup4R(
            gpDb: GroupInfoDatabase,
            userDbList: List<UserDatabase>
    ) {
        // The role call comes before the progress setup. Its failure is handled by checkSuccess,
        // which may report it (argument true), and then this method returns.
        val rsp = apiService.getMyRole(gpDb.gid)

        val pInfo = PullProgress(pageSize = PageUtils.pageSize())
        val nonFriends = mutableListOf<PbTypes.IdName>()
        val nonRejections = mutableListOf<PbTypes.IdName>()

        if (!rsp.checkSuccess(true)) return

        val myRole = rsp.body!!.roleValue
        // A role value of 0 stops the flow with an error before any join query is sent.
        if (myRole == 0) {
            rsp.code.showError(
                    ResourceUtils.getString(R.string.you_not_in_group_can_not_invite)
            )
            return
        }

        when (apiService.joinFlags(gpDb.joinType, myRole)) {
            PbGroup.GroupJoinFlags.GJF_Join -> {
                pullUserToGroupByNoVerify(pInfo, userDbList, gpDb, nonFriends, nonRejections)
                // Any page error is published and returns early, so no members are saved, no event
                // is posted and the loading flag is not set.
                pInfo.error?.let {
                    LiveDataUtils.setValue(errorLiveData, it)
                    return
                }
                saveMemberDataAndFailNotice(userDbList, nonFriends, nonRejections, gpDb.gid, true)
                runSuspend {
                    EventBus.post("bus_tag_group_info_change", GroupInfoEvent(GroupInfoEventType.GPM_ADD))
                }
                LiveDataUtils.setValue(loadingLiveData1, false)
            }
            PbGroup.GroupJoinFlags.GJF_Apply -> {
                pullUserToGroupByVerify(pInfo, userDbList, gpDb, nonFriends, nonRejections)
                pInfo.error?.let {
                    LiveDataUtils.setValue(errorLiveData, it)
                    return
                }

                // Passing false skips the user sync, since these users have only applied and are
                // not yet members.
                saveMemberDataAndFailNotice(userDbList, nonFriends, nonRejections, gpDb.gid, false)
                LiveDataUtils.setValue(loadingLiveData1, true)
            }
            else -> {
                (-19001).showError(ResourceUtils.getString(R.string.group_join_style_limit))
            }
        }
    }

    /**
     * Sends one page per call and recurses for the next page. Refused ids are appended to the
     * caller's lists, and failures are stored in info.error instead of being thrown.
     */
    private suspend fun pullUserToGroupByNoVerify(
            info: PullProgress,
            allUser: List<UserDatabase>,
            gpDb: GroupInfoDatabase,
            nonFriends: MutableList<PbTypes.IdName>,
            nonRejections: MutableList<PbTypes.IdName>,
    ) {
        if (info.isFirstPage) {
            info.page = 0
        }
        // A null or empty page ends the recursion; this is how a list that is an exact multiple of
        // the page size finishes.
        val users = GroupUtils.pageOf(allUser, info.page, info.pageSize) ?: return
        if (users.isEmpty()) return
        val idNamePairs:List<PbTypes.IdName> = users.map {
            PbTypes.IdName.newBuilder().setId(it.uid).setName(it.nickname).build()
        }
        val role: PbTypes.GroupRole = GroupUtils.joinRole()
        val rsp = apiService.queryJoin(gpDb.gid, idNamePairs, role)
        if (rsp.success()) {
            val joinQuery = checkNotNull(rsp.body)
            val nfs = joinQuery.nonfriendsList
            if (!nfs.isNullOrEmpty()) nonFriends.addAll(nfs)
            val nrs = joinQuery.nonrejectionsList
            if (!nrs.isNullOrEmpty()) nonRejections.addAll(nrs)
            // Overwritten on every successful page, so after the loop it holds the group from the
            // last reply.
            info.group = joinQuery.group
            // A full page means more may follow. For example, with pageSize 20 and 45 users, pages
            // 0 and 1 return 20 each and recurse, while page 2 returns 5 and stops.
            if (users.size == info.pageSize) {
                info.page = info.page + 1
                info.finished = false
                pullUserToGroupByNoVerify(info, allUser, gpDb, nonFriends, nonRejections)
            }
        } else {
            // 426: the group has reached its member limit; a mini group is converted to a normal one and retried
            if (rsp.code != 426) {
                // The message comes from GroupUtils.joinError applied to the reply body, not from
                // the raw error text.
                info.error = ErrorEvent(rsp.code, GroupUtils.joinError(rsp.body))
                return
            }
            // Only groupType 1 is converted; every other type gets the member-limit message.
            if (gpDb.groupType != 1) {
                info.error = ErrorEvent(
                        rsp.code,
                        ResourceUtils.getString(R.string.group_mem_add_arrive_max)
                )
                return
            }

            val e = groupMini2Big(gpDb.gid)
            if (e == null) {
                // The page index is left unchanged, so the recursive call sends the same page
                // again against the converted group.
                info.finished = true
                pullUserToGroupByNoVerify(info, allUser, gpDb, nonFriends, nonRejections)
            } else {
                info.error = (e)
            }
        }
    }

    /**
     * Mirrors the direct-join method, but uses queryJoinApply with no role. It leaves info.group
     * unset and reports the raw rsp.error on failure.
     */
    private suspend fun pullUserToGroupByVerify(
            info: PullProgress,
            allUser: List<UserDatabase>,
            gpDb: GroupInfoDatabase,
            nonFriends: MutableList<PbTypes.IdName>,
            nonRejections: MutableList<PbTypes.IdName>,
    ) {
        if (info.isFirstPage) {
            info.page = 0
        }
        val users = GroupUtils.pageOf(allUser, info.page, info.pageSize) ?: return
        if (users.isEmpty()) return
        val idNamePairs:List<PbTypes.IdName> = users.map {
            PbTypes.IdName.newBuilder().setId(it.uid).setName(it.nickname).build()
        }
        val rsp = apiService.queryJoinApply(gpDb.gid, idNamePairs)
        if (rsp.success()) {
            val joinQuery = checkNotNull(rsp.body)
            val nfs = joinQuery.nonfriendsList
            if (!nfs.isNullOrEmpty()) nonFriends.addAll(nfs)
            val nrs = joinQuery.nonrejectionsList
            if (!nrs.isNullOrEmpty()) nonRejections.addAll(nrs)
            if (users.size == info.pageSize) {
                info.page = info.page + 1
                info.finished = false
                pullUserToGroupByVerify(info, allUser, gpDb, nonFriends, nonRejections)
            }
        } else {
            // 426: the group has reached its member limit; a mini group is converted to a normal one and retried
            if (rsp.code != 426) {
                info.error = (ErrorEvent(rsp.code, rsp.error))
                return
            }
            if (gpDb.groupType != 1) {
                info.error = (ErrorEvent(
                        rsp.code,
                        ResourceUtils.getString(R.string.group_mem_add_arrive_max)
                ))
                return
            }

            val e = groupMini2Big(gpDb.gid)
            if (e == null) {
                info.finished = true
                pullUserToGroupByVerify(info, allUser, gpDb, nonFriends, nonRejections)
            } else {
                info.error = (e)
            }
        }
    }

    /**
     * Splits the invited users into refused non-friends, refused non-rejections and the rest. It
     * optionally syncs the rest and writes one local failure message when anything was refused.
     */
    private suspend fun saveMemberDataAndFailNotice(
            userDbs: List<UserDatabase>,
            nonFriends: List<PbTypes.IdName>,
            nonRejections: List<PbTypes.IdName>,
            gid: Long,
            needSyncUsers: Boolean
    ) {
        // The original list is iterated while removals go to this copy, which avoids changing the
        // collection being looped over.
        var all = userDbs.toMutableList()
        val nfuDbs = mutableListOf<UserDatabase>()
        val nruDbs = mutableListOf<UserDatabase>()
        // A user is matched by uid once per list (break after the first hit). A user in both lists
        // lands in both nfuDbs and nruDbs, and the second remove simply finds nothing.
        for (dbs in userDbs) {
            for (nonFriendsId in nonFriends) {
                if (nonFriendsId.id == dbs.uid) {
                    runCatching {
                        nfuDbs.add(dbs)
                        all.remove(dbs)
                    }
                    break
                }
            }
        }
        for (dbs in userDbs) {
            for (rujectId in nonRejections) {
                if (rujectId.id == dbs.uid) {
                    runCatching {
                        nruDbs.add(dbs)
                        all.remove(dbs)
                    }
                    break
                }
            }
        }
        if (needSyncUsers) {
            // Only users that were neither non-friends nor non-rejections are synced.
            UserSyncer.syncUsers(gid, all)
        }
        if (nfuDbs.isNotEmpty() || nonRejections.isNotEmpty()) {
            val nfus = nfuDbs.map { NotificationUser(it.uid, it.showNameId, it.showNameId) }
            val nrus = nruDbs.map { NotificationUser(it.uid, it.showNameId, it.showNameId) }
            val now = ServerClock.serverNow()
            val msgId = ConversationIdResolver.computeMessageIdV1()
            val msgLocalId = ConversationIdResolver.computeId(msgId)
            // The receiver id is drawn at random from the range 0 until 50001.
            val receiverId = ConversationIdResolver.randomInt(0, 50001)
            val senderId = ImClientSurface.instance.userId
            val meta = InviteSomebodyIntoGroupFailMeta(gid, nfus, nrus)
            val metaStr = meta.convertMeta().serialize()
            // The message is stored locally with sendStatus 0, the server's current time and ids
            // derived from a freshly computed message id.
            val dataEntity = ConversationGroupDatabase(
                    gid = gid, messageIdLocal = msgLocalId, messageId = msgId,
                    senderId = senderId, receiverId = receiverId, messageType = 50001,
                    metaText = metaStr.toByteArray(), msgCreateTime = now, sendStatus = 0
            )
            AppDatabase2.database().conversationGroupDao().insert(dataEntity)
            // The same meta and stored entity are then passed to the API after the local insert.
            apiService.saveInviteFailMeta(gid, meta, dataEntity)
        }
    }
}
