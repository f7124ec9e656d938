/*
 * Loads pages of one group conversation's message rows from the local database and turns them into
 * payloads tagged with conversation type 3. Most query methods follow the same steps: fetch rows
 * through the DAO, convert each row and refresh stale sender profiles. They then delete reminders
 * over the loaded key range, prepend a system tip when fewer than 20 rows came back, and mark the
 * last eligible message as read. When setLargeGroup(true) has been called, the queries also start
 * network pulls forward and backward from the edges of the loaded rows, through two lazily built
 * pullers that share one EventProcessor. Queries that attach a pull can hand its MutableLiveData
 * back inside RecordFeedback.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.Dao
import com.calnevio.base.database.compat.RemindCompat
import com.calnevio.base.database.dao.ConversationGroupDao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTask
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg

/**
 * Holds state for a single conversationId: the pullers, the cached checksum and the large-group
 * flag. reversePull runs its work through the inherited launchTask.
 */
class GroupMessagePresenter(private val conversationId: Long) : CoroutineTask() {

	/**
	 * Built once on first use and passed to both pullers, so forward and backward pulls feed the
	 * same processor.
	 */
	private val eventProcessor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		EventProcessor()
	}

	/**
	 * Null until requirePositivePuller first runs, then reused for the presenter's lifetime.
	 */
	private var positivePuller: ILargeMessagePuller? = null

	/**
	 * Same lifecycle as positivePuller; cancelReversePull only resets it if it already exists and
	 * never creates it.
	 */
	private var reversePuller: ILargeMessagePuller? = null

	/**
	 * 0 means not computed yet; getCachedQid fills it from the conversation id.
	 */
	private var cachedQid: Long = 0

	/**
	 * False by default, so until setLargeGroup(true) the queries only read the database and start
	 * no pulls. It also chooses between latest-page and mid-based loading in queryWithAppoint and
	 * queryWithUnread, and it is passed to each read receipt.
	 */
	private var isLargeGroup = false

	/**
	 * Looked up again on every access rather than stored; each caller treats a null DAO as an
	 * empty result.
	 */
	private val groupDao: ConversationGroupDao?
		get() = Dao.getConversationGroupDao()

	/**
	 * 按需创建正向拉取器
	 */
	private fun requirePositivePuller(): ILargeMessagePuller {
		if (positivePuller == null) {
			positivePuller = PositivePuller(conversationId, eventProcessor, this)
		}
		return checkNotNull(positivePuller)
	}

	/**
	 * 按需创建反向拉取器
	 */
	private fun requireReversePuller(): ILargeMessagePuller {
		if (reversePuller == null) {
			reversePuller = ReversePuller(conversationId, eventProcessor, this)
		}
		return checkNotNull(reversePuller)
	}

    /**
     * Collects the sender ids whose profile needs a refresh and queries them in one batch. The
     * HashSet removes duplicates, so 20 rows from 3 senders with 2 of them stale give one
     * queryUserInfo call with 2 ids. With no stale senders no query is made.
     */
    private suspend fun checkUpdateUserInfo(records: Collection<ConversationGroupTable>) {
        val set = hashSetOf<Long>()
        records.forEach {
            if (ConversationHelper.needUpdateUserProfileSuspend(it.fromUid, it.userUploadTime)) {
                set.add(it.fromUid)
            }
        }
        if (set.isEmpty()) return
        ContactQuerier.queryUserInfo(set)
    }

	private fun getCachedQid(): Long {
		// If the checksum itself is 0, this check passes again and the value is recomputed on the
		// next call.
		if (cachedQid == 0L) {
			cachedQid = Qid.createTypeThree(conversationId).checksum
		}
		return cachedQid
	}

	/**
	 * 数量是否不足一页
	 */
	private fun isBelowPageSize(current: Int): Boolean {
		// 20 matches the page size passed to the paged DAO calls, so 19 rows gives true and 20
		// gives false.
		return current < 20
	}

	/**
	 * 获取包含指定mid的消息
	 */
	suspend fun queryMessagesContainForMid(mid: Long): List<MessagePayload> {
		val result = arrayListOf<MessagePayload>()
		// Rows are used in the order the DAO returns them, without the reverse that most other
		// queries apply.
		val records = groupDao?.getFromHashPage(conversationId, mid, 20)?.toMutableList()
			?: arrayListOf()
		if (records.isEmpty()) return result

		records.forEach {
			result.add(convertToPayload(it))
		}

		// 检查并刷新其他消息联系人,并进行缓存
        checkUpdateUserInfo(records)
		// 消除隐藖存在的提醒
		RemindCompat.deleteRemindForRange(getCachedQid(), result.first().message.key, result.last().message.key)

		// The tip is inserted only after the reminder range was read from result, so the range's
		// first key belongs to a real message and not to the tip.
		val lastDbSeq = records.first().mid
		if (isBelowPageSize(records.size)) {
			// 数量不足加个提示
			result.add(0, buildTipMessage())
		}
		// The forward pull starts from the last row and the backward pull from the first,
		// extending both edges of the loaded window.
		if (isLargeGroup) {
			// asc：down
			requirePositivePuller().pullByMid(records.last().mid)
			// desc：up
			requireReversePuller().pullByMid(lastDbSeq)
		}
		return result
	}

	/**
	 * 查找不包含指定mid的消息
	 */
	suspend fun queryMessagesNotContainForMid(mid: Long): List<MessagePayload> {
		val result = arrayListOf<MessagePayload>()
		// Loads the page newer than mid rather than the page starting at it.
		val records = (groupDao?.getNewerPageForGid(conversationId, mid, 20)
			?: arrayListOf()).toMutableList()
		// No newer rows: nothing to add, and no range or pull to start from.
		if (records.isEmpty()) return result
		records.forEach {
			result.add(convertToPayload(it))
		}

		// 检查并刷新其他消息联系人,并进行缓存
        checkUpdateUserInfo(records)
		// 消除隐藖存在的提醒
		RemindCompat.deleteRemindForRange(getCachedQid(), result.first().message.key, result.last().message.key)

		if (isBelowPageSize(records.size)) {
			// 数量不足加个提示
			result.add(0, buildTipMessage())
		}
		if (isLargeGroup) {
			// asc：down
			requirePositivePuller().pullByMid(records.last().mid)
			// desc：up
			requireReversePuller().pullByMid(records.first().mid)
		}
		return result
	}

	suspend fun queryRecordsWithSearch(appointConversationMid: Long): ArrayList<MessagePayload> {
		val result = arrayListOf<MessagePayload>()
		val records = (groupDao?.getFromHashPage(conversationId, appointConversationMid, 20) ?: arrayListOf()).toMutableList()
		// On a short first page, the page before the mid is appended and the combined list
		// reversed. For example, 5 rows from the mid plus 20 before give 25 rows.
		if (isBelowPageSize(records.size)) {
			// 不足则在指定点之上再查找一页
			records.addAll(groupDao?.getPageBeforeHash(conversationId, appointConversationMid, 20) ?: arrayListOf())
			// 排序
			records.reverse()
		}
		// If the list is still empty after the extra page, only the tip is returned, with no
		// reminder cleanup, receipt or pull.
		if (records.isEmpty()) {
			result.add(0, buildTipMessage())
			return result
		} else {
			records.forEach {
				result.add(convertToPayload(it))
			}
			// 检查并刷新其他消息联系人,并进行缓存
            checkUpdateUserInfo(records)
			// 消除此范围内的隐藖
			RemindCompat.deleteRemindForRange(getCachedQid(), result.first().message.key, result.last().message.key)

			// Counts converted payloads, which equal the row count here because the tip is not yet
			// added.
			if (isBelowPageSize(result.size)) {
				result.add(0, buildTipMessage())
			}
			// findLast scans from the end, so the read receipt goes to the last payload that is
			// not type 50002, not sent by the current user and whose receiptStatus is not 2. If
			// none matches, no receipt is sent.
			result.findLast { it.message.type != 50002 && !ConversationHelper.isSelf(it.message.uid) && it.message.receiptStatus != 2 }?.let {
				ConversationMessageProcessor.getInstance()
					.receiptMsgStatus(
						3,
						conversationId,
						PbMsg.MsgReceiptStatus.MRS_Read,
						it.message.mid,
						true,
						isLargeGroup
					)
			}
			if (isLargeGroup) {
				// Only a backward pull here, from the first row of the list.
				requireReversePuller().pullByMid(records.first().mid)
			}
		}
		return result
	}

	suspend fun queryWithAppoint(appointConversationMid: Long): RecordFeedback {
		val result = arrayListOf<MessagePayload>()
		val records = arrayListOf<ConversationGroupTable>()
		// A large group does not use the appointed mid to load rows. The latest page is shown, and
		// the pull below starts from the appointed row if that row is in the page.
		if (isLargeGroup) {
			val newPage = groupDao?.getLatestPage(conversationId, 20) ?: emptyList()
			records.addAll(newPage)
		} else {
			val list = groupDao?.getFromHash(conversationId, appointConversationMid) ?: emptyList()
			// The mid's own rows go newest first ahead of the page before it, so after the reverse
			// the page before the mid comes first and the rows run oldest first.
			if (isBelowPageSize(list.size)) {
				records.addAll(groupDao?.getPageBeforeHash(conversationId, appointConversationMid, 20) ?: emptyList())
			}
			records.addAll(0, list.reversed())
		}
		// Applies to both branches: the latest page, or the list assembled just above.
		records.reverse()

		if (records.isEmpty()) {
			result.add(0, buildTipMessage())
			// The second argument is false and there is no LiveData when nothing was found.
			return RecordFeedback(result, false, null, null)
		} else {
			records.forEach {
				result.add(convertToPayload(it))
			}
			// 检查并刷新其他消息联系人,并进行缓存
            checkUpdateUserInfo(records)
			// 消除此范围内的隐藖
			RemindCompat.deleteRemindForRange(getCachedQid(), result.first().message.key, result.last().message.key)

			if (isBelowPageSize(records.size)) {
				result.add(0, buildTipMessage())
			}
			result.findLast { it.message.type != 50002 && !ConversationHelper.isSelf(it.message.uid) && it.message.receiptStatus != 2 }?.let {
				ConversationMessageProcessor.getInstance()
					.receiptMsgStatus(3, conversationId, PbMsg.MsgReceiptStatus.MRS_Read, it.message.mid, true, isLargeGroup)
			}
			if (isLargeGroup) {
				// Falls back to the first row when the appointed mid is not among the loaded rows.
				// The LiveData for this pull is returned as RecordFeedback's third argument.
				val pullMid: ByteArray = records.firstOrNull { it.key == appointConversationMid }?.mid
					?: records.first().mid
				val data = MutableLiveData<PullFlag>()
				requirePositivePuller().pullByMid(pullMid, data)
				return RecordFeedback(result, true, data, null)
			}
			return RecordFeedback(result, true, null, null)
		}
	}

	suspend fun queryWithRemind(remindMid: Long): RecordFeedback {
		val result = arrayListOf<MessagePayload>()
		val records = arrayListOf<ConversationGroupTable>()
		// Unlike queryWithAppoint, rows come from the remind mid for small and large groups alike;
		// large groups differ only in the pull.
		val list = groupDao?.getFromHash(conversationId, remindMid) ?: emptyList()
		if (isBelowPageSize(list.size)) {
			records.addAll(groupDao?.getPageBeforeHash(conversationId, remindMid, 20) ?: emptyList())
		}
		records.addAll(0, list.reversed())
		records.reverse()
		if (records.isEmpty()) {
			result.add(0, buildTipMessage())
			return RecordFeedback(result, false, null, null)
		} else {
			records.forEach {
				result.add(convertToPayload(it))
			}
			// 检查并刷新其他消息联系人,并进行缓存
            checkUpdateUserInfo(records)
			// 消除此范围内的隐藖
			RemindCompat.deleteRemindForRange(getCachedQid(), result.first().message.key, result.last().message.key)

			if (isBelowPageSize(records.size)) {
				result.add(0, buildTipMessage())
			}
			result.findLast { it.message.type != 50002 && !ConversationHelper.isSelf(it.message.uid) && it.message.receiptStatus != 2 }?.let {
				ConversationMessageProcessor.getInstance()
					.receiptMsgStatus(3, conversationId, PbMsg.MsgReceiptStatus.MRS_Read, it.message.mid, true, isLargeGroup)
			}
			if (isLargeGroup) {
				// Same fallback to the first row as in queryWithAppoint.
				val pullMid: ByteArray = records.firstOrNull { it.key == remindMid }?.mid ?: records.first().mid
				val data = MutableLiveData<PullFlag>()
				requirePositivePuller().pullByMid(pullMid, data)
				return RecordFeedback(result, true, data, null)
			}
			return RecordFeedback(result, true, null, null)
		}
	}

	suspend fun queryWithUnread(remindMid: Long): RecordFeedback {
		LogUtil.logInfo("==> 获取数据。有未读消息。 isLargeGroup:$isLargeGroup")
		val result = arrayListOf<MessagePayload>()
		val records = arrayListOf<ConversationGroupTable>()
		// Large groups load the latest page; others load the rows from remindMid.
		if (isLargeGroup) {
			val newPage = groupDao?.getLatestPage(conversationId, 20)
				?: emptyList()
			records.addAll(newPage)
		} else {
			// The rows from the mid go newest first, so after the reverse they run oldest first.
			records.addAll(groupDao?.getFromHash(conversationId, remindMid)?.reversed() ?: emptyList())
		}
		if (records.isEmpty()) {
			result.add(0, buildTipMessage())
			return RecordFeedback(result, false, null, null)
		} else {
			// Reversed only once rows are known to exist.
			records.reverse()
			records.forEach {
				result.add(convertToPayload(it))
			}
			// 检查并刷新其他消息联系人,并进行缓存
            checkUpdateUserInfo(records)
			// 消除此范围内的提醒
			RemindCompat.deleteRemindForRange(getCachedQid(), result.first().message.key, result.last().message.key)
			// Captured before the tip is prepended, so it is the first real message and not the
			// tip. It serves as the start of the backward pull and as the forward pull's fallback.
			val firstMid = result.first().message.mid

			if (isBelowPageSize(records.size)) {
				result.add(0, buildTipMessage())
			}
			// Searches the rows rather than the payloads, with the same three conditions as the
			// other queries.
			records.findLast { it.type != 50002 && !ConversationHelper.isSelf(it.fromUid) && it.receiptStatus != 2 }?.let {
				ConversationMessageProcessor.getInstance()
					.receiptMsgStatus(3, conversationId, PbMsg.MsgReceiptStatus.MRS_Read, it.mid, true, isLargeGroup)
			}
			if (isLargeGroup) {
				val positivePuller = requirePositivePuller()
				val pullMid: ByteArray = records.firstOrNull { it.key == remindMid }?.mid ?: firstMid
				val data = MutableLiveData<PullFlag>()
				// Each pull gets its own tryLogOrNull call. Both LiveData objects go back in
				// RecordFeedback, the forward one as the third argument and the backward one as
				// the fourth.
				tryLogOrNull { positivePuller.pullByMid(pullMid, data) }
				val reversePuller = requireReversePuller()
				val data1 = MutableLiveData<PullFlag>()
				tryLogOrNull { reversePuller.pullByMid(firstMid, data1) }
				return RecordFeedback(result, false, data, data1)
			} else {
				return RecordFeedback(result, false, null, null)
			}
		}
	}

	fun cancelReversePull() {
		// Does nothing when no reverse puller was ever created.
		reversePuller?.reset()
	}

	fun reversePull(mid: ByteArray) {
		// Returns at once; the pull runs in the launched task and creates the reverse puller if
		// needed.
		launchTask {
			requireReversePuller().pullByMid(mid)
		}
	}


	suspend fun queryLastMessagesFromDatabase(): List<MessagePayload> {
		val messages = arrayListOf<MessagePayload>()
		val records = (groupDao?.getLatestPage(conversationId, 20)
			?: arrayListOf()).toMutableList()
		if (records.isEmpty()) {
			messages.add(buildTipMessage())
			return messages
		}

		records.reverse()
		records.forEach {
			messages.add(convertToPayload(it))
		}

		// 检查并刷新其他消息联系人,并进行缓存
        checkUpdateUserInfo(records)
		// 消除此范围内隐藏提醒
		RemindCompat.deleteRemindForRange(getCachedQid(), messages.first().message.key, messages.last().message.key)

		// Read after the reverse, so it is the first row in display order.
		val lastDbSeq = records.first().mid
		if (isBelowPageSize(records.size)) {
			// 数量不足加个提示
			messages.add(0, buildTipMessage())
		}
		if (isLargeGroup) {
			// An exception from either pull is logged and the loaded messages are still returned.
			// If the forward pull throws, the backward pull is not started.
			try {
				// asc：down
				requirePositivePuller().pullByMid(records.last().mid)
				// desc：up
				requireReversePuller().pullByMid(lastDbSeq)
			} catch (e: Exception) {
				LogUtil.e(e)
			}
		}
		return messages
	}

	fun pullPositiveOffline() {
		// Offline pulls apply only to large groups; for other groups nothing is created or pulled.
		if (!isLargeGroup) {
			return
		}
		requirePositivePuller().pullOfflineMessage()
	}

	fun pullReverseOffline() {
		if (!isLargeGroup) {
			return
		}
		requireReversePuller().pullOfflineMessage()
	}

	suspend fun loadNext(cvMid: ByteArray): ArrayList<MessagePayload> {
		val messages = arrayListOf<MessagePayload>()
		// The byte mid is decoded with Mid.fromBytes, and its hash is the key for the newer-page
		// lookup.
		val records = (groupDao?.getNewerPageForGid(conversationId, Mid.fromBytes(cvMid).hash, 20)
			?: arrayListOf()).toMutableList()
		// An empty result gets no tip, unlike the initial loads.
		if (records.isEmpty()) {
			return messages
		}
		records.reverse()
		records.forEach {
			messages.add(convertToPayload(it))
		}
		// 检查并刷新其他消息联系人,并进行缓存
        checkUpdateUserInfo(records)
		// 消除此范围内的提醒
		RemindCompat.deleteRemindForRange(getCachedQid(), messages.first().message.key, messages.last().message.key)
		// Only the forward edge is extended when paging toward newer messages.
		if (isLargeGroup && records.isNotEmpty()) {
			// asc：down
			requirePositivePuller().pullByMid(records.last().mid)
		}
		return messages
	}

	/**
	 * Annotated for worker threads because it calls toMessageContentWorkerThread.
	 */
	@WorkerThread
	private fun convertToPayload(table: ConversationGroupTable): MessagePayload {
		return MessagePayload.create(
			3, conversationId, table.toMessageContentWorkerThread()
		)
	}

	/**
	 * Same conversion as convertToPayload, exposed for callers outside the presenter.
	 */
	@WorkerThread
	fun recordToPayload(record: ConversationGroupTable): MessagePayload {
		return MessagePayload.create(
			3, conversationId, record.toMessageContentWorkerThread()
		)
	}

	suspend fun loadWithStartConversation(conversationId: Long): RecordFeedback {
		val messages = arrayListOf<MessagePayload>()

		val records = (groupDao?.getLatestPage(conversationId, 20) ?: arrayListOf()).toMutableList()
		if (records.isEmpty()) {
			messages.add(buildTipMessage())
			return RecordFeedback(messages, false, null, null)
		}
		records.reverse()

		records.forEach {
			messages.add(convertToPayload(it))
		}
		// 检查并刷新其他消息联系人,并进行缓存
        checkUpdateUserInfo(records)
		// 消除此范围内的提醒
		RemindCompat.deleteRemindForRange(getCachedQid(), messages.first().message.key, messages.last().message.key)

		if (isBelowPageSize(records.size)) {
			// 数量不足加个提示
			messages.add(0, buildTipMessage())
		}
		if (!isLargeGroup) {
			return RecordFeedback(messages, false, null, null)
		} else {
			// Only the backward pull gets a LiveData, returned as RecordFeedback's fourth
			// argument; the forward pull runs without one.
			val data = MutableLiveData<PullFlag>()
			// asc：down
			requirePositivePuller().pullByMid(records.last().mid)
			// desc：up
			requireReversePuller().pullByMid(records.first().mid, data)
			return RecordFeedback(messages, false, null, data)
		}
	}

	/**
	 * 查询最新的喇叭消息.
	 */
	suspend fun queryHornMessage(count: Int): List<MessagePayload> {
		// The count is capped at 100: a request for 250 reads 100 rows, while 30 reads 30.
		var i = count
		if (i > 100) {
			i = 100
		}
		val records = groupDao?.getLatestPage(conversationId, i)?.toMutableList()
		if (records.isNullOrEmpty()) {
			return ArrayList()
		}
		// 排序
		records.reverse()
		// Keeps messages from other users that are type 4097 or have shareId 2. An empty filtered
		// list returns an empty result without a profile refresh or reminder cleanup.
		val list = records
			.filter { !ConversationHelper.isSelf(it.fromUid) && (4097 == it.type || 2 == it.shareId) }
		if (list.isEmpty()) {
			return ArrayList()
		}
		val payloads = arrayListOf<MessagePayload>()
		list.forEach {
			payloads.add(convertToPayload(it))
		}
		// 检查并刷新其他消息联系人,并进行缓存
		checkUpdateUserInfo(list)
		// 消除此范围内的提醒
		RemindCompat.deleteRemindForRange(getCachedQid(), payloads.first().message.key, payloads.last().message.key)
		return payloads
	}

	/**
	 * The system payload prepended to short or empty results.
	 */
	private fun buildTipMessage(): MessagePayload {
		return ConversationHelper.buildSystemPayload(3, conversationId)
	}

	/**
	 * The flag is read at each query and offline pull, so a change takes effect from the next
	 * call.
	 */
	fun setLargeGroup(isLargeGroup: Boolean) {
		this.isLargeGroup = isLargeGroup
	}

	companion object
}
