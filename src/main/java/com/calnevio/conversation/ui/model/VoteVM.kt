/*
 * Runs group-vote actions for a conversation screen: creating, casting, closing and refreshing a
 * vote, loading the stored votes of a conversation, and listing who picked an option. Each action
 * runs inside launchOnIoTryCatchWithDefaults and calls VoteRepository. On success it rewrites
 * every stored message row holding that vote, found by conversationGroupDao.queryVotes, so the
 * cached GroupVoteContent bytes match the server. It then publishes the result through one of the
 * LiveData fields. Failures go to handleError or errorLiveData, except in voteCheckUserList, which
 * posts null instead.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.repositories.VoteRepository
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.utils.AnonymousUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbAppeal.GroupVoteCreateQueryResponse
import com.dorlarix.im.PbAppeal.GroupVoteInfoQueryResonse
import com.dorlarix.im.PbAppeal.GroupVoteQueryResponse
import com.dorlarix.im.PbAppeal.VoteDetailQueryResponse
import com.dorlarix.im.PbRepost.GroupVoteContent
import com.dorlarix.im.PbRepost.GroupVoteEventType
import com.dorlarix.im.PbRepost.GroupVoteItem
import com.dorlarix.im.PbRepost.GroupVoteQueryEvent
import com.calnevio.base.utils.SortUtils
import com.calnevio.base.proxy.UserQuerier

class VoteVM : BaseViewModel() {
    /** 投票相关 */
    private val rep: VoteRepository by lazy { VoteRepository() }
    /**
     * Carries the serialized GroupVoteContent of a newly created vote, assembled locally once the
     * server has returned its vid.
     */
    val ldCreateVote: MutableLiveData<ByteArray> by lazy { MutableLiveData() }
    val ldGoVote: MutableLiveData<MessagePayload> by lazy { MutableLiveData() }
    val ldVoteDetail: MutableLiveData<GroupVoteContent> by lazy { MutableLiveData() }
    /**
     * Posted only with true, and only after a successful close; failures reach observers through
     * handleError instead.
     */
    val ldCloseVote: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /** 投票被撤回*/
    val ldVoteRecalled: MutableLiveData<ByteArray> by lazy { MutableLiveData() }

    /** 投票被选用户列表相关 */
    val voteUsersLiveData: MutableLiveData<List<GUser>?> by lazy { MutableLiveData() }


    /**
     * Closes the vote on the server, then marks every local copy as ended by setting etm to 1000
     * less than the current server time. It also notifies group listeners so open views see the
     * vote as finished.
     */
    fun closeVote(vote: GroupVoteContent) {
        launchOnIoTryCatchWithDefaults(
            {
                val url = vote.gid
                val vid = vote.vid
                val simpleResult = rep.closeVote(url, vid)
                // A false result means the response was not accepted, so no stored row, listener
                // or LiveData is touched.
                val wheatherRefresh = disposeSimpleResultWithDefaults(simpleResult, true)
                if (wheatherRefresh) {
                    // The same closed copy is written to the database rows and sent in the
                    // listener event, so both carry identical content.
                    val closed = vote.toBuilder().setEtm(ServerSync.instance.serverTime -1000).build()
                    val msgContent = closed.toByteArray()
                    // Int.MAX_VALUE as the limit updates every stored copy of this vote; if the
                    // DAO is null, the row update is skipped silently.
                    Dao.conversationGroupDao?.queryVotes(vote.gid, vote.vid.toByteArray(), Int.MAX_VALUE)
                        ?.run {
                            forEach { it.msgContent = msgContent }
                            Dao.conversationGroupDao?.updateAllSuspend(this)
                        }
                    LargeGroupOfflineCountTable.updateLastTime(vote.gid, ServerSync.instance.serverTime)
                    switchMainThread {
                        // One GVET_Finished event is built for each registered listener; if the
                        // group has no listeners, nothing is sent.
                        ConversationMessageProcessor.instance.getGroupListeners(vote.gid)?.forEach {
                            val event =
                                GroupVoteQueryEvent.newBuilder().setVote(closed).setEt(GroupVoteEventType.GVET_Finished).build()
                            it.onGroupVoteQuery(event)
                        }
                    }
                    ldCloseVote.postValue(true)
                }
            },
            {
                handleError(it)
            })
    }

    /**
     * Sends a new vote to the server and, on success, publishes a local GroupVoteContent built
     * from the same arguments plus the returned vid.
     */
    fun createVote(
        gid: Long,
        voteStr: String,
        list: List<GroupVoteItem>,
        counts: Int,
        etm: Long,
        isAnonymous: Boolean,
        createrNotVote: Boolean,
    ) {
        launchOnIoTryCatchWithDefaults(
            {
                // bit 0: anonymous vote, bit 1: creator does not vote
                val switchValue: Long = (if (isAnonymous) 1L else 0L) or (if (createrNotVote) 1L shl 1 else 0L)
                // Example: isAnonymous = true and createrNotVote = true give 1 or (1 shl 1) = 3.
                // The same switchValue goes to the server and into the local content.
                val simpleResult: ApiResponse<*> = rep.createVote(gid, voteStr, list, counts, etm, switchValue)
                if (!disposeSimpleResultWithDefaults(simpleResult, true)) {
                    return@launchOnIoTryCatchWithDefaults
                }

                val builder = GroupVoteContent.newBuilder()
                    .setGid(gid)
                    .setVote(voteStr)
                    .addAllItems(list)
                    .setOptions(counts)
                    .setEtm(etm)
                    .setSwitch(switchValue)
                // The body is cast without a check; a null or different body throws, and the
                // exception goes to handleError.
                val vid = (simpleResult.body!! as GroupVoteCreateQueryResponse).vid
                // The creator uid is taken from the current user, because the request does not
                // return it.
                val voteContent = builder.setVid(vid).setUid(ConversationHelper.instance.getSelfUid()).build()
                ldCreateVote.postValue(voteContent.toByteArray())
            },
            {
                handleError(it)
            },
        )
    }

    /**
     * Submits the options chosen in the payload's message, then updates the in-memory message and
     * all stored copies before posting the same payload to ldGoVote.
     */
    fun goVote(gid: Long, payload: MessagePayload) {
        launchOnIoTryCatchWithDefaults(
            {
                val message = payload.message
                val ct = GroupVoteContent.parseFrom(message.originalContent)
                val selfVote = message.getVoteIndexes(ct.itemsList)
                // If no option is selected, the code posts code -11111 with the please_select_vote
                // text and sends no request.
                if (selfVote.isEmpty()) {
                    errorLiveData.postValue(
                        ViewError(
                            -11111,
                            UiUtil.instance.getString2(R.string.please_select_vote)
                        )
                    )
                    return@launchOnIoTryCatchWithDefaults
                }
                val response = rep.vote(ct.vid.toByteArray(), gid, selfVote.toMutableList())
                var temporary: GroupVoteContent
                // Code 408 is not handled as a failure. The vote's etm is moved back as in
                // closeVote, and the code continues to update the stored rows.
                if (response.code == 408) {
                    temporary = ct.toBuilder().setEtm(ServerSync.instance.serverTime -1000).build()
                }else if (!response.successExt()) {
                    // Code 417 deletes the stored rows for this voteId and posts that id to
                    // ldVoteRecalled. With no voteId, it falls back to the generic error.
                    if (response.code == 417) {
                        message.voteId?.run {
                            Dao.conversationGroupDao?.deleteVotes(gid, this)
                            ldVoteRecalled.postValue(this)
                        } ?: errorLiveData.postValue(ViewError(response.code, response.error))
                    } else {
                        errorLiveData.postValue(ViewError(response.code, response.error))
                    }
                    return@launchOnIoTryCatchWithDefaults

                } else {
                    val build = response.body!! as GroupVoteQueryResponse
                    // Item counts come from the server, but the total is the local total plus one.
                    // The row loop below may overwrite this value with the server total.
                    temporary = ct.toBuilder().clearItems().addAllItems(build.itemsList).setTotal(ct.total +1).build()
                    LogUtil.instance.logError("this==  自己投票tm=${ServerSync.instance.serverTime}    total=${temporary.total}")
                    // Flips bit 56 of selfVote, i.e. XOR with 0x0100000000000000, so each
                    // successful vote toggles that flag.
                    message.selfVote = message.selfVote xor (1L shl 56)
                }

                // Each stored row is rebuilt from its own bytes, not from ct. temporary ends as
                // the last row's content, and message is updated with that.
                message.voteId?.run {
                    Dao.conversationGroupDao?.queryVotes(gid, this, Int.MAX_VALUE)?.run {
                        forEach { t ->
                            t.selfVote = message.selfVote
                            t.msgContent?.run {
                                val b = GroupVoteContent.parseFrom(this).toBuilder()
                                if (response.code == 408) {
                                    b.etm = ServerSync.instance.serverTime - 1000
                                } else {
                                    val simpleObj = response.body!! as GroupVoteQueryResponse
                                    // On success each row takes the server's total, unlike the
                                    // local total + 1 computed above.
                                    b.total = simpleObj.total
                                    b.clearItems().addAllItems((response.body!! as GroupVoteQueryResponse).itemsList)
                                }
                                temporary = b.build()
                                t.msgContent = temporary.toByteArray()
                            }
                        }
                        Dao.conversationGroupDao?.updateAllSuspend(this)
                    }
                }
                // The in-memory message gets the same content as the stored rows, so the view that
                // observes ldGoVote shows the updated counts.
                message.voteContent = temporary
                message.originalContent = temporary.toByteArray()
                LargeGroupOfflineCountTable.updateLastTime(ct.gid, ServerSync.instance.serverTime)
                ldGoVote.postValue(payload)
            },
            {
                handleError(it)
            },
        )
    }

    /**
     * Fetches the full vote from the server, stores it over every local copy of that vote, and
     * posts it to ldVoteDetail.
     */
    fun obtainVoteInfoDetail(gid: Long, vid: ByteArray) {
        launchOnIoTryCatchWithDefaults(
            {
                val simpleResult = rep.obtainVoteDetail(vid, gid)
                if (!disposeSimpleResultWithDefaults(simpleResult, true)) {
                    return@launchOnIoTryCatchWithDefaults
                }
                val ct = (simpleResult.body!! as GroupVoteInfoQueryResonse).voteInfo
                val cacheValue = ct.toByteArray()
                Dao.conversationGroupDao?.queryVotes(gid, vid, Int.MAX_VALUE)?.run {
                    forEach { it.msgContent = cacheValue }
                    // The update is sent only when at least one stored row exists, which avoids an
                    // empty batch write.
                    if (isNotEmpty()) Dao.conversationGroupDao?.updateAllSuspend(this@run)
                }

                ldVoteDetail.postValue(ct)
            },
            {
                handleError(it)
            },
        )
    }

    val ldGroupAllVotes: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Filled by queryGroupAllVotes and never cleared here, so each call appends its results after
     * any earlier ones.
     */
    val allVotes: MutableList<MessagePayload> by lazy { ArrayList() }
    /**
     * Loads the stored vote messages of the conversation identified by qid and wraps each one as a
     * MessagePayload. ldGroupAllVotes reports whether the load happened.
     */
    fun queryGroupAllVotes(qid: Qid) {
        launchOnIoTryCatchWithDefaults(
            {
                val result = Dao.conversationGroupDao?.getVotes(qid.id)
                // A null result, including when the DAO itself is null, posts false and leaves
                // allVotes unchanged.
                if (result == null) {
                    ldGroupAllVotes.postValue(false)
                    return@launchOnIoTryCatchWithDefaults
                }
                allVotes.addAll(result.map {
                    MessagePayload.createFromQid(qid,it.toMessageContentMainThread(true))
                })
                ldGroupAllVotes.postValue(true)
            },
            {
                handleError(it)
            }
        )
    }

    /**
     * Builds the list of users who chose the given option, with group aliases and anonymity
     * settings applied, and posts it. Every failure path posts null.
     */
    fun voteCheckUserList(gid: Long, vid: ByteArray?, option: Long) {
        launchOnIoTryCatchWithDefaults(
            {
                if (vid == null) {
                    postLiveDataValue(voteUsersLiveData, null)
                    return@launchOnIoTryCatchWithDefaults
                }
                val simpleResult = rep.voteCheckUserList(gid, ByteString.copyFrom(vid))
                // The unchecked result may still have a null body; in that case details stays
                // empty and an empty list is posted.
                if (!simpleResult.success()) {
                    postLiveDataValue(voteUsersLiveData, null)
                    return@launchOnIoTryCatchWithDefaults
                }
                val responseBody = simpleResult.body as VoteDetailQueryResponse?
                val details = responseBody?.detailList?.let { detailList ->
                    detailList.filter { it.option == option }
                } ?: emptyList()
                val userBundles = details.map { it.uid }
                val users = UserQuerier.instance.queryUsers(userBundles)
                val table = GroupCache.instance.getOrFetch(gid)
                // The current user's admin flag defaults to 0 when no member row exists, and that
                // value decides whether masking applies.
                val isRootOrSelfAdmin = GroupMemberType.isRootOrAdmin(
                    Dao.groupMemberInfoDao?.run { queryMember(gid, SpUserHelper.instance.userId)?.admin } ?: 0
                )
                // Voters whose user record is missing from the query result are dropped from the
                // list rather than shown with partial data.
                val result = details.mapNotNull { d ->
                    val u = users[d.uid]
                    val memberBundle = GroupMemberCache.instance.getFromDiskCache(gid, d.uid)
                    if (u != null) {
                        GUser(
                            uDb = u,
                            alias = memberBundle?.showName ?: "",
                            admin = memberBundle?.adminFlag ?: 0,
                            anonymity = if (isRootOrSelfAdmin) false else table?.isNoNameChat() == true,
                            anonymityName = if (isRootOrSelfAdmin) "" else AnonymousUtils.tryGetAnonymousName(d.uid, table?.anonymous ?: 0L)?.first ?: "",
                            isolate = if (isRootOrSelfAdmin) false else table?.isGroupMemberHelp() == true,
                            ctm = d.ctm
                        )
                    } else null
                }
                SortUtils.instance.sortUsers(result)
                postLiveDataValue(voteUsersLiveData, result)
            },
            {
                // Errors here are not sent to handleError; observers only receive null.
                postLiveDataValue(voteUsersLiveData, null)
            }
        )
    }
}
