/*
 * Backs report and feedback screens. It loads report reasons, pages a conversation's local history
 * into LiveData so messages can be picked, bundles the picked messages into a forward payload,
 * uploads images and submits a user or group report, a customer-service complaint or an appeal.
 * Work runs in IO coroutines, and results leave through the LiveData fields and the base class's
 * error helpers. getReportReason fills reportReasonList, which a successful report then reads;
 * mReportChatHistorys feeds createMsgMessageForword; and records, which nothing here adds to,
 * tells the load-more paths where the next older page starts. So reasons should load before a
 * report is submitted, and a refresh should come before load-more.
 */
package com.calnevio.conversation.ui.report.model

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.MsgDirection
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.compat.RemindCompat
import com.calnevio.base.database.dao.ConversationGroupDao
import com.calnevio.base.database.dao.ConversationSingleDao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.repository.FileAppeal
import com.calnevio.base.http.repository.ReportRepository
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.NewsHelper
import com.calnevio.base.work.model.BaseFileViewModel
import com.calnevio.base.work.repository.FriendRepository
import com.calnevio.conversation.R
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.ByteString
import com.luck.picture.lib.entity.LocalMedia
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.utils.AddressUtils
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.MediaSelectorUtil
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbBottle.MomentComplainReasonQueryResponse
import com.dorlarix.im.PbHttp.FileUsages
import com.dorlarix.im.PbMoment.MomentReportExistsQueryResponse
import com.dorlarix.im.PbMoment.MomentReportReasonQueryResponse
import com.dorlarix.im.PbMoment.MomentUserReportQueryResponse
import com.dorlarix.im.PbMoment.MomentUserReportType
import com.dorlarix.im.PbMsg.MsgForworContent
import com.dorlarix.im.PbMsg.MsgForwordOrigin
import com.dorlarix.im.PbMsg.MsgMessageForword
import com.dorlarix.im.PbSign.Sign
import com.dorlarix.im.PbTypes.IdTypes
import java.util.Collections

class ReportViewModel : BaseFileViewModel() {

    /**
     * The repositories and every LiveData below sit behind Lazy holders, so each object is created
     * on the first read of its delegated property and the same instance is returned afterwards.
     */
    private val reportRepositoryLazy = lazy { ReportRepository() }

    private val friendRepositoryLazy = lazy { FriendRepository() }

    private val reportSuccessLiveDataLazy = lazy { MutableLiveData<Boolean>() }

    private val reportReasonLiveDataLazy = lazy { MutableLiveData<Pair<String?, Boolean>>() }

    private val userInfoLiveDataLazy = lazy { MutableLiveData<UserTable?>() }

    /**
     * 举报理由
     */
    private val reportReasonListLazy = lazy { ArrayList<Pair<Long, String>>() }

    private val adviceReportLiveDataLazy = lazy { MutableLiveData<Boolean>() }

    /**
     * 获取聊天记录前缀
     * */
    private var cursor: Long = -1

    /**
     * A synchronized list whose lock is the list object itself, which is why hasTipRecord and
     * lastRecordTime can synchronize on records to read its first entries as one consistent step.
     */
    private val recordsLazy = lazy { Collections.synchronizedList(ArrayList<MessagePayload>()) }


    /**
     * 刷新记录Livedata
     */
    private val refreshLiveDataLazy = lazy { MutableLiveData<List<MessagePayload>>() }

    /**
     * 加载更多记录Livedata
     */
    private val loadMoreLiveDataLazy = lazy { MutableLiveData<List<MessagePayload>>() }

    /**
     * 举报附带的聊天记录
     */
    private val chatHistorysLazy = lazy { ArrayList<MessageContent>() }

    private val friendRepository: FriendRepository by friendRepositoryLazy

    private val reportRepository: ReportRepository by reportRepositoryLazy

    //举报理由加载结果
    val reportReasonLiveData by reportReasonLiveDataLazy

    //用户信息
    val userInfoLiveData by userInfoLiveDataLazy

    //提交成功
    val adviceReportLiveData by adviceReportLiveDataLazy

    //加载更多
    val loadMoreLiveData by loadMoreLiveDataLazy

    /**
     * Public and mutable; the paging methods here only read it, taking the key of its first real
     * entry as the point to page back from.
     */
    val records: MutableList<MessagePayload> by recordsLazy

    //刷新
    val refreshLiveData by refreshLiveDataLazy

    //举报成功
    val reportLiveData by reportSuccessLiveDataLazy

    /**
     * Pairs of reason id and reason text; getReportReason clears and refills it, and
     * postReportSuccessToGroup looks a reason up here by id.
     */
    val reportReasonList: MutableList<Pair<Long, String>> by reportReasonListLazy

    /**
     * The messages to attach; createMsgMessageForword reads it and returns null while it is empty.
     */
    val mReportChatHistorys: MutableList<MessageContent> by chatHistorysLazy

    /**
     * Resolved again on each access. When it yields null, the queries below fall back to empty
     * lists or null, which the callers treat as no rows.
     */
    private val singleDao: ConversationSingleDao?
        get() = Dao.getConversationSingleDao()

    private val groupDao: ConversationGroupDao?
        get() = Dao.getConversationGroupDao()

    /**
     * True only when records is non-empty and its first entry has message type 50002;
     * loadMoreGroupRecords posts a system payload at the end of the history only while this is
     * false.
     */
    @WorkerThread
    private fun hasTipRecord(): Boolean {
        synchronized(records) {
            return records.isNotEmpty() && records.first().message.type == 50002
        }
    }


    /**
     * Loads the 20 group messages older than the oldest loaded one and posts them to
     * loadMoreLiveData. With nothing loaded yet, or an oldest key of 0, it runs a full refresh
     * instead.
     */
    private suspend fun loadMoreGroupRecords(qid: Qid) {
        if (records.isEmpty()) {
            //刷新数据记录
            refreshRecordList(qid)
            return
        }
        // lastRecordTime skips a leading type-50002 entry, so the key used is that of the oldest
        // real message.
        val lastTime = lastRecordTime()
        if (lastTime == 0L) {
            //刷新数据记录
            refreshRecordList(qid)
            return
        }
        // At most 20 rows older than lastTime. A null DAO gives null here, which takes the same
        // branch as an empty result.
        val hashList = groupDao?.getPageBeforeHash(qid.id, lastTime, 20)?.toMutableList()
        if (hashList.isNullOrEmpty()) {
            // End of history: a one-item list holding a system payload is posted unless records
            // already starts with a type-50002 entry, in which case an empty list tells the
            // observer there is nothing more.
            if (records.isNotEmpty() && !hasTipRecord()) {
                loadMoreLiveData.postLiveDataValue(
                    arrayListOf(
                        ConversationHelper.buildSystemPayload(
                            qid.type, qid.id
                        )
                    )
                )
            } else {
                loadMoreLiveData.postLiveDataValue(ArrayList())
            }
        } else {
            val loadRecords = ArrayList<MessagePayload>()
            // Reversed in place before use, so first and last below mark the two ends of the
            // page's key range.
            hashList.reverse()
            // Clears stored reminders for this page's key range under the conversation's checksum
            // before the rows are converted.
            RemindCompat.deleteRemindForRange(
                qid.checksum, hashList.first().key, hashList.last().key
            )
            hashList.forEach { record ->
                loadRecords.add(
                    MessagePayload.create(
                        qid.type, qid.id, record.toMessageContentWorkerThread()
                    )
                )
            }
            // A short page means the start of the history was reached, so a system payload goes in
            // front. Example: 13 rows give 14 entries with the payload at index 0, while 20 rows
            // give exactly 20 and no payload.
            if (!isPageFull(loadRecords.size)) {
                loadRecords.add(
                    0, ConversationHelper.buildSystemPayload(
                        qid.type, qid.id
                    )
                )
            }
            loadMoreLiveData.postLiveDataValue(loadRecords)
        }
    }

    /**
     * Single-chat counterpart of loadMoreGroupRecords, with message type 1 and no refresh
     * fallback: lastTime is 0 when records is empty. It also drops messages whose burn time has
     * passed.
     */
    private suspend fun loadMoreSingleRecords(
        qid: Qid
    ) {
        val uid = qid.id
        val lastTime = lastRecordTime()

        val hashList = singleDao?.queryPageUpToHash(uid, lastTime, 20)?.toMutableList()
        if (hashList.isNullOrEmpty()) {
            // At the end of history, a system payload is posted unless the first loaded entry is
            // already of type 50002; in that case an empty list is posted.
            if (records[0].message.type != 50002) {
                loadMoreLiveData.postLiveDataValue(
                    arrayListOf(
                        ConversationHelper.buildSystemPayload(
                            1, uid
                        )
                    )
                )
                return
            }
            loadMoreLiveData.postLiveDataValue(ArrayList())
        } else {
            val loadRecords = ArrayList<MessagePayload>()
            hashList.reverse()
            // Server time is read once per page, so every row is checked against the same instant.
            val serverTime: Long = ServerSync.getServerTime()
            for (i in hashList.indices) {
                val single = hashList[i]
                // A burnEnd of 0 or less keeps the message, and a positive burnEnd below server
                // time drops it. Example with server time 2000: burnEnd 0 and 3000 stay, 1000 is
                // skipped, and 2000 stays because the range excludes its upper end.
                val burnEnd = single.burnEnd
                // 已过阅后即焚时间的消息不展示
                if (burnEnd in 1 until serverTime) continue
                loadRecords.add(
                    MessagePayload.create(
                        1, uid, single.toMessageContentWorkerThread()
                    )
                )
            }

            // The count is taken from the queried rows before expired messages were dropped, so
            // only a page shorter than 20 rows gets the tip.
            if (hashList.size < 20) {
                loadRecords.add(0, ConversationHelper.buildSystemPayload(1, uid))
            }
            loadMoreLiveData.postLiveDataValue(loadRecords)
        }
    }

    /**
     * Twenty is the limit passed to the paged queries here, so a smaller count means the oldest
     * message was reached.
     */
    private fun isPageFull(size: Int) = size >= 20

    /**
     * 刷新群聊天记录
     */
    private suspend fun refreshGroupRecordList(qid: Qid) {
        val groups: MutableList<ConversationGroupTable> = ArrayList()
        // A positive cursor starts from that message: the rows from the cursor onward, preceded by
        // up to 20 older rows when fewer than 20 were found.
        if (cursor > 0) {
            val fromCursor = groupDao?.getFromHash(qid.id, cursor) ?: ArrayList()
            if (fromCursor.size < 20) {
                // The older page is reversed on its own and goes in first, with the cursor rows
                // after it; the combined list is not reversed again when a cursor is set.
                val beforeGroup = groupDao?.getPageBeforeHash(qid.id, cursor, 20)?.toMutableList() ?: ArrayList()
                beforeGroup.reverse()
                groups.addAll(beforeGroup)
            }
            groups.addAll(fromCursor)
        } else {
            // Without a cursor, the latest 20 rows are loaded.
            groups.addAll(
                groupDao?.getLatestPage(qid.id, 20) ?: ArrayList()
            )
        }

        // With no rows at all, an empty list is posted and the reminder cleanup below is skipped.
        if (groups.isEmpty()) {
            refreshLiveData.postLiveDataValue(ArrayList())
            return
        }
        val messages = ArrayList<MessagePayload>()
        // Only the latest-page result is reversed here; the cursor path has already put its older
        // page in order.
        if (cursor <= 0L) {
            groups.reverse()
        }
        // Reached only with at least one row, so first() and last() both exist; they span the keys
        // whose reminders are cleared.
        RemindCompat.deleteRemindForRange(
            qid.checksum, groups.first().key, groups.last().key
        )
        for (i in groups.indices) {
            val record = groups[i]
            messages.add(
                MessagePayload.create(qid.type, qid.id, record.toMessageContentWorkerThread())
            )
        }
        // Unlike the single-chat refresh, a group page shorter than 20 gets a leading system
        // payload. Nothing is filtered out here, so messages.size equals the row count.
        if (!isPageFull(messages.size)) {
            messages.add(
                0, ConversationHelper.buildSystemPayload(qid.type, qid.id)
            )
        }
        refreshLiveData.postLiveDataValue(messages)
    }

    /**
     * 刷新单聊记录
     */
    private suspend fun refreshSingleRecordList(
        qid: Qid
    ) {
        val singles = ArrayList<ConversationSingleTable>()
        // Same shape as the group refresh, but it uses the unburned query variants, fetches the
        // older page up to cursor - 1, and adds no system payload for a short page.
        if (cursor > 0) {
            val fromCursor = singleDao?.queryUnburnedFromHashSuspend(qid.id, cursor) ?: ArrayList()
            if (fromCursor.size < 20) {
                val beforeSingle = singleDao?.queryPageUpToHash(qid.id, cursor - 1, 20)?.toMutableList() ?: arrayListOf()
                // As in the group path, the older page is reversed on its own here, and the
                // combined list is not reversed again when a cursor is set.
                beforeSingle.reverse()
                singles.addAll(beforeSingle)
            }
            singles.addAll(fromCursor)
        } else {
            singles.addAll(
                singleDao?.queryUnburnedPage(qid.id, 20) ?: arrayListOf()
            )
        }

        if (singles.isEmpty()) {
            refreshLiveData.postLiveDataValue(ArrayList())
            return
        }

        val messages = ArrayList<MessagePayload>()
        // As in the group path, only the latest-page result is reversed.
        if (cursor <= 0L) {
            singles.reverse()
        }
        // The burn-time filter from loadMoreSingleRecords is applied here as well, so the posted
        // list can hold fewer entries than the rows read.
        val serverTime = ServerSync.getServerTime()
        for (i in singles.indices) {
            val record = singles[i]
            val burnEnd = record.burnEnd
            // 已过阅后即焚时间的消息不展示
            if (burnEnd in 1 until serverTime) continue
            messages.add(
                MessagePayload.create(
                    1, qid.id, record.toMessageContentWorkerThread()
                )
            )
        }
        refreshLiveData.postLiveDataValue(messages)
    }


    /**
     * Returns the server's exists flag only for a 200 response with a body; any other code or a
     * missing body gives false.
     */
    private suspend fun checkCanReport(query: Long, type: MomentUserReportType): Boolean {
        val resp: ApiResponse<MomentReportExistsQueryResponse> = friendRepository.reportExists(query, type)

        if (resp.code == 200 && resp.body != null) {
            return resp.body!!.exists
        }
        return false
    }

    /**
     * Builds the forward payload for mReportChatHistorys, using [type], when given, as the other
     * party for messages whose ids lack a sender or receiver. Returns null when nothing was picked
     * or every message is skipped.
     */
    private suspend fun createMsgMessageForword(type: UserTable? = null): MsgMessageForword? {
        if (mReportChatHistorys.isEmpty()) return null

        val list = ArrayList<MsgForworContent>()

        var idt = IdTypes.IT_Uid
        var origin = ""

        mReportChatHistorys.forEach {
            var mid: Mid = IdUtils.parseMid(it.mid)

            // Messages that failed to decrypt are left out, and so are sent messages whose
            // sendStatus is not 0.
            if (!it.decryptResult || (it.sendStatus != 0 && it.direction == MsgDirection.SENT.ordinal)) {
                return@forEach
            }
            // When the mid lacks a tid or fid, both are set from the direction: a sent message
            // gets (own uid, peer uid) and a received one gets (peer uid, own uid), with peer
            // being type's uid, or 0 without a user. The ids then go through toBytes and parseMid
            // to rebuild the mid.
            if (mid.tid <= 0L || mid.fid <= 0) {
                mid = if (it.direction == MsgDirection.SENT.ordinal) {
                    IdUtils.parseMid(
                        IdUtils.toBytes(
                            mid.withIds(
                                SpUserHelper.getUid(), type?.uid ?: 0L
                            )
                        )
                    )
                } else {
                    IdUtils.parseMid(
                        IdUtils.toBytes(
                            mid.withIds(
                                type?.uid ?: 0L, SpUserHelper.getUid()
                            )
                        )
                    )
                }
            }

            LogUtils.d("举报ID->${mid.fid}--${mid.tid}--${mid.serverId}")
            val isg = ConversationHelper.isGroupChat(mid.idType)
            // Title and id type come from the first message that passes the checks above, even if
            // that message is later dropped for lacking bytes. For a single chat, the peer is
            // whichever of fid and tid is not the own uid, and the title combines the peer's
            // nickname with the own nickname.
            if (origin.isEmptyStr()) {
                if (!isg) {
                    idt = IdTypes.IT_Uid
                    val singleUser = UserCache.getOrLoad(if (mid.fid == SpUserHelper.getUid()) mid.tid else mid.fid)
                    val nickName = singleUser?.nickname ?: ""
                    origin = UiUtil.formatString(
                        R.string.user_chat_record_format, nickName, SpUserHelper.getNickname()
                    )
                } else {
                    idt = IdTypes.IT_Group
                    origin = UiUtil.getString(R.string.group_chat_record)
                }
            }

            // Messages whose type-and-bytes lookup yields no bytes are skipped.
            val messageTypeAndBytes = ConversationHelper.getMessageTypeAndBytes(it)
            val bytes = messageTypeAndBytes.second ?: return@forEach
            val buildMsgContent = ConversationHelper.buildMessageContent(
                0, messageTypeAndBytes.first.toInt(), bytes, 0, null
            )
            // The forwarded content carries the mid's original bytes, and its name is the sender's
            // nickname or an empty string.
            buildMsgContent.mid = ByteString.copyFrom(mid.original)
            list.add(
                MsgForworContent.newBuilder().setName(it.user?.nickname ?: "")
                    .setMsg(buildMsgContent).build()
            )
        }

        // If every message was skipped, no payload is built.
        if (list.isEmpty()) return null

        // Flags are 0 and the source string is empty; idt and title are the ones chosen from the
        // first kept message.
        val build = MsgForwordOrigin.newBuilder().setIdt(idt).setFlags(0).setTitle(origin).build()
        return MsgMessageForword.newBuilder().setOrg(build).setSrc("").addAllMsgs(list)
            .build()
    }


    @WorkerThread
    private fun lastRecordTime(): Long {
        // Returns the key of the first record, or of the second one when the first has type 50002,
        // so paging starts from a real message. An empty list gives 0, which loadMoreGroupRecords
        // treats as a cue to refresh.
        synchronized(records) {
            if (records.isNotEmpty()) {
                val payload = records.first()
                //是否是提示消息
                return if (payload.message.type != 50002) {
                    payload.message.key
                } else {
                    records[1].message.key
                }
            }
        }
        return 0
    }

    /**
     * Submits a report on its own IO task and routes the outcome: success deletes the local files
     * and posts true to reportLiveData, code 492 hands the arguments to the too-many-reports
     * dialog, and any other failure goes to sendError. [sign] is only forwarded to
     * reportUserGroup; commitReport passes none.
     */
    fun reportWithSign(
        tag: String,
        localList: List<String>,
        qid: Qid,
        rbatId: String,
        content: String,
        ctype: Long,
        chatHistory: MsgMessageForword?,
        imgNetList: List<String>,
        uType: MomentUserReportType?,
        user: UserTable? = null,
        sign: Sign? = null,
    ) {
        CoroutineTaskHelper.runIoThreadTryCatch({
            // The two booleans say whether the user's abs and bas values are non-empty, and both
            // are false when user is null.
            val res = friendRepository.reportUserGroup(
                qid.id, rbatId, content, ctype, imgNetList.toMutableList(), uType, chatHistory, user?.abs?.isNotEmpty() == true, user?.bas?.isNotEmpty() == true, sign
            )
            // Local files are deleted only after a successful submit, so a failed or 492 attempt
            // leaves them on disk and the dialog receives the same list.
            if (res.success()) {
                //删除文件
                localList.forEach {
                    FileApiUtil.deleteFile(it)
                }
                reportLiveData.postValue(true)

                // Only for type-one targets does a separate IO task write the success notice. That
                // notice reads reportReasonList, so a ctype that getReportReason did not load
                // gives an empty reason.
                if (qid.isTypeOne()) {
                    CoroutineTaskHelper.runIoThread {
                        postReportSuccessToGroup(qid, res, ctype)
                    }
                }
            } else if (res.code == 492) {
                // The dialog path receives every argument except sign.
                showReportTooMoreDialog(
                    tag,
                    localList,
                    qid,
                    rbatId,
                    content,
                    ctype,
                    chatHistory,
                    imgNetList,
                    uType,
                    user,
                )
            } else {
                sendError(res.code, res.error)
            }
        }, { throwable ->
            postThrowable(throwable)
        })
    }

    /**
     * Writes the notice of a successful user report into the system news conversation: the
     * reported user of [qid], the reason whose id is [ctype], and the new report's id.
     */
    private suspend fun postReportSuccessToGroup(qid: Qid, res: ApiResponse<MomentUserReportQueryResponse>, ctype: Long) {
        // firstOrNull plus orEmpty turns an unknown ctype into an empty reason, and a missing body
        // gives id 0. Example: with the list [(3, r)], ctype 3 yields r and ctype 4 yields an
        // empty string.
        val reason = reportReasonList.firstOrNull { it.first == ctype }?.second.orEmpty()
        NewsHelper.createReportNoticeTable(qid.id, reason, res.body?.id ?: 0L)
    }

    /**
     * Its ten arguments are those of reportWithSign without sign.
     */
    private fun showReportTooMoreDialog(
        tag: String,
        localList: List<String>,
        qid: Qid,
        rbatId: String,
        content: String,
        ctype: Long,
        chatHistory: MsgMessageForword?,
        imgNetList: List<String>,
        uType: MomentUserReportType?,
        user: UserTable?,
    ) {
        // Shows the too-many-reports dialog from the UI scope; its confirm resends the report with
        // the captcha's sign, and its cancel ends the flow.
        launchOnUi {
            // This call passes the view model as a second argument, so it reaches a different
            // showReportTooMoreDialog taking eleven arguments, not this method again.
            showReportTooMoreDialog(
                tag, this@ReportViewModel, localList, qid, rbatId, content, ctype, chatHistory, imgNetList, uType, user
            )
        }
    }

    /**
     * 建议意见反馈
     */
    fun adviceReport(
        tempUid: Long,
        account: String,
        email: String,
        content: String,
        localList: List<LocalMedia>,
        sign: Sign
    ) {
        // Appeal flow in three steps: verify with [sign] to get a token, upload the selected
        // images with that token, then create the issue with the uploaded paths.
        // adviceReportLiveData gets the create result, or false on an exception; an upload error
        // posts only a view error.
        launchOnIoTryCatchWithDefaults({
            //第一步获取token
            val resultSign = reportRepository.appealIssuesVerify(tempUid, sign)!!
            if (!resultSign.success()) {
                sendError(resultSign.code, resultSign.error)
                return@launchOnIoTryCatchWithDefaults
            }
            // The token is kept in SpHoldHelper, and both later steps read it back from there.
            val token = resultSign.body!!.token
            //保存token
            SpHoldHelper.appealTextTo = token

            val paths = ArrayList<String>()

            //第二步上传图片
            if (localList.isNotEmpty()) {
                // Each LocalMedia is resolved to a file path before upload, and map keeps the
                // selection order.
                val realPaths = localList.map {
                    MediaSelectorUtil.getMediaPath(it)
                }
                // One uploader serves every file: it targets the appeal upload path on the appeal
                // address and carries the token and tempUid.
                val upload = FileAppeal(
                    AddressUtils.formatAppealAddress() + "/appeal/issue/upload",
                    SpHoldHelper.appealTextTo,
                    tempUid
                )
                for (realPath in realPaths) {
                    // The first failed upload stops the flow, so no issue is created with a
                    // partial image list.
                    val uploadResult = uploadFile(realPath, ".jpg", FileUsages.FU_Report, upload)
                    val error = uploadResult.second
                    if (error != null) {
                        postViewError(error)
                        return@launchOnIoTryCatchWithDefaults
                    }

                    paths.add(uploadResult.first)
                }
            }

            // paths is empty when no images were selected, and the issue is still created.
            val resp = reportRepository.appealIssuesCreate(tempUid, SpHoldHelper.appealTextTo, account, email, content, paths)!!

            if (resp.successCode()) {
                adviceReportLiveData.postLiveDataValue(true)
            } else {
                adviceReportLiveData.postLiveDataValue(false)
                sendError(resp.code, resp.error)
            }
        }, { throwable ->
            sendError(
                -10000, throwable.toErrorMessage()
            )
            // The exception path reports -10000 with the throwable's message, then posts false.
            adviceReportLiveData.postLiveDataValue(false)
        })
    }

    /***
     * 用户／群投诉
     * [qid] 用户ID或群ID
     * [rbatId] 用户Bat ID
     * [content] 投诉详情
     * [localList] 投诉文件
     */
    fun commitReport(
        qid: Qid,
        rbatId: String,
        content: String,
        gxid: Long,
        localList: MutableList<String>,
        uType: MomentUserReportType,
        type: UserTable?,
    ) {
        // Builds the attached history and uploads each local file. If every upload succeeds, it
        // calls reportWithSign with an empty tag, no sign and [gxid] as the reason id, and that
        // call runs the submit on another IO task.
        launchOnIoTryCatchWithDefaults({
            // [type] is the reported user, used as the peer for messages whose mids lack ids; null
            // is passed on when nothing was picked.
            val mergerOrigin = createMsgMessageForword(type)
            val urls = ArrayList<String>()
            // Files upload one at a time in list order. The first error posts a view error, and
            // nothing is submitted.
            localList.forEach {
                val uploadResult = uploadFile(it, ".jpg", FileUsages.FU_Report)
                val error = uploadResult.second
                if (error != null) {
                    postViewError(error)
                    return@launchOnIoTryCatchWithDefaults
                }
                urls.add(uploadResult.first)
            }

            // localList is passed on so reportWithSign can delete these files after a successful
            // submit.
            reportWithSign("", localList, qid, rbatId, content, gxid, mergerOrigin, urls, uType, type)
        }, { throwable ->
            postThrowable(throwable)
        })
    }

    /**
     * Customer-service complaint with the same upload-then-submit path as commitReport. The
     * history is built without a user, so rebuilt mids use 0 as the peer uid, and a 492 code gets
     * no special handling.
     */
    fun complainCustomerService(id: Long, reasonId: Long, content: String, localList: MutableList<String>) {
        launchOnIoTryCatchWithDefaults({
            val mergerOrigin = createMsgMessageForword()

            val realPath = ArrayList<String>()
            localList.forEach {
                val uploadResult = uploadFile(it, ".jpg", FileUsages.FU_Report)
                val error = uploadResult.second
                if (error != null) {
                    postViewError(error)
                    return@launchOnIoTryCatchWithDefaults
                }
                realPath.add(uploadResult.first)
                LogUtils.d("上传图片地址--${FileApiUtil.getFileName(uploadResult.first)}")
            }

            val res = friendRepository.complainCustomerService(id, reasonId, content, realPath, mergerOrigin)

            // On success the local files are deleted and true goes to reportLiveData, as in
            // reportWithSign.
            if (res.success()) {
                localList.forEach {
                    FileApiUtil.deleteFile(it)
                }
                reportLiveData.postValue(true)
            } else {
                sendError(res.code, res.error)
            }
        }, { throwable ->
            postThrowable(throwable)
        })
    }

    /**
     * 获取举报理由
     */
    fun getReportReason(qid: Qid, uType: Long) {
        // Fills reportReasonList and reports through reportReasonLiveData as a pair of id text and
        // a loaded flag. Type-two targets load complaint reasons; every other type loads report
        // reasons.
        launchOnIoTryCatchWithDefaults({
            // Cleared first, so a failed reload leaves the list empty instead of holding the
            // previous reasons.
            reportReasonList.clear()
            if (qid.isTypeTwo()) {
                val result: ApiResponse<MomentComplainReasonQueryResponse> = friendRepository.getCSComplaintReason()

                if (result.success()) {
                    // An empty reason list counts as failure: it posts (null, false) and calls
                    // sendError with the result's own code and error.
                    if (result.body!!.dataList.size > 0) {
                        result.body!!.dataList.forEach {
                            reportReasonList.add(Pair(it.id, it.reason))
                        }

                        reportReasonLiveData.postLiveDataValue(Pair(null, true))
                        return@launchOnIoTryCatchWithDefaults
                    }
                }
                reportReasonLiveData.postLiveDataValue(Pair(null, false))
                sendError(result.code, result.error)
            } else {
                // 举报理由
                val result: ApiResponse<MomentReportReasonQueryResponse> = friendRepository.getReportReason()
                if (result.success()) {
                    if (result.body!!.dataList.size > 0) {
                        result.body!!.dataList.forEach {
                            reportReasonList.add(Pair(it.id, it.reason))
                        }
                        // For a type-one target, the user is loaded, posted to userInfoLiveData,
                        // and its batId goes into the pair.
                        if (qid.isTypeOne()) {
                            val userTable = UserCache.getOrLoad(qid.id)
                            userInfoLiveData.postLiveDataValue(
                                userTable
                            )
                            reportReasonLiveData.postLiveDataValue(
                                Pair(
                                    userTable?.batId, true
                                )
                            )
                            return@launchOnIoTryCatchWithDefaults
                        }

                        // A type-three target gets the group's xid instead, and any other type
                        // gets an empty string.
                        if (qid.isTypeThree()) {
                            val group = GroupCache.getOrFetch(qid.id)
                            reportReasonLiveData.postLiveDataValue(
                                Pair(
                                    group?.xid, true
                                )
                            )
                            return@launchOnIoTryCatchWithDefaults
                        }
                        reportReasonLiveData.postLiveDataValue(
                            Pair("", true)
                        )
                        return@launchOnIoTryCatchWithDefaults
                    }
                }
                // Failure or an empty list is reported the same way as in the complaint branch.
                reportReasonLiveData.postLiveDataValue(Pair(null, false))
                sendError(result.code, result.error)
            }
        }, { throwable ->
            reportReasonList.clear()
            // On an exception the list is emptied again and the observer sees (null, false).
            reportReasonLiveData.postLiveDataValue(Pair(null, false))
            postThrowable(throwable)
        })
    }

    /**
     * 刷新记录
     */
    fun refreshRecordList(qid: Qid) {
        // Chooses the refresh by target type: type three is a group, and anything else goes to the
        // single-chat refresh.
        launchOnIoTryCatchWithDefaults({
            if (qid.isTypeThree()) {
                refreshGroupRecordList(qid)
            } else {
                refreshSingleRecordList(qid)
            }
        }, {
            // Any exception still posts an empty list, so the observer gets a result for the
            // refresh.
            refreshLiveData.postLiveDataValue(ArrayList())
        })
    }
}
